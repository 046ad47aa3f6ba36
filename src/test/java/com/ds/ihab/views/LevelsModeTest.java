/*
 * Plays a whole levels-mode game from the main menu and hits every bird that shows. It checks the
 * first level's score tally, the hat falling, the all-levels message, the final level number, the
 * request for the game menu and the stored high score. Texts and sprites are visible only briefly,
 * so the loop samples them every 100 ms and keeps flags, instead of checking once at the end.
 */
package com.ds.ihab.views;

import static com.ds.ihab.bl.CatapultAnimations.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.ds.ihab.GameTestSupport;
import com.ds.ihab.R;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bo.Catapult;
import com.ds.ihab.dal.device.IHABSharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LevelsModeTest extends GameTestSupport {

	@Test
	public void sixLevelsWithTalliesEndInTheGameMenuAndTheHighScore() {
		IHABMainMenu mainMenu = Robolectric.setupActivity(IHABMainMenu.class);
		// Robolectric only records the started intent and does not launch it, so the test checks
		// the intent and then launches the game itself with the mode the click left in
		// IHABGameStatus.isLevelsMode.
		mainMenu.findViewById(R.id.btn_play_run_away_mode).performClick();
		assertEquals(IHABMainGame.class.getName(), shadowOf(mainMenu).getNextStartedActivity().getComponent().getClassName());
		launchGame(IHABGameStatus.isLevelsMode);
		startPlaying();

		// every bird that shows is hit, so none runs away
		String tally = null;
		boolean hatFell = false, congratulated = false;
		IntentForResult menu = null;
		// At most 4000 steps of 100 ms (400 s of game time). The loop stops as soon as the game
		// menu is requested.
		for (int i = 0; i < 4000 && menu == null; i++) {
			idle(100);
			for (Catapult catapult : IHABEntitiesManager.catapultsArray) {
				int anim = catapult.mCurrentCatapultAnim;
				// Taps only catapults that are animating, not on tile 0, and showing a bird
				// animation: those numbered up to ANIM_RED_BIRD_STAY, the capped bird moving out,
				// or the bird with no cap.
				if (catapult.isAnimationRunning() && catapult.getCurrentTileIndex() != 0
						&& (anim <= ANIM_RED_BIRD_STAY || anim == ANIM_CAPPED_BIRD_MOVE_OUT || anim == ANIM_BIRD_NO_CAP))
					tapCatapult(catapult.index, 1);
			}
			// Only the first tally is kept. It is joined with "|" so it can be split later, and
			// the total score at that moment is added as a fourth part.
			if (tally == null && IHABEntitiesManager.getmTextTotalScore().isVisible())
				tally = IHABEntitiesManager.getmChTextLevelScore().getText() + "|" + IHABEntitiesManager.getmTextPreviousScore().getText()
						+ "|" + IHABEntitiesManager.getmTextTotalScore().getText() + "|" + IHABGameStatus.total_score;
			// The hat counts as fallen once the catapult sprite is visible on tile 57 or later.
			hatFell |= IHABEntitiesManager.catapult.isVisible() && IHABEntitiesManager.catapult.getCurrentTileIndex() >= 57;
			congratulated |= IHABEntitiesManager.mTextAllLevelsComplete.isVisible();
			if (IHABGameStatus.levelNo == 2 && IHABEntitiesManager.mChTextLevel.isVisible())
				assertEquals("Level 2", IHABEntitiesManager.mChTextLevel.getText());
			IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
			// Only a request with code 100 counts as the game menu, and any other started activity
			// is skipped.
			if (started != null && started.requestCode == 100)
				menu = started;
		}
		assertFalse(IHABGameStatus.isGameOver);
		assertNotNull(tally);
		String[] texts = tally.split("\\|");
		// After level one the level score and the total both equal the score captured at that
		// moment, and the previous score is 0.
		assertEquals("Level Score: " + texts[3], texts[0]);
		assertEquals("Prev Score: 0", texts[1]);
		assertEquals("Total Score: " + texts[3], texts[2]);
		assertTrue(hatFell);
		assertTrue(congratulated);
		// Six levels played end with levelNo at 7.
		assertEquals(7, IHABGameStatus.levelNo);
		assertEquals(IHABGameMenu.class.getName(), menu.intent.getComponent().getClassName());
		assertEquals(100, menu.requestCode);
		assertTrue(IHABGameStatus.total_score > 0);
		// The final total must have been saved as the levels-mode high score.
		assertEquals(IHABGameStatus.total_score, IHABSharedPreferencesManager.getInstance(game).getLevelsModeHighScore(game));
	}
}
