/* Stand-in for the ad SDK: no ad network is reached. */
package com.admob.android.ads;

/**
 * Callbacks of an AdView.
 */
public interface AdListener {

	void onFailedToReceiveAd(AdView adView);

	void onFailedToReceiveRefreshedAd(AdView adView);

	void onReceiveAd(AdView adView);

	void onReceiveRefreshedAd(AdView adView);
}
