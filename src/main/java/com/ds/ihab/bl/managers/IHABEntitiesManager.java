/*
 * Holds the game screen's shared sprites and texts as static fields so that other managers can
 * reach them. initAndAddEntities must run first: it builds a three-by-three grid of catapults,
 * their score popups, the effect sprites, the curtain, the score-menu texts and the message texts,
 * then adds each one to its scene layer. Most of these start hidden. The setters post text changes
 * to the engine's update thread. The animation methods place a catapult's popup, make it visible,
 * slide it upward for 1.5 seconds and hide it again when the move ends.
 */
package com.ds.ihab.bl.managers;

import com.ds.ihab.bo.Blast;
import com.ds.ihab.bo.Catapult;
import com.ds.ihab.bo.Curtain;
import com.ds.ihab.constants.IHABConstants;
import com.ds.ihab.constants.IHABGameSettings;
import com.ds.ihab.utils.IHABLogger;
import com.ds.ihab.utils.IHABMessages;
import com.ds.ihab.views.IHABMainGame;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.HorizontalAlign;

public class IHABEntitiesManager {

	//Entities: Catapults and their messages
	public static Catapult[] catapultsArray = null;
	/**
	 * Each index matches the same index in catapultsArray. Both arrays stay null until
	 * initAndAddEntities runs.
	 */
	public static ChangeableText[] catapultsMsgsArray = null;

	// Blasts
	public static Blast blast = null;
	
	//Paused Sprite
	public static Sprite pausedSprite;
	
	//Size adjustments and margins
	private static final int CATAPULT_WIDTH_INCREASE = 0, CATAPULT_HEIGHT_INCREASE = 0;
	/**
	 * This is the vertical gap left between the stacked score-menu lines, added once per line of
	 * offset.
	 */
	public static final int SCORE_MENU_TEXTS_MARGIN = 10;
	
	//Shoot Images
	public static Sprite shoot1 = null;
	public static Sprite shoot2 = null;
	public static Sprite shoot3 = null;
	
	public static Curtain curtain = null;

	/**
	 * This extra catapult is separate from the nine grid catapults. It starts hidden just below
	 * the bottom edge of the screen.
	 */
	public static Catapult catapult = null;
	
	// Scene Elements
	public static Sprite bgScoreMenu = null;
	
	//Text Objects
	public static Text mTextTapToStartGame = null;
	
	public static Text mTextReadyGo = null;
	
	/**
	 * These two fields are reached only through the getters and setters below. The setters change
	 * the text but never replace the objects.
	 */
	private static ChangeableText mChTextScore = null;
	private static ChangeableText mChTextTime = null;
	
	public static ChangeableText mChTextLevel = null;
	
	public static Text mTextLevelComplete = null;
	public static Text mTextAllLevelsComplete = null;
	public static Text mTextGameOver = null;

	//Score Menu Texts
	private static ChangeableText mChTextTotalScore = null;
	private static ChangeableText mChTextPreviousScore = null;
	private static ChangeableText mChTextLevelScore = null;

	public static ChangeableText getmTextTime() {
		return mChTextTime;
	}

