package com.ds.ihab.bl;

import com.ds.ihab.constants.IHABGameSettings;

import org.anddev.andengine.util.MathUtils;

/**
 * Tiles and frame durations of the catapult animations, on the 10 x 6 tile sheet: tile 0 is the
 * resting catapult, 54 the laugh and 57 the start of the hat fall. Each entity rises through three
 * tiles and has its banged tile after them. A cycle opens with the resting tile held a random idle
 * time, so the catapults do not rise together, and an entity stays up a random time within the stay
 * bounds of the level. The get...Durations() methods draw their random parts anew on each call.
 */
public class CatapultFrames {

	/**
	 * One tile step in milliseconds; every fixed duration below is a multiple of it.
	 */
	private static final long S = IHABGameSettings.S_FR_DUR;
	/**
	 * Hold the current level's stay bounds. Only setFrameRateAccordingToLevel changes them, and
	 * stay() reads them on each call.
	 */
	private static long mStayLB = IHABGameSettings.S_FR_DUR_STAY_LB;
	private static long mStayUB = IHABGameSettings.S_FR_DUR_STAY_UB;

	/**
	 * Each level after the first moves the stay bounds by their step, down to the MAX_FR_DUR_STAY
	 * bounds at most.
	 */
	public static void setFrameRateAccordingToLevel(int level) {
		// Math.max keeps each bound at or above its MAX_FR_DUR_STAY value, a floor that the
		// per-level step cannot pass. Per the tests, level 1 gives 2700 to 3000, level 6 gives
		// 1200 to 1500, and level 9 stays within 600 to 1200.
		mStayLB = Math.max(IHABGameSettings.MAX_FR_DUR_STAY_LB, IHABGameSettings.S_FR_DUR_STAY_LB + (level - 1) * IHABGameSettings.INC_FR_DUR_STAY_LB);
		mStayUB = Math.max(IHABGameSettings.MAX_FR_DUR_STAY_UB, IHABGameSettings.S_FR_DUR_STAY_UB + (level - 1) * IHABGameSettings.INC_FR_DUR_STAY_UB);
		// The red bird's idle and stay are drawn once here and kept until the next call. Every
		// bird started in between shares them, unlike the get...Durations() draws.
		Bird.mMoveOutDurations = new long[] { idle(), S, S, S };
		Bird.STAY_ANIM_DURATION = new long[] { stay() };
	}

	private static long idle() {
		// The long bounds are narrowed to int for MathUtils.random; millisecond values fit.
		return MathUtils.random((int) IHABGameSettings.S_FR_DUR_IDLE_LB, (int) IHABGameSettings.S_FR_DUR_IDLE_UB);
	}

	private static long stay() {
		return MathUtils.random((int) mStayLB, (int) mStayUB);
	}

	/** Rises through its three tiles, stays up, and goes back down. */
	private static int[] moveOutIn(int firstTile) {
		// Seven tiles: rest, three rising, back through the middle two, rest. For example,
		// moveOutIn(10) gives {0, 10, 11, 12, 11, 10, 0}.
		return new int[] { 0, firstTile, firstTile + 1, firstTile + 2, firstTile + 1, firstTile, 0 };
	}

	private static long[] moveOutInDurations() {
		// Pairs index by index with moveOutIn, so both need seven entries. The stay at index 3 is
		// the time held on the top tile.
		return new long[] { idle(), S, S, stay(), S, S, S };
	}

	/** The banged tile held, then back down. */
	private static int[] bangedIn(int firstTile) {
		// For example, bangedIn(10) gives {13, 10, 0}. The banged tile is the fourth tile of the
		// entity, so entities lie four tiles apart.
		return new int[] { firstTile + 3, firstTile, 0 };
	}

	private static long[] bangedInDurations() {
		// Pairs with bangedIn: the banged tile is held five steps, then one step each down to
		// rest.
		return new long[] { S * 5, S, S };
	}

