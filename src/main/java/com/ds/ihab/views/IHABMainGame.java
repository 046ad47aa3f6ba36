/*
 * Runs the game screen on AndEngine. onCreate shows a loading dialog that cannot be cancelled. The
 * base activity then calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, and the dialog is closed once the scene is running. The engine, camera, scene, pause
 * overlay and activity live in public static fields, so the managers and strategies share one set
 * of instances. The first touch on the scene starts the mode chosen in
 * IHABGameStatus.isLevelsMode. Pausing attaches the pause overlay, stops the engine and pauses all
 * sounds, and resuming undoes each of those steps.
 */
package com.ds.ihab.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ds.ihab.R;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.LevelsModeGameStrategy;
import com.ds.ihab.bl.SurvivorModeGameStrategy;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bl.managers.IHABFontManager;
import com.ds.ihab.bl.managers.IHABScreenManager;
import com.ds.ihab.bl.managers.IHABSoundManager;
import com.ds.ihab.bl.managers.IHABTextureManager;
import com.ds.ihab.constants.IHABConstants;
import com.ds.ihab.utils.IHABLogger;
import com.ds.ihab.utils.IHABMessages;
import com.ds.ihab.utils.IHABPopUps;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/*
 * Main Game Activity - Entry point of Game
 */

public class IHABMainGame extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {
	// ==========================================================
	// Constants
	// ==========================================================

	public static final int RESULT_CODE = 100;
	/**
	 * Static so the timer callback registered in onLoadComplete can reach the dialog opened in
	 * onCreate.
	 */
	public static ProgressDialog progressDialog = null;

	// ===========================================================
	// Fields
	// ===========================================================
	/** Main App Engine **/
	public static Engine mEngine;
	/** Main Activity **/
	public static BaseGameActivity mActivity;

	/** Main Game Scene **/
	public static Scene mScene;
	/** Overlay for Game Pause **/
	public static CameraScene mPauseScene;
	/** Main Game Camera **/
	public static Camera mCamera;

	/** Handing Sound On Resume **/
	private boolean isSoundsPaused = false;

