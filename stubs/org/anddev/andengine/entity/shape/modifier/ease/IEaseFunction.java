// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape.modifier.ease;

/** Maps the share of a duration passed, 0 to 1, to the share of the change made. */
public interface IEaseFunction {

	float getPercentage(float pPercentageDone);
}
