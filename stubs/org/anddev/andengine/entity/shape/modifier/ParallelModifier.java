// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/** Runs its modifiers together until all have ended. */
public class ParallelModifier implements IShapeModifier {

	private final IShapeModifier[] mShapeModifiers;

	public ParallelModifier(final IShapeModifier... pShapeModifiers) {
		mShapeModifiers = pShapeModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IShape pShape) {
		for (IShapeModifier shapeModifier : mShapeModifiers) {
			shapeModifier.onUpdate(pSecondsElapsed, pShape);
		}
	}

	@Override
	public boolean isFinished() {
		for (IShapeModifier shapeModifier : mShapeModifiers) {
			if (!shapeModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
