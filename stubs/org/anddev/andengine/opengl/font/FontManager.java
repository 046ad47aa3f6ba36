// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.opengl.font;

public class FontManager {

	/**
	 * Empty here, unlike the engine's manager, which keeps the font for GL drawing.
	 */
	public void loadFont(final Font pFont) {
	}
}