	// ==========================================================
	// Methods for/from SuperClass/Interface
	// ==========================================================

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Matches the PORTRAIT orientation passed to EngineOptions in onLoadEngine.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		try {
			// The dialog stays up until the timer in onLoadComplete dismisses it, and the custom
			// layout replaces its default content. If creating it fails, the error is only logged
			// and loading goes on.
			progressDialog = ProgressDialog.show(IHABMainGame.this, IHABMessages.LOADING_BAR_TITLE,
					IHABMessages.LOADING_BAR_MSG, true);
			progressDialog.setContentView(R.layout.progress_bar);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		} catch (Exception ex) {
			IHABLogger.logError(ex);
		}
	}

	// Render surface with an AdMob banner on top
	@Override
	protected void onSetContentView() {

		try {
			// Adding AdMob View

			final RelativeLayout relativeLayout = new RelativeLayout(this);
			// Lets the root layout fill the activity window.
			final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);

			// The ad request starts before the render surface is built, so the banner loads while
			// the engine starts.
			AdView adView = new AdView(this, AdSize.BANNER,
					IHABConstants.AD_MOB_PUB_ID);

			adView.loadAd(new AdRequest());

			// Uses the engine from onLoadEngine, which the base activity creates before it calls
			// this method; mRenderSurfaceView is the field the base class reads.
			mRenderSurfaceView = new RenderSurfaceView(this, mEngine);
			mRenderSurfaceView.applyRenderer();

			final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
					super.createSurfaceViewLayoutParams());

			surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			// Index 0 makes the surface the bottom child, so the ad view added after it draws on
			// top.
			relativeLayout.addView(mRenderSurfaceView, 0, surfaceViewLayoutParams);
			relativeLayout.addView(adView, createAdViewLayoutParams());

			this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		} catch (Exception ex) {
			IHABLogger.logError(ex);
		}
	}

	/** Creating AdMob View Layout **/
	private RelativeLayout.LayoutParams createAdViewLayoutParams() {
		// Keeps the banner at its own size, pinned to the top and centred across the width.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return adViewLayoutParams;
	}

	@Override
	public Engine onLoadEngine() {

		// This method gets called first
		try {
			// Set first, so the error handlers below can post their dialogs
			mActivity = this;
			// Screen Manager for handling Screen Related Operations
			IHABScreenManager.initializeScreenConstants(this);

			// All game graphics are based off a constant camera size and being
			// scaled
			mCamera = new Camera(0, 0, IHABScreenManager.CAMERA_WIDTH,
					IHABScreenManager.CAMERA_HEIGHT);

			/** Engine options with music and sound */
			final EngineOptions engineOptions = new EngineOptions(true,
					EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
							IHABScreenManager.CAMERA_WIDTH,
							IHABScreenManager.CAMERA_HEIGHT), mCamera);
			// Turns on the engine's music and sound support, which the sound manager needs in
			// onLoadResources.
			engineOptions.setNeedsMusic(true);
			engineOptions.setNeedsSound(true);

			mEngine = new Engine(engineOptions);

			/** handle multitouch */
			try {
				// The multi-touch controller is only installed when the device reports support. A
				// MultiTouchException is logged and the engine keeps its default touch controller.
				if (MultiTouch.isSupported(this)) {
					mEngine.setTouchController(new MultiTouchController());
					if (MultiTouch.isSupportedDistinct(this)) {
					}
				}
			} catch (final MultiTouchException e) {
				IHABLogger.logError(e);
			}

			return mEngine;
		} catch (Exception ex) {
			// Errors are posted to the UI thread as a dialog, and the method then returns null in
			// place of an engine.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					IHABPopUps
							.showErrorDialog(mActivity,
									IHABMessages.ERROR_LOADING_ENGINE);
				}
			});
		}
		return null;
	}

	@Override
	public void onLoadResources() {
		try {
			// Reads back the engine the base class stored from onLoadEngine.
			mEngine = getEngine();
			// Texture Init
			IHABTextureManager.getInstance().initializeAndLoadTextures(
					this.getApplicationContext(), mEngine);
			// Font Init
			IHABFontManager.initializeAndLoadFonts(getApplicationContext(),
					mEngine);
			// Sound Init
			IHABSoundManager.getInstance().initializeSounds(this, mEngine);
		} catch (Exception ex) {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					IHABPopUps
							.showErrorDialog(mActivity,
									IHABMessages.ERROR_LOADING_RESOURCES);
				}
			});
		}
	}

	@Override
	public Scene onLoadScene() {
		// Textures, fonts and sounds load in that order. An exception skips the remaining steps
		// and shows an error dialog.
		try {
			// Make Main Activity
			mActivity = this;
			// Creating Pause Overlay Scene
			mPauseScene = new CameraScene(1, mCamera);

			// Making New Scene for Game
			mScene = new Scene(IHABConstants.NO_OF_LAYERS);
			// Creating Onscene TouchListner
			mScene.setOnSceneTouchListener(this);
			// Setting Inital Settings/Add Entities to Scenes
			IHABEntitiesManager.initAndAddEntities(mScene, mEngine);
			// Setting Game Initial Variables
			IHABGameStatus.initializeFirstTime();
			return mScene;
		} catch (Exception ex) {
			IHABLogger.logError(ex);
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					IHABPopUps
							.showErrorDialog(mActivity,
									IHABMessages.ERROR_LOADING_SCENE);
				}
			});
		}
		return null;
	}

	@Override
	public void onLoadComplete() {
		try {
			// The dialog closes after 0.1 s of scene updates, so it stays up until the engine is
			// actually updating the scene. A failed dismiss is only logged.
			mScene.registerUpdateHandler(new TimerHandler(0.1f,
					new ITimerCallback() {
						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							try {
								progressDialog.dismiss();
							} catch (Exception ex) {
								IHABLogger.logError(ex);
							}
						}
					}));
		} catch (Exception ex) {
			IHABLogger.logError(ex);
		}
	}

	// In this method game starts
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {
		IHABLogger.logInfo("Main onSceneTouchEvent Called");
		// Only the first touch starts a game. The flag is set before startGame, so later touches,
		// and the tap-to-start text already hidden, are not handled again. Every touch is reported
		// as handled.
		if (!IHABGameStatus.isGameStarted) {
			IHABGameStatus.isGameStarted = true;
			IHABEntitiesManager.mTextTapToStartGame.setVisible(false);
			try {
				if (IHABGameStatus.isLevelsMode)
					LevelsModeGameStrategy.getInstance().startGame();
				else
					SurvivorModeGameStrategy.getInstance().startGame();
			} catch (Exception ex) {
				IHABLogger.logError(ex);
			}
		}
		return true; // We handled this touch event.
	}

	// Overriding Back Button
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back ends the activity. Menu or Home toggles pause on ACTION_DOWN only. While running,
		// the overlay is attached as a child scene that blocks updates and touches but still lets
		// mScene draw, then the engine stops and the sounds pause. Otherwise the overlay is
		// cleared, the engine starts and the sounds resume. Key-up and all other keys go to the
		// base class.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else if (pKeyCode == KeyEvent.KEYCODE_HOME
				|| pKeyCode == KeyEvent.KEYCODE_MENU) {
			if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
				if (mEngine.isRunning()) {
					mScene.setChildScene(mPauseScene, false, true, true);
					mEngine.stop();
					IHABSoundManager.getInstance().pauseAllSounds();
				} else {
					mScene.clearChildScene();
					mEngine.start();
					IHABSoundManager.getInstance().resumeAllSounds();
				}
				return true;
			}
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	protected void onUserLeaveHint() {
		// Sets pausedByHome for other code to read, then pauses the same way the Menu key does.
		// Nothing here restarts the engine.
		IHABGameStatus.pausedByHome = true;
		mScene.setChildScene(mPauseScene, false, true, true);
		mEngine.stop();
		IHABSoundManager.getInstance().pauseAllSounds();
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, Intent data) {
		// RESULT_CODE serves as the request code. RESULT_OK keeps this activity for another round,
		// and any other result, including cancel, closes it.
		if (requestCode == RESULT_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				IHABLogger.logInfo("Play Again Called");
			} else {
				IHABLogger.logInfo("Finish Activity Called");
				IHABMainGame.this.finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Sounds are stopped before the base class tears the engine down.
		IHABSoundManager.getInstance().stopAllSounds();
		super.onDestroy();
		this.finish();
	}

	@Override
	protected void onPause() {
		// Records that sounds were paused, so onResume only resumes them after a real pause and
		// not on the first resume after onCreate.
		isSoundsPaused = true;
		IHABSoundManager.getInstance().pauseAllSounds();
		super.onPause();

		// If the game is over when the activity pauses, it closes instead of staying paused.
		if (IHABGameStatus.isGameOver)
			IHABMainGame.this.finish();
	}

	@Override
	protected void onResume() {
		if (isSoundsPaused) {
			IHABSoundManager.getInstance().resumeAllSounds();
		}
		super.onResume();
	}

}
