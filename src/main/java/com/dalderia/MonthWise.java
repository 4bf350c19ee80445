/*
 * Lets the user pick a month and lists that month's income and expense records, with an
 * income-minus-expense total shown below the list. onCreate queries SQLiteHelperDb for the current
 * month and fills the list, or uses a plain empty adapter when nothing is found. Tapping the date
 * area opens a month/year picker, and onDateSet then updateDate store the choice in
 * SELECTED_MONTH. The OK button passes the chosen month, or the current one, to DisplayTansection
 * as a zero-padded yyyy-MM extra and finishes this screen. Tapping a row opens DisplayFullDedails
 * for that record's ID.
 */
package com.dalderia;

import adapter.IncomeExpenceAdapterForShowAllTransaction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import beans.BeanShowIncomeExpence;

import commom.SQLiteHelperDb;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MonthWise extends Activity {

	String MONTH;
	/**
	 * Holds the picked month as "year-month" text with an unpadded month, set only by updateDate.
	 * It stays null until a pick is made, and then the OK button falls back to the current month.
	 */
	String SELECTED_MONTH = null;
	EditText edtSetMonth;
	Button btnOKMonthWise;
	View viewDatePicker;
	TextView txtTotal;
	TextView txtSetText;
	ListView listViewForShowTransectionMonth, listViewForShowTransection;
	IncomeExpenceAdapterForShowAllTransaction adapterIncomeExpence;
	ArrayAdapter<String> adapterForEmpty;
	/**
	 * Rows returned by the month query, and the backing list for adapterIncomeExpence.
	 */
	ArrayList<BeanShowIncomeExpence> listIncomeExpence = new ArrayList<BeanShowIncomeExpence>();
	/**
	 * Stays empty, so adapterForEmpty shows a blank list when the month has no records.
	 */
	ArrayList<String> setForEmpty = new ArrayList<String>();

	private int mYear;
	private int mMonth;
	private int mDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_month_wise);

		MONTH = getIntent().getStringExtra("MONTH");

		adapterForEmpty = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, setForEmpty);
		// Keeps the keyboard hidden when the screen opens, because the month field is filled by
		// the picker rather than by typing.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		listViewForShowTransectionMonth = (ListView) findViewById(R.id.listViewForShowTransectionMonth);
		viewDatePicker = findViewById(R.id.layoutDatePickerMonthWise);
		edtSetMonth = (EditText) findViewById(R.id.edtSetMonth);
		btnOKMonthWise = (Button) findViewById(R.id.btnOKMonthWise);

		txtSetText = (TextView) findViewById(R.id.txtSetText);
		txtTotal = (TextView) findViewById(R.id.txtTotal);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtSetMonth.getWindowToken(), 0);

		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mMonth++;
		int mm = c.get(Calendar.MONTH);
		int yy = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so it is incremented before display; index 2, for example,
		// shows as "3/" followed by the year.
		mm++;
		edtSetMonth.setText(mm + "/" + yy);

		btnOKMonthWise.setOnClickListener(new OnClickListener() {
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View v) {

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
				String MONTH = null;
				// SELECTED_MONTH is only set after a picker choice, so an OK press without a pick
				// takes the else branch and uses today's month.
				if (SELECTED_MONTH != null) {

					Intent monthWise = new Intent(getApplicationContext(),
							DisplayTansection.class);

					Date b = null;
					try {
						// Parsing and then re-formatting with yyyy-MM zero-pads the month, so a
						// stored month 3 is sent as 03. If parsing fails, MONTH stays null and a
						// null extra is sent.
						b = df.parse(SELECTED_MONTH);
						MONTH = sdf2.format(b);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					monthWise.putExtra("MONTH", MONTH);
					monthWise.putExtra("itemPosition", 2);
					monthWise.putExtra("PostionValueForTitle",
							"Month Wise Transaction");
					startActivity(monthWise);
					// finish() removes this picker screen from the back stack, so Back from
					// DisplayTansection does not return here.
					finish();

				} else {

					Intent monthWise = new Intent(getApplicationContext(),
							DisplayTansection.class);
					int mm = c.get(Calendar.MONTH);
					int yy = c.get(Calendar.YEAR);
					mm++;
					String DEFAULT = yy + "-" + mm;
					Date b = null;
					try {
						b = df.parse(DEFAULT);
						MONTH = sdf2.format(b);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					monthWise.putExtra("MONTH", MONTH);
					monthWise.putExtra("itemPosition", 2);
					monthWise.putExtra("PostionValueForTitle",
							"Month Wise Transaction");
					startActivity(monthWise);
					finish();
				}

			}
		});

		viewDatePicker.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(1);
			}
		});

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
		String MONTH = null;
		// SELECTED_MONTH is always still null at this point in onCreate, so the initial list is
		// for the current month.
		if (SELECTED_MONTH != null) {

			Date b = null;
			try {
				b = df.parse(SELECTED_MONTH);
				MONTH = sdf2.format(b);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {

			mm = c.get(Calendar.MONTH);
			yy = c.get(Calendar.YEAR);
			mm++;
			String DEFAULT = yy + "-" + mm;
			Date b = null;
			try {
				b = df.parse(DEFAULT);
				MONTH = sdf2.format(b);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(R.layout.list_view_header, null,
				false);
		// The header is added with isSelectable false, so taps on it never reach the item-click
		// handler.
		listViewForShowTransectionMonth.addHeaderView(headerView, null, false);

		registerForContextMenu(listViewForShowTransectionMonth);

		// Receives the zero-padded yyyy-MM month built above.
		listIncomeExpence = db.selectMonthWiseTransactionALL(MONTH);

		txtSetText.setText("Total Budget");

		if (!listIncomeExpence.isEmpty()) {
			listViewForShowTransectionMonth.setVisibility(View.VISIBLE);

			// The total uses the all-records income and expense sums, not the month's rows. For
			// example, 1500.5 minus 2000 gives -499.5, which is shown as "-499.500" in red.
			Float sumOfIncome = Float.parseFloat(db.sumOfIncomeAll());
			Float sumOfExpence = Float.parseFloat(db.sumOfExpenceAll());
			Float totalSum = sumOfIncome - sumOfExpence;

			// "###0.000" always prints three decimals and has no grouping separator.
			DecimalFormat decimalFormat = new DecimalFormat("###0.000");
			String total = decimalFormat.format(totalSum);

			adapterIncomeExpence = new IncomeExpenceAdapterForShowAllTransaction(
					this, listIncomeExpence);

			listViewForShowTransectionMonth.setAdapter(adapterIncomeExpence);

			txtTotal.setText(total);
			if (totalSum < 0) {
				txtTotal.setTextColor(getResources().getColor(R.color.Red));
			} else {
				txtTotal.setTextColor(getResources().getColor(R.color.Green));
			}

			txtSetText.setText("Total Budget");
		} else {
			// With no rows for the month, the blank adapter is shown and the total is fixed at
			// "0.0" in the text view's default color.
			listViewForShowTransectionMonth.setAdapter(adapterForEmpty);
			txtTotal.setText("0.0");
		}

		listViewForShowTransectionMonth
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent i = new Intent(getApplicationContext(),
								DisplayFullDedails.class);
						// getItemAtPosition goes through the list's header-aware adapter, so the
						// position already accounts for the header row.
						BeanShowIncomeExpence dataRow = (BeanShowIncomeExpence) parent
								.getItemAtPosition(position);
						i.putExtra("ID", dataRow.getId());
						startActivityForResult(i, 2);
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog datePickerDialog = null;
		// Only id 1 builds a dialog; any other id returns null.
		switch (id) {
		case 1:
			datePickerDialog = customDatePicker();
			break;
		}
		return datePickerDialog;
	}

	protected void updateDate() {
		// The picker reports a zero-based month, so it is incremented here; an index of 0 is
		// stored as "-1" in SELECTED_MONTH.
		int localMonth = mMonth + 1;
		String monthString = Integer.toString(localMonth);
		String localYear = Integer.toString(mYear);
		SELECTED_MONTH = localYear + "-" + monthString;
		edtSetMonth.setText(monthString + "/" + localYear + " ");
		
		// Calls showDialog(1) again, which shows the same managed picker dialog once more after a
		// date is set.
		showDialog(1);
	}

	DatePickerDialog.OnDateSetListener mDateSetListner = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDate();
		}
	};

	// Date picker dialog with the day field hidden, so only month and year can be chosen
	private DatePickerDialog customDatePicker() {

		DatePickerDialog dpd = new DatePickerDialog(this, mDateSetListner,
				mYear, mMonth, mDay);

		try {
			// Uses reflection to find the dialog's private mDatePicker field. It then looks in
			// that field's type for a field named mDayPicker or mDaySpinner and sets that view to
			// GONE. Any exception is swallowed, in which case the dialog is returned with the day
			// field still visible.
			Field[] datePickerDialogFields = dpd.getClass()
					.getDeclaredFields();
			for (Field datePickerDialogField : datePickerDialogFields) {
				if (datePickerDialogField.getName().equals("mDatePicker")) {
					datePickerDialogField.setAccessible(true);
					DatePicker datePicker = (DatePicker) datePickerDialogField
							.get(dpd);
					Field[] datePickerFields = datePickerDialogField.getType()
							.getDeclaredFields();
					for (Field datePickerField : datePickerFields) {
						if ("mDayPicker".equals(datePickerField.getName())
								|| "mDaySpinner".equals(datePickerField
										.getName())) {
							datePickerField.setAccessible(true);
							Object dayPicker = datePickerField.get(datePicker);
							((View) dayPicker).setVisibility(View.GONE);
						}
					}
				}

			}
		} catch (Exception ex) {
		}
		return dpd;

	}
}
