package com.ds.ihab.bl.managers;

import android.app.Activity;
import android.view.Display;

import com.ds.ihab.utils.IHABMessages;
import com.ds.ihab.utils.IHABPopUps;
import com.ds.ihab.views.IHABMainGame;

/**
 * Screen size and centre values are shared statically. The defaults of 480x720 with centre 240,360
 * stay in effect until initializeScreenConstants succeeds or if it fails.
 */
public class IHABScreenManager {
	public static int CAMERA_HEIGHT = 720;
	public static int CAMERA_WIDTH = 480;
	public static int CENTER_X = CAMERA_WIDTH / 2;
	public static int CENTER_Y = CAMERA_HEIGHT / 2;

	/**
	 * The centre values are recomputed here because their static initialisers ran once against the
	 * default size.
	 */
	public static void initializeScreenConstants(final Activity pActivity) {
		try {
			Display d = pActivity.getWindowManager().getDefaultDisplay();
			CAMERA_HEIGHT = d.getHeight();
			CAMERA_WIDTH = d.getWidth();
			CENTER_X = CAMERA_WIDTH / 2;
			CENTER_Y = CAMERA_HEIGHT / 2;
		} catch (Exception e) {
			// The error dialog is posted through IHABMainGame.mActivity rather than pActivity, so
			// that field must already be set when this runs.
			IHABMainGame.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					IHABPopUps
							.showErrorDialog(
									pActivity,
									IHABMessages.ERROR_LOADING_SCREEN_MANAGER);
				}
			});
		}
	}

	/**
	 * Returns the value of X for a given percentage of X on screen
	 * 
	 * @param xPC
	 *            - Percentage of X on screen
	 * @return X coordinate in camera units
	 */
	public static float getCameraX(float xPC) {
		// Percentage to camera units. For example, with a width of 480, an xPC of 25 gives 120.
		// Values outside 0 to 100 are not clamped.
		return (CAMERA_WIDTH * xPC) / 100;
	}

	/**
	 * Returns the value of Y for a given percentage of Y on screen
	 * 
	 * @param yPC
	 *            - Percentage of Y on screen
	 * @return Y coordinate in camera units
	 */
	public static float getCameraY(float yPC) {
		return (CAMERA_HEIGHT * yPC) / 100;
	}

}
