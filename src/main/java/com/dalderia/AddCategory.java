/*
 * Lets the user type a category name and choose a type with a radio button, then writes the name
 * through the database helper and closes the screen. The radio button's label picks the stored
 * type: "income", "expence", or both for "All". An empty name shows an error on the field and
 * keeps the screen open.
 */
package com.dalderia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import commom.SQLiteHelperDb;

public class AddCategory extends Activity {

	Button btnAddCategory;
	EditText edtAddCategory;
	RadioGroup rExpenceIncome;
	RadioButton selcetedRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_category);
		// Touching outside the window does not dismiss it, so a typed name isn't lost by a stray
		// tap.
		setFinishOnTouchOutside(false);

		btnAddCategory = (Button) findViewById(R.id.btnAddCategory);
		edtAddCategory = (EditText) findViewById(R.id.edtAddCategory);

		rExpenceIncome = (RadioGroup) findViewById(R.id.radioGroup1);


		btnAddCategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// get selected radio button from radioGroup
				int radioId = rExpenceIncome.getCheckedRadioButtonId();

				// find the radiobutton by returned id
				selcetedRadio = (RadioButton) findViewById(radioId);
				// Both values are read before the empty check, so the checked radio's label is
				// needed even when the name is empty.
				String CATEGORY = edtAddCategory.getText().toString();
				String RADIO_VALUE = selcetedRadio.getText().toString();
				// Only the exact empty string is rejected here; nothing is written and the screen
				// stays open for another try.
				if (CATEGORY.equals(""))
				{
					edtAddCategory.setError("Enter new category");
					edtAddCategory.requestFocus();
				}
				
				else
				{
				SQLiteHelperDb db = new SQLiteHelperDb(AddCategory.this, null,
						null, 0);

				// The visible labels map to stored type strings: "Income" to "income" and
				// "Expense" to "expence", the same strings CategoryWise passes to selectCategory.
				if (RADIO_VALUE.equals("Income")) {
					db.addCategoryFromUser(CATEGORY, "income");
					Toast.makeText(AddCategory.this.getApplicationContext(),
							"Successfully added", Toast.LENGTH_SHORT).show();
					AddCategory.this.finish();
				} 
				else if (RADIO_VALUE.equals("Expense")) 
				{
					db.addCategoryFromUser(CATEGORY, "expence");
					Toast.makeText(AddCategory.this.getApplicationContext(),
							"Successfully added", Toast.LENGTH_SHORT).show();
					AddCategory.this.finish();
				} 
				else if (RADIO_VALUE.equals("All")) 
				{
					// "All" writes two rows, one per type, so the name then appears in both the
					// income and the expense lists.
					db.addCategoryFromUser(CATEGORY, "income");
					db.addCategoryFromUser(CATEGORY, "expence");
					Toast.makeText(AddCategory.this.getApplicationContext(),
							"Successfully added", Toast.LENGTH_SHORT).show();
					AddCategory.this.finish();
				}

				else 
				{
					// Any other label saves nothing, yet the screen still closes after the
					// message.
					Toast.makeText(AddCategory.this.getApplicationContext(),
							"Something wrong try again", Toast.LENGTH_SHORT)
							.show();
					AddCategory.this.finish();
				}
				}

			}
		});

	}

	/**
	 * No items are inflated; returning true just lets the empty menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
