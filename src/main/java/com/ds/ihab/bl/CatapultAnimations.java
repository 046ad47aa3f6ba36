/*
 * Drives the animation cycle of every catapult sprite in both game modes, acting as a state
 * machine keyed on the animation id stored in each Catapult. startRandomMoveOutAnimation picks an
 * entity animation weighted by the current level, and startAnimation records the id on the sprite
 * before playing its frames with this class as listener. When frames finish, onAnimationEnd reads
 * the stored id back to chain the next step, recycle catapult slots in survivor mode, or send a
 * missed bird running off screen, where game-over checks run. The shoot bird's hit uses its own
 * chain of three listeners that place shot markers before handing back to onAnimationEnd.
 */
package com.ds.ihab.bl;

import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bl.managers.IHABScreenManager;
import com.ds.ihab.bl.managers.IHABSoundManager;
import com.ds.ihab.bo.AnimatedSprite2;
import com.ds.ihab.bo.AnimatedSprite2.IAnimationListener2;
import com.ds.ihab.bo.Catapult;
import com.ds.ihab.constants.IHABGameSettings;
import com.ds.ihab.utils.IHABLogger;
import com.ds.ihab.utils.IHABMessages;
import com.ds.ihab.utils.IHABPopUps;
import com.ds.ihab.views.IHABMainGame;

import java.util.Collections;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBounceOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseStrongInOut;
import org.anddev.andengine.util.MathUtils;

/**
 * One instance is normally the listener for many sprites, so no per-sprite state lives here; the
 * current step is kept in each Catapult's mCurrentCatapultAnim and all game state comes from the
 * static IHABGameStatus, IHABEntitiesManager and SurvivorModeGameStrategy members.
 */
public class CatapultAnimations implements IAnimationListener2 {

	/**
	 * Animation ids stored in Catapult.mCurrentCatapultAnim and switched on by both startAnimation
	 * and onAnimationEnd, so each value must stay unique; the random pickers map the numbers 2 to
	 * 11 onto a subset of these ids and send 0, 1 and anything else to ANIM_RED_BIRD_MOVE_OUT.
	 */
	public static final int ANIM_RED_BIRD_MOVE_OUT = 0;
	public static final int ANIM_RED_BIRD_STAY = 1;
	public static final int ANIM_RED_BIRD_MOVE_IN = 2;
	public static final int ANIM_RED_BIRD_BANGED_DIZZLE = 3;
	public static final int ANIM_BIRD_PRESSURED_HIT = 4;
	public static final int ANIM_BIRD_RUN_AWAY = 5;
	public static final int ANIM_EMPTY_CATAPULT_MOVE_OUT_IN = 6;
	public static final int ANIM_EMPTY_CATAPULT_BANGED = 7;
	public static final int ANIM_WOOD_PACKER_MOVE_OUT_IN = 8;
	public static final int ANIM_WOOD_PACKER_BANGED_IN = 9;
	public static final int ANIM_BUZZER_BIRD_MOVE_OUT_IN = 10;
	public static final int ANIM_BUZZER_BIRD_BANGED_IN = 11;
	public static final int ANIM_EGG_MOVE_OUT_IN = 12;
	public static final int ANIM_EGG_BANGED_IN = 13;
	public static final int ANIM_BOX_MOVE_OUT_IN = 14;
	public static final int ANIM_BOX_BANGED_IN = 15;
	public static final int ANIM_BOMB_BIRD_MOVE_OUT_IN = 16;
	public static final int ANIM_BOMB_BIRD_BANGED_IN = 17;
	public static final int ANIM_SHOOT_BIRD_MOVE_OUT_IN = 18;
	public static final int ANIM_SHOOT_BIRD_BANGED_IN = 19;
	public static final int ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN = 20;
	public static final int ANIM_AUSTRALIAN_PARROT_BANGED_IN = 21;
	public static final int ANIM_CAPPED_BIRD_MOVE_OUT = 22;
	public static final int ANIM_BIRD_NO_CAP = 23;
	public static final int ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN = 24;
	public static final int ANIM_BONUS_BOMB_BIRD_BANGED_IN = 25;
	
	/**
	 * Shared sound singleton, also used from the anonymous shoot listeners below through the
	 * enclosing instance.
	 */
	private IHABSoundManager soundManager = IHABSoundManager.getInstance();
	
