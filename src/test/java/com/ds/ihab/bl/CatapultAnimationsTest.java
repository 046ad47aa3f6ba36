/*
 * Drives catapult animations in levels mode on Looper time. A red bird left alone moves out,
 * stays, then runs away, counting one miss and hiding its catapult. A game left alone ends after
 * three misses with the game over text, the tally, the laugh and the game menu.
 */
package com.ds.ihab.bl;

import static com.ds.ihab.bl.CatapultAnimations.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.ds.ihab.GameTestSupport;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bo.Catapult;
import com.ds.ihab.views.IHABGameMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CatapultAnimationsTest extends GameTestSupport {

	@Test
	public void birdLeftAloneMovesOutStaysRunsAwayAndCountsAMiss() throws Exception {
		launchGame(true);
		startPlaying();
		LevelsModeGameStrategy.getInstance().stopAnimatingAllHats();
		Catapult catapult = IHABEntitiesManager.catapultsArray[0];

		new CatapultAnimations().startAnimation(catapult, ANIM_RED_BIRD_MOVE_OUT);
		// 1900 ms passes the idle part, at most 1500 ms at level 1, and the rise.
		idle(1900);
		assertEquals(ANIM_RED_BIRD_STAY, catapult.mCurrentCatapultAnim);
		assertEquals(0, Catapult.mNoOfBirdMissHits);
		// Another 3000 ms passes the level 1 stay, which is at most 3000 ms, so the bird is
		// running away.
		idle(3000);
		assertEquals(ANIM_BIRD_RUN_AWAY, catapult.mCurrentCatapultAnim);
		assertEquals(1, Catapult.mNoOfBirdMissHits);
		assertTrue(catapult.isVisible());
		idle(2100);
		assertFalse(catapult.isVisible());
		// One miss does not end the game.
		assertFalse(IHABGameStatus.isGameOver);
	}

	@Test
	public void threeMissesEndTheGameWithTheTallyTheLaughAndTheGameMenu() {
		launchGame(true);
		startPlaying();
		for (int i = 0; i < 400 && !IHABGameStatus.isGameOver; i++)
			idle(100);
		assertTrue(IHABGameStatus.isGameOver);
		// At least three, as more than one bird may run away within one 100 ms poll.
		assertTrue(Catapult.mNoOfBirdMissHits >= 3);
		idle(700);
		assertTrue(IHABEntitiesManager.mTextGameOver.isVisible());
		assertTrue(IHABEntitiesManager.bgScoreMenu.isVisible());
		idle(3000);
		assertEquals("Total Score: 0", IHABEntitiesManager.getmTextTotalScore().getText());
		// Tile 54 is the laugh on the catapult sheet.
		assertEquals(54, IHABEntitiesManager.catapult.getCurrentTileIndex());
		assertTrue(IHABEntitiesManager.catapult.isVisible());
		idle(2000);
		IntentForResult menu = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(IHABGameMenu.class.getName(), menu.intent.getComponent().getClassName());
		assertEquals(100, menu.requestCode);
	}
}
