/*
 * Persists two best scores, one per game mode, as longs in the app's private shared preferences
 * file, which is named after the package. Callers get the single instance through getInstance,
 * which also fixes the file name. They then read or offer scores, passing a Context each time.
 */
package com.ds.ihab.dal.device;

import android.content.Context;
import android.content.SharedPreferences;

public class IHABSharedPreferencesManager {
	
	private static String PREFS_NAME = ""; 
	private static String LEVELS_MODE_HIGH_SCORE = "LEVELS_MODE_HIGH_SCORE";
	private static String SURVIVOUR_MODE_HIGH_SCORE = "SURVIVOUR_MODE_HIGH_SCORE";
	
	private  static IHABSharedPreferencesManager sharedPreferencesManagerInstance;
	
	private IHABSharedPreferencesManager(){}
	
	static{
		sharedPreferencesManagerInstance = null;
	}
	
	/**
	 * Lazily creates the instance. Only the first call's Context sets PREFS_NAME, and later calls
	 * ignore their argument.
	 */
	public static IHABSharedPreferencesManager getInstance(Context context){
		if(sharedPreferencesManagerInstance == null){
			PREFS_NAME = context.getPackageName();
		    sharedPreferencesManagerInstance = new IHABSharedPreferencesManager();
		}
		return sharedPreferencesManagerInstance;
	}
	
	public long getLevelsModeHighScore(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
        Context.MODE_PRIVATE);
        // Returns 0 when no score has been stored yet.
        return settings.getLong(LEVELS_MODE_HIGH_SCORE, 0);
	}
	
	public void setLevelsModeHighScore(Context context, long score){
		long highScore = getLevelsModeHighScore(context);
		// Writes only a strictly higher score: with 400 stored, offering 400 or 350 leaves it
		// unchanged, while 401 replaces it.
		if(score > highScore){
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
	        Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(LEVELS_MODE_HIGH_SCORE, score);
			editor.commit();
		}
	}
	
	public long getSurvivourModeHighScore(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
        Context.MODE_PRIVATE);
        return settings.getLong(SURVIVOUR_MODE_HIGH_SCORE, 0);
	}
	
	public void setSurvivourModeHighScore(Context context, long score){
		long highScore = getSurvivourModeHighScore(context); 
		if(score > highScore){
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
	        Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(SURVIVOUR_MODE_HIGH_SCORE, score);
			editor.commit();
		}
	}

}