	/**
	 * This method will choose a random animation to be played and starts it
	 * @param pSprite
	 */
	public void startRandomMoveOutAnimation(AnimatedSprite2 pSprite) {
		
		// Nothing starts once the game is over or a levels-mode level is completed, so finishing
		// sprites simply stop cycling at that point.
		try {
			if(!IHABGameStatus.isGameOver && !(IHABGameStatus.isLevelsMode && IHABGameStatus.isLevelCompleted)) {
				if(IHABGameStatus.isLevelsMode) chooseRandomLevelAnimation(pSprite);
				else {
					// At survivor heat levels 1 and 2 only the red bird appears; from heat level 3
					// onward the level-weighted random choice is used.
					switch(IHABGameStatus.survivorHeatLevel) {
						case 1:
						case 2: startAnimation(pSprite, ANIM_RED_BIRD_MOVE_OUT);			// Yet to Handle for level1 only rabbits 
								break;
						default: chooseRandomSurvivorAnimation(pSprite);
								break;
					}
				}
			}
		} catch (final Exception e) {
			// Android dialogs must be built on the UI thread, so the error popup is posted there
			// instead of being shown from the animation callback's thread.
			IHABMainGame.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					IHABPopUps.showErrorDialog(IHABMainGame.mActivity, IHABMessages.ERROR_INVALID_SPRITE_ARGUMENTS);
				}
			});

			IHABLogger.logError(e);
		}
	}

	private void chooseRandomLevelAnimation(AnimatedSprite2 pSprite) throws Exception{
		
		// The range of the random number grows with the level, so higher levels unlock later
		// cases; for example level 1 draws from 0 to 4, giving red bird for 0 or 1, empty catapult
		// for 2, wood packer for 3 and box for 4.
		int anim = chooseRandomEntityAnimationWRTLevel();
		
		// The same number-to-animation mapping is used here and in chooseRandomSurvivorAnimation,
		// so a new entity has to be added to both switches and to the range table in
		// chooseRandomEntityAnimationWRTLevel.
		switch(anim) {
			case 2:startAnimation(pSprite, ANIM_EMPTY_CATAPULT_MOVE_OUT_IN);
					break;
			case 3: startAnimation(pSprite, ANIM_WOOD_PACKER_MOVE_OUT_IN);
					break;
			case 4: startAnimation(pSprite, ANIM_BOX_MOVE_OUT_IN);
					break;
			case 5: startAnimation(pSprite, ANIM_BUZZER_BIRD_MOVE_OUT_IN);
					break;
			case 6: startAnimation(pSprite, ANIM_EGG_MOVE_OUT_IN);
					break;
			case 7: startAnimation(pSprite, ANIM_BOMB_BIRD_MOVE_OUT_IN);
					break;
			case 8: startAnimation(pSprite, ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN);
					break;
			case 9: startAnimation(pSprite, ANIM_SHOOT_BIRD_MOVE_OUT_IN);
					break;
			case 10: startAnimation(pSprite, ANIM_CAPPED_BIRD_MOVE_OUT);
					 break;
			case 11:startAnimation(pSprite, ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN);
					break;
			default: startAnimation(pSprite, ANIM_RED_BIRD_MOVE_OUT);
					break;
		} 
	}
	
	private void chooseRandomSurvivorAnimation(AnimatedSprite2 pSprite) throws Exception{
		
		// The pick depends only on the level computed from IHABGameStatus, so survivor mode
		// follows its elapsed-time level here as well.
		int anim = chooseRandomEntityAnimationWRTLevel();
		
		switch(anim) {
			case 2:startAnimation(pSprite, ANIM_EMPTY_CATAPULT_MOVE_OUT_IN);
					break;
			case 3: startAnimation(pSprite, ANIM_WOOD_PACKER_MOVE_OUT_IN);
					break;
			case 4: startAnimation(pSprite, ANIM_BOX_MOVE_OUT_IN);
					break;
			case 5: startAnimation(pSprite, ANIM_BUZZER_BIRD_MOVE_OUT_IN);
					break;
			case 6: startAnimation(pSprite, ANIM_EGG_MOVE_OUT_IN);
					break;
			case 7: startAnimation(pSprite, ANIM_BOMB_BIRD_MOVE_OUT_IN);
					break;
			case 8: startAnimation(pSprite, ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN);
					break;
			case 9: startAnimation(pSprite, ANIM_SHOOT_BIRD_MOVE_OUT_IN);
					break;
			case 10: startAnimation(pSprite, ANIM_CAPPED_BIRD_MOVE_OUT);
					 break;
			case 11:startAnimation(pSprite, ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN);
					break;
			default: startAnimation(pSprite, ANIM_RED_BIRD_MOVE_OUT);
					break;
		}
	}
	
	/**
	 * For a particular level, no. of Animations composed in level screen will be limited. 
	 * The no. of Animations is directly proportional to the current level of the game.
	 * @return
	 */
	public int chooseRandomEntityAnimationWRTLevel() {
		// Returns a random entity number whose upper limit grows by level: 4, 6, 8, 9, 10 and 11
		// for levels 1 through 6, so the capped bird (10) needs level 4 or higher and the bonus
		// bomb bird (11) appears only at level 6.
		int level;

		if (IHABGameStatus.isLevelsMode) {
			level = IHABGameStatus.levelNo;
		} else {
			/**
			 * In survivor mode the level rises every 40 seconds and stays at 6 from 240 seconds on
			 */
			level = (int) Math.floor(IHABGameStatus.time / IHABGameSettings.LEVEL_TIME)+1;
			// Times past 240 would otherwise produce levels beyond the switch below, which has no
			// case above 6.
			if(IHABGameStatus.time >= 240) level = IHABGameSettings.MAX_LEVEL;
		}
		
		int ret = 0;
		
		switch(level) {
			case 1: ret = MathUtils.random(0, 4);
					break;
			case 2: ret = MathUtils.random(0, 6);
					break;
			case 3: ret = MathUtils.random(0, 8);
					break;
			case 4: ret = MathUtils.random(0, 9);
					break;
			case 5: ret = MathUtils.random(0, 10);
					break;
			case 6: ret = MathUtils.random(0, 11);
					break;
			// Any level outside 1 to 6 is only logged and returns 0, which the callers turn into
			// the red bird move-out.
			default: IHABLogger.logError("Some logical Error occured in chooseRandomAnimation() in CatapultAnimations class");
		}
		return ret;
	}
	
	
	/**
	 * Every case stores its id on the sprite before starting the frames, because the listener
	 * receives only the sprite and decides the next step from that stored id; pSprite must
	 * therefore be a Catapult or the cast throws ClassCastException, which callers catch and log.
	 */
	public void startAnimation(AnimatedSprite2 pSprite, int animationId) throws Exception {
		switch(animationId) {
			// Move-out plays BIRD_MOVE_OUT while most other entities share ALL_MOVE_OUT_IN; on
			// end, onAnimationEnd advances this to ANIM_RED_BIRD_STAY.
			case ANIM_RED_BIRD_MOVE_OUT: soundManager.playSound(IHABSoundManager.BIRD_MOVE_OUT);
										((Catapult) pSprite).mCurrentCatapultAnim = ANIM_RED_BIRD_MOVE_OUT;
										pSprite.animateUnorder(CatapultFrames.Bird.mMoveOutDurations, CatapultFrames.Bird.MOVE_OUT, 0, this);
										
										break;
																		
			
			// The stay phase is the window in which the bird can be hit; if it ends untouched,
			// onAnimationEnd treats it as a miss.
			case ANIM_RED_BIRD_STAY: 
										((Catapult) pSprite).mCurrentCatapultAnim = ANIM_RED_BIRD_STAY;
										pSprite.animateUnorder(CatapultFrames.Bird.STAY_ANIM_DURATION, CatapultFrames.Bird.STAY_ANIM, 0, this);
										break;
			case ANIM_RED_BIRD_MOVE_IN: 
										((Catapult) pSprite).mCurrentCatapultAnim = ANIM_RED_BIRD_MOVE_IN;
										pSprite.animateUnorder(CatapultFrames.Bird.getMoveInDurations(), CatapultFrames.Bird.MOVE_IN, 0, this);																			
										break;
			case ANIM_RED_BIRD_BANGED_DIZZLE:	soundManager.playSound(IHABSoundManager.BIRD_BANGED_DIZZLE);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_RED_BIRD_BANGED_DIZZLE;
												pSprite.animateUnorder(CatapultFrames.Bird.BANGED_DIZZLE_ANIM_DURATIONS, CatapultFrames.Bird.BANGED_DIZZLE_ANIM, 0, this);
												break;
			case ANIM_BIRD_PRESSURED_HIT: 
											((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BIRD_PRESSURED_HIT;
											pSprite.animateUnorder(CatapultFrames.Bird.PRESSURE_HIT_ANIM_DURATIONS, CatapultFrames.Bird.PRESSURE_HIT_ANIM, 0, this);
											break;
			// The run-away frames started here are immediately replaced inside startRabbitRunAway,
			// which stops them and plays the bye-bye frames while moving the sprite off screen.
			case ANIM_BIRD_RUN_AWAY: 
										((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BIRD_RUN_AWAY;
										pSprite.animateUnorder(CatapultFrames.Bird.RUN_AWAY_ANIM_DURATIONS, CatapultFrames.Bird.RUN_AWAY_ANIM, 0, this);
										startRabbitRunAway(pSprite);
										break;
			case ANIM_EMPTY_CATAPULT_MOVE_OUT_IN: soundManager.playSound(IHABSoundManager.BIRD_MOVE_OUT);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_EMPTY_CATAPULT_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.EmptyCatapult.getMoveOutInDurations(), CatapultFrames.EmptyCatapult.MOVE_OUT_IN, 0, this);
												break;
			// Only the id is stored and no frames are started, so the listener is not called and
			// onAnimationEnd has no case for this id.
			case ANIM_EMPTY_CATAPULT_BANGED:  ((Catapult) pSprite).mCurrentCatapultAnim = ANIM_EMPTY_CATAPULT_BANGED;
												// Yet to Implement;
												break;
			case ANIM_WOOD_PACKER_MOVE_OUT_IN: soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_WOOD_PACKER_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.WoodPacker.getMoveOutInDurations(), CatapultFrames.WoodPacker.MOVE_OUT_IN, 0, this);
												break;
			case ANIM_WOOD_PACKER_BANGED_IN:  soundManager.playSound(IHABSoundManager.KNIFE_BANGED_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_WOOD_PACKER_BANGED_IN;
												pSprite.animateUnorder(CatapultFrames.WoodPacker.getBangedInAnimDurations(), CatapultFrames.WoodPacker.BANGED_IN_ANIM, 0, this);
												break;
												
			case ANIM_BUZZER_BIRD_MOVE_OUT_IN: soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BUZZER_BIRD_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.BuzzerBird.getMoveOutInDurations(), CatapultFrames.BuzzerBird.MOVE_OUT_IN, 0, this);
												break;
			case ANIM_BUZZER_BIRD_BANGED_IN:  soundManager.playSound(IHABSoundManager.BUZZER_BANGED_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BUZZER_BIRD_BANGED_IN;
												pSprite.animateUnorder(CatapultFrames.BuzzerBird.getBangedInAnimDurations(), CatapultFrames.BuzzerBird.BANGED_IN_ANIM, 0, this);
												break;
			case ANIM_EGG_MOVE_OUT_IN:	soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_EGG_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.Egg.getMoveOutInDurations(), CatapultFrames.Egg.MOVE_OUT_IN, 0, this);
												break;
			case ANIM_EGG_BANGED_IN: 	soundManager.playSound(IHABSoundManager.CARROT_BANANA_BANGED_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_EGG_BANGED_IN;
												pSprite.animateUnorder(CatapultFrames.Egg.getBangedInAnimDurations(), CatapultFrames.Egg.BANGED_IN_ANIM, 0, this);
												break;
			case ANIM_BOX_MOVE_OUT_IN: 	soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BOX_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.Box.getMoveOutInDurations(), CatapultFrames.Box.MOVE_OUT_IN, 0, this);
												break;
			case ANIM_BOX_BANGED_IN: 	((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BOX_BANGED_IN;
												pSprite.animateUnorder(CatapultFrames.Box.getBangedInAnimDurations(), CatapultFrames.Box.BANGED_IN_ANIM, 0, this);
												break;
			case ANIM_BOMB_BIRD_MOVE_OUT_IN: 	soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BOMB_BIRD_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.BombBird.getMoveOutInDurations(), CatapultFrames.BombBird.MOVE_OUT_IN, 0, this);
												break;
			case ANIM_BOMB_BIRD_BANGED_IN: 	soundManager.playSound(IHABSoundManager.BOMB_BANGED_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BOMB_BIRD_BANGED_IN;
												pSprite.animateUnorder(CatapultFrames.BombBird.getBangedInAnimDurations(), CatapultFrames.BombBird.BANGED_IN_ANIM, 0, this);
												break;
			case ANIM_SHOOT_BIRD_MOVE_OUT_IN: 	soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_SHOOT_BIRD_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.ShootBird.getMoveOutInDurations(), CatapultFrames.ShootBird.MOVE_OUT_IN, 0, this);
												break;
			// The shoot bird's hit does not use this class as listener; it starts the
			// shoot1AnimationEnd chain, which fires three shots before the final move-in returns
			// control to onAnimationEnd.
			case ANIM_SHOOT_BIRD_BANGED_IN: 	((Catapult) pSprite).mCurrentCatapultAnim = ANIM_SHOOT_BIRD_BANGED_IN;
												pSprite.animateUnorder(CatapultFrames.ShootBird.SHOOT_1_ANIM_DURATIONS, CatapultFrames.ShootBird.SHOOT_1_ANIM, 0, shoot1AnimationEnd);
												break;
			case ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN: soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
												((Catapult) pSprite).mCurrentCatapultAnim = ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN;
												pSprite.animateUnorder(CatapultFrames.AustralianParrot.getMoveOutInDurations(), CatapultFrames.AustralianParrot.MOVE_OUT_IN, 0, this);
												break;
			case ANIM_AUSTRALIAN_PARROT_BANGED_IN: soundManager.playSound(IHABSoundManager.CARROT_BANANA_BANGED_IN);
													((Catapult) pSprite).mCurrentCatapultAnim = ANIM_AUSTRALIAN_PARROT_BANGED_IN;
													pSprite.animateUnorder(CatapultFrames.AustralianParrot.getBangedInAnimDurations(), CatapultFrames.AustralianParrot.BANGED_IN_ANIM, 0, this);
													break;
			case ANIM_CAPPED_BIRD_MOVE_OUT: soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
													((Catapult) pSprite).mCurrentCatapultAnim = ANIM_CAPPED_BIRD_MOVE_OUT;
													pSprite.animateUnorder(CatapultFrames.CappedBird.getMoveOutDurations(), CatapultFrames.CappedBird.MOVE_OUT, 0, this);
													break;
			case ANIM_BIRD_NO_CAP:	((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BIRD_NO_CAP;
											pSprite.animateUnorder(CatapultFrames.CappedBird.getShieldOffAnimDurations(), CatapultFrames.CappedBird.SHIELD_OFF_ANIM, 0, this);
											break;
			case ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN:	soundManager.playSound(IHABSoundManager.ALL_MOVE_OUT_IN);
													((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN;
													pSprite.animateUnorder(CatapultFrames.BonusBombBird.getMoveOutInDurations(), CatapultFrames.BonusBombBird.MOVE_OUT_IN, 0, this);
													break;
			case ANIM_BONUS_BOMB_BIRD_BANGED_IN:	((Catapult) pSprite).mCurrentCatapultAnim = ANIM_BONUS_BOMB_BIRD_BANGED_IN;
													pSprite.animateUnorder(CatapultFrames.BonusBombBird.getBangedInAnimDurations(), CatapultFrames.BonusBombBird.BANGED_IN_ANIM, 0, this);
													break;
			// Unknown ids are logged and reported with the id appended to the message, and nothing
			// is animated for the sprite.
			default: IHABLogger.logError(IHABMessages.ERROR_INVALID_ANIMATION_ID);
					 IHABMainGame.mActivity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								IHABPopUps.showErrorDialog(IHABMainGame.mActivity, IHABMessages.ERROR_INVALID_ANIMATION_ID + animationId);
							}
						});
		}
	}
	

	/**
	 * This will be called at the end of every animation and called automatically; we have to concentrate on current animation and take proper actions
	 */
	@Override
	public void onAnimationEnd(AnimatedSprite2 pSprite) {
		try {
			// The stored id is the id of the animation that just finished, so each case decides
			// what follows it; ids with no case, such as ANIM_EMPTY_CATAPULT_BANGED, leave the
			// sprite idle.
			switch(((Catapult) pSprite).mCurrentCatapultAnim) {
	
				case ANIM_RED_BIRD_MOVE_OUT: startAnimation(pSprite, ANIM_RED_BIRD_STAY);
												break;
				case ANIM_RED_BIRD_STAY:
				// Reaching the end of the stay, the capped bird's move-out or the cap-off frames
				// without the sprite being switched to a hit animation counts as a miss.
				case ANIM_CAPPED_BIRD_MOVE_OUT: 
				case ANIM_BIRD_NO_CAP:
												rabbitStayCompleted(pSprite);
												break;
				// This case has no break on purpose: after hiding the three shot markers it falls
				// into the group below and is recycled like any other finished entity.
				case ANIM_SHOOT_BIRD_BANGED_IN: 	 IHABEntitiesManager.shoot1.setVisible(false);
													 IHABEntitiesManager.shoot2.setVisible(false);
													 IHABEntitiesManager.shoot3.setVisible(false);
				case ANIM_RED_BIRD_MOVE_IN: 
				case ANIM_EMPTY_CATAPULT_MOVE_OUT_IN:
				case ANIM_WOOD_PACKER_MOVE_OUT_IN:
				case ANIM_WOOD_PACKER_BANGED_IN:
				case ANIM_BUZZER_BIRD_MOVE_OUT_IN:
				case ANIM_EGG_MOVE_OUT_IN:
				case ANIM_EGG_BANGED_IN:
				case ANIM_BOX_MOVE_OUT_IN:
				case ANIM_BOX_BANGED_IN:
				case ANIM_BOMB_BIRD_MOVE_OUT_IN:
				case ANIM_SHOOT_BIRD_MOVE_OUT_IN:
				case ANIM_AUSTRALIAN_PARROT_MOVE_OUT_IN:
				case ANIM_BONUS_BOMB_BIRD_MOVE_OUT_IN:
				case ANIM_BONUS_BOMB_BIRD_BANGED_IN:
				case ANIM_BOMB_BIRD_BANGED_IN:
				case ANIM_BUZZER_BIRD_BANGED_IN:
				case ANIM_AUSTRALIAN_PARROT_BANGED_IN:
												// In survivor mode the finished catapult's slot goes
												// back to the free pool before a replacement is
												// drawn, so the same catapult can be picked again;
												// remove is given an Integer so it removes by value,
												// not by list position.
												if(!IHABGameStatus.isLevelsMode) {
														SurvivorModeGameStrategy.freeCatapultIndexes.add(Integer.valueOf(pSprite.catapultArrayIndex));
														SurvivorModeGameStrategy.animatingCatapultIndexes.remove(Integer.valueOf(pSprite.catapultArrayIndex));
														
														/* I use shuffle for randomly choose an element from list */
														Collections.shuffle(SurvivorModeGameStrategy.freeCatapultIndexes);
														
														
														// After the shuffle the first element is a uniformly
														// random free slot; an empty free list throws here
														// and is only logged by the catch below. Example:
														// free [1, 4], finished slot 2 gives free [1, 4, 2];
														// if 4 is drawn, animating gains 4 and free becomes
														// [1, 2].
														int animationIndex = SurvivorModeGameStrategy.freeCatapultIndexes.get(0);
														// The slot number is written onto the catapult so
														// its own finish can later return the right index to
														// the pool.
														IHABEntitiesManager.catapultsArray[animationIndex].catapultArrayIndex = animationIndex;
														
														
														SurvivorModeGameStrategy.animatingCatapultIndexes.add(animationIndex);
														SurvivorModeGameStrategy.freeCatapultIndexes.remove(Integer.valueOf(animationIndex));
														
														 startRandomMoveOutAnimation(IHABEntitiesManager.catapultsArray[animationIndex]);
														
												} else {
													// Levels mode has no slot pool: the same sprite
													// immediately starts its next random entity.
													startRandomMoveOutAnimation(pSprite);
												}
												break;
												
				// Both hit reactions end with the red bird moving back in, after which the move-in
				// case above restarts the cycle.
				case ANIM_RED_BIRD_BANGED_DIZZLE: startAnimation(pSprite, ANIM_RED_BIRD_MOVE_IN);
												break;
				case ANIM_BIRD_PRESSURED_HIT: startAnimation(pSprite, ANIM_RED_BIRD_MOVE_IN);
												break;
				// A finished run-away only stops the frames; hiding and the game-over checks
				// happen in the move modifier's listener in startRabbitRunAway.
				case ANIM_BIRD_RUN_AWAY: pSprite.stopAnimation(0);
												break;
			}
		} catch(Exception e) {
			// Errors from any chained start are logged and not rethrown, so a failure here leaves
			// that sprite without a next animation.
			IHABLogger.logError(e);
		}
	}

	/**
	 * startRabbitRunAway() will be called at the moment when animation is not yet over; 
	 * hence we need to change the animation of rabbit immediately after that, to run away animation
	 * @throws Exception 
	 */
	public void rabbitStayCompleted(AnimatedSprite2 pSprite) throws Exception {
		// The miss counter is static and shared by all catapults; startRabbitRunAway compares it
		// against MAX_BIRDS_MISS_HITS_ALLOWED when the bird leaves the screen.
		Catapult.mNoOfBirdMissHits++;
		startAnimation(pSprite, ANIM_BIRD_RUN_AWAY);
		
		/**
		 * This code is to restart a wooden catapult box in game regarding survivor
		 */
		if(!IHABGameStatus.isLevelsMode) {
			// Unlike the finished-animation path in onAnimationEnd, the running-away catapult's
			// own index is not returned to the free pool here, so only already-free slots can be
			// drawn; an empty pool makes get(0) throw to the caller.
			Collections.shuffle(SurvivorModeGameStrategy.freeCatapultIndexes);
			
			int animationIndex = SurvivorModeGameStrategy.freeCatapultIndexes.get(0);
			IHABEntitiesManager.catapultsArray[animationIndex].catapultArrayIndex = animationIndex;	                                        
			
			
			SurvivorModeGameStrategy.animatingCatapultIndexes.add(animationIndex);
			SurvivorModeGameStrategy.freeCatapultIndexes.remove(Integer.valueOf(animationIndex));
			
			// A new instance is created here, so that instance, not this one, becomes the listener
			// for the replacement catapult's animations.
			new CatapultAnimations().startRandomMoveOutAnimation(IHABEntitiesManager.catapultsArray[animationIndex]);
		}
	}
	
	/**
	 * This method will be called when, rabbit runs away from screen
	 * @param pSprite
	 */
	public void startRabbitRunAway(final AnimatedSprite2 pSprite) {
		// After game over the bird is left as it is, with no move and no further game-over checks.
		if(!IHABGameStatus.isGameOver) {
			// Stopping first makes the bye-bye frames replace the run-away frames started by
			// startAnimation just before this call.
			pSprite.stopAnimation();
			
			pSprite.animateUnorder(CatapultFrames.Bird.BYE_BYE_ANIM_DURATIONS, CatapultFrames.Bird.BYE_BYE_ANIM, -1, this);
			
			pSprite.addShapeModifier(new SequenceModifier(
					
					new IShapeModifierListener() {
						
						@Override
						public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {

						// When a levels-mode level has just been completed, the bird is put back
						// at its base position and shown at rest instead of being hidden and
						// counted.
						if(IHABGameStatus.isLevelsMode && IHABGameStatus.isLevelCompleted) {
							pSprite.setBasePosition();
							pSprite.setVisible(true);
							pSprite.stopAnimation(0);
						} else {
							pSprite.stopAnimation(0);
							pSprite.setVisible(false);
							
							// Game over is triggered by either condition: too few birds still
							// visible on screen, or the shared miss counter reaching its limit.
							if(IHABEntitiesManager.getNoOfRabbitsVisible() <= IHABGameSettings.MIN_BIRDS_TO_PRESENT) {
								if(IHABGameStatus.isLevelsMode) LevelsModeGameStrategy.getInstance().gameOver();
								else SurvivorModeGameStrategy.getInstance().gameOver();
							}
							
							if(Catapult.mNoOfBirdMissHits >= IHABGameSettings.MAX_BIRDS_MISS_HITS_ALLOWED) {
								if(IHABGameStatus.isLevelsMode) LevelsModeGameStrategy.getInstance().gameOver();
								else SurvivorModeGameStrategy.getInstance().gameOver();
							}
							
						}
						
						}
					},
					
					new MoveModifier(IHABGameSettings.RUN_AWAY_TIME, pSprite.getX(), IHABScreenManager.CAMERA_WIDTH + 10,
														pSprite.getY(), pSprite.getY(), EaseStrongInOut.getInstance())));
		}
	}
	
	public void startRabbitBackAnimation() {
		// Brings back one bird that ran away; getFirstRunnedAwayRabbitIndex returns -1 when there
		// is none.
		final int index = IHABEntitiesManager.getFirstRunnedAwayRabbitIndex();
		
		IHABLogger.logInfo("" + index);
		if(index == -1) {
			try {
				// With no bird to bring back, a random catapult from the whole array is sent
				// running away instead, chosen without checking whether it is visible.
				startAnimation(IHABEntitiesManager.catapultsArray[MathUtils.random(0, IHABEntitiesManager.catapultsArray.length - 1)], ANIM_BIRD_RUN_AWAY);
			} catch (Exception e) {
				IHABLogger.logError(e);
			}
		} else {
			// The catapult is made visible and reset before the drop so it starts from a clean
			// state.
			final Catapult hat = IHABEntitiesManager.catapultsArray[index];
			hat.setVisible(true);
			hat.resetCatapult();

			hat.addShapeModifier(new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
						hat.startAnimating();
					}
				},
				new MoveModifier(2, hat.getBaseX(), hat.getBaseX(), -hat.getHeight(), hat.getBaseY(), EaseBounceOut.getInstance())));			
		}
	}
	
	/**
	 * First link of the shoot bird's hit chain: after SHOOT_1 frames it plays the shot sound,
	 * shows shot marker 1 at a random spot and starts the next frames with shoot2AnimationEnd as
	 * listener.
	 */
	public IAnimationListener2 shoot1AnimationEnd = new IAnimationListener2() {
		
		@Override
		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
			soundManager.playSound(IHABSoundManager.SHOOT);
			
			IHABEntitiesManager.shoot1.setPosition(getRandomShotX(), getRandomShotY());
			IHABEntitiesManager.shoot1.setVisible(true);
			pAnimatedSprite.animateUnorder(CatapultFrames.ShootBird.SHOOT_2_3_ANIM_DURATIONS, CatapultFrames.ShootBird.SHOOT_2_3_ANIM, 0, shoot2AnimationEnd);
		}
	};

	/**
	 * Second link, the same as the first but for marker 2; it reuses the SHOOT_2_3 frames and
	 * hands over to shoot3AnimationEnd.
	 */
	public IAnimationListener2 shoot2AnimationEnd = new IAnimationListener2() {
		
		@Override
		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
			soundManager.playSound(IHABSoundManager.SHOOT);
			
			IHABEntitiesManager.shoot2.setPosition(getRandomShotX(), getRandomShotY());
			IHABEntitiesManager.shoot2.setVisible(true);
			
			pAnimatedSprite.animateUnorder(CatapultFrames.ShootBird.SHOOT_2_3_ANIM_DURATIONS, CatapultFrames.ShootBird.SHOOT_2_3_ANIM, 0, shoot3AnimationEnd);
		}
	};
	
	/**
	 * Last link: after marker 3 it plays the shoot bird's move-in with the enclosing instance as
	 * listener, so onAnimationEnd sees ANIM_SHOOT_BIRD_BANGED_IN again and hides all three
	 * markers.
	 */
	public IAnimationListener2 shoot3AnimationEnd = new IAnimationListener2() {
		
		@Override
		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
			soundManager.playSound(IHABSoundManager.SHOOT);
			
			IHABEntitiesManager.shoot3.setPosition(getRandomShotX(), getRandomShotY());
			IHABEntitiesManager.shoot3.setVisible(true);
			
			pAnimatedSprite.animateUnorder(CatapultFrames.ShootBird.getMoveInAnimDurations(), CatapultFrames.ShootBird.MOVE_IN_ANIM, 0, CatapultAnimations.this);
		}
	};
	
	
	/**
	 * Keeps a 120 pixel margin from both screen edges; for example, a camera width of 800 gives x
	 * between 120 and 680.
	 */
	public float getRandomShotX() {
		return MathUtils.random(120, IHABScreenManager.CAMERA_WIDTH - 120);
	}
	
	/**
	 * Same 120 pixel margin vertically; a camera height of 480 gives y between 120 and 360.
	 */
	public float getRandomShotY() {
		return MathUtils.random(120, IHABScreenManager.CAMERA_HEIGHT - 120);
	}
}
