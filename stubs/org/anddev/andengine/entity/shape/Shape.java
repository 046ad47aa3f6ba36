// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;

/** A rectangle with a base position and visibility, moved by its modifiers each step; scale and colour only draw. */
public abstract class Shape implements IShape {

	private final float mBaseX, mBaseY;
	private float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		mBaseX = mX = pX;
		mBaseY = mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getBaseX() {
		return mBaseX;
	}

	public float getBaseY() {
		return mBaseY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setBasePosition() {
		setPosition(mBaseX, mBaseY);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public void setScale(final float pScale) {
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	/** Back to the base position, with no modifier left. */
	public void reset() {
		setBasePosition();
		mShapeModifiers.clear();
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		mShapeModifiers.add(pShapeModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (IShapeModifier shapeModifier : new ArrayList<IShapeModifier>(mShapeModifiers)) {
			if (mShapeModifiers.contains(shapeModifier)) {
				shapeModifier.onUpdate(pSecondsElapsed, this);
				if (shapeModifier.isFinished()) {
					mShapeModifiers.remove(shapeModifier);
				}
			}
		}
		onManagedUpdate(pSecondsElapsed);
	}

	/** The per-step hook for subclasses. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/** A visible shape contains the points of its rectangle. */
	public boolean contains(final float pX, final float pY) {
		return mVisible && pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
