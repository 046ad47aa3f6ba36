// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself; it keeps the playing state and decodes and plays nothing.
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {

	/**
	 * Volume and looping are ignored here; AndEngine passes them to its media player.
	 */
	public void setVolume(final float pVolume) {
	}

	public void setLooping(final boolean pLooping) {
	}
}
