// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.shape;

/** What a modifier changes on a shape. */
public interface IShape {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
