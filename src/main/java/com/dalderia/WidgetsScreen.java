/*
 * Shows the widgets_screen layout and allows an options menu to which nothing is added.
 */
package com.dalderia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class WidgetsScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widgets_screen);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
