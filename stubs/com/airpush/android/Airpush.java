// Stand-in for Airpush's ad service: not the ad service; nothing is shown or sent.
package com.airpush.android;

import android.content.Context;

public class Airpush {

	public Airpush(Context pContext, String pAppId, String pApiKey) {
	}
}
