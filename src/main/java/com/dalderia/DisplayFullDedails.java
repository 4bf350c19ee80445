/*
 * Shows one stored record, whose id arrives as the ID intent extra: its category, amount,
 * description, date as dd/MM/yyyy and time in 12-hour form. The action bar title is built from the
 * title extra. A button turns the record into a debit through the database helper. A banner ad is
 * loaded on entry, and helpers exist to hide the ad container and to turn ad error codes into
 * text.
 */
package com.dalderia;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import commom.SQLiteHelperDb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DisplayFullDedails extends Activity {
	String title, ID;
	private LinearLayout layoutAdview;
	private AdView adView;

	TextView txtCategoryFullDetails, txtAmountFullDetails, txtDateFullDetails,
			txtTimeFullDetailss, txtDescFullDetails;
	Button btnDebitFullDetails;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_full_dedails);
		MobileAds.initialize(this, getResources().getString(R.string.App_Id));

		adView = (AdView) findViewById(R.id.adViewdemo);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		// title only feeds the action bar text; ID selects the record and must not be null, since
		// ID.equals is called on it.
		title = getIntent().getStringExtra("title");
		ID = getIntent().getStringExtra("ID");

		txtCategoryFullDetails = (TextView) findViewById(R.id.txtCategoryFullDetails);
		txtAmountFullDetails = (TextView) findViewById(R.id.txtAmountFullDetails);
		txtDateFullDetails = (TextView) findViewById(R.id.txtDateFullDetails);
		txtTimeFullDetailss = (TextView) findViewById(R.id.txtTimeFullDetailss);
		txtDescFullDetails = (TextView) findViewById(R.id.txtDescFullDetails);
		btnDebitFullDetails = (Button) findViewById(R.id.btnDebitFullDetails);
		// Copies this record into a new "Debit" expense dated now, then closes the screen.
		btnDebitFullDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new SQLiteHelperDb(DisplayFullDedails.this, null, null, 0).creditToDebit(ID);
				finish();
			}
		});

		ActionBar actionBar = getActionBar();
		actionBar.setTitle(title + " details");
		SQLiteHelperDb db = new SQLiteHelperDb(DisplayFullDedails.this, null,
				null, 0);

		// With an empty ID, every text view keeps its layout content.
		if (!ID.equals("")) {
			// Values are read by position: 0 is category, 1 is amount, 2 is the stored date, 3 is
			// the description.
			ArrayList<String> list = db.selectFullDetails(ID);

			txtCategoryFullDetails.setText(list.get(0).toString());
			txtAmountFullDetails.setText(list.get(1).toString());
			String DATE = list.get(2).toString();
			txtDescFullDetails.setText(list.get(3).toString());
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
	
			// The date-only pattern reads the start of the stored value and ignores any trailing
			// time, then rewrites it as dd/MM/yyyy; if parsing fails, the date view is left
			// unchanged.
			try {
				
				String ds2 = sdf2.format(sdf1.parse(DATE));
				txtDateFullDetails.setText(ds2);
			

			} catch (ParseException e) {
				e.printStackTrace();
			}

			SimpleDateFormat sd = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// The same value, read with the full timestamp pattern, gives 12-hour time, so
			// 14:05:00 shows as 02:05 PM in an English locale; a value with no time part fails
			// here and leaves only the time view unset.
			SimpleDateFormat sd1 = new SimpleDateFormat("hh:mm a");
			try {
				String time = sd1.format(sd.parse(DATE));
				txtTimeFullDetailss.setText(time);
			

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen; any other item goes to the superclass, and its answer is
		// returned.
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
	
		default:
			handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}

	/**
	 * Hides the ad container and removes any views inside it.
	 */
	private void displayBannerAds() {

		layoutAdview = (LinearLayout) findViewById(R.id.layoutAdviewFullDe);
		layoutAdview.setVisibility(View.GONE);
		if (layoutAdview.getChildCount() > 0) {

			layoutAdview.removeAllViews();

		}
	}

	/**
	 * Turns the four AdRequest error codes into short text; any other code gives an empty string.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;

		}
		return errorReason;
	}

}
