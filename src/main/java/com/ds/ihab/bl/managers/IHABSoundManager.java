/*
 * Holds the game's background music and eleven effect sounds, loaded from "mfx/" assets, and
 * plays, pauses, resumes or stops them through one lazily created instance. Every method first
 * checks IHABGameStatus.isSoundOn and does nothing when it is false. initializeSounds must run
 * with sound on before the others. If it did not, the fields stay null, and the resulting
 * exceptions are caught and logged rather than thrown.
 */
package com.ds.ihab.bl.managers;

import android.content.Context;

import com.ds.ihab.bl.IHABGameStatus;
import com.ds.ihab.utils.IHABLogger;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

public class IHABSoundManager {

	/**
	 * These keys select an effect in playSound. Values 1 to 11 each map to one Sound field; any
	 * other value matches the default branch and plays nothing.
	 */
	public static final int BOMB_BANGED_IN = 1;
	public static final int BUZZER_BANGED_IN = 2;
	public static final int KNIFE_BANGED_IN = 3;
	public static final int BIRD_BANGED_DIZZLE = 4;
	public static final int BIRD_MOVE_OUT = 5;
	public static final int ALL_MOVE_OUT_IN = 6;
	public static final int SHOOT = 7;
	public static final int LEVEL_COMPLETED = 8;
	public static final int GAME_OVER = 9;
	public static final int RABBIT_LAUGH = 10;
	public static final int CARROT_BANANA_BANGED_IN = 11;

	/**
	 * The music is static while the effects are instance fields, so the music reference outlives a
	 * replaced instance.
	 */
	private static Music mBGMusic;
	private Sound bomb_banged_in;
	private Sound buzzer_banged_in;
	private Sound knife_banged_in;
	private Sound rabbit_banged_dizzle;
	private Sound rabbit_move_out;
	private Sound all_move_out_in;
	private Sound shoot;
	private Sound level_completed;
	private Sound game_over;
	private Sound rabbit_laugh;
	private Sound carrot_banana_banged_in;

	public static IHABSoundManager instance = null;

	private IHABSoundManager() {
	}

	public static IHABSoundManager getInstance() {
		if (instance == null)
			instance = new IHABSoundManager();

		return instance;
	}

