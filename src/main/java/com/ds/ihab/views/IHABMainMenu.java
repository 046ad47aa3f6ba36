/*
 * Main menu activity whose six buttons share one click handler that switches on the view id. The
 * two play buttons set IHABGameStatus.isLevelsMode, true for run-away and false for classic, then
 * open IHABMainGame, which reads that flag on the first touch. The sound button flips the shared
 * isSoundOn flag and its own label. A button turns the pressed colour when clicked and every
 * button goes back to the unpressed colour in onResume. An analytics session opened in onCreate is
 * closed in onDestroy, which also kills the process.
 */
package com.ds.ihab.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.airpush.android.Airpush;
import com.ds.ihab.R;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.managers.IHABFontManager;
import com.ds.ihab.constants.IHABConstants;
import com.ds.ihab.utils.IHABLogger;
import com.ds.ihab.utils.IHABMessages;
import com.ds.ihab.utils.IHABPopUps;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/*
 * Main Menu Screen in Android Activity Format
 */
public class IHABMainMenu extends Activity implements View.OnClickListener {

	/**
	 * Filled by setBasicContents from the main_menu layout, and recoloured later in onResume.
	 */
	Button btnRunAwayMode, btnClassicGame, btnInstructions, btnOtherGames,
			btnHighScores, btnSound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.main_menu);
			// Opens the analytics session that onDestroy closes.
			FlurryAgent.onStartSession(this, IHABConstants.FLURRY_API_KEY);
			setBasicContents();
			// The banner is added as the last child of the root layout, so it draws over the
			// earlier children.
			AdView adView = new AdView(this, AdSize.BANNER, IHABConstants.AD_MOB_PUB_ID);
			RelativeLayout rltMain = (RelativeLayout) findViewById(R.id.rlt_main);
			rltMain.addView(adView);
			adView.loadAd(new AdRequest());
			// The push SDK is given the application context, which outlives this activity.
			new Airpush(getApplicationContext(), IHABConstants.AIR_PUSH_APP_ID, "airpush");
		} catch (Exception ex) {
			IHABLogger.logError(ex);
		}

	}

	/**
	 * Styling Different Widgets
	 */
	public void setBasicContents() {
		btnRunAwayMode = (Button) findViewById(R.id.btn_play_run_away_mode);
		btnClassicGame = (Button) findViewById(R.id.btn_play_classic_mode);
		btnInstructions = (Button) findViewById(R.id.btn_instructions);
		btnOtherGames = (Button) findViewById(R.id.btn_other_games);
		btnHighScores = (Button) findViewById(R.id.btn_high_scores);
		btnSound = (Button) findViewById(R.id.btn_sound);

		btnRunAwayMode.setOnClickListener(this);
		btnClassicGame.setOnClickListener(this);
		btnInstructions.setOnClickListener(this);
		btnOtherGames.setOnClickListener(this);
		btnHighScores.setOnClickListener(this);
		btnSound.setOnClickListener(this);

		btnRunAwayMode.setTypeface(IHABFontManager.getTypeFace(this));
		btnClassicGame.setTypeface(IHABFontManager.getTypeFace(this));
		btnInstructions.setTypeface(IHABFontManager.getTypeFace(this));
		btnOtherGames.setTypeface(IHABFontManager.getTypeFace(this));
		btnHighScores.setTypeface(IHABFontManager.getTypeFace(this));
		btnSound.setTypeface(IHABFontManager.getTypeFace(this));

		btnRunAwayMode.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnClassicGame.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnInstructions.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnOtherGames.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnHighScores.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnSound.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));

		// The label shows the current shared sound flag, which can already have been changed
		// earlier in the same process.
		if (IHABGameStatus.isSoundOn){
			btnSound.setText("Sound On");
		} else {
			btnSound.setText("Sound Off");
		}
	}

	@Override
	public void onClick(View v) {
		// Each case logs an analytics event, and every case except sound switches its button to
		// the pressed colour until onResume.
		switch (v.getId()) {
		case R.id.btn_play_run_away_mode:
			FlurryAgent.onEvent("Main Menu - Play RunAway Mode Button Hits");
			btnRunAwayMode.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			// Run-away mode selects LevelsModeGameStrategy when the game starts.
			IHABGameStatus.isLevelsMode = true;
			Intent intent = new Intent(IHABMainMenu.this, IHABMainGame.class);
			startActivity(intent);
			break;
		case R.id.btn_play_classic_mode:
			FlurryAgent.onEvent("Main Menu - Play Classic Mode Button Hits");
			btnClassicGame.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			// Classic mode sets the flag false, so the game starts SurvivorModeGameStrategy.
			IHABGameStatus.isLevelsMode = false;
			Intent intent1 = new Intent(IHABMainMenu.this, IHABMainGame.class);
			startActivity(intent1);
			break;
		case R.id.btn_instructions:
			FlurryAgent.onEvent("Main Menu - Instruction Button Hits");
			btnInstructions.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			// Sends an external VIEW intent, which leaves the menu to another app.
			Intent browserIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.youtube.com/watch?v=4LNLw-xm490"));
			startActivity(browserIntent);
			break;
		case R.id.btn_other_games:
			FlurryAgent.onEvent("Main Menu - Other Games Button Hits");
			btnOtherGames.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=\"Example Studio\""));
			startActivity(goToMarket);
			break;
		case R.id.btn_high_scores:
			FlurryAgent.onEvent("Main Menu - High Scores Button Hits");
			btnHighScores.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_PRESSED_COLOR));
			IHABPopUps.showToastLong(this, IHABMessages.MSG_COMING_SOON);
			break;
		case R.id.btn_sound:
			FlurryAgent.onEvent("Main Menu - Sound Button Hits");
			// Flips the shared flag that other code reads, and keeps the label in step with it.
			if (IHABGameStatus.isSoundOn) {
				IHABGameStatus.isSoundOn = false;
				btnSound.setText("Sound Off");
			} else {
				IHABGameStatus.isSoundOn = true;
				btnSound.setText("Sound On");
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the pressed colours set in onClick when the user comes back from the game or an
		// external app.
		btnRunAwayMode.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnClassicGame.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnInstructions.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnOtherGames.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnHighScores.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnSound.setTextColor(Color.parseColor(IHABFontManager.MENU_TEXT_UN_PRESSED_COLOR));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FlurryAgent.onEndSession(this);
		// Killing the process after the session closes also drops all static state, such as the
		// IHABGameStatus flags, before the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
