// Stand-in for AdMob's banner sizes: not the ad service.
package com.google.ads;

public enum AdSize {
	BANNER
}
