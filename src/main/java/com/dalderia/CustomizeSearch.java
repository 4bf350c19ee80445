/*
 * Shows every stored transaction with a net total (income minus expense) and lets the user choose
 * a start and end date to search by. Both date areas open the same dialog (id 1);
 * datePickerListener writes into FIRST_DATE or SECOND_DATE depending on dateFieldToSet, and the OK
 * button goes ahead only after an end date has been picked. It then pads both dates to yyyy-MM-dd
 * and starts DisplayTansection with them. Tapping a transaction row opens DisplayFullDedails with
 * that row's id.
 */
package com.dalderia;

import adapter.IncomeExpenceAdapterForShowAllTransaction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.Toast;

import beans.BeanShowIncome;
import beans.BeanShowIncomeExpence;

import commom.SQLiteHelperDb;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CustomizeSearch extends Activity {
	

	
	TextView txtTotal, txtSetText;
	ArrayAdapter<String> adapterForEmpty;
	IncomeExpenceAdapterForShowAllTransaction adapterIncomeExpence;
	View layoutDatePickerFirstDate, layoutDatePickerSecondDate;
	EditText edtSelectFirstDate, edtSelectSecondDate;
	Button btnOKSetDate;
	
	/**
	 * Held as year-month-day text without zero padding until the OK handler normalises them.
	 */
	String FIRST_DATE, SECOND_DATE;

	/**
	 * Seed the date dialog. month starts zero-based, as Calendar gives it, but onDateSet leaves it
	 * one-based.
	 */
	private int year;
	private int month;
	private int day;

	/**
	 * Never filled here; only listIncomeExpence is loaded and shown.
	 */
	ArrayList<BeanShowIncome> listIncome=new ArrayList<BeanShowIncome>();;

	ListView listViewForShowTransectionCustom;

	ArrayList<BeanShowIncomeExpence> listIncomeExpence=new ArrayList<BeanShowIncomeExpence>();;
	
	/**
	 * 0 before any pick, 1 when the start-date area was tapped and 2 for the end-date area.
	 */
	int dateFieldToSet=0;
	/**
	 * Flips to 1 in onDateSet when an end date is picked, and never goes back to 0.
	 */
	int endDateSet=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customize_search);
		
		
		txtSetText=(TextView)findViewById(R.id.txtSetText);
		txtTotal = (TextView) findViewById(R.id.txtTotal);
		
		// The date fields are filled only by the picker, so the soft keyboard is kept hidden at
		// start and again below.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		listViewForShowTransectionCustom = (ListView) findViewById(R.id.listViewForShowTransectionCustom);

		layoutDatePickerFirstDate = findViewById(R.id.layoutDatePickerFirstDate);
		layoutDatePickerSecondDate = findViewById(R.id.layoutDatePickerSecondDate);
		edtSelectFirstDate = (EditText) findViewById(R.id.edtSelectFirstDate);
		edtSelectSecondDate = (EditText) findViewById(R.id.edtSelectSecondDate);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtSelectFirstDate.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(edtSelectSecondDate.getWindowToken(), 0);

		btnOKSetDate = (Button) findViewById(R.id.btnOKSetDate);

		final Calendar c = Calendar.getInstance();
		final int yy = c.get(Calendar.YEAR);
		final int mm = c.get(Calendar.MONTH);
		final int dd = c.get(Calendar.DAY_OF_MONTH);
		year = yy;
		month = mm;
		day = dd;
		// The start date defaults to today. SECOND_DATE stays null until an end date is picked,
		// which endDateSet guards.
		FIRST_DATE = yy+"-"+(mm+1)+"-"+dd;
		// The fields show day/month/year, while the stored strings use year-month-day order.
		edtSelectFirstDate.setText(day + "/" + (month + 1) + "/" + year);
		edtSelectSecondDate.setText(day + "/" + (month + 1) + "/" + year);

		btnOKSetDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// endDateSet turns 1 only once the end date is set. The start date needs no pick.
				if (endDateSet==0) {
					
					Toast.makeText(getApplicationContext(), "select End date", Toast.LENGTH_SHORT).show();
				}
				else {
					// Parsing with yyyy-MM-dd accepts unpadded parts and formatting pads them, so
					// a month of 3 and a day of 5 come out as 03 and 05.
					SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
					SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
					
					try {
						FIRST_DATE=sdf2.format(df.parse(FIRST_DATE));
						SECOND_DATE=sdf2.format(df.parse(SECOND_DATE));
					} catch (ParseException e) {					
						e.printStackTrace();
					}
					
					Intent intent=new Intent(getApplicationContext(), DisplayTansection.class);
					intent.putExtra("FIRST_DATE", FIRST_DATE);
					intent.putExtra("SECOND_DATE", SECOND_DATE);
					// Position 3 with the two date extras marks a date-range request; CategoryWise
					// sends 4 with a category instead.
					intent.putExtra("itemPosition", 3);
					intent.putExtra("PostionValueForTitle","Customize Your Search");
					startActivity(intent);
					CustomizeSearch.this.finish();
					
				}
				
			}
		});

		layoutDatePickerFirstDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// dateFieldToSet tells the single shared picker which field to fill.
				dateFieldToSet=1;
				// Both date areas share dialog id 1; only the dateFieldToSet value set just before
				// decides which field the result goes to.
				showDialog(1);

			}
		});

		layoutDatePickerSecondDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dateFieldToSet=2;
				showDialog(1);
			}
		});
		
		
		// The header row is inflated and added before setAdapter is called below.
		LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Create a new view for me header
	    View header= inflater.inflate(R.layout.list_view_header, null, false);
	    // Passing false makes the header unselectable; it takes list position 0, and
	    // getItemAtPosition goes through the list's header-aware adapter, so row positions still
	    // map to the right bean.
	    listViewForShowTransectionCustom.addHeaderView(header, null, false);
		

		registerForContextMenu(listViewForShowTransectionCustom);

		SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);
		
		// Loads every transaction regardless of any dates chosen; the date range only matters on
		// the next screen.
		listIncomeExpence  =db.selectAllTransactionIncomeExpence();
		
		if (!listIncomeExpence.isEmpty()) {
			listViewForShowTransectionCustom.setVisibility(View.VISIBLE);
			// The sums come back as strings and are parsed; for example, 150 in income and 200 in
			// expense give -50, shown as "-50.000" in red.
			Float sumOfIncome = Float.parseFloat(db.sumOfIncomeAll());
			Float sumOfExpence = Float.parseFloat(db.sumOfExpenceAll());
			Float totalSum = sumOfIncome - sumOfExpence;
			// Always three decimals and at least one integer digit, so 12.5 prints as "12.500" and
			// 0.25 as "0.250".
			DecimalFormat decimalFormat = new DecimalFormat("###0.000");
			String total = decimalFormat.format(totalSum);
			adapterIncomeExpence = new IncomeExpenceAdapterForShowAllTransaction(
					this, listIncomeExpence);
			listViewForShowTransectionCustom.setAdapter(adapterIncomeExpence);

			txtTotal.setText(total);
			
			if (totalSum < 0) {
				txtTotal.setTextColor(this.getResources().getColor(R.color.Red));
			} else {
				txtTotal.setTextColor(this.getResources().getColor(R.color.Green));
				
			}

			txtSetText.setText("Total Budget");
		} else {
			// With no transactions the total reads "0.0" and the label keeps its layout text.
			listViewForShowTransectionCustom.setAdapter(adapterForEmpty);
			txtTotal.setText("0.0");
		}

		listViewForShowTransectionCustom
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent intent = new Intent(getApplicationContext(),
								DisplayFullDedails.class);
						// The tapped row's id string is the only thing passed; request code 2 tags
						// the returned result.
						String recordId = ((BeanShowIncomeExpence) parent
								.getItemAtPosition(position)).getId();
						intent.putExtra("ID", recordId);
						startActivityForResult(intent, 2);
					}

				});
		
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 1 builds a dialog; any other id returns null.
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new DatePickerDialog(this, datePickerListener, year, month,
					day);
			break;

		default:
			break;
		}
		return dialog;
	}
	/**
	 * A single listener serves both date fields, and the shared year/month/day fields take each
	 * pick.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// Converts the picker's zero-based month to one-based, so month index 2 becomes 3 in
			// both the display and the stored string.
			month = month + 1;
		
			// With dateFieldToSet still 0, the pick updates year/month/day but neither field.
			if (dateFieldToSet==1) {
				
				// The shown text gets a trailing space; the stored FIRST_DATE has none.
				edtSelectFirstDate.setText(day + "/" + (month) + "/" + year + " ");
				FIRST_DATE=year+"-"+month+"-"+day;
			}
			if (dateFieldToSet==2) {
				// Only an end-date pick unlocks the OK button; the start date may stay at today's
				// default.
				endDateSet=1;
				edtSelectSecondDate.setText(day + "/" + (month) + "/" + year + " ");
				SECOND_DATE=year+"-"+month+"-"+day;
			}

		}
	};
	
	
	/**
	 * No items are inflated; returning true only lets the empty menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}


	

}
