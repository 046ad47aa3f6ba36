/*
 * Holds app-wide constants: service keys and identifiers, two URLs opened as intents
 * (INSTRUCTIONS_URL is used by the game menu's instructions button) and the indices of the drawing
 * layers.
 */
package com.ds.ihab.constants;

public class IHABConstants {
	
	final public static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
	final public static boolean isNotForAndroidMarket = false;
	
	final public static String AD_MOB_PUB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	final public static String AIR_PUSH_APP_ID = "YOUR_AIRPUSH_APP_ID";
	final public static String MARKET_URL = "market://search?q=\"Sample Studio\"";
	final public static String INSTRUCTIONS_URL = "http://www.youtube.com/watch?v=XXXXXXXXXXX";
	
	
	/**
	 * Layer indices run from 0 to 7 with no gaps, so NO_OF_LAYERS must stay one above the highest
	 * index when a layer is added.
	 */
	final public static int NO_OF_LAYERS = 8;
	final public static int LAYER_SCORE_BOARDS = 0; 
	final public static int LAYER_ROW_1 = 1; 
	final public static int LAYER_ROW_2 = 2; 
	final public static int LAYER_ROW_3 = 3; 
	final public static int LAYER_SPECIAL_EFFECTS = 4;
	final public static int LAYER_BG = 5;
	final public static int LAYER_MESSAGES = 6;
	final public static int LAYER_CURTAIN = 7;
}
