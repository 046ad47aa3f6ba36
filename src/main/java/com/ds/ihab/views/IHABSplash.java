/*
 * Shows the splash layout while a background thread waits STAY_TIME_ON_SPLASH and then opens
 * IHABMainMenu, unless Back was pressed first. Either way the splash finishes. isFinished is
 * volatile because the UI thread writes it and the worker thread reads it.
 */
package com.ds.ihab.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ds.ihab.R;
import com.ds.ihab.utils.IHABLogger;

/*
 * Splash Screen Activity
 */
public class IHABSplash extends Activity {

	/**
	 * Wait time in milliseconds for Thread.sleep.
	 */
	protected static final long STAY_TIME_ON_SPLASH = 3000;
	protected Thread thread;
	private volatile boolean isFinished = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		startApp();
	}
	
	public void startApp() {
		try {
			thread = new Thread() {
				@Override
				public void run() {
					try {
						try {
							// An interrupt is swallowed, so it only cuts the wait short.
							sleep(STAY_TIME_ON_SPLASH);
						} catch (InterruptedException e) {
						}

						// After Back, the thread still calls finish but does not open the menu.
						if (!isFinished) {
							Intent intent = new Intent(IHABSplash.this,
									IHABMainMenu.class);
							startActivity(intent);
						}
						IHABSplash.this.finish();
					} catch (Exception e) {
						IHABLogger.logError(e);
					}
				}
			};
			thread.start();
		} catch (Exception e) {
			IHABLogger.logError(e);
		}
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean handled = false;
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			isFinished = true;
			IHABSplash.this.finish();
			handled = true;
		} else {
			handled = super.onKeyDown(pKeyCode, pEvent);
		}
		return handled;
	}

}
