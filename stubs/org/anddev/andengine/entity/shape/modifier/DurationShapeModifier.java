// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/** A modifier that sets its value from the share of its duration passed, and ends with it. */
public abstract class DurationShapeModifier implements IShapeModifier {

	private final float mDuration;
	private float mSecondsElapsed = 0;

	public DurationShapeModifier(final float pDuration) {
		mDuration = pDuration;
	}

	protected abstract void onSetValue(IShape pShape, float pPercentageDone);

	@Override
	public void onUpdate(final float pSecondsElapsed, final IShape pShape) {
		if (!isFinished()) {
			mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
			onSetValue(pShape, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		}
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}
}
