// Stand-in for AdMob's ad request: not the ad service; nothing is sent.
package com.google.ads;

public class AdRequest {
}
