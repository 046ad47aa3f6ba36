/*
 * Taps catapult 0 in a levels game after starting each entity's animation by hand. Checks which
 * hit follows, the points or seconds added, the message shown, the kill count and the blast, and
 * also the taps that must be ignored.
 */
package com.ds.ihab.bo;

import static com.ds.ihab.bl.CatapultAnimations.*;
import static org.junit.Assert.*;

import com.ds.ihab.GameTestSupport;
import com.ds.ihab.bl.CatapultAnimations;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.LevelsModeGameStrategy;
import com.ds.ihab.bl.managers.IHABEntitiesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatapultTest extends GameTestSupport {

	private final CatapultAnimations animations = new CatapultAnimations();

	/** Shows the entity on catapult 0, taps it, and checks the hit it starts and the points it adds. */
	private void assertHit(int entity, float pressure, int expectedHit, long expectedPoints) throws Exception {
		Catapult catapult = IHABEntitiesManager.catapultsArray[0];
		animations.startAnimation(catapult, entity);
		// 1600 ms passes the idle part, at most 1500 ms, so the tile is no longer 0 when the tap
		// lands.
		idle(1600);
		long score = IHABGameStatus.level_score;
		tapCatapult(0, pressure);
		assertEquals(expectedHit, catapult.mCurrentCatapultAnim);
		assertEquals(expectedPoints, IHABGameStatus.level_score - score);
		// Gives the message a frame to show.
		idle(40);
		// Negative points carry their own minus sign, so only the others get a plus: +50 pts, -50
		// pts.
		assertEquals((expectedPoints < 0 ? "" : "+") + expectedPoints + " pts", IHABEntitiesManager.catapultsMsgsArray[0].getText());
		assertTrue(IHABEntitiesManager.catapultsMsgsArray[0].isVisible());
	}

	@Test
	public void tapsHitShownEntitiesByTheirRules() throws Exception {
		launchGame(true);
		startPlaying();
		LevelsModeGameStrategy.getInstance().stopAnimatingAllHats();
		Catapult catapult = IHABEntitiesManager.catapultsArray[0];

		// a resting catapult, and the empty one, take no hit
		idle(100);
		// Tile 0 is the resting catapult, so the tap is refused.
		tapCatapult(0, 1);
		assertEquals(0, IHABGameStatus.level_score);
		animations.startAnimation(catapult, ANIM_EMPTY_CATAPULT_MOVE_OUT_IN);
		idle(1600);
		// The empty catapult has no case in the hit switch, so it keeps its animation and scores
		// nothing.
		tapCatapult(0, 1);
		assertEquals(ANIM_EMPTY_CATAPULT_MOVE_OUT_IN, catapult.mCurrentCatapultAnim);
		assertEquals(0, IHABGameStatus.level_score);

		// Pressure 0.1 gives the dizzy hit and 1 gives the pressured one; both pay 50 points and
		// count a kill.
		assertHit(ANIM_RED_BIRD_MOVE_OUT, 0.1f, ANIM_RED_BIRD_BANGED_DIZZLE, 50);
		assertHit(ANIM_RED_BIRD_MOVE_OUT, 1, ANIM_BIRD_PRESSURED_HIT, 50);
		assertEquals(2, IHABGameStatus.birdsKilled);

		// the capped bird's first hit only knocks its cap off; the second kills it
		animations.startAnimation(catapult, ANIM_CAPPED_BIRD_MOVE_OUT);
		idle(1600);
		tapCatapult(0, 0.1f);
		assertEquals(ANIM_BIRD_NO_CAP, catapult.mCurrentCatapultAnim);
		// Knocking the cap off adds nothing to the 100 points from the two red birds.
		assertEquals(100, IHABGameStatus.level_score);
		idle(100);
		tapCatapult(0, 0.1f);
		assertEquals(ANIM_RED_BIRD_BANGED_DIZZLE, catapult.mCurrentCatapultAnim);
		// The capless bird pays the shielded points, here 150.
		assertEquals(250, IHABGameStatus.level_score);
		assertEquals(3, IHABGameStatus.birdsKilled);

		assertHit(ANIM_WOOD_PACKER_MOVE_OUT_IN, 1, ANIM_WOOD_PACKER_BANGED_IN, -50);
		assertHit(ANIM_EGG_MOVE_OUT_IN, 1, ANIM_EGG_BANGED_IN, 100);
		assertHit(ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN, 1, ANIM_AUSTRALIAN_PARROT_BANGED_IN, 150);
		assertHit(ANIM_BOX_MOVE_OUT_IN, 1, ANIM_BOX_BANGED_IN, 200);
		assertHit(ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN, 1, ANIM_BONUS_BOMB_BIRD_BANGED_IN, 500);
		assertHit(ANIM_SHOOT_BIRD_MOVE_OUT_IN, 1, ANIM_SHOOT_BIRD_BANGED_IN, -100);
		assertHit(ANIM_BOMB_BIRD_MOVE_OUT_IN, 1, ANIM_BOMB_BIRD_BANGED_IN, -500);
		assertTrue(IHABEntitiesManager.blast.isVisible());
		idle(1000);
		// Eight frames of S_FR_DUR end within 1000 ms, and the blast is hidden again.
		assertFalse(IHABEntitiesManager.blast.isVisible());
		// None of these entities is a bird, so the kill count stays at 3.
		assertEquals(3, IHABGameStatus.birdsKilled);

		// the buzzer takes seconds, not points
		animations.startAnimation(catapult, ANIM_BUZZER_BIRD_MOVE_OUT_IN);
		idle(1600);
		long score = IHABGameStatus.level_score, time = IHABGameStatus.time;
		tapCatapult(0, 1);
		assertEquals(ANIM_BUZZER_BIRD_BANGED_IN, catapult.mCurrentCatapultAnim);
		assertEquals(score, IHABGameStatus.level_score);
		// BUZZER_TIME is added to the time, here minus 5 seconds.
		assertEquals(time - 5, IHABGameStatus.time);
		idle(40);
		assertEquals("-5 sec", IHABEntitiesManager.catapultsMsgsArray[0].getText());
	}
}
