/*
 * Lists records handed over by another screen through static lists, lets the user tick rows or
 * select all of them, and deletes the ticked ones from the database after a confirmation. onCreate
 * copies whichever static list is set into BeanDeleteRecords rows for the adapter. Row taps and
 * the select-all item change each bean's selected flag. The options menu icon reflects the
 * selection through flags that onPrepareOptionsMenu reads. After each deletion the all-time income
 * minus expense total is queried again and shown, and a banner ad area becomes visible once an ad
 * loads.
 */
package com.dalderia;

import adapter.AdapterDeleteRecords;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import beans.BeanDeleteRecords;
import beans.BeanShowExpence;
import beans.BeanShowIncome;
import beans.BeanShowIncomeExpence;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import commom.SQLiteHelperDb;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DeleteRecords extends AppBaseActivity {
	/**
	 * One helper, created when the activity object is initialised, serves every query and delete
	 * on this screen.
	 */
	SQLiteHelperDb db = new SQLiteHelperDb(DeleteRecords.this, null, null, 0);

	/**
	 * Set by other screens before this one starts. onCreate takes the first non-null list in the
	 * order combined, expense, income, so a non-null earlier list wins over a later one.
	 */
	public static ArrayList<BeanShowIncomeExpence> listIncomeExpence;
	public static ArrayList<BeanShowExpence> listExpence;
	public static ArrayList<BeanShowIncome> listIncome;
	private ListView listViewDelete;
	private ArrayList<BeanDeleteRecords> listDelete = new ArrayList<BeanDeleteRecords>();
	private AdapterDeleteRecords adapterDelete;
	

	/**
	 * isNotSelected and isAllSelected are recomputed after each row tap and decide the select-all
	 * icon; select_tag only remembers the last select-all menu action, and row taps never change
	 * it.
	 */
	private boolean isNotSelected = false;
	private boolean isAllSelected = false;
	private boolean select_tag=false;
	LinearLayout adviewlayout;
	private AdView mAdView;
	TextView txttotal;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete_records);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Raises the static reloadOnResume flag of DisplayTansection as soon as this screen opens,
		// whether or not anything is later deleted.
		DisplayTansection.reloadOnResume = true;
		listViewDelete = (ListView) findViewById(R.id.listViewDelete);
		txttotal = (TextView) findViewById(R.id.txtTotal);
		adviewlayout = (LinearLayout) findViewById(R.id.layoutAdviewdelet);
		
		MobileAds.initialize(this, getResources().getString(R.string.App_Id));

		mAdView = (AdView) findViewById(R.id.adviewdelet);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				adviewlayout.setVisibility(View.VISIBLE);
			}
		});

		displaytotal();
		if (listIncomeExpence != null) {
			if (!listDelete.isEmpty()) {
				listDelete.clear();
			}
			for (int i = 0; i < listIncomeExpence.size(); i++) {

				// Each source bean is copied with its id, category, amount, date and type into one
				// row type, so the adapter does not depend on the source; if all three lists are
				// null, the list stays empty.
				BeanShowIncomeExpence bean = listIncomeExpence.get(i);
				BeanDeleteRecords beanDelete = new BeanDeleteRecords(
						bean.getId(), bean.getShowCategory(),
						bean.getShowAmount(), bean.getShowDate(),
						bean.getShowIncomeExpence());
				listDelete.add(beanDelete);

			}

		} else if (listExpence != null) {
			if (!listDelete.isEmpty()) {
				listDelete.clear();
			}
			for (int i = 0; i < listExpence.size(); i++) {
				BeanShowExpence bean = listExpence.get(i);
				BeanDeleteRecords beanDelete = new BeanDeleteRecords(
						bean.getId(), bean.getShowCategory(),
						bean.getShowAmount(), bean.getShowDate(),
						bean.getShowIncomeExpence());

				listDelete.add(beanDelete);

			}

		} else if (listIncome != null) {
			if (!listDelete.isEmpty()) {
				listDelete.clear();
			}
			for (int i = 0; i < listIncome.size(); i++) {
				BeanShowIncome bean = listIncome.get(i);
				BeanDeleteRecords beanDelete = new BeanDeleteRecords(
						bean.getId(), bean.getShowCategory(),
						bean.getShowAmount(), bean.getShowDate(),
						bean.getShowIncomeExpence());

				listDelete.add(beanDelete);

			}

		}
		adapterDelete = new AdapterDeleteRecords(this, listDelete);
		listViewDelete.setAdapter(adapterDelete);

		listViewDelete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						BeanDeleteRecords bean = (BeanDeleteRecords) parent
								.getAdapter().getItem(position);
						// A tap flips the row's selection and redraws the list.
						if (bean.isSelected()) {
							bean.setSelected(false);
							adapterDelete.notifyDataSetChanged();
						} else {
							bean.setSelected(true);
							adapterDelete.notifyDataSetChanged();
						}
						// The scan stops at the first unselected row, so with three rows and the
						// second unselected it ends after two checks with isNotSelected set; an
						// empty list leaves both flags as they were.
						for (int i = 0; i < listDelete.size(); i++) {
							if (listDelete.get(i).isSelected() == false) {
								isNotSelected = true;
								isAllSelected = false;
								break;
							} else {
								isNotSelected = false;
								isAllSelected = true;
							}

						}
						// Makes the framework call onPrepareOptionsMenu again, so the icon follows
						// the new flags.
						invalidateOptionsMenu();

					}
				});
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu m) {

		// When neither flag has been set yet, the icon stays as the menu resource defines it.
		if (isNotSelected) {

			m.findItem(R.id.select_all).setIcon(getResources().getDrawable(R.drawable.btn_check_buttonless_off));

		}
		if (isAllSelected) {

			m.findItem(R.id.select_all).setIcon(getResources().getDrawable(R.drawable.btn_check_buttonless_on));
		}
		
	
		return super.onPrepareOptionsMenu(m);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.delete_records, menu);
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.delete_records:

		
			// The confirmation dialog appears only when at least one row is ticked; each other
			// case ends with a toast.
			if (!listDelete.isEmpty()) {
				boolean tagIsChecked=false;
				for(int i=0; i<listDelete.size();i++){
					if(listDelete.get(i).isSelected()){
						tagIsChecked=true;
						break;
					}
				}
				if(tagIsChecked){
				alertMessage();
				}else{
					showToast("No records selected");
				}
			} else {
				showToast("No records available");

			}

			break;

		case R.id.select_all:

			// Sets every row to the same state and flips the icon, without touching the flags that
			// onPrepareOptionsMenu reads.
			if(select_tag==false){
				select_tag=true;
				item.setIcon(getResources().getDrawable(R.drawable.btn_check_buttonless_on));
				for (int i = 0; i < listDelete.size(); i++) {
					BeanDeleteRecords bean = listDelete.get(i);
					bean.setSelected(true);
					adapterDelete.notifyDataSetChanged();
				}
				break;
			}else if(select_tag==true){
				select_tag=false;
				item.setIcon(getResources().getDrawable(R.drawable.btn_check_buttonless_off));
				for (int i = 0; i < listDelete.size(); i++) {
					BeanDeleteRecords bean = listDelete.get(i);
					bean.setSelected(false);
					adapterDelete.notifyDataSetChanged();
				}
				break;
				
			}

		}

		// Every handled case breaks out and still reaches the superclass call, whose result is
		// returned.
		return super.onOptionsItemSelected(item);
	}

	private void alertMessage() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ticked rows are collected in temp and removed only after the loop, because
				// removing from listDelete while walking it by index would skip the row after each
				// removal; only the Yes button is handled, so No leaves everything as it is.
				ArrayList<BeanDeleteRecords> temp = new ArrayList<BeanDeleteRecords>();
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// Yes button clicked

					for (int i = 0; i < listDelete.size(); i++) {
						BeanDeleteRecords bean = listDelete.get(i);
						if (bean.isSelected()) {
							// Each record is deleted from the database by id before it leaves the
							// list, and the total is queried again after every delete.
							db.deleteSingleRecordFromFullDetails(bean.getId());
							temp.add(bean);
							displaytotal();
						}
					}
					for (int j = 0; j < temp.size(); j++) {
						listDelete.remove(temp.get(j));
						adapterDelete.notifyDataSetChanged();
						displaytotal();
					}

					break;

				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to delete?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * The total covers every stored record, not only the listed rows: 500 income and 120.25
	 * expense show 379.750 in green, and any negative result shows in red; Float.parseFloat throws
	 * if either sum text is null or not a number.
	 */
	private void displaytotal() {
		Float sumOfIncome = Float.parseFloat(db.sumOfIncomeAll());
		Float sumOfExpence = Float.parseFloat(db.sumOfExpenceAll());
		Float totalSum = sumOfIncome - sumOfExpence;
		DecimalFormat decimalFormat = new DecimalFormat("###0.000");
		String tot = decimalFormat.format(totalSum);
	
		txttotal.setText(tot);
		if (totalSum < 0) {

			txttotal.setTextColor(getResources().getColor(R.color.Red));
		} else {
			txttotal.setTextColor(getResources().getColor(R.color.Green));

		}
	}
}
