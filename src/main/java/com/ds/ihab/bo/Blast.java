package com.ds.ihab.bo;

import com.ds.ihab.constants.IHABGameSettings;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The blast shown over the screen when a bomb bird is hit.
 */
public class Blast extends AnimatedSprite2 {

	/**
	 * Eight tiles, one step each, so the blast lasts 8 × S.
	 */
	private static final int[] BLAST_ANIM = { 0, 1, 2, 3, 4, 5, 6, 7 };
	private static final long[] BLAST_ANIM_DURATIONS = { IHABGameSettings.S_FR_DUR, IHABGameSettings.S_FR_DUR,
			IHABGameSettings.S_FR_DUR, IHABGameSettings.S_FR_DUR, IHABGameSettings.S_FR_DUR, IHABGameSettings.S_FR_DUR,
			IHABGameSettings.S_FR_DUR, IHABGameSettings.S_FR_DUR };

	public Blast(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	/**
	 * Shows the blast, plays it once and hides it again.
	 */
	public void startBlastAnimation() {
		setVisible(true);
		// Loop count 0 plays it once. The listener hides the blast again after the last tile.
		animateUnorder(BLAST_ANIM_DURATIONS, BLAST_ANIM, 0, new IAnimationListener2() {
			@Override
			public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
				setVisible(false);
			}
		});
	}
}
