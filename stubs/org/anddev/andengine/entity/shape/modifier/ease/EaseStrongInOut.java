// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape.modifier.ease;

/** Starts and ends slowly, fast in the middle (a fifth-power curve). */
public class EaseStrongInOut implements IEaseFunction {

	private static EaseStrongInOut INSTANCE;

	public static EaseStrongInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseStrongInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pPercentageDone) {
		if (pPercentageDone < 0.5f) {
			return 16 * (float) Math.pow(pPercentageDone, 5);
		}
		return 1 - 16 * (float) Math.pow(1 - pPercentageDone, 5);
	}
}
