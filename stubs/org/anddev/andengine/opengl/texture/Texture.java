// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.opengl.texture;

/** The size and options of a texture; its regions say which part of it they use. */
public class Texture {

	/**
	 * Sizes are ignored here; the engine's Texture throws unless both are powers of two.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
