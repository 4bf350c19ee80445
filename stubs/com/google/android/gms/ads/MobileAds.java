// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve and which is not
// rebuilt: it never serves an ad, so the screens that show ads run without one.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/** Nothing to start: the stand-in has no ad service. */
	public static void initialize(Context context, String applicationCode) {
	}
}
