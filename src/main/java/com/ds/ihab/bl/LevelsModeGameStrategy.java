/*
 * Runs a levels-mode game as a chain of steps, each started from the animation or modifier
 * listener of the one before. startGame resets the run and calls startLevel, which resets texts
 * and time. The curtain then opens, the level label rises, "ready go" scales, the catapults
 * animate and a one-second timer counts down. When time drops below zero, or gameOver is called,
 * the level, previous and total scores are shown in turn, and then either the catapult drops and
 * levelComplete advances the level, or the laugh sound plays and the menu opens. All state passes
 * through IHABGameStatus fields and entities held by IHABEntitiesManager.
 */
package com.ds.ihab.bl;

import android.content.Intent;

import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bl.managers.IHABFontManager;
import com.ds.ihab.bl.managers.IHABScreenManager;
import com.ds.ihab.bl.managers.IHABSoundManager;
import com.ds.ihab.bo.AnimatedSprite2;
import com.ds.ihab.bo.AnimatedSprite2.IAnimationListener2;
import com.ds.ihab.constants.IHABGameSettings;
import com.ds.ihab.dal.device.IHABSharedPreferencesManager;
import com.ds.ihab.utils.IHABMessages;
import com.ds.ihab.views.IHABGameMenu;
import com.ds.ihab.views.IHABMainGame;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.DelayModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;

public class LevelsModeGameStrategy {
	
	/**
	 * Built on the first getInstance call and reused afterwards, so the round timer below belongs
	 * to that one object.
	 */
	private static LevelsModeGameStrategy gameStrategyInstance = null;
	/**
	 * Kept in a field so that both the countdown's end path and gameOver unregister the same
	 * handler from the scene.
	 */
	private TimerHandler mTimerHandlerRound = null;
	
	private LevelsModeGameStrategy() {}
	
	public static LevelsModeGameStrategy getInstance() {
		if(gameStrategyInstance == null) {
			gameStrategyInstance = new LevelsModeGameStrategy();
		}
		return gameStrategyInstance;
	}
	
	/**
	 * Only this method resets total_score and levelNo; startLevel leaves total_score alone, so
	 * scores add up across levels.
	 */
	public void startGame() {
		IHABEntitiesManager.shoot1.setVisible(false);
		IHABEntitiesManager.shoot2.setVisible(false);
		IHABEntitiesManager.shoot3.setVisible(false);
		IHABEntitiesManager.curtain.setVisible(false);
		
		IHABGameStatus.isGameOver = false;
		IHABGameStatus.total_score = 0;
		IHABGameStatus.levelNo = 1;
		for(int i = 0; i < IHABEntitiesManager.catapultsArray.length; i++) {
			IHABEntitiesManager.catapultsArray[i].resetCatapult();
		}
		startLevel();
	}
	
	/**
	 * Called for each new level, both from startGame and from levelComplete.
	 */
	public void startLevel() {
		IHABGameStatus.isLevelCompleted = false;
		
		IHABEntitiesManager.bgScoreMenu.setVisible(false);
		IHABEntitiesManager.catapult.reset();
		IHABEntitiesManager.catapult.setVisible(false);
		
		IHABEntitiesManager.mTextLevelComplete.setVisible(false);
		IHABEntitiesManager.mTextAllLevelsComplete.setVisible(false);
		IHABEntitiesManager.mTextAllLevelsComplete.setBasePosition();
		IHABEntitiesManager.mTextLevelComplete.setBasePosition();
		IHABEntitiesManager.mTextGameOver.setVisible(false);
		IHABEntitiesManager.mTextGameOver.setBasePosition();
		IHABEntitiesManager.getmChTextLevelScore().reset();
		IHABEntitiesManager.getmChTextLevelScore().setVisible(false);
		
		IHABEntitiesManager.getmTextTime().reset();
		IHABEntitiesManager.getmTextTime().setVisible(true);
		IHABEntitiesManager.getmTextScore().reset();
		IHABEntitiesManager.getmTextScore().setVisible(true);
		
		IHABEntitiesManager.getmTextScore().reset();
		IHABEntitiesManager.getmTextPreviousScore().reset();
		IHABEntitiesManager.getmTextTotalScore().reset();
		IHABEntitiesManager.getmTextPreviousScore().setVisible(false);
		IHABEntitiesManager.getmTextTotalScore().setVisible(false);
		
		// Time and score are set before the texts are refreshed, so the new level shows LEVEL_TIME
		// and 0 from its first frame.
		IHABGameStatus.level_score = 0;
		IHABGameStatus.time = IHABGameSettings.LEVEL_TIME;
		IHABEntitiesManager.setmTextTime(IHABGameStatus.time);
		IHABEntitiesManager.setmTextScore(IHABGameStatus.level_score);
		
		// The catapult frame rate depends on the level number that is current at this point.
		CatapultFrames.setFrameRateAccordingToLevel(IHABGameStatus.levelNo);
		
		// If the sleep is interrupted, the method returns before the curtain opens, and the steps
		// leading to the timer do not start.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			return;
		}
		
