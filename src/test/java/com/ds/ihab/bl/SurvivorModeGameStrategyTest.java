/*
 * Plays one classic run end to end. The main menu's classic button starts the game, every bird is
 * hit until five are killed, and the heat level and the animating catapults rise to two. Birds
 * then run away until game over, and the total and the stored high scores are checked.
 */
package com.ds.ihab.bl;

import static com.ds.ihab.bl.CatapultAnimations.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.ds.ihab.GameTestSupport;
import com.ds.ihab.R;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bo.Catapult;
import com.ds.ihab.dal.device.IHABSharedPreferencesManager;
import com.ds.ihab.views.IHABGameMenu;
import com.ds.ihab.views.IHABMainGame;
import com.ds.ihab.views.IHABMainMenu;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SurvivorModeGameStrategyTest extends GameTestSupport {

	@Test
	public void classicRunRaisesTheHeatWithKillsAndEndsAfterThreeMisses() {
		IHABMainMenu mainMenu = Robolectric.setupActivity(IHABMainMenu.class);
		mainMenu.findViewById(R.id.btn_play_classic_mode).performClick();
		assertFalse(IHABGameStatus.isLevelsMode);
		assertEquals(IHABMainGame.class.getName(), shadowOf(mainMenu).getNextStartedActivity().getComponent().getClassName());

		// Robolectric does not open the started activity itself, so the game is launched here in
		// classic mode.
		launchGame(false);
		IHABSharedPreferencesManager prefs = IHABSharedPreferencesManager.getInstance(game);
		// A low preset high score lets the run's total be seen replacing it.
		prefs.setSurvivourModeHighScore(game, 10);
		startPlaying();
		assertEquals(1, SurvivorModeGameStrategy.animatingCatapultIndexes.size());
		idle(2100);
		// The timer ticks once a second, so 2100 ms gives two ticks.
		assertEquals(2, IHABGameStatus.time);

		// every bird that shows is hit, until five are killed
		for (int i = 0; i < 600 && IHABGameStatus.birdsKilled < 5; i++) {
			idle(100);
			// Walks a copy, as a tap may change the pool during the loop.
			for (int index : new ArrayList<Integer>(SurvivorModeGameStrategy.animatingCatapultIndexes)) {
				Catapult catapult = IHABEntitiesManager.catapultsArray[index];
				if (catapult.getCurrentTileIndex() != 0 && catapult.mCurrentCatapultAnim <= ANIM_RED_BIRD_STAY)
					tapCatapult(index, 1);
			}
		}
		assertEquals(0, Catapult.mNoOfBirdMissHits);
		// The next tick finds five kills, raises the heat level and starts a second catapult.
		idle(1100);
		assertEquals(2, IHABGameStatus.survivorHeatLevel);
		assertEquals(2, SurvivorModeGameStrategy.animatingCatapultIndexes.size());

		// left alone, the birds run away
		for (int i = 0; i < 600 && !IHABGameStatus.isGameOver; i++)
			idle(100);
		assertTrue(IHABGameStatus.isGameOver);
		idle(8000);
		// Five birds at 50 points each.
		assertEquals(250, IHABGameStatus.total_score);
		assertEquals(250, prefs.getSurvivourModeHighScore(game));
		// A classic run leaves the levels high score alone.
		assertEquals(0, prefs.getLevelsModeHighScore(game));
		IntentForResult menu = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(IHABGameMenu.class.getName(), menu.intent.getComponent().getClassName());
		assertEquals(100, menu.requestCode);

		// a lower score leaves the high score
		IHABGameStatus.total_score = 100;
		LevelsModeGameStrategy.getInstance().openGameMenu();
		assertEquals(250, prefs.getSurvivourModeHighScore(game));
	}
}
