/*
 * Shows the curtain and plays its four tiles once in order, each held three base frame durations;
 * the caller's listener decides what follows the last tile.
 */
package com.ds.ihab.bo;

import com.ds.ihab.constants.IHABGameSettings;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The curtain over the game screen, opened before each level.
 */
public class Curtain extends AnimatedSprite2 {

	private static final int[] OPEN_ANIM = { 0, 1, 2, 3 };
	/**
	 * With every tile at S_FR_DUR * 3, a full opening lasts twelve base frame durations.
	 */
	private static final long[] OPEN_ANIM_DURATIONS = { IHABGameSettings.S_FR_DUR * 3, IHABGameSettings.S_FR_DUR * 3,
			IHABGameSettings.S_FR_DUR * 3, IHABGameSettings.S_FR_DUR * 3 };

	public Curtain(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	public void startOpenAnimation(IAnimationListener2 pAnimationListener) {
		setVisible(true);
		animateUnorder(OPEN_ANIM_DURATIONS, OPEN_ANIM, 0, pAnimationListener);
	}
}
