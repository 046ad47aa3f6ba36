// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself; it keeps the playing state and decodes and plays nothing.
package org.anddev.andengine.audio;

/** The playing state that music and sounds share. */
public abstract class BaseAudioEntity {

	private boolean mPlaying = false;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
