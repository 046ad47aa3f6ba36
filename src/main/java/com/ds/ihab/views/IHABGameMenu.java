/*
 * Shows the end-of-game menu: the mode as an underlined heading, the player's final score from
 * IHABGameStatus and the stored best score for the current mode. It reports to FlurryAgent whether
 * a levels-mode run passed MAX_LEVEL. It then routes taps to play again, open the instructions
 * video URL or return to the caller. It reads IHABGameStatus but never writes it or the stored
 * high scores.
 */
package com.ds.ihab.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ds.ihab.R;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.managers.IHABFontManager;
import com.ds.ihab.constants.IHABConstants;
import com.ds.ihab.constants.IHABGameSettings;
import com.ds.ihab.dal.device.IHABSharedPreferencesManager;
import com.ds.ihab.utils.IHABLogger;
import com.ds.ihab.utils.IHABMessages;
import com.flurry.android.FlurryAgent;

public class IHABGameMenu extends Activity implements OnClickListener {
	/**
	 * These are assigned in setBasicContents, and setScores and onClick use them, so
	 * setBasicContents must run first.
	 */
	Button btnYourScore, btnHighScore, btnHeading, btnInstructions, btnMainMenu, btnPlayAgain;
	RelativeLayout rltPaidVersion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.game_menu);
			setBasicContents();
			setScores();
		} catch (Exception e) {
			IHABLogger.logError(e);
		}

	}
	
	public void setScores(){
		long highScore;
		// Chooses which stored score to show from the same isLevelsMode flag that picks the
		// heading text.
		if(IHABGameStatus.isLevelsMode)
			highScore = IHABSharedPreferencesManager.getInstance(IHABGameMenu.this).getLevelsModeHighScore(IHABGameMenu.this);
		else
			highScore = IHABSharedPreferencesManager.getInstance(IHABGameMenu.this).getSurvivourModeHighScore(IHABGameMenu.this);
		// The trailing space pads the text, so a total score of 1200 shows as "Your Score: 1200 ".
		btnYourScore.setText(IHABMessages.TXT_YOUR_SCORE + IHABGameStatus.total_score +" ");
		btnHighScore.setText(IHABMessages.TXT_HIGH_SCORE + highScore +" ");
	}
	
	public void setBasicContents(){
		// Classic mode always logs the failure event, since the first condition needs
		// isLevelsMode. In levels mode, levelNo 7 against MAX_LEVEL 6 logs completion.
		if(IHABGameStatus.isLevelsMode && IHABGameStatus.levelNo > IHABGameSettings.MAX_LEVEL){
			FlurryAgent.onEvent("Game Stats - User Completed All Levels");
		}else{
			FlurryAgent.onEvent("Game Stats - User Failed to Complete All Levels");
		}
		btnYourScore = (Button) findViewById(R.id.btn_your_score);
		btnHighScore = (Button) findViewById(R.id.btn_high_score);
		btnHeading = (Button) findViewById(R.id.btn_heading);
		btnInstructions = (Button) findViewById(R.id.btn_instructions);
		btnMainMenu = (Button) findViewById(R.id.btn_main_menu);
		btnPlayAgain = (Button) findViewById(R.id.btn_play_again);
		
		btnHeading.setOnClickListener(this);
		btnMainMenu.setOnClickListener(this);
		btnInstructions.setOnClickListener(this);
		btnPlayAgain.setOnClickListener(this);
		
		btnYourScore.setTypeface(IHABFontManager.getTypeFace(this));
		btnHighScore.setTypeface(IHABFontManager.getTypeFace(this));
		btnHeading.setTypeface(IHABFontManager.getTypeFace(this));
		btnInstructions.setTypeface(IHABFontManager.getTypeFace(this));
		btnMainMenu.setTypeface(IHABFontManager.getTypeFace(this));
		btnPlayAgain.setTypeface(IHABFontManager.getTypeFace(this));
		
		btnYourScore.setTextColor(Color.parseColor("#EA0000"));
		btnHighScore.setTextColor(Color.parseColor("#EA0000"));
		btnHeading.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnInstructions.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnMainMenu.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnPlayAgain.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		
		if(IHABGameStatus.isLevelsMode){
			SpannableString content = new SpannableString("Levels Mode");
			// The span covers the whole string, from 0 to its length, so the full heading is
			// underlined.
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			btnHeading.setText(content);
		}
		else{
			SpannableString content = new SpannableString("Classic Mode");
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			btnHeading.setText(content);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_play_again:
			FlurryAgent.onEvent("Game Menu - Play Again Button Hits");
			btnPlayAgain.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			startActivity(new Intent(this, IHABMainGame.class));
			// Finishing after starting the game removes this menu from the back stack, so backing
			// out of the new game does not return here.
			finish();
			break;
			
		case R.id.btn_instructions:
			FlurryAgent.onEvent("Game Menu - Instruction Button Hits");
			btnInstructions.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			// ACTION_VIEW hands the URL to whatever app handles it, and the menu stays open
			// underneath.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(IHABConstants.INSTRUCTIONS_URL));
			startActivity(intent);
			break;
			
		case R.id.btn_main_menu:
			FlurryAgent.onEvent("Game Menu - Main Menu Button Hits");
			btnMainMenu.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			// Reports RESULT_CANCELED with no data to the activity that started this menu.
			setResult(RESULT_CANCELED, null);
			finish();
			break;	
		}
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean handled = false;
		
		// Back finishes without setting a result explicitly. Other keys go to the default
		// handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK )
		{
			finish();
			handled = true;
		}else{
			handled = super.onKeyDown(pKeyCode, pEvent);
		}
		return handled;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		setResult(RESULT_CANCELED, null);
		finish();
	}
}
