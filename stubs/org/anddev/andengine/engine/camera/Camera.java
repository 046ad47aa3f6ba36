// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.engine.camera;

public class Camera {

	private final float mWidth, mHeight;

	/**
	 * pX and pY are dropped in this stub; AndEngine keeps them as the camera's origin.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
