/*
 * Robolectric tests of the main menu: the sound button flips both its label and the shared sound
 * flag, and the other buttons show a toast or open outside links through ACTION_VIEW intents.
 */
package com.ds.ihab.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.ds.ihab.R;
import com.ds.ihab.bl.IHABGameStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IHABMainMenuTest {

	@Test
	public void soundButtonFlipsItsLabelAndTheSoundSetting() {
		// The label is read from this static flag when the menu is built, so it is set first to
		// make the starting label "Sound On".
		IHABGameStatus.isSoundOn = true;
		IHABMainMenu menu = Robolectric.setupActivity(IHABMainMenu.class);
		Button sound = (Button) menu.findViewById(R.id.btn_sound);
		assertEquals("Sound On", sound.getText().toString());
		// Each click flips both the label and IHABGameStatus.isSoundOn, so two clicks bring both
		// back to where they started.
		sound.performClick();
		assertEquals("Sound Off", sound.getText().toString());
		assertFalse(IHABGameStatus.isSoundOn);
		sound.performClick();
		assertEquals("Sound On", sound.getText().toString());
		assertTrue(IHABGameStatus.isSoundOn);
	}

	@Test
	public void linksShowTheToastAndOpenTheVideoAndTheMarket() {
		IHABMainMenu menu = Robolectric.setupActivity(IHABMainMenu.class);
		menu.findViewById(R.id.btn_high_scores).performClick();
		// High scores shows only a toast and opens nothing.
		assertEquals("Coming Soon !!", ShadowToast.getTextOfLatestToast());

		menu.findViewById(R.id.btn_instructions).performClick();
		Intent video = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("http://www.youtube.com/watch?v=4LNLw-xm490", video.getDataString());

		// Other games opens a market search query instead of a web page.
		menu.findViewById(R.id.btn_other_games).performClick();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=\"Example Studio\"", market.getData().toString());
	}
}
