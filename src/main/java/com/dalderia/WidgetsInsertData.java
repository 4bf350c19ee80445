/*
 * Records a single income or expense entry and then closes. The income and expense buttons act as
 * a two-way switch: each reloads the category spinner from SQLiteHelperDb for its type, disables
 * itself and sets CHECK_BUTTON_CLICKED to 1 or 2. The date comes from a DatePickerDialog into
 * DATE, or from today's yy/mm/dd when none was picked. The add button validates the fields in
 * turn, joins that date with the current clock time, formats the amount to three decimals and
 * inserts through the helper before finishing.
 */
package com.dalderia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WidgetsInsertData extends Activity {
	
	private  Button btnIncomeWidget,btnExpenceWidget,btnAddWidget;
	
	private EditText edtAmountWidget,edtDescWidget,edtForDateWidget;
	
	private Spinner spinnerCategoryWidget;
	
	/**
	 * 1 means income and 2 means expense; loadSpinnerData resets it to 1 and only the expense
	 * button sets 2, and the add button picks its insert from this value.
	 */
	private int  CHECK_BUTTON_CLICKED=0;
	
	private View layoutDatePickerWidgets;
	
	
	
	
	/**
	 * Request id shared by showDialog and onCreateDialog; the framework builds the dialog once and
	 * reuses it on later showDialog calls.
	 */
	private final int DATE_DIALOG_ID=999;
	
	private final Calendar c =Calendar.getInstance();
	
	/**
	 * Today's date when the activity is created; mm starts as Calendar's 0-based month and
	 * onCreate raises it to 1-based, so every later use treats it as 1-based.
	 */
	private int yy= c.get(Calendar.YEAR);
	private int mm= c.get(Calendar.MONTH);
	private int dd= c.get(Calendar.DAY_OF_MONTH);
	
	
	
	/**
	 * The last date chosen in the picker, with the month already 1-based.
	 */
	private int year;
	private int month;
	private int day;
	
	/**
	 * Date to store as year-month-day without zero padding, e.g. "2024-3-5"; null until the picker
	 * sets it, otherwise filled from today on the first add.
	 */
	private String DATE=null;
	
	private LinearLayout layoutAdview;
	LinearLayout layoutAdviewWidgets;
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
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widgets_insert_data);
		new AppBaseActivity().displeyAdsInterstitial(this);
		btnIncomeWidget=(Button) findViewById(R.id.btnIncomeWidget);
		btnExpenceWidget=(Button) findViewById(R.id.btnExpenceWidget);
		btnAddWidget=(Button) findViewById(R.id.btnAddWidget);
		edtForDateWidget=(EditText) findViewById(R.id.edtForDateWidget);
		layoutDatePickerWidgets=findViewById(R.id.layoutDatePickerWidgets);
		// Asks the input method to close the soft keyboard for the window holding the date field.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtForDateWidget .getWindowToken(), 0);
		spinnerCategoryWidget=(Spinner) findViewById(R.id.spinnerCategoryWidget);
		edtAmountWidget=(EditText) findViewById(R.id.edtAmountWidget);
		edtDescWidget=(EditText) findViewById(R.id.edtDescWidget);
		
		
		// Turns the 0-based month into a 1-based one for display and storage: in March mm goes
		// from 2 to 3, and on the 5th the field reads "5/3/2024".
		mm++;
		edtForDateWidget.setText((dd)+"/"+(mm)+"/"+yy);
		// Starts in income mode, which also disables the income button and sets
		// CHECK_BUTTON_CLICKED to 1.
		loadSpinnerData("income");
		//BUTTON INCOME CLICK
		btnIncomeWidget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//DISPLAY CATEGORY IN SPINNER
				
				loadSpinnerData("income");
				//STORE 1 IN THAT VARIABLE IF  BUTTON INCOME IS CLICKED.
				CHECK_BUTTON_CLICKED=1;
				
			}
		});
		//BUTTON EXPENCE ON CLICK
		btnExpenceWidget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// loadSpinnerData always resets the buttons and the flag to income, so the three
				// lines below must run after the call to switch into expense mode.
				loadSpinnerData("expence");
				
				btnIncomeWidget.setEnabled(true);
				btnExpenceWidget.setEnabled(false);
				CHECK_BUTTON_CLICKED=2;
				
				
			}

			
		});
		//BUTTON FOR ADD INCOME OR EXPENCE ON CLICK 
		btnAddWidget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Empty amount text skips every other step and only marks the amount field.
				if(!edtAmountWidget.getText().toString().equals("")){
					// Both buttons enabled would mean neither type is chosen, since each mode
					// disables its own button.
					if(btnExpenceWidget.isEnabled()&&btnIncomeWidget.isEnabled()){
						Toast.makeText(getApplicationContext(), "selcet income or expence", Toast.LENGTH_SHORT).show();
					}else{
						
										
					//USE TODAY'S DATE IF NO DATE WAS PICKED.
					if(DATE==null){
						// mm was made 1-based in onCreate, so this matches the format the picker
						// writes.
						DATE=yy+"-"+(mm)+"-"+dd;
					}
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
					Date b = null;
					try {
						 // The lenient parse accepts unpadded parts, so "2024-3-5" becomes a Date
						 // that sdf2 writes back as "2024-03-05".
						 b = df.parse(DATE);

						 
				
					} catch (ParseException e) {
						
						e.printStackTrace();
					}
				
					// Only the time-of-day part of the current moment is used.
					Date dateForTime=new Date();
					// "HH" is the 0–23 hour, as every other writer stores it.
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
					// The stored timestamp joins the picked day with the current time of day, as
					// "yyyy-MM-dd HH:mm:ss".
					String CHANGE_DATE=sdf2.format(b)+" "+sdf.format(dateForTime);
					
					
					
					 // With no category stored for the chosen type, the spinner has no item and
					 // CATEGORY is "".
					 Object selectedCategory=spinnerCategoryWidget.getSelectedItem();
					 String CATEGORY=selectedCategory==null?"":selectedCategory.toString();
					 Float AMOUNT;
					 try {
						 // Float.valueOf accepts text like "12.5" and throws on text that holds no
						 // number.
						 AMOUNT=Float.valueOf(edtAmountWidget.getText().toString());
					 } catch (NumberFormatException e) {
						 // A lone "." holds no number.
						 edtAmountWidget.setError("Amount is required");
						 edtAmountWidget.requestFocus();
						 return;
					 }
					 // Pattern ###0.000 keeps at least one integer digit and exactly three
					 // decimals, without grouping: 12.5 becomes "12.500" and 0.25 becomes "0.250".
					 DecimalFormat decimalFormat = new DecimalFormat("###0.000");
					 String Amount=decimalFormat.format(AMOUNT);
					 String DESCRIPTION=edtDescWidget.getText().toString();
					 
					 
					 
					//CHECK EDIT TEXT VALIDATION
					 if(CATEGORY.equals("")){
							// An empty category stops the save with a toast; the amount and
							// description checks are reached only past this one.
							Toast.makeText(getApplicationContext(), "please select category", Toast.LENGTH_SHORT).show();
						}else{
							if(AMOUNT.equals("")){
								edtAmountWidget.setError("Amount is required");
								edtAmountWidget.requestFocus();
								
							}else{
								// Only the empty string is rejected, so a description of spaces
								// counts as text.
								if(DESCRIPTION.equals("")){
									edtDescWidget.setError("Description is required");
									edtDescWidget.requestFocus();
									
								}else{
									//HERE CREATE OBJECT TO ACCESS SQLITE CLASS AND PASS VALUE TO SQLITE CASS WITH QUERIES
									SQLiteHelperDb db=new SQLiteHelperDb(WidgetsInsertData.this, null, null, 0);
									
									
									//INSERT INCOME
									if(CHECK_BUTTON_CLICKED==1){
										
										//INSERT DATA TO DATABASE TABLE WITH QUEREIS
										db.insetIncome(CATEGORY, Amount, DESCRIPTION, CHANGE_DATE);
										
										// Both branches pass the same four values; only the helper
										// method and the toast differ.
										Toast.makeText(getApplicationContext(), "income saved", Toast.LENGTH_SHORT).show();
										// finish() only schedules the activity to close, so the
										// method goes on and the clearing below still runs.
										finish();
										
										
									}else if(CHECK_BUTTON_CLICKED==2){//INSERT EXPENCE
										
										db.insertExpence(CATEGORY, Amount, DESCRIPTION, CHANGE_DATE);
										
										Toast.makeText(getApplicationContext(), "expence saved", Toast.LENGTH_SHORT).show();
										
										finish();
										
									}
									
									// Reached after either insert, while the activity is already
									// finishing.
									edtAmountWidget.getText().clear();
									edtDescWidget.getText().clear();
									edtAmountWidget.requestFocus();
								}//DESCRIPTION
							}//AMOUNT
						}//CATEGORY
					}//BUTTON IS ENABLE
				}else{
					
					edtAmountWidget.setError("Amount is required");
					edtAmountWidget.requestFocus();
				}
			}//ONCLICK  
		});
	
		//OPEN DATE PICKER DIALOG
		layoutDatePickerWidgets.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// showDialog goes through onCreateDialog with DATE_DIALOG_ID the first time and
				// shows the kept dialog afterwards.
				showDialog(DATE_DIALOG_ID);				
				
			}
		});
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dateDialog = null; 
		switch(id){
		case DATE_DIALOG_ID:
			// mm is 1-based after onCreate, so one is taken off for the picker's 0-based month;
			// the dialog opens on today's date.
			dateDialog=new DatePickerDialog(this, datePickerListener, yy, mm-1, dd);
			break;
		}
		return dateDialog;
	};
	//GET LISTNER
	private DatePickerDialog.OnDateSetListener datePickerListener=new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
				int selectedDay) {
			year=selectedYear;
			day=selectedDay;
			month=selectedMonth;
			// The picker reports 0-based months: choosing 5 March 2024 gives selectedMonth 2, so
			// DATE becomes "2024-3-5" and the field shows "5/3/2024".
			month=month+1;
			
			DATE=year+"-"+month+"-"+day;
			edtForDateWidget.setText(day+"/"+month+"/"+year);
			
		}
	};
	//METHOD FOR LOAD CATEGORY ON SPINNER FROM DATABASE TABLE 
	void loadSpinnerData( String type){
		//GIVE DEFAULT 
		btnIncomeWidget.setEnabled(false);
		// The income defaults are set whatever type is passed; the expense button handler
		// overrides them after the call.
		btnExpenceWidget.setEnabled(true);
		CHECK_BUTTON_CLICKED=1;
		//CREATE OBJECT FOR SQLITE AND CALL quires with object
		SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);
		//WRITE QUEREIS
		List<String> lables = db.getIncomeCategory(type);
		// Categories come from getIncomeCategory for either type; an empty list leaves the spinner
		// with no selection, which the add button turns into an empty CATEGORY.
		ArrayAdapter<String>dataAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//INFLATE VIEW TO SPINNER.
		spinnerCategoryWidget.setAdapter(dataAdapter);
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the options menu show, though nothing is added to it.
		return true;
	}
	private void displayBannerAds(){
		
	}
	/**
	 * The four AdRequest error codes map to text; any other code returns "".
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch(errorCode) {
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
