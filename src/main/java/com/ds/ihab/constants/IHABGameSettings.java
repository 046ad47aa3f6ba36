/*
 * Tuning values for play: level timing and count, animation frame durations given as lower and
 * upper bound pairs, points per entity, message animation timing and easing, and heat-level
 * limits. Nearly all fields are final. M_Y and HAT_MSG_MOVE_DIST are not, so they are shared
 * mutable state that any class can change at runtime.
 */
package com.ds.ihab.constants;

import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;
import org.anddev.andengine.entity.shape.modifier.ease.IEaseFunction;

public class IHABGameSettings {

	
	/*================================================================================================================
	 * GAME SETTINGS
	 ================================================================================================================*/
	
	final public static long LEVEL_TIME = 40;
	
	
	final public static long MIN_BIRDS_TO_PRESENT = 4;
	/**
	 * The game menu compares IHABGameStatus.levelNo against this to decide whether a levels-mode
	 * player has finished every level. For example, levelNo 7 counts as done and levelNo 6 does
	 * not.
	 */
	final public static int MAX_LEVEL = 6;
	final public static long S_FR_DUR = 100;
	final public static long S_FR_DUR_IDLE_LB = 1000;
	final public static long S_FR_DUR_IDLE_UB = 1500;
	final public static long S_FR_DUR_STAY_LB = 2700;
	final public static long S_FR_DUR_STAY_UB = 3000;
	final public static long INC_FR_DUR_STAY_LB = -300;
	/**
	 * This is set equal to the lower-bound increment, so adding both increments keeps the window
	 * width: 2700..3000 shifted by -300 gives 2400..2700.
	 */
	final public static long INC_FR_DUR_STAY_UB = INC_FR_DUR_STAY_LB;
	final public static long MAX_FR_DUR_STAY_LB = 600;
	final public static long MAX_FR_DUR_STAY_UB = 1200;

	final public static long MAX_BIRDS_MISS_HITS_ALLOWED = 3;
	
	
	/*================================================================================================================
	 * RABBIT
	 ================================================================================================================*/
	
	final public static float HIT_PRESSURE_THRESHOLD = 0.3f;
	
	
	/*================================================================================================================
	 * ENTITIES POINTS
	 ================================================================================================================*/
	
	public static class EntitiesPoints {
		
		/**
		 * Values are signed. BOMB_POINTS, BUZZER_TIME, KNIFE_POINTS and SHOOT_POINTS are the four
		 * negative entries, and BONUS_BOMB_POINTS mirrors BOMB_POINTS with the opposite sign.
		 */
		final public static long RABBIT_POINTS = 50;
		final public static long SHIELDED_RABBIT_POINTS = 150;
		final public static long CARROT_POINTS = 100;
		final public static long BANANA_POINTS = 150;
		final public static long BOMB_POINTS = -500;
		final public static long BONUS_BOMB_POINTS = 500;
		final public static long STAR_POINTS = 200;
		final public static long BUZZER_TIME = -5;
		final public static long KNIFE_POINTS = -50;
		final public static long SHOOT_POINTS = -100;
	}
	
	/*================================================================================================================
	 * MESSAGES SETTINGS
	 ================================================================================================================*/
	
	public final static float MSGS_MOVE_IN_TIME = 0.3f;
	public final static float MSGS_DELAY_TIME = 0.3f;
	public static float M_Y = 65;
	public static float HAT_MSG_MOVE_DIST = 70;
	final public static float HAT_MSG_MOVE_UP_TIME = 0.7f;
	final public static float RUN_AWAY_TIME = 2.0f;
	/**
	 * One easing instance is fetched when the class loads and is shared by every reader.
	 */
	public final static IEaseFunction MSGS_EASE_FUNCTION = EaseBackOut.getInstance();
	
	
	final public static int MAXIMUM_SURVIVOR_HEAT_LEVEL = 9;
	/**
	 * Classic mode's heat level rises by one for every this many birds killed.
	 */
	final public static int BIRDS_KILLED_PER_HEAT_LEVEL = 5;
	
}
