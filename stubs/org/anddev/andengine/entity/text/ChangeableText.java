// Stand-in for the engine (org.anddev.andengine), written for this game: not the engine itself, and nothing is rendered.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** A text that can change, showing at most its maximum length of characters. */
public class ChangeableText extends Text {

	private final int mMaximumLength;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pMaximumLength) {
		super(pX, pY, pFont, pText);
		mMaximumLength = pMaximumLength;
	}

	public void setText(final String pText) {
		updateText(pText.length() > mMaximumLength ? pText.substring(0, mMaximumLength) : pText);
	}
}
