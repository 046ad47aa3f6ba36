/*
 * Checks that the stay drawn for birds and capped birds falls within each level's bounds, and that
 * the idle time stays between 1000 and 1500 ms at every level.
 */
package com.ds.ihab.bl;

import static org.junit.Assert.*;

import org.junit.Test;

public class CatapultFramesTest {

	private static void assertStays(int level, long lowerBound, long upperBound) {
		// Fifty draws, as each value is random.
		for (int i = 0; i < 50; i++) {
			CatapultFrames.setFrameRateAccordingToLevel(level);
			long stay = CatapultFrames.Bird.STAY_ANIM_DURATION[0];
			long cappedStay = CatapultFrames.CappedBird.getMoveOutDurations()[3];
			long idle = CatapultFrames.Bird.mMoveOutDurations[0];
			assertTrue(level + ": " + stay, stay >= lowerBound && stay <= upperBound);
			assertTrue(level + ": " + cappedStay, cappedStay >= lowerBound && cappedStay <= upperBound);
			assertTrue(idle >= 1000 && idle <= 1500);
		}
	}

	@Test
	public void stayBoundsShortenEachLevelDownToTheirLimits() {
		assertStays(1, 2700, 3000);
		assertStays(6, 1200, 1500);
		// Level 9 checks the MAX_FR_DUR_STAY clamp.
		assertStays(9, 600, 1200);
	}
}
