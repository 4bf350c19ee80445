package com.dalderia;

import static com.dalderia.DisplayTansectionTest.TODAY;
import static com.dalderia.DisplayTansectionTest.db;
import static com.dalderia.DisplayTansectionTest.launch;
import static com.dalderia.DisplayTansectionTest.rows;
import static com.dalderia.DisplayTansectionTest.text;
import static com.dalderia.DisplayTansectionTest.total;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 to 11: the searches that the launcher's menu opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

	/** Picks a launcher menu item and starts the screen it asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T openFromMenu(Activity from, int itemId) {
		shadowOf(from).clickMenuItem(itemId);
		return (T) start(from);
	}

	/** Starts the activity that the given screen asked for last. */
	static Activity start(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static String daysAgo(String pattern, int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	@Test
	public void dateWiseListsTodayAndOpensModeOne() {
		db().insetIncome("Credit", "40", "today", TODAY + " 08:00:00");
		db().insertExpence("Debit", "15", "today", TODAY + " 09:00:00");
		db().insetIncome("Credit", "99", "yesterday", daysAgo("yyyy-MM-dd", 1) + " 08:00:00");

		DateWise dateWise = openFromMenu(launch(new Intent()), 3);
		assertEquals(2, ((ListView) dateWise.findViewById(R.id.listViewForShowDateTransection))
				.getAdapter().getCount() - 1);
		assertEquals("25.000", text(dateWise, R.id.txtTotal));

		dateWise.findViewById(R.id.btnOKDateWise).performClick();
		DisplayTansection result = (DisplayTansection) start(dateWise);
		assertEquals(TODAY, result.getIntent().getStringExtra("DATE"));
		assertEquals(2, rows(result));
		assertEquals("25.000", total(result));
	}

	@Test
	public void monthWiseOpensModeTwoWithThisMonth() {
		String month = new SimpleDateFormat("yyyy-MM").format(new Date());
		db().insetIncome("Credit", "70", "this month", TODAY + " 08:00:00");
		db().insetIncome("Credit", "5", "long ago", "2020-02-10 08:00:00");

		MonthWise monthWise = openFromMenu(launch(new Intent()), 4);
		assertEquals(1, ((ListView) monthWise.findViewById(R.id.listViewForShowTransectionMonth))
				.getAdapter().getCount() - 1);

		monthWise.findViewById(R.id.btnOKMonthWise).performClick();
		DisplayTansection result = (DisplayTansection) start(monthWise);
		assertEquals(month, result.getIntent().getStringExtra("MONTH"));
		assertEquals(1, rows(result));
		assertEquals("70.000", total(result));
	}

	@Test
	public void customizeSearchNeedsAnEndDateThenOpensModeThree() {
		db().insetIncome("Credit", "30", "in range", "2020-06-15 08:00:00");
		db().insetIncome("Credit", "8", "before", "2019-12-31 08:00:00");
		db().insertExpence("Debit", "12", "in range", "2020-12-31 23:00:00");

		CustomizeSearch search = openFromMenu(launch(new Intent()), 5);
		assertEquals("26.000", text(search, R.id.txtTotal));
		search.findViewById(R.id.btnOKSetDate).performClick();
		assertEquals("select End date", ShadowToast.getTextOfLatestToast());

		pickDate(search, R.id.layoutDatePickerFirstDate, 2020, 0, 1);
		pickDate(search, R.id.layoutDatePickerSecondDate, 2020, 11, 31);
		search.findViewById(R.id.btnOKSetDate).performClick();
		DisplayTansection result = (DisplayTansection) start(search);
		assertEquals("2020-01-01", result.getIntent().getStringExtra("FIRST_DATE"));
		assertEquals("2020-12-31", result.getIntent().getStringExtra("SECOND_DATE"));
		assertEquals(2, rows(result));
		assertEquals("18.000", total(result));
	}

	static void pickDate(Activity activity, int pickerId, int year, int month, int day) {
		activity.findViewById(pickerId).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void categoryWiseListsExpenseCategoriesAndOpensModeFour() {
		db().insertExpence("Debit", "20", "card", TODAY + " 08:00:00");
		db().insetIncome("Credit", "100", "pay", TODAY + " 09:00:00");

		CategoryWise categories = openFromMenu(launch(new Intent()), 6);
		categories.findViewById(R.id.btnExpenceSelectCategory).performClick();
		ListView list = categories.findViewById(R.id.listViewSelectCategory);
		assertEquals(2, list.getCount());
		assertEquals("Debit", list.getItemAtPosition(1));

		list.performItemClick(null, 1, 1);
		DisplayTansection result = (DisplayTansection) start(categories);
		assertEquals("Debit", result.getIntent().getStringExtra("CATEGORY"));
		assertEquals(1, rows(result));
		assertEquals("-20.000", total(result));
	}

	@Test
	public void yearWiseShowsZeroWhenEmptyAndOpensModeFive() {
		DisplayTansection launcher = launch(new Intent());
		YearWise empty = openFromMenu(launcher, 7);
		assertEquals("0.0", text(empty, R.id.txtTotal));

		db().insetIncome("Credit", "60", "this year", TODAY + " 08:00:00");
		db().insetIncome("Credit", "1", "last year", daysAgo("yyyy", 400) + "-01-01 08:00:00");
		YearWise yearWise = openFromMenu(launcher, 7);
		assertEquals("60.000", text(yearWise, R.id.txtTotal));
		assertEquals(Arrays.asList(60f), db().queryXDataincome());
		assertEquals(Arrays.asList(0f), db().queryYDataExpance());

		yearWise.findViewById(R.id.btnOKYearWise).performClick();
		DisplayTansection result = (DisplayTansection) start(yearWise);
		assertEquals(TODAY.substring(0, 4), result.getIntent().getStringExtra("YEAR"));
		assertEquals(1, rows(result));
	}
}
