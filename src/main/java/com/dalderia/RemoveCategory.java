/*
 * Lists the categories returned by selectCategoryForRemove and deletes one after the user confirms
 * in a Yes/No dialog. onCreate loads the list, loadListData binds it to the ListView, and a row
 * tap opens the confirmation. On Yes, the category is removed from the database and from the
 * in-memory list, and the adapter is notified. The action-bar Up button closes the screen.
 */
package com.dalderia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import commom.SQLiteHelperDb;

import java.util.ArrayList;

public class RemoveCategory extends Activity {

	ListView listViewRemoveCategory;
	ArrayList<String> list = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	/**
	 * Created with the activity object, before onCreate runs. It serves both the initial load and
	 * each deletion.
	 */
	SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remove_category);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		listViewRemoveCategory = (ListView) findViewById(R.id.listViewRemoveCategory);
		list = db.selectCategoryForRemove();

		loadListData();

		listViewRemoveCategory
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						String removeValue = (String) parent
								.getItemAtPosition(position);
						// The tapped row's text is the category name passed on to removeCategory.
						alertMessage(removeValue, view);
					}

					private void alertMessage(final String removeValue,
							final View view) {
						DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:

									db.removeCategory(removeValue);
									// list.remove(Object) drops the first equal string from the
									// list that backs the adapter, so notifyDataSetChanged redraws
									// the list without it. adapter is set only when the list was
									// non-empty, and a tap needs a row, so adapter is non-null
									// here.
									list.remove(removeValue);
									adapter.notifyDataSetChanged();
									break;

								case DialogInterface.BUTTON_NEGATIVE:

									break;
								}
							}
						};
						AlertDialog.Builder builder = new AlertDialog.Builder(
								RemoveCategory.this);
						builder.setMessage("Are you sure you want to delete?")
								.setPositiveButton("Yes", dialogClickListener)
								.setNegativeButton("No", dialogClickListener)
								.show();
					}
				});
	}

	void loadListData() {
		// When the list is empty, no adapter is set and only a toast is shown, so there are no
		// rows to tap.
		if (!list.isEmpty()) {
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_expandable_list_item_1, list);

			listViewRemoveCategory.setAdapter(adapter);

		} else {
			Toast.makeText(getApplicationContext(),
					"user define category is empty", Toast.LENGTH_SHORT).show();
		}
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

}
