// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself; it keeps the playing state and decodes and plays nothing.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/** Holds the music made for the engine, in the order it was made. */
public class MusicManager {

	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		mMusics.add(pMusic);
	}

	public ArrayList<Music> getMusics() {
		return mMusics;
	}
}
