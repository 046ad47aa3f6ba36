/*
 * Robolectric tests of the splash screen: on its own it opens the main menu once its thread ends,
 * and pressing back first closes it with nothing opened.
 */
package com.ds.ihab.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IHABSplashTest {

	@Test
	public void opensTheMainMenuAfterThreeSeconds() throws Exception {
		IHABSplash splash = Robolectric.setupActivity(IHABSplash.class);
		// Right after setup nothing has been started yet, because the main menu waits on the
		// splash's thread.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Joining the splash's thread waits for its delay to end, after which the main menu has
		// been started and the splash is finishing.
		splash.thread.join();
		assertEquals(IHABMainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashClosesItAndOpensNothing() throws Exception {
		IHABSplash splash = Robolectric.setupActivity(IHABSplash.class);
		// Back is consumed and finishes the splash. Even after the thread ends, no activity is
		// started.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.isFinishing());
		splash.thread.join();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
