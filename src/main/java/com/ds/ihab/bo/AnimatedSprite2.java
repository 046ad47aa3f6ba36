package com.ds.ihab.bo;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * An animated sprite that plays its tiles in any order given, each for its own duration, and tells
 * a listener when the animation ends.
 */
public class AnimatedSprite2 extends AnimatedSprite {

	public interface IAnimationListener2 {
		void onAnimationEnd(AnimatedSprite2 pAnimatedSprite);
	}

	/**
	 * Set by SurvivorModeGameStrategy to the sprite's slot in catapultsArray before it starts
	 * animating.
	 */
	public int catapultArrayIndex;

	/**
	 * mFrameDurations[i] is the time in milliseconds that tile mFrames[i] shows. Both arrays need
	 * the same length.
	 */
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private IAnimationListener2 mAnimationListener;
	private boolean mAnimationRunning = false;
	private int mCurrentFrame;
	private int mLoopsDone;
	private long mFrameTimeElapsed;

	public AnimatedSprite2(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite2(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	/**
	 * A loop count of 0 plays the frames once and -1 repeats them until stopped. A new animation
	 * replaces a running one without telling the old listener.
	 */
	public void animateUnorder(long[] pFrameDurations, int[] pFrames, int pLoopCount, IAnimationListener2 pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mCurrentFrame = 0;
		mLoopsDone = 0;
		mFrameTimeElapsed = 0;
		mAnimationRunning = true;
		// The first tile shows at once, so pFrames needs at least one entry.
		setCurrentTileIndex(mFrames[0]);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		stopAnimation();
		setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning)
			return;
		// Seconds are rounded to whole milliseconds, the unit of the durations.
		mFrameTimeElapsed += Math.round(pSecondsElapsed * 1000);
		// A loop, not an if: a long update passes several frames at once. The remainder carries
		// over, so the timing does not drift.
		while (mFrameTimeElapsed >= mFrameDurations[mCurrentFrame]) {
			mFrameTimeElapsed -= mFrameDurations[mCurrentFrame];
			mCurrentFrame++;
			if (mCurrentFrame == mFrames.length) {
				// A loop count n plays the frames n + 1 times; for example, 2 plays them three
				// times.
				if (mLoopCount != -1 && mLoopsDone >= mLoopCount) {
					// The listener may start the next animation on this sprite.
					mAnimationRunning = false;
					if (mAnimationListener != null)
						mAnimationListener.onAnimationEnd(this);
					return;
				}
				mLoopsDone++;
				mCurrentFrame = 0;
			}
			setCurrentTileIndex(mFrames[mCurrentFrame]);
		}
	}
}
