/* Stand-in for the ad SDK: no ad network is reached. */
package com.admob.android.ads;

/**
 * An AdListener whose callbacks do nothing, so that a subclass overrides only what it wants.
 */
public class SimpleAdListener implements AdListener {

	public void onFailedToReceiveAd(AdView adView) {
	}

	public void onFailedToReceiveRefreshedAd(AdView adView) {
	}

	public void onReceiveAd(AdView adView) {
	}

	public void onReceiveRefreshedAd(AdView adView) {
	}
}