		startCurtainOpenAnimation();
	}
	
	/**
	 * Background music starts with the curtain; it is paused again at level complete or game over.
	 */
	public void startCurtainOpenAnimation() { 
		IHABSoundManager.getInstance().playBGMusic();
		
		/* Start curtain Open animation */
		IHABEntitiesManager.curtain.startOpenAnimation(new IAnimationListener2() {
			@Override
			public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {	
				IHABEntitiesManager.curtain.setVisible(false);
				startLevelAnimation();
			}
		});
	}
	
	/**
	 * The label waits 1 s and then rises 200 units over 1 s. The listener fires only after the
	 * whole sequence, then hides the label and starts the next step.
	 */
	public void startLevelAnimation() {
		IHABEntitiesManager.mChTextLevel.reset();
		
		IHABEntitiesManager.mChTextLevel.setText(IHABMessages.TXT_LEVEL + IHABGameStatus.levelNo);
		IHABEntitiesManager.mChTextLevel.setVisible(true);
		
		IHABEntitiesManager.mChTextLevel.addShapeModifier( 
			new SequenceModifier(
					
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {
						IHABEntitiesManager.mChTextLevel.setVisible(false);
						startReadyGoAnimation();
					}
				},
				
				new DelayModifier(1.0f),
				
				new ParallelModifier(				
					new MoveModifier(1.0f, 
							IHABEntitiesManager.mChTextLevel.getBaseX(), 
							IHABEntitiesManager.mChTextLevel.getBaseX(), 
							IHABEntitiesManager.mChTextLevel.getBaseY(), 
							(IHABEntitiesManager.mChTextLevel.getBaseY()-200)
					) 
				) 						
								
		));
				
	}
	
	/**
	 * The text grows from 0.5 to 1.5 over 1 s, holds for 1 s, then slides to CAMERA_WIDTH+5 in 0.3
	 * s, just past the right edge. Its y stays at the level label's base y.
	 */
	public void startReadyGoAnimation() {
		IHABEntitiesManager.mTextReadyGo.reset();
		IHABEntitiesManager.mTextReadyGo.setVisible(true);
		
		IHABEntitiesManager.mTextReadyGo.addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {
						IHABEntitiesManager.mTextReadyGo.setVisible(false);
						startAnimatingHats();						
					}
				},
				
				new ScaleModifier(1, 0.5f, 1.5f),
				new DelayModifier(1.0f),
				new ParallelModifier(
					new MoveModifier(0.3f, IHABEntitiesManager.mTextReadyGo.getBaseX(), 
							IHABScreenManager.CAMERA_WIDTH+5, 
							IHABEntitiesManager.mChTextLevel.getBaseY(), 
							IHABEntitiesManager.mChTextLevel.getBaseY()) 					
				)						
			)	
		);
		 
	}
	
	/**
	 * The catapults start moving before the timer is registered, so play begins with the
	 * countdown.
	 */
	public void startAnimatingHats() {
		/* Now after Ready GO Animation make all Hats Animate */
		for(int i = 0; i < IHABEntitiesManager.catapultsArray.length; i++)
			IHABEntitiesManager.catapultsArray[i].startAnimating();
		
		startLevelTimer();
	}
	
	/**
	 * The callback fires once per second and lowers time by 1. When time first equals 5 it pulses
	 * the time text. When time reaches -1 it unregisters itself, marks the level completed, stops
	 * the catapults, swaps the HUD for the score menu and starts the level-complete sequence. On
	 * any other tick it only refreshes the time text.
	 */
	public void startLevelTimer() {
		mTimerHandlerRound = new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Without this reset the handler would fire only once, after the first second.
				pTimerHandler.reset();
				
				IHABGameStatus.time -= 1;
				
				if(IHABGameStatus.time == 5) {
					showTimeScaleAnimation();
				}				
				// Ending at -1 rather than 0 lets 0 stay on screen for a full tick; for example,
				// time 1 becomes 0 and is shown, and the next tick brings -1 and ends the level.
				if(IHABGameStatus.time <= -1) {
					
					// Removing a handler is posted to the update thread, so the scene's handler
					// list is changed there and not from inside its own callback.
					IHABMainGame.mActivity.runOnUpdateThread(new Runnable() { 
						@Override
						public void run() {  
							IHABMainGame.mScene.unregisterUpdateHandler(mTimerHandlerRound);
						}
					});
					
					IHABGameStatus.isLevelCompleted = true;
					stopAnimatingAllHats();
					
					IHABEntitiesManager.getmTextTime().setVisible(false);
					IHABEntitiesManager.getmTextScore().setVisible(false);
					
					IHABEntitiesManager.bgScoreMenu.setVisible(true);
					startLevelCompleteAnimation();
				} else {
					IHABEntitiesManager.setmTextTime(IHABGameStatus.time);
				}
			}
		});
		
		// Registration is also posted to the update thread; the first tick comes about one second
		// after the scene picks up the handler.
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() { 
			@Override
			public void run() {  
				IHABMainGame.mScene.registerUpdateHandler(mTimerHandlerRound);
			}
		});
	}
	
	/**
	 * Four 0.3 s steps make two pulses from scale 1 to 2 and back, 1.2 s in all.
	 */
	public void showTimeScaleAnimation() {		
		IHABEntitiesManager.getmTextTime().addShapeModifier(
			new SequenceModifier(
				new ScaleModifier(0.3f, 1, 2),
				new ScaleModifier(0.3f, 2, 1),
				new ScaleModifier(0.3f, 1, 2),
				new ScaleModifier(0.3f, 2, 1)
		));		
	}
	
	/**
	 * Every catapult message is hidden and the music is paused before the banner drops to 20 units
	 * below the top of the score menu. After the trailing delay, the listener sets the catapults
	 * to frame 0 and starts the score texts.
	 */
	public void startLevelCompleteAnimation() {
		for(int i = 0; i < IHABEntitiesManager.catapultsMsgsArray.length; i++)
			IHABEntitiesManager.catapultsMsgsArray[i].setVisible(false);
		
		IHABSoundManager.getInstance().pauseBGMusic();
		IHABSoundManager.getInstance().playSound(IHABSoundManager.LEVEL_COMPLETED);
		
		IHABEntitiesManager.mTextLevelComplete.setVisible(true);
		IHABEntitiesManager.mTextLevelComplete.addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {
						setHatsDefaultFrame();
						IHABEntitiesManager.mTextLevelComplete.setVisible(true);
						animateTextLevelScore();
					}
				},
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
						IHABEntitiesManager.mTextLevelComplete.getBaseX(), 
						IHABEntitiesManager.mTextLevelComplete.getBaseX(), 
						IHABEntitiesManager.mTextLevelComplete.getBaseY(), 
						IHABEntitiesManager.bgScoreMenu.getBaseY()+20, 
						IHABGameSettings.MSGS_EASE_FUNCTION),
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME)
		));
	}
	
	/**
	 * The label moves to the horizontal centre, since CENTER_X minus half its width is its left
	 * edge. Its y goes to the menu's middle, less three font lines and 30 more, which puts it
	 * above the two score lines that follow.
	 */
	public void animateTextLevelScore() {
		IHABEntitiesManager.getmChTextLevelScore().setText(IHABMessages.TXT_LEVEL_SCORE + IHABGameStatus.level_score);
		IHABEntitiesManager.getmChTextLevelScore().setVisible(true);
		IHABEntitiesManager.getmChTextLevelScore().addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {
						animateTextPreviousScore();
					} 
				},
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),						
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
					 IHABEntitiesManager.getmChTextLevelScore().getX(), 
					 IHABScreenManager.CENTER_X-IHABEntitiesManager.getmChTextLevelScore().getWidth()/2,
					 IHABEntitiesManager.getmChTextLevelScore().getY(), 
					 (IHABEntitiesManager.bgScoreMenu.getBaseY()+IHABEntitiesManager.bgScoreMenu.getHeight()/2)-(IHABFontManager.mScoreMenuFont.getLineHeight()*3)-30, 
					 IHABGameSettings.MSGS_EASE_FUNCTION)			 
		));
	}
	
	/**
	 * This shows total_score before the addition in animateTextTotalScore; for example, a total of
	 * 300 and a level score of 120 show 300 here and 420 next. Only x changes in this move.
	 */
	public void animateTextPreviousScore() {
		IHABEntitiesManager.getmTextPreviousScore().setText(IHABMessages.TXT_PREV_SCORE + IHABGameStatus.total_score);
		IHABEntitiesManager.getmTextPreviousScore().setVisible(true);
		IHABEntitiesManager.getmTextPreviousScore().addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {
						animateTextTotalScore();
					} 
				},
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),						
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
					 IHABEntitiesManager.getmTextPreviousScore().getX(), 
					 IHABScreenManager.CENTER_X-IHABEntitiesManager.getmTextPreviousScore().getWidth()/2,
					 IHABEntitiesManager.getmTextPreviousScore().getY(), 
					 IHABEntitiesManager.getmTextPreviousScore().getY(), 
					 IHABGameSettings.MSGS_EASE_FUNCTION)			 
		));
	}
	
	public void animateTextTotalScore() {
		
		// The level score is added here, once for each pass through the score chain, on both the
		// level-complete path and the game-over path.
		IHABGameStatus.total_score += IHABGameStatus.level_score;
		
		IHABEntitiesManager.getmTextTotalScore().setText(IHABMessages.TXT_TOTAL_SCORE + IHABGameStatus.total_score);
		IHABEntitiesManager.getmTextTotalScore().setVisible(true);
		IHABEntitiesManager.getmTextTotalScore().addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {						
						// A game that gets here through gameOver ends in the menu; one that gets
						// here through the countdown goes on toward the next level.
						if(IHABGameStatus.isGameOver) {
							birdLaughAnimation();
						} else { 
							hatFallAnimation(); 
						} 
					} 
				},
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),						
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
					 IHABEntitiesManager.getmTextTotalScore().getX(), 
					 IHABScreenManager.CENTER_X-IHABEntitiesManager.getmTextTotalScore().getWidth()/2,
					 IHABEntitiesManager.getmTextTotalScore().getY(), 
					 IHABEntitiesManager.getmTextTotalScore().getY(), 
					 IHABGameSettings.MSGS_EASE_FUNCTION)			 
		));
	} 
	
	/**
	 * The catapult shows frame 57 and drops to the middle of the score menu. After a further wait
	 * of three message delays, the listener plays the level-end frames in their given order and
	 * calls levelComplete when they end.
	 */
	public void hatFallAnimation() {
		IHABEntitiesManager.catapult.setVisible(true);
		IHABEntitiesManager.catapult.stopAnimation(57);
		
		IHABEntitiesManager.catapult.addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,
							IShape pShape) {
						IHABEntitiesManager.catapult.animateUnorder(CatapultFrames.BirdLevelEndAnimations.CATAPULT_DURATIONS, 
								CatapultFrames.BirdLevelEndAnimations.CATAPULT, 0, 
								new IAnimationListener2() {
								
									@Override
									public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
										levelComplete();
									} 
								}
						);
					}
				},
				
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),						
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
					 IHABEntitiesManager.catapult.getX(), 
					 IHABEntitiesManager.catapult.getX(),
					 IHABEntitiesManager.catapult.getY(), 
					 IHABEntitiesManager.bgScoreMenu.getBaseY()+IHABEntitiesManager.bgScoreMenu.getHeight()/2, 
					 IHABGameSettings.MSGS_EASE_FUNCTION),				 
					 
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME * 3)			 
		));
	}
	
	/**
	 * Like hatFallAnimation, but it freezes on frame 54 and plays the laugh sound. Its listener
	 * goes straight to openGameMenu and does not advance the level.
	 */
	public void birdLaughAnimation() {
		IHABSoundManager.getInstance().playSound(IHABSoundManager.RABBIT_LAUGH);
		IHABEntitiesManager.catapult.stopAnimation(54);
		IHABEntitiesManager.catapult.setVisible(true);
		IHABEntitiesManager.curtain.setVisible(false);
		
		IHABEntitiesManager.catapult.addShapeModifier(
			new SequenceModifier(
					
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,
							IShape pShape) {
						openGameMenu();	
					}
				},
				
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),						
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
					 IHABEntitiesManager.catapult.getX(), 
					 IHABEntitiesManager.catapult.getX(),
					 IHABEntitiesManager.catapult.getY(), 
					 IHABEntitiesManager.bgScoreMenu.getBaseY()+IHABEntitiesManager.bgScoreMenu.getHeight()/2, 
					 IHABGameSettings.MSGS_EASE_FUNCTION),				 
					 
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME * 3)			 
		));
	}
	
	/**
	 * If MAX_LEVEL were 10, finishing level 10 would make levelNo 11 and go to openGameMenu. That
	 * method sees levelNo above MAX_LEVEL and plays the all-levels animation.
	 */
	public void levelComplete() {
		IHABGameStatus.levelNo += 1;  
		if(IHABGameStatus.levelNo > IHABGameSettings.MAX_LEVEL) {
			openGameMenu();
		} else {
			startLevel();
		}
	}
	
	/**
	 * The text is scaled to 0.65 and tinted yellow, then slides horizontally to the centre while
	 * its y stays centred. It holds for 3 s before the menu activity opens.
	 */
	public void startUserCompletedAllLevelsAnimation() {
		IHABEntitiesManager.mTextAllLevelsComplete.setScale(0.65f);
		IHABEntitiesManager.mTextAllLevelsComplete.setColor(1.0f, 1.0f, 0.0f);
		IHABEntitiesManager.mTextAllLevelsComplete.setVisible(true);
		
		IHABEntitiesManager.mTextAllLevelsComplete.addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
						IHABEntitiesManager.mTextAllLevelsComplete.setVisible(false);
						IHABMainGame.mActivity.startActivityForResult(new Intent(IHABMainGame.mActivity, IHABGameMenu.class), IHABMainGame.RESULT_CODE);
					} 
				},
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),						
				new MoveModifier(
						IHABGameSettings.MSGS_MOVE_IN_TIME, 
				    IHABEntitiesManager.mTextAllLevelsComplete.getX(), 
				    IHABScreenManager.CENTER_X-IHABEntitiesManager.mTextAllLevelsComplete.getWidth()/2,
					IHABScreenManager.CENTER_Y-IHABEntitiesManager.mTextAllLevelsComplete.getHeight()/2, 
				    IHABScreenManager.CENTER_Y-IHABEntitiesManager.mTextAllLevelsComplete.getHeight()/2, 
				    IHABGameSettings.MSGS_EASE_FUNCTION),
				new DelayModifier(3)				
			)
		);
	}
	
	
	 
	/**
	 * The same drop-in as the level-complete banner, but with EaseBackOut. Its listener also runs
	 * animateTextLevelScore, so a lost level's score still goes into the total.
	 */
	public void startGameOverAnimation() {
		IHABEntitiesManager.mTextGameOver.setVisible(true);
		IHABEntitiesManager.mTextGameOver.addShapeModifier(
			new SequenceModifier(
				new IShapeModifierListener() {
					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier,	IShape pShape) {
						setHatsDefaultFrame();
						IHABEntitiesManager.mTextGameOver.setVisible(true);
						animateTextLevelScore();
					}
				},
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME),
				new MoveModifier(IHABGameSettings.MSGS_MOVE_IN_TIME, 
						IHABEntitiesManager.mTextGameOver.getBaseX(), 
						IHABEntitiesManager.mTextGameOver.getBaseX(), 
						IHABEntitiesManager.mTextGameOver.getBaseY(), 
						IHABEntitiesManager.bgScoreMenu.getBaseY()+20, 
						EaseBackOut.getInstance()),
				new DelayModifier(IHABGameSettings.MSGS_DELAY_TIME)
		));
	}
	
	public void openGameMenu() {
		// The mode's high score is stored from the total, whether the run ended by game over or by
		// finishing all levels.
		if(IHABGameStatus.isLevelsMode)
			IHABSharedPreferencesManager.getInstance(IHABMainGame.mActivity).setLevelsModeHighScore(IHABMainGame.mActivity, IHABGameStatus.total_score);
		else
			IHABSharedPreferencesManager.getInstance(IHABMainGame.mActivity).setSurvivourModeHighScore(IHABMainGame.mActivity, IHABGameStatus.total_score);
		// On the game-over path levelNo is not advanced, so it stays within MAX_LEVEL and the menu
		// opens at once.
		if(IHABGameStatus.levelNo > IHABGameSettings.MAX_LEVEL) {
			startUserCompletedAllLevelsAnimation();
		} else {
			IHABMainGame.mActivity.startActivityForResult(new Intent(IHABMainGame.mActivity, IHABGameMenu.class), IHABMainGame.RESULT_CODE);
		}
	}
	
	/**
	 * The guard turns repeat calls into no-ops until startGame or a reset method clears
	 * isGameOver. Unregistering the timer stops the countdown from also starting the
	 * level-complete sequence.
	 */
	public void gameOver() {
		if(!IHABGameStatus.isGameOver) {
			IHABSoundManager.getInstance().pauseBGMusic();
			IHABSoundManager.getInstance().playSound(IHABSoundManager.GAME_OVER);
			
			IHABGameStatus.isGameOver = true;
			stopAnimatingAllHats();
			
			IHABEntitiesManager.getmTextTime().setVisible(false);
			IHABEntitiesManager.getmTextScore().setVisible(false);
			
			IHABEntitiesManager.bgScoreMenu.setVisible(true);
			startGameOverAnimation();
			
			IHABMainGame.mActivity.runOnUpdateThread(new Runnable() { 
				@Override
				public void run() {  
					IHABMainGame.mScene.unregisterUpdateHandler(mTimerHandlerRound);
				}
			});
		}
	}
	 
	/**
	 * Stops each catapult wherever its animation is. setHatsDefaultFrame below does the same and
	 * also sets each catapult to frame 0.
	 */
	public void stopAnimatingAllHats() {
		for(int i = 0; i < IHABEntitiesManager.catapultsArray.length; i++)
			IHABEntitiesManager.catapultsArray[i].stopAnimation();
	}
	
	public void setHatsDefaultFrame() { 
		for(int i = 0; i < IHABEntitiesManager.catapultsArray.length; i++)
			IHABEntitiesManager.catapultsArray[i].stopAnimation(0);
	}
	
}
