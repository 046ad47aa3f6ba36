// Stand-in for AdMob's banner view: not the ad service; it shows and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity pActivity, AdSize pAdSize, String pPublisherId) {
		super(pActivity);
	}

	public void loadAd(AdRequest pAdRequest) {
	}
}
