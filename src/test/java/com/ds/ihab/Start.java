/*
 * Runs the launch path: sets up the splash activity, waits for it to start its next activity, sets
 * that screen up from the intent, and prints the screen's name and the label of every button in
 * its view tree.
 */
package com.ds.ihab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ds.ihab.views.IHABSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its host here: the launcher activity, its 3 s, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		IHABSplash splash = Robolectric.setupActivity(IHABSplash.class);
		// Waits on the wall clock, not on Looper time, past the splash's 3 s.
		Thread.sleep(3500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The intent is passed to the new activity, so the screen sees the same intent the splash
		// sent.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print((ViewGroup) screen.findViewById(android.R.id.content));
	}

	/**
	 * Walks the tree depth first, printing buttons and searching the other groups.
	 */
	private static void print(ViewGroup pGroup) {
		for (int i = 0; i < pGroup.getChildCount(); i++) {
			View child = pGroup.getChildAt(i);
			if (child instanceof Button)
				System.out.println("  [" + ((Button) child).getText() + "]");
			else if (child instanceof ViewGroup)
				print((ViewGroup) child);
		}
	}
}
