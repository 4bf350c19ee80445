/*
 * Edits an existing income or expense record without writing to the database itself. onCreate
 * loads the category spinner for the type passed in the intent, then fills amount, description and
 * date from INCOME_EXPENCE by ID. The update button validates the fields and returns category,
 * amount, description and a date-time string to the caller through setResult. The date comes from
 * the stored record unless the user picked a new one in the date dialog. onResume hides the ad
 * container each time the screen resumes.
 */
package com.dalderia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import commom.SQLiteHelperDb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateRecords extends Activity {

	private String idForUpdate;
	private String categoryForUpdate;
	/**
	 * The date text from the stored record, replaced on save by dateByDialog when the user picked
	 * a date.
	 */
	private String date;

	private int year;
	private int day;
	private int month;
	/**
	 * Holds the picked date as "year-month-day" text with unpadded parts; null means no pick was
	 * made.
	 */
	private String dateByDialog = null;
	private final int DATE_DIALOG_ID = 1;
	private final Calendar c = Calendar.getInstance();
	private int yy = c.get(Calendar.YEAR);
	/**
	 * Calendar.MONTH is zero-based, which is the month form DatePickerDialog takes.
	 */
	private int mm = c.get(Calendar.MONTH);
	private int dd = c.get(Calendar.DAY_OF_MONTH);

	private SQLiteDatabase db;
	private Spinner spinnerUpdateCategory;
	private EditText edtUpdateAmount;
	private EditText edtUpdateDesc;
	private EditText edtUpdateChangeDate;
	private Button btnUpdate;
	private View viewDatePicker;

	// adview
	private LinearLayout layoutAdview;
	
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
		displayBannerAds();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_records);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		idForUpdate = getIntent().getStringExtra("idForUpdate");
		categoryForUpdate = getIntent().getStringExtra("categoryForUpdate");

		spinnerUpdateCategory = (Spinner) findViewById(R.id.spinnerUpdateCategory);
		edtUpdateAmount = (EditText) findViewById(R.id.edtUpdateAmount);
		edtUpdateDesc = (EditText) findViewById(R.id.edtUpdateDesc);
		edtUpdateChangeDate = (EditText) findViewById(R.id.edtUpdateChangeDate);
		viewDatePicker = findViewById(R.id.layoutDatePickerUpdate);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtUpdateChangeDate.getWindowToken(), 0);

		btnUpdate = (Button) findViewById(R.id.btnUpdate);

		loadSpinnerData(categoryForUpdate);

		// Must run after the views are looked up, because it writes into them and sets date, which
		// the save handler relies on when no date is picked.
		setOldData(idForUpdate);

		btnUpdate.setOnClickListener(new OnClickListener() {
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View v) {

				if (dateByDialog != null) {
					date = dateByDialog;
				}

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
				Date b = null;
				try {
					// Parsing and then formatting with yyyy-MM-dd zero-pads the text, so a picked
					// month 3, day 5 becomes "-03-05".
					b = df.parse(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				Date dateForTime = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

				// Adds the current time of day to the chosen date, giving "yyyy-MM-dd HH:mm:ss".
				String CHANGE_DATE = sdf2.format(b) + " " + sdf.format(dateForTime);

				// No item is selected when the type has no category stored.
				Object selectedCategory = spinnerUpdateCategory.getSelectedItem();
				String CATEGORY = selectedCategory == null ? "" : selectedCategory.toString();
				String AMOUNT = edtUpdateAmount.getText().toString();
				String DESCRIPTION = edtUpdateDesc.getText().toString();

				// Checks run in order, and only the first failure is reported. The amount must be
				// non-empty and at most 12 characters, but it is not parsed as a number here.
				if (CATEGORY.equals("")) {
					Toast.makeText(getApplicationContext(), "please select category",
							Toast.LENGTH_SHORT).show();
				} else if (AMOUNT.equals("")) {
					edtUpdateAmount.setError("Amount is required");
					edtUpdateAmount.requestFocus();
				} else if (AMOUNT.length() > 12) {
					edtUpdateAmount.setError("Invalide amount size");
					edtUpdateAmount.requestFocus();
				} else if (DESCRIPTION.equals("")) {
					edtUpdateDesc.setError("Description is required");
					edtUpdateDesc.requestFocus();
				} else {
					Intent data = new Intent();
					data.putExtra("CATEGORY", CATEGORY);
					data.putExtra("AMOUNT", AMOUNT);
					data.putExtra("DESCRIPTION", DESCRIPTION);
					data.putExtra("date", CHANGE_DATE);

					// Returns the edited values to the calling activity rather than saving them,
					// so the caller does the database update.
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});

		viewDatePicker.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog datePickerDialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			// showDialog keeps the created dialog, so on later openings the picker keeps its last
			// value instead of starting again at today's yy, mm and dd.
			datePickerDialog = new DatePickerDialog(this, datePickerListener,
					yy, mm, dd);
			break;
		}
		return datePickerDialog;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			day = selectedDay;
			month = selectedMonth;
			// The picker's month is zero-based, so one is added. The stored text is year-month-day
			// and the field shows day/month/year, both unpadded.
			month = month + 1;

			dateByDialog = year + "-" + month + "-" + day;

			edtUpdateChangeDate.setText(day + "/" + month + "/" + year);
		}
	};

	@SuppressLint("SimpleDateFormat")
	void setOldData(String id) {
		SQLiteHelperDb helper = new SQLiteHelperDb(this, null, null, 0);
		db = helper.getReadableDatabase();
		String q = "select * from INCOME_EXPENCE where ID=?";
		// Binds the ID as a parameter and reads column 2 as the amount, 3 as the description and 4
		// as the date. If several rows matched, the last one would fill the fields.
		Cursor cursor = db.rawQuery(q, new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {
				edtUpdateAmount.setText(cursor.getString(2));
				edtUpdateDesc.setText(cursor.getString(3));

				String ds1 = cursor.getString(4);
				date = ds1;
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
				try {
					// parse reads from the start of the text and ignores anything after the date.
					// The date is then shown as dd/MM/yyyy.
					String ds2 = sdf2.format(sdf1.parse(ds1));
					edtUpdateChangeDate.setText(ds2);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
	}
	
	void loadSpinnerData(String type) {
		SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);

		// When no categories come back, the spinner has no selection, which the save handler turns
		// into an empty category and a toast.
		List<String> lables = db.getIncomeCategory(type);

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables);

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerUpdateCategory.setAdapter(dataAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Hides and clears the ad banner container.
	 */
	private void displayBannerAds() {

		layoutAdview = (LinearLayout) findViewById(R.id.layoutAdviewUpdate);
		layoutAdview.setVisibility(View.GONE);

		// Runs on every resume, so it removes any child views left from an earlier pass.
		if (layoutAdview.getChildCount() > 0) {
			layoutAdview.removeAllViews();
		}
	}
	
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		// Maps AdRequest error codes to short text; any other code yields an empty string.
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
