/*
 * Robolectric tests that create a home-screen widget through the shadow AppWidgetManager and click
 * one of its buttons. The intent that click started is then used to build the activity under test.
 * The tests check field errors, toast text and the income rows read back through SQLiteHelperDb.
 */
package com.dalderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import commom.SQLiteHelperDb;
import commom.WidgetInsert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** Job 2, adding a record from the home-screen widget, and job 14, the widget's screens. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	/** Clicks a button of a new home-screen widget and returns the intent it started. */
	static Intent clickWidgetButton(int buttonId) {
		ShadowAppWidgetManager widgets = shadowOf(
				AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// The widget is created with the WidgetInsert provider and the widgets_screen layout, so
		// its view holds the buttons the tests click.
		int widgetId = widgets.createWidget(WidgetInsert.class, R.layout.widgets_screen);
		widgets.getViewFor(widgetId).findViewById(buttonId).performClick();
		// Pops the intent queued by the click, so each call must follow exactly one click that
		// started an activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void addButtonSavesAnIncome() {
		Intent intent = clickWidgetButton(R.id.btnOpenInsetDataFromWidget);
		WidgetsInsertData activity = Robolectric.buildActivity(WidgetsInsertData.class, intent)
				.setup().get();
		EditText amount = activity.findViewById(R.id.edtAmountWidget);
		View save = activity.findViewById(R.id.btnAddWidget);

		// With the amount still empty, this click only sets the field error; the single row
		// counted after the second click shows this one stored nothing.
		save.performClick();
		assertEquals("Amount is required", amount.getError().toString());

		amount.setText("12.5");
		((EditText) activity.findViewById(R.id.edtDescWidget)).setText("lunch money");
		save.performClick();
		assertEquals("income saved", ShadowToast.getTextOfLatestToast());
		SQLiteHelperDb db = new SQLiteHelperDb(activity, null, null, 0);
		assertEquals(1, db.selectAllTransectionIncome().size());
		// The entered "12.5" reads back as "12.500", so the stored amount is shown with three
		// decimals.
		assertEquals("12.500", db.selectAllTransectionIncome().get(0).getShowAmount());
		// The test picks no category, and the row is filed under "Your Income".
		assertEquals("Your Income", db.selectAllTransectionIncome().get(0).getShowCategory());
	}

	@Test
	public void addRefusesAnAmountWithoutDigitsAndATypeWithoutCategories() {
		SQLiteHelperDb db = DisplayTansectionTest.db();
		// With both categories removed the income type has none, so a valid amount must then fail
		// on the category check.
		db.removeCategory("Your Income");
		db.removeCategory("Credit");
		Intent intent = clickWidgetButton(R.id.btnOpenInsetDataFromWidget);
		WidgetsInsertData activity = Robolectric.buildActivity(WidgetsInsertData.class, intent)
				.setup().get();
		EditText amount = activity.findViewById(R.id.edtAmountWidget);
		((EditText) activity.findViewById(R.id.edtDescWidget)).setText("gift");

		// A lone "." has no digit and gets the same error as an empty amount.
		amount.setText(".");
		activity.findViewById(R.id.btnAddWidget).performClick();
		assertEquals("Amount is required", amount.getError().toString());

		amount.setText("5");
		activity.findViewById(R.id.btnAddWidget).performClick();
		assertEquals("please select category", ShadowToast.getTextOfLatestToast());
		// Neither refused click stored an income row.
		assertEquals(0, db.selectAllTransectionIncome().size());
	}

	@Test
	public void showButtonOpensTheListAndThePreviewShowsBothButtons() {
		Intent intent = clickWidgetButton(R.id.btnShowDataFromWidget);
		assertEquals(DisplayTansection.class.getName(), intent.getComponent().getClassName());

		// Built without a widget intent, the preview screen still shows both widget buttons.
		WidgetsScreen preview = Robolectric.buildActivity(WidgetsScreen.class).setup().get();
		assertEquals(View.VISIBLE,
				preview.findViewById(R.id.btnOpenInsetDataFromWidget).getVisibility());
		assertEquals(View.VISIBLE, preview.findViewById(R.id.btnShowDataFromWidget).getVisibility());
	}
}
