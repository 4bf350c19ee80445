package com.dalderia;

import static com.dalderia.DisplayTansectionTest.TODAY;
import static com.dalderia.DisplayTansectionTest.db;
import static com.dalderia.DisplayTansectionTest.text;
import static com.dalderia.DisplayTansectionTest.total;
import static com.dalderia.SearchScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import beans.BeanShowExpence;
import beans.BeanShowIncome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 5, editing a record from the launcher, and job 4, turning a credit into a debit. */
@RunWith(RobolectricTestRunner.class)
public class EditRecordTest {

	@Test
	public void updateFromTheLongPressMenuStoresTheNewAmountAndType() throws InterruptedException {
		db().insetIncome("Credit", "40.000", "bonus", TODAY + " 08:00:00");
		DisplayTansection launcher = DisplayTansectionTest.launch(new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = launcher.findViewById(R.id.listViewDisplayTansection);
		list.getChildAt(1).performLongClick();
		ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals("Update", menu.getItemAtPosition(0).toString());
		menu.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(launcher).getNextStartedActivity();
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		ActivityController<updatecat> editing = Robolectric.buildActivity(updatecat.class, started)
				.setup();
		updatecat edit = editing.get();
		edit.findViewById(R.id.layoutDatePickerUpdateu).performClick();
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
		EditText amount = edit.findViewById(R.id.edtAmountu);
		EditText desc = edit.findViewById(R.id.edtDescu);
		assertEquals("40.000", amount.getText().toString());
		assertEquals("bonus", desc.getText().toString());

		desc.setText("");
		edit.findViewById(R.id.btnAddu).performClick();
		assertEquals("Description is required", desc.getError().toString());
		assertFalse(edit.isFinishing());

		desc.setText("bonus");
		amount.setText("55.5");
		edit.findViewById(R.id.btnExpenceu).performClick();
		edit.findViewById(R.id.btnAddu).performClick();
		assertTrue(edit.isFinishing());
		shadowOf(launcher).receiveResult(started, shadowOf(edit).getResultCode(),
				shadowOf(edit).getResultIntent());

		assertEquals("-55.500", total(launcher));
		assertEquals(0, db().selectAllTransectionIncome().size());
		BeanShowExpence row = db().selectAllTransectionExpence().get(0);
		assertEquals("55.5", row.getShowAmount());
		assertEquals("expence", row.getShowIncomeExpence());
		assertEquals("Your Expense", row.getShowCategory());

		List<Thread> clocks = new ArrayList<>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (!before.contains(thread.getKey())
					&& Arrays.toString(thread.getValue()).contains("ClockRunner")) {
				clocks.add(thread.getKey());
			}
		}
		assertEquals(1, clocks.size());
		editing.destroy();
		clocks.get(0).join(5000);
		assertFalse(clocks.get(0).isAlive());
	}

	@Test
	public void debitButtonAddsADebitExpenseAndKeepsTheCredit() {
		db().insetIncome("Credit", "100.000", "salary", "2026-01-05 08:00:00");
		DisplayTansection launcher = DisplayTansectionTest.launch(new Intent());
		ListView list = launcher.findViewById(R.id.listViewDisplayTansection);
		list.performItemClick(null, 1, 1);
		Activity details = start(launcher);
		assertEquals("Credit", text(details, R.id.txtCategoryFullDetails));

		details.findViewById(R.id.btnDebitFullDetails).performClick();
		assertTrue(details.isFinishing());
		BeanShowExpence debit = db().selectAllTransectionExpence().get(0);
		assertEquals("Debit", debit.getShowCategory());
		assertEquals("100.000", debit.getShowAmount());
		assertEquals("salary", debit.getShowDesc());
		assertTrue(debit.getShowDate().startsWith(TODAY));
		BeanShowIncome credit = db().selectAllTransectionIncome().get(0);
		assertEquals("100.000", credit.getShowAmount());
		assertEquals("2026-01-05 08:00:00", credit.getShowDate());
	}
}
