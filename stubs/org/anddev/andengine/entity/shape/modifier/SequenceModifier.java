// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/** Runs its modifiers one after another and tells its listener once, when the last ends. */
public class SequenceModifier implements IShapeModifier {

	private final IShapeModifierListener mListener;
	private final IShapeModifier[] mShapeModifiers;
	private int mCurrent = 0;

	public SequenceModifier(final IShapeModifier... pShapeModifiers) {
		this(null, pShapeModifiers);
	}

	public SequenceModifier(final IShapeModifierListener pListener, final IShapeModifier... pShapeModifiers) {
		mListener = pListener;
		mShapeModifiers = pShapeModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IShape pShape) {
		if (!isFinished()) {
			mShapeModifiers[mCurrent].onUpdate(pSecondsElapsed, pShape);
			if (mShapeModifiers[mCurrent].isFinished()) {
				mCurrent++;
				if (isFinished() && mListener != null) {
					mListener.onModifierFinished(this, pShape);
				}
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mCurrent >= mShapeModifiers.length;
	}
}
