/*
 * Shows the income and expense records for one day, with that day's net total, and lets the user
 * choose another day to open in DisplayTansection. Today's date is read into yy, mm and dd when
 * the activity object is built, and onCreate immediately queries and lists records for it. The
 * date picker only updates DATE_START and the date field. The OK button turns DATE_START into a
 * zero-padded yyyy-MM-dd string and passes it on. Tapping a row opens DisplayFullDedails for that
 * record's id.
 */
package com.dalderia;

import adapter.IncomeExpenceAdapterForShowAllTransaction;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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

import beans.BeanShowIncome;
import beans.BeanShowIncomeExpence;

import commom.SQLiteHelperDb;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DateWise extends Activity {

	IncomeExpenceAdapterForShowAllTransaction adapterIncomeExpence;
	ArrayList<BeanShowIncome> listIncome = new ArrayList<BeanShowIncome>();
	ArrayList<BeanShowIncomeExpence> listIncomeExpence = new ArrayList<BeanShowIncomeExpence>();
	String DATE;
	/**
	 * Today's date as it stood when the activity object was created; mm starts 0-based, as
	 * Calendar.MONTH gives it, and is shifted once in onCreate.
	 */
	final Calendar c = Calendar.getInstance();
	int yy = c.get(Calendar.YEAR);
	int mm = c.get(Calendar.MONTH);
	int dd = c.get(Calendar.DAY_OF_MONTH);
	

	private ListView listViewForShowDateTransection;
	ArrayAdapter<String> adapterForEmpty;
	TextView txtTotal,txtSetText;
	Button btnOKDateWise;
	EditText edtSetDate;
	View viewDatePicker;
	private int year;
	private int month;
	private int day;
	/**
	 * Chosen day as unpadded year-month-day text; it is null until onCreate fills in today or the
	 * picker sets it.
	 */
	String DATE_START = null;
	static final int DATE_DIALOG_ID = 999;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_wise);
		
		ActionBar action = getActionBar();
		action.setDisplayHomeAsUpEnabled(true);
		
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		listViewForShowDateTransection = (ListView) findViewById(R.id.listViewForShowDateTransection);
		DATE = getIntent().getStringExtra("DATE");

		viewDatePicker = findViewById(R.id.layoutDatePickerDateWise);
		btnOKDateWise = (Button) findViewById(R.id.btnOKDateWise);
		edtSetDate = (EditText) findViewById(R.id.edtSetDate);
		txtSetText = (TextView) findViewById(R.id.txtSetText);
		txtTotal = (TextView) findViewById(R.id.txtTotal);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtSetDate.getWindowToken(), 0);
		// From here on mm is 1-based, so Calendar month 2 becomes 3, which is what the shown text
		// and DATE_START need; onCreateDialog subtracts 1 again for the picker.
		mm = mm + 1;
		edtSetDate.setText(dd + "/" + mm + "/" + yy);
		btnOKDateWise.setOnClickListener(new OnClickListener() {

			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View v) {

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
				String DATE = null;
				if(DATE_START==null){
					 DATE_START =  yy + "-" + mm + "-" + dd;
					dd=dd+1;
				}
				// Parsing and then formatting with the same pattern zero-pads each part, so month
				// 3 and day 7 come out as -03-07; if parsing fails, DATE stays null and is still
				// sent.
				try {
					DATE = sdf2.format(df.parse(DATE_START));

				} catch (ParseException e) {
					e.printStackTrace();
				}

				// Hands the chosen day to DisplayTansection as the date-wise view (itemPosition 1)
				// and finishes this screen, so Back does not return here.
				Intent i = new Intent(DateWise.this, DisplayTansection.class);
				i.putExtra("DATE", DATE);
				i.putExtra("itemPosition", 1);
				i.putExtra("PostionValueForTitle", "Date Wise Transaction");
				
				startActivity(i);
				finish();

			}
		});

		viewDatePicker.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// showDialog builds the dialog through onCreateDialog the first time and reuses it
				// after that.
				showDialog(DATE_DIALOG_ID);

			}
		});

		// get from sqlite

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
		// This local DATE shadows the field read from the intent, so the list and totals below are
		// built for DATE_START, which at this point holds today.
		String DATE = null;
		if (DATE_START == null) {
			 DATE_START = yy + "-" + mm + "-" + dd;

		}
		try {
			DATE = sdf2.format(df.parse(DATE_START));

		} catch (ParseException e1) {

			e1.printStackTrace();
		}

		LayoutInflater linf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = linf.inflate(R.layout.list_view_header, null, false);
		// The header row is not selectable and shifts list positions by one; getItemAtPosition
		// goes through the header-aware wrapped adapter, so clicks still reach the right bean.
		listViewForShowDateTransection.addHeaderView(header, null, false);

		registerForContextMenu(listViewForShowDateTransection);

		SQLiteHelperDb db = new SQLiteHelperDb(DateWise.this, null, null, 0);
		listIncomeExpence = db.selectDateWiseTransactionALL(DATE);
		txtSetText.setText("Total Budget");
		// Totals are only computed when the day has rows, as income minus expense with three
		// decimals: 150 and 200.5 give -50.500 in red, while zero or more is green.
		if (!listIncomeExpence.isEmpty()) {
			listViewForShowDateTransection.setVisibility(View.VISIBLE);
			Float sumOfIncome = Float.parseFloat(db
					.sumOfIncomeDateWise(DATE));
			Float sumOfExpence = Float.parseFloat(db
					.sumOfExpenceDateWise(DATE));
			Float totalSum = sumOfIncome - sumOfExpence;
			DecimalFormat decimalFormat = new DecimalFormat("###0.000");
			String total = decimalFormat.format(totalSum);
		
			adapterIncomeExpence = new IncomeExpenceAdapterForShowAllTransaction(
					DateWise.this, listIncomeExpence);
			listViewForShowDateTransection.setAdapter(adapterIncomeExpence);
			txtTotal.setText(total);
			if (totalSum < 0) {

				txtTotal.setTextColor(getResources()
						.getColor(R.color.Red));
			} else {

				txtTotal.setTextColor(getResources()
						.getColor(R.color.Green));
			}

		}
		else {
			listViewForShowDateTransection.setAdapter(adapterForEmpty);
			// With no rows the total reads 0.0 and keeps the color from the layout.
			txtTotal.setText("0.0");
		}

		listViewForShowDateTransection
				.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent i = new Intent(getApplicationContext(),
								DisplayFullDedails.class);

						// The clicked record's id becomes the ID extra that DisplayFullDedails
						// looks up.
						i.putExtra("ID", ((BeanShowIncomeExpence) parent
								.getItemAtPosition(position)).getId());
						startActivityForResult(i, 2);

					}
				});

	}

	
	/**
	 * Picker months are 0-based, so one is added before building DATE_START and the dd/mm/yyyy
	 * text; the list on screen is not reloaded, and only the OK button uses the new date.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			day = selectedDay;
			month = selectedMonth;
		
			month = (month+1);
			DATE_START = year + "-" + month
					+ "-" + day;
			
			edtSetDate.setText(day+"/"+month+"/"+year);
		
		}
	};
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// The picker opens on today's date, with mm turned back to 0-based, not on an earlier
			// pick; any other id gets no dialog.
			return new DatePickerDialog(this, datePickerListener, yy, mm - 1, dd);
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
