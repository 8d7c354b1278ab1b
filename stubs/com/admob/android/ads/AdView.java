/* Stand-in for the ad SDK: no ad network is reached. */
package com.admob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a plain "Ad" placeholder. No ad can be had, so a listener is told that none was received.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Reports failure at once, unlike AdMob's, which only stores it.
	 */
	public void setAdListener(AdListener listener) {
		listener.onFailedToReceiveAd(this);
	}
}