	/**
	 * A negative time is shown as "Time: 0" rather than as a negative number. Any exception thrown
	 * while posting the runnable is discarded.
	 */
	public static void setmTextTime(final long time) {
		try {
			IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
				public void run() {
					if(time<0)
						mChTextTime.setText("Time: 0");
					else
						mChTextTime.setText(IHABMessages.TXT_TIME + time);
				}
			});
		} catch (Exception e) {}
	}

	public static ChangeableText getmTextScore() {
		return mChTextScore;
	}

	/**
	 * The try block sits inside the runnable, so it only covers the setText call on the update
	 * thread, not the posting of the runnable.
	 */
	public static void setmTextScore(final long score) {
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
			try {
				mChTextScore.setText(IHABMessages.TXT_SCORE + score);
			} catch (Exception e) {}
			}
		});
	}
	
	public static ChangeableText getmTextTotalScore() {
		return mChTextTotalScore;
	}

	/**
	 * Only the field reference changes, once the update thread runs this. The passed text is not
	 * added to any layer here, and the object it replaces stays in the scene.
	 */
	public static void setmTextTotalScore(final ChangeableText mTextTotalScore) {
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
			try {
				IHABEntitiesManager.mChTextTotalScore = mTextTotalScore;
			} catch (Exception e) {}
			}
		});
	}
	
	public static ChangeableText getmTextPreviousScore() {
		return mChTextPreviousScore;
	}

	public static void setmTextPreviousScore(final ChangeableText mTextPreviousScore) {
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
			try {
				IHABEntitiesManager.mChTextPreviousScore = mTextPreviousScore;
			} catch (Exception e) {}
			}
		});
	}
	
	public static ChangeableText getmChTextLevelScore() {
		return mChTextLevelScore;
	}

	public static void setmChTextLevelScore(final ChangeableText mChTextLevelScore) {
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
			try {
				IHABEntitiesManager.mChTextLevelScore = mChTextLevelScore;
			} catch (Exception e) {}
			}
		});
	}

	/**
	 * Scene layers must already exist, and the texture and font managers must already be loaded,
	 * because every entity is built from their regions and fonts. Calling this again builds fresh
	 * arrays and adds a second set of entities.
	 */
	public static void initAndAddEntities(Scene pScene, Engine pEngine) {
		//Initialize and add entities
		
		// half tile sizes, computed with integer division
		float catapultHeight = IHABTextureManager.getInstance().mHatTiledTextureRegion.getTileHeight()/2;
		// These halves are subtracted from each anchor point, so each grid catapult ends up
		// centered on that point rather than having its corner there.
		float catapultWidth = IHABTextureManager.getInstance().mHatTiledTextureRegion.getTileWidth()/2;
				
		//Add 9 rabbits to the screen
		catapultsArray = new Catapult[9];	
		// ROW 1
		catapultsArray[0] = new Catapult(IHABScreenManager.CAMERA_WIDTH*1/6-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*10/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion);
		// Columns sit at 1/6, 1/2 and 5/6 of the camera width, and rows at 10/32, 18/32 and 26/32
		// of its height. Each product is taken before the division, so with a width of 480 the
		// column centers are 80, 240 and 400. Only index 0 uses the shared region directly; every
		// other catapult gets a clone of it.
		catapultsArray[1] = new Catapult(IHABScreenManager.CAMERA_WIDTH*1/2-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*10/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());	
		catapultsArray[2] = new Catapult(IHABScreenManager.CAMERA_WIDTH*5/6-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*10/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());	
		
		//ROW 2
		catapultsArray[3] = new Catapult(IHABScreenManager.CAMERA_WIDTH*1/6-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*18/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());
		catapultsArray[4] = new Catapult(IHABScreenManager.CAMERA_WIDTH*1/2-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*18/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());
		catapultsArray[5] = new Catapult(IHABScreenManager.CAMERA_WIDTH*5/6-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*18/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());
		
		//ROW 3
		catapultsArray[6] = new Catapult(IHABScreenManager.CAMERA_WIDTH*1/6-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*26/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());
		catapultsArray[7] = new Catapult(IHABScreenManager.CAMERA_WIDTH*1/2-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*26/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());
		catapultsArray[8] = new Catapult(IHABScreenManager.CAMERA_WIDTH*5/6-catapultWidth, IHABScreenManager.CAMERA_HEIGHT*26/32-catapultHeight, IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());
	
		//calculate the value of m_y in rabits coordinates
		IHABGameSettings.M_Y = catapultsArray[3].getBaseY()-catapultsArray[0].getBaseY();
		
		for (int i = 0; i < catapultsArray.length; i++) {
			// The index lets a catapult reach its own slot here, including its popup in
			// catapultsMsgsArray.
			catapultsArray[i].index = i;
			//uniformize the rabbit height
			catapultsArray[i].setHeight(catapultsArray[i].getHeight()+CATAPULT_HEIGHT_INCREASE);
			// Both size increases are zero, so these two calls leave each size unchanged. They
			// only take effect if the constants change.
			catapultsArray[i].setWidth(catapultsArray[i].getWidth()+CATAPULT_WIDTH_INCREASE);
			// Registering each catapult as a touch area lets the scene deliver taps to it.
			pScene.registerTouchArea(catapultsArray[i]);
		}
		// Each grid row goes on its own layer.
		pScene.getLayer(IHABConstants.LAYER_ROW_1).addEntity(catapultsArray[0]);
		pScene.getLayer(IHABConstants.LAYER_ROW_1).addEntity(catapultsArray[1]);
		pScene.getLayer(IHABConstants.LAYER_ROW_1).addEntity(catapultsArray[2]);
		
		pScene.getLayer(IHABConstants.LAYER_ROW_2).addEntity(catapultsArray[3]);
		pScene.getLayer(IHABConstants.LAYER_ROW_2).addEntity(catapultsArray[4]);
		pScene.getLayer(IHABConstants.LAYER_ROW_2).addEntity(catapultsArray[5]);
		
		pScene.getLayer(IHABConstants.LAYER_ROW_3).addEntity(catapultsArray[6]);
		pScene.getLayer(IHABConstants.LAYER_ROW_3).addEntity(catapultsArray[7]);
		pScene.getLayer(IHABConstants.LAYER_ROW_3).addEntity(catapultsArray[8]);
		
		
		//messages that show the points of each catapult
		catapultsMsgsArray = new ChangeableText[9];
		
		// A ChangeableText built without a length limit uses its initial string's length as its
		// character capacity. The placeholder therefore sets how long the later "+N pts" text can
		// be, and its position is set again before each display.
		catapultsMsgsArray[0] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[1] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[2] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[3] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[4] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[5] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[6] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[7] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		catapultsMsgsArray[8] = new ChangeableText(0, 0, IHABFontManager.mCatapultScoreFont, "+ 123456 pts");
		
		for (int i = 0; i < catapultsMsgsArray.length; i++) {
			pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(catapultsMsgsArray[i]);
			// Every popup stays hidden until one of the startAnimate methods shows it.
			catapultsMsgsArray[i].setVisible(false);
		}// end Rabbit Msg for
		
		//shots initializations
		shoot1 = new Sprite(IHABScreenManager.CENTER_X-100,IHABScreenManager.CENTER_Y-100,IHABTextureManager.getInstance().mShoot1TextureRegion);	
		// The three shot sprites sit at fixed pixel offsets around the screen center and start
		// hidden.
		shoot2 = new Sprite(IHABScreenManager.CENTER_X+50,IHABScreenManager.CENTER_Y-50,IHABTextureManager.getInstance().mShoot2TextureRegion);		
		shoot3 = new Sprite(IHABScreenManager.CENTER_X-10,IHABScreenManager.CENTER_Y+75,IHABTextureManager.getInstance().mShoot3TextureRegion);
		shoot1.setVisible(false);
		shoot2.setVisible(false);
		shoot3.setVisible(false);
		
		
		pScene.getLayer(IHABConstants.LAYER_SPECIAL_EFFECTS).addEntity(shoot1);	
		pScene.getLayer(IHABConstants.LAYER_SPECIAL_EFFECTS).addEntity(shoot2);		
		pScene.getLayer(IHABConstants.LAYER_SPECIAL_EFFECTS).addEntity(shoot3);
		
		//Blast
		blast = new Blast(-(IHABScreenManager.CAMERA_HEIGHT-IHABScreenManager.CAMERA_WIDTH)/2, 0, IHABScreenManager.CAMERA_HEIGHT, IHABScreenManager.CAMERA_HEIGHT, IHABTextureManager.getInstance().mBlastTiledTextureRegion);
		blast.setVisible(false);
		
		pScene.getLayer(IHABConstants.LAYER_SPECIAL_EFFECTS).addEntity(blast);
	
		//Game Screen Curtain
		curtain = new Curtain(0,0,IHABScreenManager.CAMERA_WIDTH,IHABScreenManager.CAMERA_HEIGHT,IHABTextureManager.getInstance().mCurtainTiledTextureRegion);	
		curtain.setVisible(false);
		pScene.getLayer(IHABConstants.LAYER_CURTAIN).addEntity(curtain);
		
		//ScoreMenu
		bgScoreMenu = new Sprite(IHABScreenManager.CENTER_X - IHABTextureManager.getInstance().mBackgroundScoreMenuTextureRegion.getWidth()/2, IHABScreenManager.CENTER_Y - IHABTextureManager.getInstance().mBackgroundScoreMenuTextureRegion.getHeight()/2,IHABTextureManager.getInstance().mBackgroundScoreMenuTextureRegion);
		bgScoreMenu.setVisible(false);
		pScene.getLayer(IHABConstants.LAYER_BG).addEntity(bgScoreMenu);
		
		//Extra catapult, initially hidden below the screen
		catapult = new Catapult(IHABScreenManager.CENTER_X-(IHABTextureManager.getInstance().mHatTiledTextureRegion.getTileWidth()+CATAPULT_WIDTH_INCREASE)/2f,IHABScreenManager.CAMERA_HEIGHT,CATAPULT_WIDTH_INCREASE+IHABTextureManager.getInstance().mHatTiledTextureRegion.getTileWidth(), CATAPULT_HEIGHT_INCREASE+IHABTextureManager.getInstance().mHatTiledTextureRegion.getTileHeight(),IHABTextureManager.getInstance().mHatTiledTextureRegion.clone());						
		catapult.setVisible(false);
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(catapult);

		// Paused Sprite
		pausedSprite = new Sprite(IHABScreenManager.CENTER_X-IHABTextureManager.getInstance().mPausedTextureRegion.getWidth()/2,
																	IHABScreenManager.CAMERA_HEIGHT-IHABTextureManager.getInstance().mPausedTextureRegion.getHeight() - 2,
																	IHABTextureManager.getInstance().mPausedTextureRegion);
		// The paused label is centered at the bottom of the pause scene, 2 pixels above the edge.
		// Turning the pause scene's background off keeps the game scene behind it visible.
		IHABMainGame.mPauseScene.getTopLayer().addEntity(pausedSprite);
		IHABMainGame.mPauseScene.setBackgroundEnabled(false);
		
		// Initialize and add the sprite for background
		Sprite spriteBG = new Sprite(0, 0, 
				IHABTextureManager
				.getInstance().mBackgroundTextureRegion);
		spriteBG.setHeight(IHABScreenManager.CAMERA_HEIGHT);
		spriteBG.setWidth(IHABScreenManager.CAMERA_WIDTH);
		// The background sprite is stretched to the camera size, so the background texture fills
		// the screen whatever its own size.
		pScene.setBackground(new SpriteBackground(0, 0, 0, spriteBG)); //red, green, blue, sprite
		
		//Time text which is changeable
		mChTextTime = new ChangeableText(IHABScreenManager.getCameraX(58), 
				IHABScreenManager.getCameraY(13.75f), 
				IHABFontManager.mScoreTimeFont, "Time: 0",
				"Time: 1234567890XXXX".length());
		// The capacity comes from the sample string's length, 20 characters, which bounds how long
		// TXT_TIME plus the value may be.
		pScene.getLayer(IHABConstants.LAYER_SCORE_BOARDS).addEntity(mChTextTime);
		
		// Score text which is changeable
		mChTextScore = new ChangeableText(IHABScreenManager.getCameraX(10.93f), 
				IHABScreenManager.getCameraY(13.75f), 
				IHABFontManager.mScoreTimeFont, "Score: 0",
				"Score: 1234567890XXXX".length());
		pScene.getLayer(IHABConstants.LAYER_SCORE_BOARDS).addEntity(mChTextScore);
		
		// Level Score
		mChTextLevelScore = new ChangeableText(-IHABFontManager.mScoreMenuFont.getStringWidth("Level Score: 00000"),
													bgScoreMenu.getBaseY()+bgScoreMenu.getHeight()/2-(IHABFontManager.mScoreMenuFont.getLineHeight()*3) - 3*SCORE_MENU_TEXTS_MARGIN,
													IHABFontManager.mScoreMenuFont, 
													"Level Score: 0",
													"Level Score: 1234567890XXXX".length());
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mChTextLevelScore);
		mChTextLevelScore.setVisible(false);
		
		// Previous Score
		mChTextPreviousScore = new ChangeableText(-IHABFontManager.mScoreMenuFont.getStringWidth("Prev Score: 00000"),
													bgScoreMenu.getBaseY()+bgScoreMenu.getHeight()/2-(IHABFontManager.mScoreMenuFont.getLineHeight()*2) - 2*SCORE_MENU_TEXTS_MARGIN,
													IHABFontManager.mScoreMenuFont, 
													"Prev Score: 0",
													"Prev Score: 1234567890XXXX".length());
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mChTextPreviousScore);
		mChTextPreviousScore.setVisible(false);
		
		// Total Score
		mChTextTotalScore = new ChangeableText(-IHABFontManager.mScoreMenuFont.getStringWidth("Total Score: 00000"),
													bgScoreMenu.getBaseY()+bgScoreMenu.getHeight()/2-IHABFontManager.mScoreMenuFont.getLineHeight() - SCORE_MENU_TEXTS_MARGIN,
													IHABFontManager.mScoreMenuFont, 
													"Total Score: 0",
													"Total Score: 1234567890XXXX".length());
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mChTextTotalScore);
		mChTextTotalScore.setVisible(false);
		
		// Tap to start a new game Text
		mTextTapToStartGame = new Text(0, 0, IHABFontManager.mMessagesFont, IHABMessages.TXT_TAP_TO_START_GAME, HorizontalAlign.CENTER);
		// The text can only be centered after it is built, because its width and height are only
		// known then.
		mTextTapToStartGame.setPosition(IHABScreenManager.CENTER_X - mTextTapToStartGame.getWidth()/2, IHABScreenManager.CENTER_Y - mTextTapToStartGame.getHeight()/2);
		pScene.getLayer(IHABConstants.LAYER_CURTAIN).addEntity(mTextTapToStartGame);
		
		// Level
		mChTextLevel = new ChangeableText(IHABScreenManager.CENTER_X-(IHABFontManager.mMessagesFont.getStringWidth(IHABMessages.TXT_LEVEL)/2), 
													IHABScreenManager.CENTER_Y-IHABFontManager.mMessagesFont.getLineHeight()/2,
													IHABFontManager.mMessagesFont,
													"Level 1",
													"Level XXX".length());
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mChTextLevel);
		mChTextLevel.setVisible(false);
		
		// Ready Go text
		mTextReadyGo = new Text(IHABScreenManager.CENTER_X-IHABFontManager.mMessagesFont.getStringWidth(IHABMessages.TXT_READY_GO)/2,
									IHABScreenManager.CENTER_Y-IHABFontManager.mMessagesFont.getLineHeight()/2,
									IHABFontManager.mMessagesFont, 
									IHABMessages.TXT_READY_GO);
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mTextReadyGo);
		mTextReadyGo.setVisible(false);
		
		// Level Complete text
		mTextLevelComplete = new Text(IHABScreenManager.CENTER_X-IHABFontManager.mScoreMenuFont.getStringWidth(IHABMessages.TXT_LEVEL_COMPLETE)/2, 
										-IHABFontManager.mScoreMenuFont.getLineHeight(),
										IHABFontManager.mScoreMenuFont,
										IHABMessages.TXT_LEVEL_COMPLETE);
		mTextLevelComplete.setColor(1, 1, 1);
		mTextLevelComplete.setScale(1.2f);
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mTextLevelComplete);
		mTextLevelComplete.setVisible(false);
		
		// Game Over text
		mTextGameOver = new Text(IHABScreenManager.CENTER_X-IHABFontManager.mScoreMenuFont.getStringWidth(IHABMessages.TXT_GAME_OVER)/2,
										-IHABFontManager.mScoreMenuFont.getLineHeight(),
										IHABFontManager.mScoreMenuFont,
										IHABMessages.TXT_GAME_OVER);
		mTextGameOver.setScale(1.2f);
		pScene.getLayer(IHABConstants.LAYER_MESSAGES).addEntity(mTextGameOver);
		mTextGameOver.setVisible(false);
		
		// All Levels Complete text
		mTextAllLevelsComplete = new Text(-IHABFontManager.mMessagesFont.getStringWidth("You have completed the")-2,
											IHABScreenManager.CENTER_Y,
											IHABFontManager.mMessagesFont,
											IHABMessages.TXT_ALL_LEVELS_COMPLETED,
											HorizontalAlign.CENTER);
		pScene.getLayer(IHABConstants.LAYER_CURTAIN).addEntity(mTextAllLevelsComplete);
		mTextAllLevelsComplete.setVisible(false);
		
	}

	/**
	 * Only the nine grid catapults are counted, so the result is from 0 to 9. This throws if
	 * called before initAndAddEntities.
	 */
	public static int getNoOfRabbitsVisible() {
		//get the rabbits that should remain visible
		int no = 0;
		
		for (int i = 0; i < catapultsArray.length; i++) {
			if(catapultsArray[i].isVisible())
				no++;
		}
		
		return no;
	}
	
	/**
	 * This scans the grid in index order, so row 1 left comes first. It returns -1 when every
	 * catapult is visible.
	 */
	public static int getFirstRunnedAwayRabbitIndex() {
		//get the first rabbit that has runned away
		
		for (int i = 0; i < catapultsArray.length; i++) {
			if(!catapultsArray[i].isVisible())
				return i;
		}
		
		return -1;
	}

	public static void startAnimateCatapultMessage(final int index, final long points) {
		//first we will move the rabbit message to current rabbit position
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {

			
			public void run() {
				// The y is half the catapult's height, not an offset from its y. The MoveModifier
				// added below sets the position again once it starts updating.
				catapultsMsgsArray[index].setPosition(catapultsArray[index].getX(), (catapultsArray[index]
		    			   .getHeight()+IHABEntitiesManager.CATAPULT_HEIGHT_INCREASE)/2);
				
				// A negative value already carries its minus sign, so only positive values and
				// zero get a "+". For example, -50 becomes "-50 pts" in red, and 50 becomes "+50
				// pts" in yellow.
				if(points<0) {
					catapultsMsgsArray[index].setColor(1, 0, 0);
					catapultsMsgsArray[index].setText(points + " pts");
				} else {
					catapultsMsgsArray[index].setColor(1, 1, 0);
					catapultsMsgsArray[index].setText("+" + points + " pts");
				}
				
				catapultsMsgsArray[index].setVisible(true);
			}
		});
		
		
		
		//second animate the message by moving it up and setting it invisible
		IHABLogger.logInfo("startAnimateHatMessages" );
		// The modifier is added straight away on the calling thread, while the text and color
		// change runs later on the update thread. Over 1.5 seconds the popup moves from the
		// catapult's vertical middle up by HAT_MSG_MOVE_DIST, keeping its x.
		catapultsMsgsArray[index].addShapeModifier(new SequenceModifier(
				new IShapeModifier.IShapeModifierListener() {

					
					public void onModifierFinished(IShapeModifier pShapeModifier,
							IShape pShape) {
						IHABLogger.logInfo("startAnimateHatMessages visibility = false");
						// Hiding the popup when the move finishes leaves it ready to be reused for
						// this index.
						catapultsMsgsArray[index].setVisible(false);		
					}
				}, new MoveModifier(1.5f, catapultsArray[index].getX(),  catapultsArray[index].getX(), catapultsArray[index].getY()+(catapultsArray[index].getHeight()+IHABEntitiesManager.CATAPULT_HEIGHT_INCREASE)/2, 
						catapultsArray[index].getY() + (catapultsArray[index].getHeight()+IHABEntitiesManager.CATAPULT_HEIGHT_INCREASE)/2 - IHABGameSettings.HAT_MSG_MOVE_DIST)));
	}

	public static void startAnimateHatTimeMessage(final int index,final long time) {
		//first we will move the rabbit message to current rabbit position
		catapultsMsgsArray[index].setPosition(0,0);
		catapultsMsgsArray[index].setColor(1, 0, 0);
		IHABMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
				catapultsMsgsArray[index].setText(time + " sec");
			}
		});
		
		
		
		catapultsMsgsArray[index].setVisible(true);
		
		//second animate the message by moving it up and setting it invisible
		IHABLogger.logInfo("startAnimateHatMessages" );
		catapultsMsgsArray[index].addShapeModifier(new SequenceModifier(
				new IShapeModifier.IShapeModifierListener() {

					
					public void onModifierFinished(IShapeModifier pShapeModifier,
							IShape pShape) {
						IHABLogger.logInfo("startAnimateHatMessages visibility = false");
						catapultsMsgsArray[index].setVisible(false);		
					}
				}, new MoveModifier(1.5f, catapultsArray[index].getX() + catapultsArray[index].getWidth()/2,  catapultsArray[index].getX() + catapultsArray[index].getWidth()/2,
						catapultsArray[index].getY() + catapultsArray[index].getHeight()/2, catapultsArray[index].getY() + catapultsArray[index].getHeight()/2 - IHABGameSettings.HAT_MSG_MOVE_DIST)));
	}
}
