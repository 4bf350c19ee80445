package com.dalderia;

import static com.dalderia.DisplayTansectionTest.TODAY;
import static com.dalderia.DisplayTansectionTest.db;
import static com.dalderia.DisplayTansectionTest.rows;
import static com.dalderia.SearchScreensTest.openFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 12 and 13: delete records, add and remove a category, from the launcher's menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuEditingTest {

	static void confirmYes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> spinnerItems(WidgetsInsertData activity) {
		Spinner spinner = activity.findViewById(R.id.spinnerCategoryWidget);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++) {
			items.add((String) spinner.getItemAtPosition(i));
		}
		return items;
	}

	@Test
	public void addCategoryAllStoresItUnderBothTypes() {
		AddCategory add = openFromMenu(DisplayTansectionTest.launch(null), 1);
		add.findViewById(R.id.btnAddCategory).performClick();
		EditText name = add.findViewById(R.id.edtAddCategory);
		assertEquals("Enter new category", name.getError().toString());

		name.setText("Travel");
		((RadioButton) add.findViewById(R.id.radioAll)).setChecked(true);
		add.findViewById(R.id.btnAddCategory).performClick();
		assertTrue(add.isFinishing());

		WidgetsInsertData insert = Robolectric.buildActivity(WidgetsInsertData.class).setup().get();
		assertTrue(spinnerItems(insert).contains("Travel"));
		insert.findViewById(R.id.btnExpenceWidget).performClick();
		assertTrue(spinnerItems(insert).contains("Travel"));
	}

	@Test
	public void removeCategoryListsOnlyUserCategoriesAndRemovesOne() {
		openFromMenu(DisplayTansectionTest.launch(null), 2);
		assertEquals("user define category is empty", ShadowToast.getTextOfLatestToast());

		db().addCategoryFromUser("Rent", "expence");
		RemoveCategory remove = openFromMenu(DisplayTansectionTest.launch(null), 2);
		ListView list = remove.findViewById(R.id.listViewRemoveCategory);
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		confirmYes();
		assertEquals(0, list.getCount());
		assertFalse(db().selectCategory("expence").contains("Rent"));
		assertTrue(db().selectCategory("expence").contains("Debit"));
	}

	@Test
	public void deleteRecordsRemovesTheTickedRowOnly() {
		db().insetIncome("Credit", "10", "a", TODAY + " 08:00:00");
		db().insetIncome("Credit", "20", "b", TODAY + " 09:00:00");
		db().insertExpence("Debit", "5", "c", TODAY + " 10:00:00");
		ActivityController<DisplayTansection> launcher = Robolectric
				.buildActivity(DisplayTansection.class).setup();
		launcher.get().findViewById(R.id.btnIncomeDisplay).performClick();

		DeleteRecords delete = openFromMenu(launcher.get(), 8);
		ListView list = delete.findViewById(R.id.listViewDelete);
		assertEquals(2, list.getCount());
		shadowOf(delete).clickMenuItem(R.id.delete_records);
		assertEquals("No records selected", ShadowToast.getTextOfLatestToast());

		// The newest income, "20", is listed first.
		list.performItemClick(null, 0, 0);
		shadowOf(delete).clickMenuItem(R.id.delete_records);
		confirmYes();
		assertEquals(1, list.getCount());
		assertEquals(1, db().selectAllTransectionIncome().size());
		assertEquals("10", db().selectAllTransectionIncome().get(0).getShowAmount());
		assertEquals(1, db().selectAllTransectionExpence().size());

		launcher.pause().resume();
		assertEquals(1, rows(launcher.get()));
		assertEquals("10.000", DisplayTansectionTest.total(launcher.get()));
	}
}
