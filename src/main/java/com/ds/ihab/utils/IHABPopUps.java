package com.ds.ihab.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * This class is use to create and display different kind of 
 * pop ups like dialogs and toast messages. This class uses 
 * a single line functionality for showing those messages dialog.
 * 
 *
 */
public class IHABPopUps {

	/**
	 * This function show an error message 
	 * 
	 * @param activity
	 * @param errMessage
	 */
	public static void showErrorDialog(final Activity activity, String errMessage){
		
		// The title always comes from TITLE_ERROR. Only the message differs from call to call.
		AlertDialog.Builder errDialog = new AlertDialog.Builder(activity)
		.setTitle(IHABMessages.TITLE_ERROR)
		.setMessage(errMessage)
		.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Tapping OK finishes the activity that owns the dialog, so this is meant for
				// errors the screen cannot recover from.
				activity.finish();
			}
		});
		errDialog.show();
	}
	
	/**
	 * This function use to show an Android Toast message
	 * with long time duration.
	 * 
	 * @param pContext
	 * @param pMessage
	 */
	public static void showToastLong(Context pContext, String pMessage){
		// makeText needs a context that can show UI, and it should be called on the main thread.
		Toast.makeText(pContext, pMessage, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * This function use to show an Android Toast message
	 * with short time duration.
	 * 
	 * @param pContext
	 * @param pMessage
	 */
	public static void showToastShort(Context pContext, String pMessage){
		Toast.makeText(pContext, pMessage, Toast.LENGTH_SHORT).show();
	}
	
}
