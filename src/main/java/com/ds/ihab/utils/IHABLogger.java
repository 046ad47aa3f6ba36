package com.ds.ihab.utils;

import android.util.Log;

/**
 * This class is use to create log info
 * for debugging purpose inside the project 
 *
 */
public class IHABLogger {

	private static final String TAG = "JOR";	
	/**
	 * Every method checks this compile-time constant, so while it is false no log calls reach Log.
	 */
	private static final boolean IS_DEBUGGING_MODE = false;
	
	/**
	 * This function log an Information for debugging purpose
	 * 
	 * @param message
	 */
	public static void logInfo(String message){
		if(IS_DEBUGGING_MODE == true){
			Log.i(TAG,message);
		}
	}
	
	/**
	 * This function log an error message string
	 * for debugging purpose
	 * 
	 * @param error
	 */
	public static void logError(String error){
		if(IS_DEBUGGING_MODE == true){
			Log.e(TAG,error);
		}
	}
	
	/**
	 * This function log an error 
	 * for debugging purpose
	 * 
	 * @param e
	 */
	public static void logError(Exception e){
		if(IS_DEBUGGING_MODE == true){
			// This logs the array reference returned by getStackTrace(), not the individual
			// frames.
			Log.e(TAG,"Exception occured : " + e.getStackTrace());
		}
	}
}
