package com.dalderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import commom.SQLiteHelperDb;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, the launcher's lists and totals, and job 3, a record in full. */
@RunWith(RobolectricTestRunner.class)
public class DisplayTansectionTest {

	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	static SQLiteHelperDb db() {
		return new SQLiteHelperDb(RuntimeEnvironment.getApplication(), null, null, 0);
	}

	static DisplayTansection launch(Intent intent) {
		return Robolectric.buildActivity(DisplayTansection.class, intent).setup().get();
	}

	static int rows(DisplayTansection activity) {
		ListView list = activity.findViewById(R.id.listViewDisplayTansection);
		return list.getCount() - list.getHeaderViewsCount();
	}

	static String total(DisplayTansection activity) {
		return ((TextView) activity.findViewById(R.id.txtTotal)).getText().toString();
	}

	@Test
	public void listsRecordsAndTotalsUnderEachTypeButton() {
		db().insetIncome("Credit", "100.000", "salary", TODAY + " 09:00:00");
		db().insetIncome("Your Income", "50.500", "gift", TODAY + " 10:00:00");
		db().insertExpence("Your Expense", "30.000", "food", TODAY + " 11:00:00");

		DisplayTansection activity = launch(new Intent());
		assertFalse(activity.findViewById(R.id.btnAllDisplay).isEnabled());
		assertEquals(3, rows(activity));
		assertEquals("120.500", total(activity));

		activity.findViewById(R.id.btnIncomeDisplay).performClick();
		assertEquals(2, rows(activity));
		assertEquals("150.500", total(activity));

		activity.findViewById(R.id.btnExpenceDisplay).performClick();
		assertEquals(1, rows(activity));
		assertEquals("30.000", total(activity));
	}

	@Test
	public void monthModeListsOnlyThatMonthAndRedWhenExpenseWins() {
		db().insetIncome("Credit", "10", "old", "2025-01-15 09:00:00");
		db().insertExpence("Debit", "25", "old", "2025-01-20 09:00:00");
		db().insetIncome("Credit", "500", "now", TODAY + " 09:00:00");

		Intent intent = new Intent().putExtra("itemPosition", 2).putExtra("MONTH", "2025-01")
				.putExtra("PostionValueForTitle", "Month Wise Transaction");
		DisplayTansection activity = launch(intent);
		assertEquals("Month Wise Transaction", activity.getActionBar().getTitle());
		assertEquals(2, rows(activity));
		assertEquals("-15.000", total(activity));
		assertEquals(activity.getResources().getColor(R.color.Red),
				((TextView) activity.findViewById(R.id.txtTotal)).getCurrentTextColor());

		intent.putExtra("MONTH", "2024-06");
		assertEquals("0.0", total(launch(intent)));
	}

	@Test
	public void tappingARowShowsTheRecordInFull() {
		db().insetIncome("Credit", "75.250", "refund", "2026-03-04 15:05:00");

		DisplayTansection activity = launch(new Intent());
		ListView list = activity.findViewById(R.id.listViewDisplayTansection);
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals("Credit", details.getStringExtra("title"));

		DisplayFullDedails full = Robolectric.buildActivity(DisplayFullDedails.class, details)
				.setup().get();
		assertEquals("Credit", text(full, R.id.txtCategoryFullDetails));
		assertEquals("75.250", text(full, R.id.txtAmountFullDetails));
		assertEquals("04/03/2026", text(full, R.id.txtDateFullDetails));
		assertEquals("03:05 PM", text(full, R.id.txtTimeFullDetailss));
		assertEquals("refund", text(full, R.id.txtDescFullDetails));
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
