/*
 * Robolectric tests of the menu shown after a game: the heading and score buttons must show the
 * figures for the current mode, and each button must start or close the right thing. The seeded
 * scores and the static flags in IHABGameStatus are read when the activity is built, so they are
 * set before Robolectric.setupActivity. Those flags are static and shared across tests, so each
 * test sets isLevelsMode itself.
 */
package com.ds.ihab.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.ds.ihab.R;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.constants.IHABConstants;
import com.ds.ihab.dal.device.IHABSharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IHABGameMenuTest {

	/**
	 * Runs before every test, so each menu is built against known numbers: 900 for levels mode,
	 * 300 for survivour mode and 120 as the current total score.
	 */
	@Before
	public void storeHighScores() {
		IHABSharedPreferencesManager prefs = IHABSharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication());
		prefs.setLevelsModeHighScore(RuntimeEnvironment.getApplication(), 900);
		prefs.setSurvivourModeHighScore(RuntimeEnvironment.getApplication(), 300);
		IHABGameStatus.total_score = 120;
	}

	/**
	 * Casts the view to Button, so an id whose view is not a Button throws ClassCastException.
	 */
	private static String text(Activity pMenu, int pId) {
		return ((Button) pMenu.findViewById(pId)).getText().toString();
	}

	@Test
	public void levelsModeShowsItsScoresAndPlayAgainStartsANewGame() {
		IHABGameStatus.isLevelsMode = true;
		IHABGameMenu menu = Robolectric.setupActivity(IHABGameMenu.class);
		assertEquals("Levels Mode", text(menu, R.id.btn_heading));
		// The trailing space is part of the text the menu builds, so it must match exactly.
		assertEquals("Your Score: 120 ", text(menu, R.id.btn_your_score));
		assertEquals("High Score: 900 ", text(menu, R.id.btn_high_score));

		menu.findViewById(R.id.btn_instructions).performClick();
		Intent video = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals(IHABConstants.INSTRUCTIONS_URL, video.getDataString());
		// Opening the instructions video leaves the menu open, unlike the two buttons below.
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.btn_play_again).performClick();
		// Play again both starts a new IHABMainGame and finishes this menu.
		assertEquals(IHABMainGame.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void classicModeShowsItsHighScoreAndMainMenuGoesBack() {
		IHABGameStatus.isLevelsMode = false;
		IHABGameMenu menu = Robolectric.setupActivity(IHABGameMenu.class);
		assertEquals("Classic Mode", text(menu, R.id.btn_heading));
		// With isLevelsMode false the high score is the survivour figure (300), not the levels one
		// (900).
		assertEquals("High Score: 300 ", text(menu, R.id.btn_high_score));

		menu.findViewById(R.id.btn_main_menu).performClick();
		assertTrue(menu.isFinishing());
		// Main menu only closes this activity: the result stays RESULT_CANCELED and no activity is
		// started.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(menu).getResultCode());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
