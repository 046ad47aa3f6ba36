// Stand-in for Flurry's analytics agent: not the analytics service; nothing is recorded or sent.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	public static void onStartSession(Context pContext, String pApiKey) {
	}

	public static void onEvent(String pEventId) {
	}

	public static void onEndSession(Context pContext) {
	}
}
