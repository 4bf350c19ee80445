package com.dalderia;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the screens that show a full-screen ad. WidgetsInsertData calls it on an instance it
 * makes itself, so the ad works only through the Activity passed in.
 */
public class AppBaseActivity extends Activity {

	/**
	 * Asks for an interstitial ad for the given screen and shows it once it has loaded.
	 */
	public void displeyAdsInterstitial(Activity activity) {
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

}
