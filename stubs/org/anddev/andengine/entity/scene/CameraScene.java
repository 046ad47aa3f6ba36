// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** A scene laid over the camera, such as a pause overlay. */
public class CameraScene extends Scene {

	public CameraScene(final int pLayerCount, final Camera pCamera) {
		super(pLayerCount);
	}
}
