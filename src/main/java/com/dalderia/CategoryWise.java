/*
 * Shows the stored categories of one type at a time, with two buttons that switch between the
 * income and expense lists read through the database helper. Each switch replaces the shared list
 * field and the adapter, and the disabled button marks which type is on screen. load() shows
 * income first when the screen opens. Tapping a category starts DisplayTansection with that
 * category and closes this screen.
 */
package com.dalderia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import commom.SQLiteHelperDb;

import java.util.ArrayList;

public class CategoryWise extends Activity {

	ListView listViewSelectCategory;
	Button btnIncomeSelectCategory;
	Button btnExpenceSelectCategory;
	/**
	 * Replaced wholesale by each selectCategory call, not appended to.
	 */
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * Created at field initialisation with the activity as context, before onCreate runs, and
	 * shared by load() and both button handlers.
	 */
	final SQLiteHelperDb db = new SQLiteHelperDb(this, null, null, 0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_wise);
		// Shows the up arrow; onOptionsItemSelected closes the screen when it is pressed.
		getActionBar().setDisplayHomeAsUpEnabled(true);// add back button in
														// action bar.

		listViewSelectCategory = (ListView) findViewById(R.id.listViewSelectCategory);
		btnIncomeSelectCategory = (Button) findViewById(R.id.btnIncomeSelectCategory);

		btnExpenceSelectCategory = (Button) findViewById(R.id.btnExpenceSelectCategory);

		// Must run after the views above are looked up, since load() uses both the income button
		// and the list view.
		load();

		btnIncomeSelectCategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Disabling the pressed button stops it from reloading the list already shown, and
				// re-enabling the other button lets the user switch back.
				btnIncomeSelectCategory.setEnabled(false);
				btnExpenceSelectCategory.setEnabled(true);
				list = db.selectCategory("income");
				// When the query returns nothing, the adapter is not replaced, so the list keeps
				// showing the previous type's categories beside the toast.
				if (!list.isEmpty()) {
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							CategoryWise.this,
							android.R.layout.simple_expandable_list_item_1,
							list);
					listViewSelectCategory.setAdapter(adapter);
				} else {
					Toast.makeText(CategoryWise.this.getApplicationContext(),
							"No income category", Toast.LENGTH_SHORT).show();
				}

			}
		});

		btnExpenceSelectCategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btnExpenceSelectCategory.setEnabled(false);
				btnIncomeSelectCategory.setEnabled(true);
				list = db.selectCategory("expence");
				if (!list.isEmpty()) {
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							CategoryWise.this,
							android.R.layout.simple_expandable_list_item_1,
							list);
					listViewSelectCategory.setAdapter(adapter);
				} 
				else
				{
					Toast.makeText(CategoryWise.this.getApplicationContext(),
							"No expense category", Toast.LENGTH_SHORT).show();
				}

			}
		});

		listViewSelectCategory
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The adapter is backed by a list of strings, so the item at the tapped
						// position is the category name itself.
						String CATEGORY = (String) parent
								.getItemAtPosition(position);
						Intent intent = new Intent(CategoryWise.this,
								DisplayTansection.class);
						intent.putExtra("CATEGORY", CATEGORY);
						intent.putExtra("PostionValueForTitle",
								"Category Wise Transaction");
						// Tells DisplayTansection which kind of request this is; CustomizeSearch
						// sends 3 with date extras, while this screen sends 4 with "CATEGORY".
						intent.putExtra("itemPosition", 4);
						CategoryWise.this.startActivity(intent);
						// Finishing removes this screen from the back stack, so Back from the
						// transaction list does not return here.
						CategoryWise.this.finish();

					}

				});

	}

	private void load() {
		// Income is the default view, so its button starts disabled and the expense button stays
		// enabled.
		btnIncomeSelectCategory.setEnabled(false);
		list = db.selectCategory("income");
		if (!list.isEmpty()) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_expandable_list_item_1, list);
			listViewSelectCategory.setAdapter(adapter);
		} else {
			Toast.makeText(this.getApplicationContext(), "No income category",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow closes this screen; the call still falls through to the superclass,
			// whose result is returned.
			this.finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
