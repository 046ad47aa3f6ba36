/*
 * Helpers for Robolectric game tests. launchGame builds the main game activity in the chosen mode,
 * tap and tapCatapult send touch-downs to the game view, and idle advances the paused main Looper
 * so timers and animations run. startPlaying joins them: a first tap, then polling until some
 * catapult animates.
 */
package com.ds.ihab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bo.Catapult;
import com.ds.ihab.views.IHABMainGame;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Runs the game screen as the app does: launched activity, taps on its view, game time on the main Looper. */
public abstract class GameTestSupport {

	protected IHABMainGame game;

	protected IHABMainGame launchGame(boolean levelsMode) {
		// Set before the activity is built, so setup already sees the chosen mode.
		IHABGameStatus.isLevelsMode = levelsMode;
		game = Robolectric.buildActivity(IHABMainGame.class).setup().get();
		idle(200);
		return game;
	}

	protected static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected void tap(float x, float y, float pressure) {
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		// Pressure is the one argument the tests vary; Catapult compares it with
		// HIT_PRESSURE_THRESHOLD to choose the hit.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, pressure, 1, 0, 1, 1, 0, 0);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).dispatchTouchEvent(down);
	}

	protected void tapCatapult(int index, float pressure) {
		Catapult catapult = IHABEntitiesManager.catapultsArray[index];
		tap(catapult.getX() + catapult.getWidth() / 2, catapult.getY() + catapult.getHeight() / 2, pressure);
	}

	/** The first tap starts the game; returns once the catapults animate. */
	protected void startPlaying() {
		tap(5, 5, 1);
		// At most 200 polls of 50 ms, ten seconds of Looper time; it returns even if nothing
		// animates.
		for (int i = 0; i < 200 && !anyCatapultAnimating(); i++)
			idle(50);
	}

	private static boolean anyCatapultAnimating() {
		for (Catapult catapult : IHABEntitiesManager.catapultsArray)
			if (catapult.isAnimationRunning())
				return true;
		return false;
	}
}
