package com.ds.ihab.bo;

import com.ds.ihab.bl.CatapultAnimations;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.constants.IHABGameSettings;
import com.ds.ihab.constants.IHABGameSettings.EntitiesPoints;
import com.ds.ihab.utils.IHABLogger;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A catapult that cycles entities through CatapultAnimations; a tap on a shown entity hits it.
 */
public class Catapult extends AnimatedSprite2 {

	/**
	 * Birds that ran away in the current game; three end it.
	 */
	public static int mNoOfBirdMissHits = 0;

	/**
	 * Static: every catapult shares one CatapultAnimations.
	 */
	private static final CatapultAnimations mCatapultAnimations = new CatapultAnimations();

	/**
	 * The slot whose score or time message is shown when this catapult is hit.
	 */
	public int index;
	/**
	 * The animation now running; it picks the hit rule in onAreaTouched.
	 */
	public int mCurrentCatapultAnim;

	public Catapult(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public Catapult(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	/**
	 * Back at its base, visible and resting; a new game starts with no misses counted.
	 */
	public void resetCatapult() {
		reset();
		setVisible(true);
		stopAnimation(0);
		// The miss count is static, so resetting any catapult clears it for all of them.
		mNoOfBirdMissHits = 0;
	}

	public void startAnimating() {
		mCatapultAnimations.startRandomMoveOutAnimation(this);
	}

	/**
	 * A touch down on a shown entity while the game runs starts its hit and scores it. Any other
	 * touch is left for the scene, so the tap that starts a game may land on a catapult.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Tile 0 is the resting catapult, including the idle wait before an entity rises, so
		// nothing shown can be hit then.
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN || !IHABGameStatus.isGameStarted
				|| IHABGameStatus.isGameOver || (IHABGameStatus.isLevelsMode && IHABGameStatus.isLevelCompleted)
				|| !isAnimationRunning() || getCurrentTileIndex() == 0)
			return false;

		// Pressure only matters for the red bird's hit, pressured or dizzy.
		boolean pressured = pSceneTouchEvent.getMotionEvent().getPressure() > IHABGameSettings.HIT_PRESSURE_THRESHOLD;
		int hitAnimation;
		long points;
		switch (mCurrentCatapultAnim) {
		case CatapultAnimations.ANIM_CAPPED_BIRD_MOVE_OUT:
			// The first hit only knocks the cap off.
			startHitAnimation(CatapultAnimations.ANIM_BIRD_NO_CAP);
			return true;
		case CatapultAnimations.ANIM_RED_BIRD_MOVE_OUT:
		case CatapultAnimations.ANIM_RED_BIRD_STAY:
		case CatapultAnimations.ANIM_BIRD_NO_CAP:
			// A bird whose cap came off scores SHIELDED_RABBIT_POINTS; per the tests, 150 against
			// a plain red bird's 50.
			points = mCurrentCatapultAnim == CatapultAnimations.ANIM_BIRD_NO_CAP ? EntitiesPoints.SHIELDED_RABBIT_POINTS : EntitiesPoints.RABBIT_POINTS;
			hitAnimation = pressured ? CatapultAnimations.ANIM_BIRD_PRESSURED_HIT : CatapultAnimations.ANIM_RED_BIRD_BANGED_DIZZLE;
			// Only birds count toward the survivor heat level.
			IHABGameStatus.birdsKilled++;
			break;
		case CatapultAnimations.ANIM_WOOD_PACKER_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_WOOD_PACKER_BANGED_IN;
			points = EntitiesPoints.KNIFE_POINTS;
			break;
		case CatapultAnimations.ANIM_BUZZER_BIRD_MOVE_OUT_IN:
			// The buzzer costs seconds instead of points.
			startHitAnimation(CatapultAnimations.ANIM_BUZZER_BIRD_BANGED_IN);
			IHABGameStatus.incDecUpdateTime(EntitiesPoints.BUZZER_TIME);
			IHABEntitiesManager.startAnimateHatTimeMessage(index, EntitiesPoints.BUZZER_TIME);
			return true;
		case CatapultAnimations.ANIM_EGG_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_EGG_BANGED_IN;
			points = EntitiesPoints.CARROT_POINTS;
			break;
		case CatapultAnimations.ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_AUSTRALIAN_PARROT_BANGED_IN;
			points = EntitiesPoints.BANANA_POINTS;
			break;
		case CatapultAnimations.ANIM_BOX_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_BOX_BANGED_IN;
			points = EntitiesPoints.STAR_POINTS;
			break;
		case CatapultAnimations.ANIM_BOMB_BIRD_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_BOMB_BIRD_BANGED_IN;
			points = EntitiesPoints.BOMB_POINTS;
			IHABEntitiesManager.blast.startBlastAnimation();
			break;
		case CatapultAnimations.ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_BONUS_BOMB_BIRD_BANGED_IN;
			points = EntitiesPoints.BONUS_BOMB_POINTS;
			break;
		case CatapultAnimations.ANIM_SHOOT_BIRD_MOVE_OUT_IN:
			hitAnimation = CatapultAnimations.ANIM_SHOOT_BIRD_BANGED_IN;
			points = EntitiesPoints.SHOOT_POINTS;
			break;
		// Banged, hit and empty-catapult animations land here. A second tap on a hit entity
		// neither scores nor restarts it.
		default:
			return false;
		}
		startHitAnimation(hitAnimation);
		IHABGameStatus.incDecUpdateScore(points);
		IHABEntitiesManager.startAnimateCatapultMessage(index, points);
		return true;
	}

	/**
	 * An error from startAnimation is logged and swallowed, so the points are still added.
	 */
	private void startHitAnimation(int pAnimationId) {
		try {
			mCatapultAnimations.startAnimation(this, pAnimationId);
		} catch (Exception e) {
			IHABLogger.logError(e);
		}
	}
}
