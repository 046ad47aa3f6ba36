package com.ds.ihab.bl;

import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bl.managers.IHABSoundManager;
import com.ds.ihab.constants.IHABGameSettings;
import com.ds.ihab.views.IHABMainGame;

import java.util.ArrayList;
import java.util.Collections;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Drives classic mode: the time counts up, and survivorHeatLevel catapults animate at once, one more
 * for each heat level that the birds killed reach. Each catapult index is in the free or the
 * animating pool; game over runs the same animation chain as levels mode.
 */
public class SurvivorModeGameStrategy {

	/**
	 * Static, so they outlive the instance. An index leaves the free pool for the animating one in
	 * startFreeCatapult.
	 */
	public static ArrayList<Integer> freeCatapultIndexes = new ArrayList<Integer>();
	public static ArrayList<Integer> animatingCatapultIndexes = new ArrayList<Integer>();
	public static ArrayList<Integer> totalCatapultIndexes = new ArrayList<Integer>();

	private static SurvivorModeGameStrategy gameStrategyInstance = null;
	private TimerHandler mTimerHandlerRound = null;

	private SurvivorModeGameStrategy() {}

	public static SurvivorModeGameStrategy getInstance() {
		if(gameStrategyInstance == null) {
			gameStrategyInstance = new SurvivorModeGameStrategy();
		}
		return gameStrategyInstance;
	}

	public void startGame() {
		IHABEntitiesManager.shoot1.setVisible(false);
		IHABEntitiesManager.shoot2.setVisible(false);
		IHABEntitiesManager.shoot3.setVisible(false);
		IHABEntitiesManager.curtain.setVisible(false);

		IHABGameStatus.isGameOver = false;
		IHABGameStatus.total_score = 0;
		for(int i = 0; i < IHABEntitiesManager.catapultsArray.length; i++) {
			IHABEntitiesManager.catapultsArray[i].resetCatapult();
		}

		IHABEntitiesManager.getmTextTime().setVisible(true);
		IHABEntitiesManager.getmTextScore().setVisible(true);
		IHABGameStatus.level_score = 0;
		IHABGameStatus.time = 0;
		IHABEntitiesManager.setmTextTime(IHABGameStatus.time);
		IHABEntitiesManager.setmTextScore(IHABGameStatus.level_score);
		// Classic mode keeps the level-1 stay bounds all game. Only the number of catapults raises
		// the pace.
		CatapultFrames.setFrameRateAccordingToLevel(1);
		IHABSoundManager.getInstance().playBGMusic();

		// Starts one catapult per heat level. If the free pool runs short, the extra calls do
		// nothing.
		for(int i = 0; i < IHABGameStatus.survivorHeatLevel; i++)
			startFreeCatapult();
		startTimer();
	}

	/**
	 * Moves a random free catapult to the animating pool and starts it.
	 */
	private void startFreeCatapult() {
		if(freeCatapultIndexes.isEmpty())
			return;
		// Shuffling and then taking the first index picks at random. Removing it means the same
		// catapult is never started twice.
		Collections.shuffle(freeCatapultIndexes);
		int animationIndex = freeCatapultIndexes.remove(0);
		animatingCatapultIndexes.add(animationIndex);
		IHABEntitiesManager.catapultsArray[animationIndex].catapultArrayIndex = animationIndex;
		IHABEntitiesManager.catapultsArray[animationIndex].startAnimating();
	}

	/**
	 * Counts the time up, one second a tick, and raises the heat level by one for every
	 * BIRDS_KILLED_PER_HEAT_LEVEL birds killed.
	 */
	private void startTimer() {
		mTimerHandlerRound = new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Without the reset, the one-second handler would fire only once.
				pTimerHandler.reset();
				IHABGameStatus.incDecUpdateTime(1);
				// Heat h rises once kills reach h times BIRDS_KILLED_PER_HEAT_LEVEL, by at most
				// one level a tick. A burst of kills therefore raises it over several seconds.
				if(IHABGameStatus.survivorHeatLevel < IHABGameSettings.MAXIMUM_SURVIVOR_HEAT_LEVEL
						&& IHABGameStatus.birdsKilled >= IHABGameStatus.survivorHeatLevel * IHABGameSettings.BIRDS_KILLED_PER_HEAT_LEVEL) {
					IHABGameStatus.survivorHeatLevel++;
					// The new heat level adds one more animating catapult, if a free one is left.
					startFreeCatapult();
				}
			}
		});

		// Registered on the update thread, so the scene's handlers change between updates and not
		// during one.
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				IHABMainGame.mScene.registerUpdateHandler(mTimerHandlerRound);
			}
		});
	}

	public void gameOver() {
		if(!IHABGameStatus.isGameOver) {
			// The levels game over ends a classic run alike; only this mode's timer is its own.
			LevelsModeGameStrategy.getInstance().gameOver();
			IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Stops the time from counting after the game ends.
					IHABMainGame.mScene.unregisterUpdateHandler(mTimerHandlerRound);
				}
			});
		}
	}
}
