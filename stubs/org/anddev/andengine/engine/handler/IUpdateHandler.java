// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