	/**
	 * The effect is chosen by key. For example, BIRD_BANGED_DIZZLE (4) plays rabbit_banged_dizzle.
	 * If that sound was never loaded, the resulting exception is logged and nothing plays.
	 */
	public void playSound(int sound_selection) {
		try {
			if (IHABGameStatus.isSoundOn) {
				switch (sound_selection) {
				case BOMB_BANGED_IN:
					bomb_banged_in.play();
					break;
				case BUZZER_BANGED_IN:
					buzzer_banged_in.play();
					break;
				case KNIFE_BANGED_IN:
					knife_banged_in.play();
					break;
				case BIRD_BANGED_DIZZLE:
					rabbit_banged_dizzle.play();
					break;
				case BIRD_MOVE_OUT:
					rabbit_move_out.play();
					break;
				case ALL_MOVE_OUT_IN:
					all_move_out_in.play();
					break;
				case SHOOT:
					shoot.play();
					break;
				case LEVEL_COMPLETED:
					level_completed.play();
					break;
				case GAME_OVER:
					game_over.play();
					break;
				case RABBIT_LAUGH:
					rabbit_laugh.play();
					break;
				case CARROT_BANANA_BANGED_IN:
					carrot_banana_banged_in.play();
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			IHABLogger.logError(e);
		}
	}

	/**
	 * Looping is set at load time, so one play call keeps the music repeating until it is paused
	 * or stopped.
	 */
	public void playBGMusic() {
		try {
			if (IHABGameStatus.isSoundOn) {
				mBGMusic.play();
			}
		} catch (Exception e) {
			IHABLogger.logError("Unable to Play BG Music");
		}
	}

	/**
	 * Because of the isSoundOn check, turning sound off after the music has started leaves this
	 * call, and stopBGMusic, without effect.
	 */
	public void pauseBGMusic() {
		try {
			if (IHABGameStatus.isSoundOn) {
				mBGMusic.pause();
			}
		} catch (Exception e) {
			IHABLogger.logInfo("Unable to Pause BG Music");
		}
	}

	public void stopBGMusic() {
		try {
			if (IHABGameStatus.isSoundOn) {
				mBGMusic.stop();
			}
		} catch (Exception e) {
			IHABLogger.logInfo("Unable to Stop BG Music");
		}
	}

	/**
	 * Nothing is loaded when sound is off at this point. Only IllegalStateException and
	 * IOException are caught; other exceptions reach the caller. A failed load leaves the assets
	 * before it assigned and those after it null.
	 */
	public void initializeSounds(Context pContext, Engine pEngine) {
		try {

			if (IHABGameStatus.isSoundOn) {
				// Both factories are pointed at "mfx/" so the file names below are relative to
				// that folder.
				MusicFactory.setAssetBasePath("mfx/");
				// This is for the background music
				mBGMusic = MusicFactory.createMusicFromAsset(
						pEngine.getMusicManager(), pContext, "BG_MUSIC.mp3");
				mBGMusic.setVolume(2f);
				// Looping makes the background track restart at its end instead of stopping.
				mBGMusic.setLooping(true);

				SoundFactory.setAssetBasePath("mfx/");
				// This is for the animation sounds(effects)
				bomb_banged_in = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"ANIM_BOMB_BANGED_IN.mp3");
				buzzer_banged_in = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"ANIM_BUZZER_BANGED_IN.mp3");
				knife_banged_in = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"ANIM_KNIFE_BANGED_IN.mp3");
				rabbit_banged_dizzle = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"ANIM_RABBIT_BANGED_DIZZLE.mp3");
				rabbit_move_out = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"ANIM_RABBIT_MOVE_OUT.mp3");
				all_move_out_in = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"ANIM_ALL_MOVE_OUT_IN.mp3");
				shoot = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext, "SHOOT.mp3");
				level_completed = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"LEVEL_COMPLETED.mp3");
				game_over = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext, "GAME_OVER.mp3");
				rabbit_laugh = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext, "RABBIT_LAUGH.mp3");
				carrot_banana_banged_in = SoundFactory.createSoundFromAsset(
						pEngine.getSoundManager(), pContext,
						"Carrot_Banana_sound.mp3");
			}
		} catch (IllegalStateException e) {
			IHABLogger.logError(e);
		} catch (IOException e) {
			IHABLogger.logError(e);
		}
	}

	/**
	 * Stops all the Sounds of the game
	 */
	public void stopAllSounds() {
		// The stops run in order inside one try. The first null or failing sound ends the
		// sequence, so the sounds after it keep playing.
		try {
			if (IHABGameStatus.isSoundOn) {
				mBGMusic.stop();
				bomb_banged_in.stop();
				buzzer_banged_in.stop();
				knife_banged_in.stop();
				rabbit_banged_dizzle.stop();
				rabbit_move_out.stop();
				all_move_out_in.stop();
				shoot.stop();
				level_completed.stop();
				game_over.stop();
				rabbit_laugh.stop();
				carrot_banana_banged_in.stop();
			}
		} catch (Exception e) {
			IHABLogger.logError(e);
		}
	}

	/**
	 * Like stopAllSounds, an exception on any sound skips the pauses after it.
	 */
	public void pauseAllSounds() {
		try {
			if (IHABGameStatus.isSoundOn) {
				mBGMusic.pause();
				bomb_banged_in.pause();
				buzzer_banged_in.pause();
				knife_banged_in.pause();
				rabbit_banged_dizzle.pause();
				rabbit_move_out.pause();
				all_move_out_in.pause();
				shoot.pause();
				level_completed.pause();
				game_over.pause();
				rabbit_laugh.pause();
				carrot_banana_banged_in.pause();
			}
		} catch (Exception e) {
			IHABLogger.logError(e);
		}
	}

	/**
	 * This resumes the same twelve items in the same order as pauseAllSounds. One failure skips
	 * the rest.
	 */
	public void resumeAllSounds() {
		try {
			if (IHABGameStatus.isSoundOn) {
				mBGMusic.resume();
				bomb_banged_in.resume();
				buzzer_banged_in.resume();
				knife_banged_in.resume();
				rabbit_banged_dizzle.resume();
				rabbit_move_out.resume();
				all_move_out_in.resume();
				shoot.resume();
				level_completed.resume();
				game_over.resume();
				rabbit_laugh.resume();
				carrot_banana_banged_in.resume();
			}
		} catch (Exception e) {
			IHABLogger.logError(e);
		}
	}
}
