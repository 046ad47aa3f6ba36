/*
 * Creates AndEngine textures, loads image assets into regions at fixed pixel offsets and registers
 * the textures with the engine. The resulting regions, plus four empty font textures, are exposed
 * as public fields of one lazily created instance. IHABFontManager later draws its glyphs into
 * those font textures, so this method must run first. releaseMemory drops the instance, and the
 * next getInstance then returns a fresh one whose fields are null until the method runs again.
 */
package com.ds.ihab.bl.managers;

import android.content.Context;

import com.ds.ihab.R;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class IHABTextureManager {

	private static IHABTextureManager textureManagerInstance = null;

	public TextureRegion mBackgroundTextureRegion;
	public TextureRegion mBackgroundScoreMenuTextureRegion;
	public TextureRegion mPausedTextureRegion;
	public TextureRegion mShoot1TextureRegion;
	public TextureRegion mShoot2TextureRegion;
	public TextureRegion mShoot3TextureRegion;

	public TiledTextureRegion mHatTiledTextureRegion;
	public TiledTextureRegion mBlastTiledTextureRegion;
	public TiledTextureRegion mCurtainTiledTextureRegion;

	public Texture mFontMessagesTexture;
	public Texture mFontScoreTimeTexture;
	public Texture mFontScoreMenuTexture;
	public Texture mFontCatapultScoreTexture;

	private IHABTextureManager() {
		// CLOSED CONSTRUCTOR
	}

	public static IHABTextureManager getInstance() {
		if (textureManagerInstance == null) {
			textureManagerInstance = new IHABTextureManager();
		}
		return textureManagerInstance;
	}

	public void initializeAndLoadTextures(Context pContext, Engine pEngine)
			throws Exception {

		// Default options for most of the textures
		TextureOptions textureOptions = TextureOptions.DEFAULT;

		// For Textures
		Texture backgroundTexture = new Texture(512, 512, textureOptions);
		Texture backgroundScoreMenuTexture = new Texture(256, 512,
				textureOptions);
		// Only the hats texture uses repeating bilinear options; the others use the defaults or,
		// for fonts, plain bilinear.
		Texture hatsTexture = new Texture(1024, 1024,
				TextureOptions.REPEATING_BILINEAR);
		Texture blastTexture = new Texture(1024, 512, textureOptions);
		Texture curtainTexture = new Texture(1024, 512, textureOptions);
		Texture PausedAndScoresTexture = new Texture(256, 256, textureOptions);

		// The base path applies to the createFromAsset calls. The createFromResource calls read
		// R.drawable resources instead.
		TextureRegionFactory.setAssetBasePath("gfx/");
		mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(
				backgroundTexture, pContext, "bg_game.png", 0, 0);

		mBackgroundScoreMenuTextureRegion = TextureRegionFactory
				.createFromResource(backgroundScoreMenuTexture, pContext,
						R.drawable.bg_score_menu, 0, 0);

		// Four images share one 256x256 texture, placed at (0,0), (0,50), (128,50) and (0,150). To
		// avoid overlap, paused.png can be at most 50 pixels tall and shoot_1.png at most 128
		// pixels wide.
		mPausedTextureRegion = TextureRegionFactory.createFromAsset(
				PausedAndScoresTexture, pContext, "paused.png", 0, 0);
		mShoot1TextureRegion = TextureRegionFactory.createFromAsset(
				PausedAndScoresTexture, pContext, "shoot_1.png", 0, 50);
		mShoot2TextureRegion = TextureRegionFactory.createFromAsset(
				PausedAndScoresTexture, pContext, "shoot_2.png", 128, 50);
		mShoot3TextureRegion = TextureRegionFactory.createFromAsset(
				PausedAndScoresTexture, pContext, "shoot_3.png", 0, 150);

		// The sheet is cut into 10 columns by 6 rows, giving 60 tiles, inside a 1024x1024 texture.
		// Blast gives 4x2 = 8 tiles and curtain gives 4x1 = 4.
		mHatTiledTextureRegion = TextureRegionFactory.createTiledFromAsset(
				hatsTexture, pContext, "i_hate_angry_birds.png", 0, 0, 10, 6);
		mBlastTiledTextureRegion = TextureRegionFactory.createTiledFromAsset(
				blastTexture, pContext, "blast.png", 0, 0, 4, 2);
		mCurtainTiledTextureRegion = TextureRegionFactory
				.createTiledFromResource(curtainTexture, pContext,
						R.drawable.curtain, 0, 0, 4, 1);

		// The regions above only record placement. Loading the textures here hands them to the
		// engine's texture manager.
		pEngine.getTextureManager().loadTexture(PausedAndScoresTexture);
		pEngine.getTextureManager().loadTexture(backgroundTexture);
		pEngine.getTextureManager().loadTexture(backgroundScoreMenuTexture);
		pEngine.getTextureManager().loadTexture(hatsTexture);
		pEngine.getTextureManager().loadTexture(blastTexture);
		pEngine.getTextureManager().loadTexture(curtainTexture);

		// Textures backing the fonts created by IHABFontManager
		mFontMessagesTexture = new Texture(256, 256,
				TextureOptions.BILINEAR);
		// Each font gets its own empty 256x256 bilinear texture, loaded now so that
		// IHABFontManager can fill it with glyphs.
		pEngine.getTextureManager().loadTexture(mFontMessagesTexture);

		mFontScoreTimeTexture = new Texture(256, 256,
				TextureOptions.BILINEAR);
		pEngine.getTextureManager().loadTexture(mFontScoreTimeTexture);

		mFontCatapultScoreTexture = new Texture(256, 256,
				TextureOptions.BILINEAR);
		pEngine.getTextureManager().loadTexture(
				mFontCatapultScoreTexture);

		mFontScoreMenuTexture = new Texture(256, 256,
				TextureOptions.BILINEAR);
		pEngine.getTextureManager().loadTexture(mFontScoreMenuTexture);

	}

	/**
	 * This clears only the static reference. Nothing is unloaded from the engine here, and callers
	 * that kept the old instance still hold it.
	 */
	public void releaseMemory() {
		textureManagerInstance = null;
	}

}
