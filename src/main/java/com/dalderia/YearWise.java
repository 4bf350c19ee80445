/*
 * Lists every transaction of the current year with its net total, and lets the user pick another
 * year to open in DisplayTansection. onCreate loads the rows and the income and expense sums for
 * the current year once, colouring the total red below zero and green otherwise. The year picker
 * is a DatePickerDialog whose day and month spinners are hidden by reflection; its listener only
 * updates year and the text field. The OK button passes that year, or the current one if none was
 * picked, to DisplayTansection and finishes. Tapping a row opens DisplayFullDedails with that
 * row's id.
 */
package com.dalderia;

import adapter.IncomeExpenceAdapterForShowAllTransaction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import beans.BeanShowIncome;
import beans.BeanShowIncomeExpence;

import commom.SQLiteHelperDb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class YearWise extends Activity {

	View viewDatePicker;
	EditText edtSetYear;
	TextView txtTotal, txtSetText;
	Button btnOKYearWise;
	String YEAR;
	ListView listViewForShowTransectionYear;
	ArrayAdapter<String> adapterForEmpty;
	IncomeExpenceAdapterForShowAllTransaction adapterIncomeExpence;
	/**
	 * Today's date when the activity is created; mm stays Calendar's 0-based month, which is what
	 * DatePickerDialog expects.
	 */
	final Calendar c = Calendar.getInstance();
	int yy = c.get(Calendar.YEAR);
	int mm = c.get(Calendar.MONTH);
	int dd = c.get(Calendar.DAY_OF_MONTH);
	ArrayList<BeanShowIncome> listIncome = new ArrayList<BeanShowIncome>();

	ArrayList<BeanShowIncomeExpence> listIncomeExpence = new ArrayList<BeanShowIncomeExpence>();

	/**
	 * 0 means no year picked yet; both the OK button and onCreate fall back to yy.
	 */
	int year = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.year_wise);

		viewDatePicker = findViewById(R.id.layoutDatePickerYearWise);
		edtSetYear = (EditText) findViewById(R.id.edtSetYear);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtSetYear.getWindowToken(), 0);
		txtTotal = (TextView) findViewById(R.id.txtTotal);
		txtSetText = (TextView) findViewById(R.id.txtSetText);
		btnOKYearWise = (Button) findViewById(R.id.btnOKYearWise);
		listViewForShowTransectionYear = (ListView) findViewById(R.id.listViewForShowTransectionYear);

		edtSetYear.setText("" + yy);

		btnOKYearWise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A picked year wins; without one the current year is sent.
				if (year == 0) {
					year = yy;
				}
				String YEAR = "" + year;

				Intent i = new Intent(YearWise.this, DisplayTansection.class);
				i.putExtra("YEAR", YEAR);
				// The year goes as a string, alongside a fixed itemPosition and the title text.
				i.putExtra("itemPosition", 5);
				i.putExtra("PostionValueForTitle", "Year Wise Transaction");
				startActivity(i);
				// Finishing removes this screen from the back stack, so leaving DisplayTansection
				// does not return here.
				finish();
			}
		});
		viewDatePicker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, opening on today's date rather than on the
				// last pick.
				createDialogWithoutDateField().show();
			}
		});
		edtSetYear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// In onCreate year is still 0, so the list below always covers the current year.
		if (year == 0) {
			year = yy;
		}
		String YEAR = "" + year;

		int currentYear = c.get(Calendar.YEAR);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(R.layout.list_view_header, null, false);

		// The header is added before any adapter is set and is not selectable; ListView positions
		// count it, so the first transaction sits at position 1.
		listViewForShowTransectionYear.addHeaderView(headerView, null, false);

		registerForContextMenu(listViewForShowTransectionYear);

		// Rows come from selectYearWiseTransactionALL with the year as a string.
		listIncomeExpence = db.selectYearWiseTransactionALL(YEAR);

		txtSetText.setText("Total Budget");

		if (!listIncomeExpence.isEmpty()) {
			listViewForShowTransectionYear.setVisibility(View.VISIBLE);
			// The helper returns the sums as strings and Float.parseFloat needs both to hold
			// numbers. Income "1500" and expense "1750.25" give -250.25, shown as "-250.250" in
			// red.
			Float sumOfIncome = Float.parseFloat(db.sumOfIncomeYearWise(YEAR));
			Float sumOfExpence = Float.parseFloat(db.sumOfExpenceYearWise(YEAR));
			Float totalSum = sumOfIncome - sumOfExpence;

			DecimalFormat decimalFormat = new DecimalFormat("###0.000");
			String total = decimalFormat.format(totalSum);

			adapterIncomeExpence = new IncomeExpenceAdapterForShowAllTransaction(this, listIncomeExpence);
			listViewForShowTransectionYear.setAdapter(adapterIncomeExpence);

			txtTotal.setText(total);

			// A zero total counts as non-negative and is shown green.
			if (totalSum < 0) {

				txtTotal.setTextColor(getResources().getColor(R.color.Red));
			} else {

				txtTotal.setTextColor(getResources().getColor(R.color.Green));
			}
		} else {

			listViewForShowTransectionYear.setAdapter(adapterForEmpty);
			// Without rows the total is set to "0.0" directly and no sums are queried.
			txtTotal.setText("0.0");

		}
		listViewForShowTransectionYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// getItemAtPosition goes through the header-wrapping adapter, so arg2 already
				// includes the header offset and yields the bean of the tapped row.
				Intent detailIntent = new Intent(getApplicationContext(), DisplayFullDedails.class);
				// GET BEAN OF CLICKED ROW
				BeanShowIncomeExpence bean = (BeanShowIncomeExpence) arg0.getItemAtPosition(arg2);
				// GET DATA FORM LIST INCOME EXPENCE BEAN TO PASS DATA
				// FROM INTENT TO ANOTHER ITENT

				String id = bean.getId();

				// Only the row id is passed; DisplayFullDedails is started with request code 2.
				detailIntent.putExtra("ID", id);

				startActivityForResult(detailIntent, 2);
			}
		});
	}

	private DatePickerDialog createDialogWithoutDateField() {
		// mm is passed unchanged because it is still 0-based here.
		DatePickerDialog dpd = new DatePickerDialog(this, datePickerListener, yy, mm, dd);
		try {
			// Looks up DatePickerDialog's own field named mDatePicker, then searches the fields
			// declared directly on its type for mDaySpinner and mMonthSpinner and sets both to
			// GONE, leaving only the year. When a name is not found nothing is hidden, and any
			// exception is swallowed, so the dialog is still returned with all its spinners.
			java.lang.reflect.Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
			for (java.lang.reflect.Field datePickerDialogField : datePickerDialogFields) {
				if (datePickerDialogField.getName().equals("mDatePicker")) {
					datePickerDialogField.setAccessible(true);
					DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
					java.lang.reflect.Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
					for (java.lang.reflect.Field datePickerField : datePickerFields) {
						if ("mDaySpinner".equals(datePickerField.getName())) {
							datePickerField.setAccessible(true);
							Object dayPicker = datePickerField.get(datePicker);
							((View) dayPicker).setVisibility(View.GONE);
						}
						if ("mMonthSpinner".equals(datePickerField.getName())) {
							datePickerField.setAccessible(true);
							Object monthPicker = datePickerField.get(datePicker);
							((View) monthPicker).setVisibility(View.GONE);
						}
					}
				}
			}
		} catch (Exception ex) {
		}
		return dpd;
	}

	private class SelectYear extends DatePickerDialog {

		/**
		 * Passes a theme id through to DatePickerDialog and adds nothing else.
		 */
		public SelectYear(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
			super(context, theme, callBack, year, monthOfYear, dayOfMonth);
		}

	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// Only the year is kept; month and day are ignored, and the list on screen is not
			// reloaded.
			year = selectedYear;

			edtSetYear.setText("" + year);

		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true allows the options menu, though no items are added.
		return true;
	}

}
