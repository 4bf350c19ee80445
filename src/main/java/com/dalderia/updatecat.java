/*
 * Lets the user edit an existing income or expense record and hands the edited values back to the
 * calling activity as a result. onCreate reads the record id and type from the intent extras,
 * fills the category spinner, and loads the stored amount, description and date into the form
 * through setOldData. The Add button checks the fields and returns them in an Intent through
 * setResult, together with the chosen type and the picked date joined to the current time. A
 * background ClockRunner refreshes the time and date labels every second until onDestroy
 * interrupts it.
 */
package com.dalderia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import commom.SQLiteHelperDb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class updatecat extends Activity {

	  private AdView adView;
	private AdView mAdView;
	private TextView txtCurrentTime, txtCurrentDate;
	private Button btnIncome, btnExpence, btnAdd, export, btnAddOrRemoveCategory;
	private Spinner spinnerCategory;
	private EditText edtAmount, edtDesc, edtDatePicker;
	private View layoutDatePickerMain;
	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 1;
	private int CHECK_BUTTON_CLICKED = 0;
	private View viewDatePicker;
	private final Calendar c = Calendar.getInstance();
	/**
	 * Today's date, captured when the activity is built; mm is zero-based here until onCreate adds
	 * 1, and onCreateDialog subtracts 1 again to seed the picker.
	 */
	private int yy = c.get(Calendar.YEAR);
	private int mm = c.get(Calendar.MONTH);
	private int dd = c.get(Calendar.DAY_OF_MONTH);
	/**
	 * Holds the record's stored date string as yyyy-MM-dd; setOldData sets it and a date picked in
	 * the dialog replaces it at save time.
	 */
	private String date;
	String AmountAsString, type, idForUpdate, categoryForUpdate, cat, check, checkincomexp;
	/**
	 * Stays null until the user picks a date, so the stored date is used unless the dialog was
	 * used.
	 */
	private String dateByDialog = null;
	private SQLiteDatabase db;
	private Thread clockThread;
	
	 private InterstitialAd interstitialAd;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatecat);
		// Calendar.MONTH is zero-based, so January is 0; adding 1 gives the calendar month shown
		// by displayDate(), e.g. 0 becomes 1.
		mm = mm + 1;

		txtCurrentTime = (TextView) findViewById(R.id.txtCurrentTime);
		txtCurrentDate = (TextView) findViewById(R.id.txtCurrentDate);
		// The clock thread loops until onDestroy interrupts it and updates the views only through
		// runOnUiThread.
		Runnable myRunnableThread = new ClockRunner();
		clockThread = new Thread(myRunnableThread);
		clockThread.start();

		ActionBar action = getActionBar();

		action.setDisplayHomeAsUpEnabled(true);
		action.setTitle("Update Record");

		btnIncome = (Button) findViewById(R.id.btnIncomeu);
		btnExpence = (Button) findViewById(R.id.btnExpenceu);

		spinnerCategory = (Spinner) findViewById(R.id.spinnerCategoryu);
		
		edtAmount = (EditText) findViewById(R.id.edtAmountu);
		edtDesc = (EditText) findViewById(R.id.edtDescu);
		layoutDatePickerMain = findViewById(R.id.layoutDatePickerMainu);
		edtDatePicker = (EditText) findViewById(R.id.edtDatePickeru);
		viewDatePicker = findViewById(R.id.layoutDatePickerUpdateu);

		// Shows today's date first; setOldData overwrites it when the record's date parses.
		displayDate(yy, mm, dd);

		btnAdd = (Button) findViewById(R.id.btnAddu);
		
		MobileAds.initialize(this,
				getResources().getString(R.string.App_Id));
		
		adView = (AdView) this.findViewById(R.id.adViewupdate);
		 AdRequest adRequest = new AdRequest.Builder().build();
	       adView.loadAd(adRequest);
	        adView.setAdListener(new AdListener() {
	        	
	        	 @Override
	        	 public void onAdFailedToLoad(int errorCode) {
	        	 
	        	 }
	        	});

		// type must be present, because equals is called on it directly below.
		type = getIntent().getStringExtra("type");
		idForUpdate = getIntent().getStringExtra("idForUpdate");
		categoryForUpdate = getIntent().getStringExtra("categoryForUpdate");
		cat = getIntent().getStringExtra("cat");

		if (type.equals("income")) {
			btnIncome.setEnabled(false);
			btnExpence.setEnabled(true);
			
		} else if (type.equals("expence")) {
			btnIncome.setEnabled(true);
			btnExpence.setEnabled(false);
		}

		// Applied after the type check, so when both extras are given, cat decides which button
		// starts disabled.
		if (cat != null && cat.equals("exp")) {
			btnIncome.setEnabled(true);
			btnExpence.setEnabled(false);
			Toast.makeText(this, cat, Toast.LENGTH_SHORT).show();
		} else if (cat != null && cat.equals("inc")) {
			btnIncome.setEnabled(false);
			btnExpence.setEnabled(true);
			Toast.makeText(this, cat, Toast.LENGTH_SHORT).show();
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtDatePicker.getWindowToken(), 0);

		// categoryForUpdate is passed as the type argument to getIncomeCategory to choose the
		// first list of categories.
		loadSpinnerData(categoryForUpdate);
		

		// Runs after every view is found, because it writes into the amount, description and date
		// fields.
		setOldData(idForUpdate);

		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String CATEGORY, AMOUNT, DESCRIPTION;

				if (dateByDialog != null) {
					date = dateByDialog;
				}

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

				Date b = null;
				try {
					// Parsing and formatting again pads the numbers, so a dialog value with month
					// 3 and day 9 comes out as 03 and 09.
					b = df.parse(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Date dateForTime = new Date();
				// HH is the 24-hour clock, so 3 pm is written as 15.
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

				// Selected date combined with the current time of day
				String CHANGE_DATE = sdf2.format(b) + " " + sdf.format(dateForTime);

				// No item is selected when the type has no category stored.
				Object selectedCategory = spinnerCategory.getSelectedItem();
				// An empty string stands for no selection, so the category check below reports it.
				CATEGORY = selectedCategory == null ? "" : selectedCategory.toString();
				AMOUNT = edtAmount.getText().toString();
				DESCRIPTION = edtDesc.getText().toString();

				// Checks run in order, and only the first failing one shows its error; nothing is
				// returned until all pass.
				if (CATEGORY.equals("")) {
					Toast.makeText(getApplicationContext(), "please select category", Toast.LENGTH_SHORT).show();
				} else if (AMOUNT.equals("")) {
					edtAmount.setError("Amount is required");
					edtAmount.requestFocus();
				} else if (AMOUNT.length() > 12) {
					edtAmount.setError("Invalide amount size");
					edtAmount.requestFocus();
				} else if (DESCRIPTION.equals("")) {
					edtDesc.setError("Description is required");
					edtDesc.requestFocus();
				} else {

					// The disabled button marks the currently selected type
					if (!btnIncome.isEnabled()) {
						checkincomexp = "income";

					} else if (btnIncome.isEnabled()) {
						checkincomexp = "expence";

					}
					// The caller must read these exact key names.
					Intent data = new Intent();
					data.putExtra("CATEGORY", CATEGORY);
					data.putExtra("AMOUNT", AMOUNT);
					data.putExtra("DESCRIPTION", DESCRIPTION);
					data.putExtra("date", CHANGE_DATE);
					data.putExtra("INCOME_EXPENCE", checkincomexp);
					Toast.makeText(updatecat.this, checkincomexp, Toast.LENGTH_SHORT).show();
					// The caller receives this result only if it started this activity for a
					// result.
					setResult(RESULT_OK, data);
					finish();
				}
			}

		});

		viewDatePicker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// showDialog builds the dialog once through onCreateDialog and reuses it on later
				// calls.
				showDialog(DATE_DIALOG_ID);

			}
		});

		btnIncome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reloading the spinner swaps in the other type's categories and moves the
				// selection back to the first item.
				loadSpinnerData("income");
				btnIncome.setEnabled(false);
				btnExpence.setEnabled(true);
			}
		});
		btnExpence.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadSpinnerData("expence");
				btnIncome.setEnabled(true);
				btnExpence.setEnabled(false);

			}
		});

	}

	/**
	 * Adds 1 to the zero-based month and stores the date without zero padding; month index 2 and
	 * day 9 become "-3-9", which the Add handler pads later.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			year = selectedYear;
			day = selectedDay;
			month = selectedMonth;
			month = month + 1;

			dateByDialog = "" + year + "-" + month + "-" + day;

			edtDatePicker.setText("" + day + "/" + month + "/" + year);

		}
	};
	/**
	 * Written only by datePickerListener.
	 */
	private int day;
	private int month;
	private int year;

	@Override
	protected void onDestroy() {
		// Stops the clock loop; the loop ends at its next check or inside sleep.
		clockThread.interrupt();
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// Converts mm back to zero-based; the picker opens on today's date, not on the
			// record's date.
			dialog = new DatePickerDialog(this, datePickerListener, yy, mm - 1, dd);
			break;
		}
		return dialog;
	}

	void displayDate(int year, int month, int day) {
		// Numbers are not zero-padded here, unlike the dd/MM/yyyy text that setOldData writes, and
		// a trailing space is appended.
		edtDatePicker.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year).append(" "));

	}

	// Refreshes the clock once per second until interrupted
	class ClockRunner implements Runnable {
		@Override
		public void run() {
			// An interrupt during sleep clears the flag, so it is set again to end the loop; any
			// other exception is ignored and the loop continues.
			while (!Thread.currentThread().isInterrupted()) {
				try {
					doWork();
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Posts to the UI thread because the labels may only be changed from the main thread; the time
	 * is not padded, so 9 h 5 min 3 s shows as 9:5:3.
	 */
	public void doWork() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				try {

					Calendar c = Calendar.getInstance();
					Date dt = new Date();
					int hours = dt.getHours();
					int minutes = dt.getMinutes();
					int seconds = dt.getSeconds();

					String curTime = hours + ":" + minutes + ":" + seconds;

					txtCurrentTime.setText(curTime);

					int yy = c.get(Calendar.YEAR);
					int mm = c.get(Calendar.MONTH);
					int dd = c.get(Calendar.DAY_OF_MONTH);
					// Calendar.MONTH is zero-based, so 1 is added for display.
					mm++;

					String date = new StringBuilder().append(dd).append("/").append(mm).append("/").append(yy).toString();

					txtCurrentDate.setText(date);

				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Builds a new helper and a new adapter on each call; an empty list leaves the spinner with no
	 * selected item.
	 */
	void loadSpinnerData(String type) {

		SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);

		// Spinner Drop down elements
		List<String> lables = db.getIncomeCategory(type);

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);

		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinnerCategory.setAdapter(dataAdapter);

	}

	/**
	 * Looks the record up by the ID bound as a query parameter and reads columns by position: 2 is
	 * the amount, 3 the description, 4 the date; if several rows match, the last one wins.
	 */
	void setOldData(final String id) {

		SQLiteHelperDb helper = new SQLiteHelperDb(this, null, null, 0);
		db = helper.getReadableDatabase();

		String q = "select * from INCOME_EXPENCE where ID=?";
		Cursor cursor = db.rawQuery(q, new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {
				edtAmount.setText(cursor.getString(2));
				edtDesc.setText(cursor.getString(3));
				String ds1 = cursor.getString(4);
				// date is set even when parsing fails, so the Add handler still works from the raw
				// stored text.
				date = ds1;
				  SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				  SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
				  try {
				   // parse reads only a leading yyyy-MM-dd, so a stored value followed by a time
				   // still parses.
				   String ds2 = sdf2.format(sdf1.parse(ds1));
				   edtDatePicker.setText(ds2);
				  } catch (ParseException e) {
				   e.printStackTrace();
				  }
			} while (cursor.moveToNext());
		}
		cursor.close();
		// The db field keeps this closed database after the method returns.
		db.close();

	}

}
