/*
 * Robolectric tests of the running game activity: pausing and resuming with the menu key, pausing
 * when the user leaves, the layout of the render surface, and playing the hit sound only when
 * sound is on. Launching, playing, waiting and tapping come from GameTestSupport. The static flags
 * in IHABGameStatus are shared with other tests, so a test that changes isSoundOn sets it back at
 * the end.
 */
package com.ds.ihab.views;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ds.ihab.GameTestSupport;
import com.ds.ihab.bl.CatapultAnimations;
import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.bl.LevelsModeGameStrategy;
import com.ds.ihab.bl.managers.IHABEntitiesManager;
import com.ds.ihab.bl.managers.IHABSoundManager;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IHABMainGameTest extends GameTestSupport {

	@Test
	public void menuKeyPausesTheGameAndAgainResumesIt() {
		IHABGameStatus.isSoundOn = true;
		launchGame(true);
		startPlaying();
		// Index 0 is the first music the game made, since the music manager keeps music in
		// creation order.
		Music music = IHABMainGame.mEngine.getMusicManager().getMusics().get(0);
		assertTrue(music.isPlaying());

		KeyEvent menuDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
		// The first menu press is consumed. It stops the engine, lays the pause scene over the
		// main scene and pauses the music.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_MENU, menuDown));
		assertFalse(IHABMainGame.mEngine.isRunning());
		assertSame(IHABMainGame.mPauseScene, IHABMainGame.mScene.getChildScene());
		assertFalse(music.isPlaying());
		// The snapshot shows that IHABGameStatus.time stays the same while the engine is stopped,
		// and falls once play resumes.
		long time = IHABGameStatus.time;
		idle(3000);
		assertEquals(time, IHABGameStatus.time);

		// A second menu press undoes every effect of the first.
		game.onKeyDown(KeyEvent.KEYCODE_MENU, menuDown);
		assertTrue(IHABMainGame.mEngine.isRunning());
		assertNull(IHABMainGame.mScene.getChildScene());
		assertTrue(music.isPlaying());
		idle(2100);
		assertTrue(IHABGameStatus.time < time);

		// Leaving the app pauses the game the same way as the menu key, and also sets
		// pausedByHome.
		game.onUserLeaveHint();
		assertTrue(IHABGameStatus.pausedByHome);
		assertFalse(IHABMainGame.mEngine.isRunning());
		assertSame(IHABMainGame.mPauseScene, IHABMainGame.mScene.getChildScene());
	}

	@Test
	public void renderSurfaceFillsTheScreenCentred() {
		launchGame(true);
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		// The render surface is the first child of the first view under the activity's content
		// frame.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((ViewGroup) content.getChildAt(0)).getChildAt(0).getLayoutParams();
		assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
	}

	@Test
	public void hitPlaysItsSoundOnlyWithSoundOn() throws Exception {
		IHABGameStatus.isSoundOn = true;
		launchGame(true);
		startPlaying();
		// Stops the strategy's hat animations before the test drives catapult 0 by hand.
		LevelsModeGameStrategy.getInstance().stopAnimatingAllHats();
		CatapultAnimations animations = new CatapultAnimations();
		// Index 10 is the eleventh sound the game made, in creation order.
		Sound carrotBanana = IHABMainGame.mEngine.getSoundManager().getSounds().get(10);

		animations.startAnimation(IHABEntitiesManager.catapultsArray[0], CatapultAnimations.ANIM_EGG_MOVE_OUT_IN);
		idle(1600);
		tapCatapult(0, 1);
		assertTrue(carrotBanana.isPlaying());

		// A sound stays playing until it is stopped, so the first hit's sound must be cleared
		// before the check that no sound plays.
		IHABSoundManager.getInstance().stopAllSounds();
		IHABGameStatus.isSoundOn = false;
		animations.startAnimation(IHABEntitiesManager.catapultsArray[0], CatapultAnimations.ANIM_EGG_MOVE_OUT_IN);
		idle(1600);
		tapCatapult(0, 1);
		// The hit still counts with sound off, because the catapult moves to ANIM_EGG_BANGED_IN
		// even though no sound plays.
		assertEquals(CatapultAnimations.ANIM_EGG_BANGED_IN, IHABEntitiesManager.catapultsArray[0].mCurrentCatapultAnim);
		for (Sound sound : IHABMainGame.mEngine.getSoundManager().getSounds())
			assertFalse(sound.isPlaying());
		// Restores the shared static flag so later tests start with sound on.
		IHABGameStatus.isSoundOn = true;
	}
}
