/*
 * Builds four AndEngine fonts from the bundled floraless.ttf asset and registers them with the
 * engine's font manager. Each font is drawn into its own texture read from the IHABTextureManager
 * singleton, so IHABTextureManager.initializeAndLoadTextures must run before
 * initializeAndLoadFonts. The fonts are kept in public static fields for use elsewhere.
 * getTypeFace separately caches an Android Typeface made from the same file.
 */
package com.ds.ihab.bl.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;

public class IHABFontManager {

	public static Font mMessagesFont = null;
	public static final String MENU_TEXT_PRESSED_COLOR = "#EA0000";
	public static final String MENU_TEXT_UN_PRESSED_COLOR = "#FFFFFF";
	private static final int MESSAGES_SIZE = 32;
	private static final String MESSAGES_COLOR = "#FFFFFF";
	private static final int SCORE_MENU_SIZE = 16;
	private static final String SCORE_MENU_COLOR = "#FFFFFF";
	private static final int SCORE_TIME_SIZE = 18;
	private static final String SCORE_TIME_COLOR = "#000000";
	private static final int SCORE_CATAPULT_SIZE = 16;
	private static final String SCORE_CATAPULT_COLOR = "#FFFFFF";

	/**
	 * Font for scores in the catapult icon
	 */
	public static Font mScoreTimeFont = null;
	/**
	 * Font for scores at the score screen
	 */
	public static Font mScoreMenuFont = null;
	/**
	 * Font for the counter (the number below catapult)
	 */
	public static Font mCatapultScoreFont = null;

	// Lazily created typeface from the bundled font asset
	private static Typeface mTypeFace = null;

	/**
	 * The typeface is created once, from the context given on the first call. Later calls return
	 * the cached object and ignore their argument.
	 */
	public static Typeface getTypeFace(Context pContext) {
		if (mTypeFace == null) {
			mTypeFace = Typeface.createFromAsset(pContext.getAssets(),
					"font/floraless.ttf");
		}
		return mTypeFace;
	}

	public static void initializeAndLoadFonts(Context pContext, Engine pEngine)
			throws Exception {
		// For Fonts
		FontFactory.setAssetBasePath("font/");

		// With the "font/" base path set above, "floraless.ttf" resolves to the same asset as
		// getTypeFace's "font/floraless.ttf". The true argument turns on antialiasing. parseColor
		// turns "#FFFFFF" into opaque white.
		mMessagesFont = FontFactory.createFromAsset(
				IHABTextureManager.getInstance().mFontMessagesTexture,
				pContext, "floraless.ttf", MESSAGES_SIZE, true,
				Color.parseColor(MESSAGES_COLOR));

		// This is the only dark font: black at size 18. The other three are white.
		mScoreTimeFont = FontFactory.createFromAsset(
				IHABTextureManager.getInstance().mFontScoreTimeTexture,
				pContext, "floraless.ttf", SCORE_TIME_SIZE, true,
				Color.parseColor(SCORE_TIME_COLOR));
		mCatapultScoreFont = FontFactory
				.createFromAsset(
						IHABTextureManager.getInstance().mFontCatapultScoreTexture,
						pContext, "floraless.ttf", SCORE_CATAPULT_SIZE, true,
						Color.parseColor(SCORE_CATAPULT_COLOR));

		mScoreMenuFont = FontFactory.createFromAsset(
				IHABTextureManager.getInstance().mFontScoreMenuTexture,
				pContext, "floraless.ttf", SCORE_MENU_SIZE, true,
				Color.parseColor(SCORE_MENU_COLOR));

		// Load the font in current engine
		pEngine.getFontManager().loadFont(mMessagesFont);
		// The fonts are only built above. Passing each one to the engine's font manager is what
		// makes it usable for text.
		pEngine.getFontManager().loadFont(mScoreTimeFont);
		pEngine.getFontManager().loadFont(mScoreMenuFont);
		pEngine.getFontManager().loadFont(mCatapultScoreFont);
	}

}
