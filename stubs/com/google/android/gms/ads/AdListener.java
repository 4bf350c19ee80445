// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve and which is not
// rebuilt: the callbacks of an ad; the stand-in never calls them, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
