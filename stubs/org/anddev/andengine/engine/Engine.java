// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * The update loop runs on the main Looper at a fixed step while the engine runs: each step runs the
 * queued runnables, then the scene.
 */
public class Engine {

	/**
	 * Each step here is a fixed 20 ms on the main Looper, while the real engine updates on its own
	 * thread and uses the real time that has passed.
	 */
	private static final long STEP_MILLISECONDS = 20;

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning = false;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			if (mRunning) {
				onUpdate(STEP_MILLISECONDS / 1000f);
				mHandler.postDelayed(this, STEP_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mStep, STEP_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mStep);
	}

	public boolean isRunning() {
		return mRunning;
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	/** A touch on the view goes to the scene in camera coordinates. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		final Camera camera = mEngineOptions.getCamera();
		final float x = pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent));
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	/**
	 * Does nothing in this stub, unlike the real engine, which keeps the controller and passes
	 * touches through it.
	 */
	public void setTouchController(final ITouchController pTouchController) {
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
