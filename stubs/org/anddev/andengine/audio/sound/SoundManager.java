// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself; it keeps the playing state and decodes and plays nothing.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

/** Holds the sounds made for the engine, in the order they were made. */
public class SoundManager {

	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		mSounds.add(pSound);
	}

	public ArrayList<Sound> getSounds() {
		return mSounds;
	}
}
