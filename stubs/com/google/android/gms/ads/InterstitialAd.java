// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve and which is not
// rebuilt: a full-screen ad that never loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	/** No ad is served, so nothing loads and the listener is never called. */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