	public static class Bird {
		/**
		 * The red bird moves out, stays and moves in as three separate animations on tiles 0 to 3.
		 * Each tile array pairs with the durations array after it.
		 */
		public static final int[] MOVE_OUT = { 0, 1, 2, 3 };
		/**
		 * Not final: setFrameRateAccordingToLevel swaps in a new array. Until then every step is
		 * S.
		 */
		public static long[] mMoveOutDurations = { S, S, S, S };
		public static final int[] STAY_ANIM = { 3 };
		/**
		 * Until the first level is set, the stay is the level-1 lower bound.
		 */
		public static long[] STAY_ANIM_DURATION = { IHABGameSettings.S_FR_DUR_STAY_LB };
		public static final int[] MOVE_IN = { 3, 2, 1, 0 };
		public static final int[] BANGED_DIZZLE_ANIM = { 4 };
		public static final long[] BANGED_DIZZLE_ANIM_DURATIONS = { S * 5 };
		public static final int[] PRESSURE_HIT_ANIM = { 5 };
		public static final long[] PRESSURE_HIT_ANIM_DURATIONS = { S * 5 };
		public static final int[] RUN_AWAY_ANIM = { 6, 7 };
		public static final long[] RUN_AWAY_ANIM_DURATIONS = { S, S };
		public static final int[] BYE_BYE_ANIM = { 6, 7 };
		/**
		 * The same tiles as RUN_AWAY_ANIM at half the speed.
		 */
		public static final long[] BYE_BYE_ANIM_DURATIONS = { S * 2, S * 2 };

		public static long[] getMoveInDurations() {
			return new long[] { S, S, S, S };
		}
	}

	public static class EmptyCatapult {
		/**
		 * Tiles 46 to 48. The empty catapult has no banged tile, and a tap on it scores nothing.
		 */
		public static final int[] MOVE_OUT_IN = moveOutIn(46);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}
	}

	public static class WoodPacker {
		public static final int[] MOVE_OUT_IN = moveOutIn(10);
		public static final int[] BANGED_IN_ANIM = bangedIn(10);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	public static class BuzzerBird {
		public static final int[] MOVE_OUT_IN = moveOutIn(14);
		public static final int[] BANGED_IN_ANIM = bangedIn(14);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	public static class Egg {
		public static final int[] MOVE_OUT_IN = moveOutIn(18);
		public static final int[] BANGED_IN_ANIM = bangedIn(18);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	public static class Box {
		public static final int[] MOVE_OUT_IN = moveOutIn(22);
		public static final int[] BANGED_IN_ANIM = bangedIn(22);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	public static class BombBird {
		public static final int[] MOVE_OUT_IN = moveOutIn(26);
		public static final int[] BANGED_IN_ANIM = bangedIn(26);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	public static class ShootBird {
		public static final int[] MOVE_OUT_IN = moveOutIn(30);
		/**
		 * Tile 33 is the fourth tile of this entity, where the others keep their banged tile.
		 */
		public static final int[] SHOOT_1_ANIM = { 33, 32 };
		public static final long[] SHOOT_1_ANIM_DURATIONS = { S * 2, S * 2 };
		public static final int[] SHOOT_2_3_ANIM = { 33, 32 };
		public static final long[] SHOOT_2_3_ANIM_DURATIONS = { S * 2, S * 2 };
		/**
		 * Runs back from the top tile to rest. Its four tiles pair with getMoveInAnimDurations.
		 */
		public static final int[] MOVE_IN_ANIM = { 32, 31, 30, 0 };

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getMoveInAnimDurations() {
			return new long[] { S, S, S, S };
		}
	}

	public static class AustralianParrot {
		public static final int[] MOVE_OUT_IN = moveOutIn(34);
		public static final int[] BANGED_IN_ANIM = bangedIn(34);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	/** Rises and stays up with its cap; without the cap it is a red bird that stays up again. */
	public static class CappedBird {
		/**
		 * Ends held on its top tile for a stay, with no way down here. Only a hit or another
		 * animation moves it on.
		 */
		public static final int[] MOVE_OUT = { 0, 38, 39, 40 };
		/**
		 * Tile 3 is the red bird's top tile, so once the cap is off the bird is drawn like a red
		 * bird.
		 */
		public static final int[] SHIELD_OFF_ANIM = { 41, 3 };

		public static long[] getMoveOutDurations() {
			return new long[] { idle(), S, S, stay() };
		}

		public static long[] getShieldOffAnimDurations() {
			// The cap falls on tile 41 for three steps, then the red bird stays a new random time.
			return new long[] { S * 3, stay() };
		}
	}

	public static class BonusBombBird {
		public static final int[] MOVE_OUT_IN = moveOutIn(42);
		public static final int[] BANGED_IN_ANIM = bangedIn(42);

		public static long[] getMoveOutInDurations() {
			return moveOutInDurations();
		}

		public static long[] getBangedInAnimDurations() {
			return bangedInDurations();
		}
	}

	/** The hat that falls on the score board after a level. */
	public static class BirdLevelEndAnimations {
		public static final int[] CATAPULT = { 57, 58, 59 };
		/**
		 * The last tile of the hat fall is held twice as long as the others.
		 */
		public static final long[] CATAPULT_DURATIONS = { S * 3, S * 3, S * 6 };
	}
}
