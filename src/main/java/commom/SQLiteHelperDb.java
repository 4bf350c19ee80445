/*
 * Stores a personal money log in an on-device SQLite database and answers the app's queries about
 * it. CATEGORY holds category names tagged 'income' or 'expence', and INCOME_EXPENCE holds one row
 * per transaction, with its amount and date kept as text. Each reader gets the database from the
 * helper and runs one query. It then copies the rows column by column into beans or strings and
 * closes the cursor; writes go through execSQL with bound values. Day, month, year and range
 * filters cut the stored date with strftime and compare it as text, and totals come back as
 * strings from SQL SUM.
 */
package commom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import beans.BeanShowExpence;
import beans.BeanShowIncome;
import beans.BeanShowIncomeExpence;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lint's locale warning is silenced because creditToDebit builds a SimpleDateFormat with the
 * default locale.
 */
@SuppressLint("SimpleDateFormat")
public class SQLiteHelperDb extends SQLiteOpenHelper {

    SQLiteDatabase db;
	/**
	 * File name the helper opens; changing it makes the app start from a new, empty store.
	 */
	private static final String DATABASE_NAME = "MoneyPlanner.db";
	/**
	 * Schema version passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on an
	 * existing file rather than onCreate.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * The name, factory and version arguments are not used: super always receives DATABASE_NAME,
	 * the default cursor factory and DATABASE_VERSION, so every instance opens the same file.
	 */
	public SQLiteHelperDb(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * Runs only when the database file does not exist yet. It creates both tables and seeds four
	 * categories: 'Your Income' and 'Credit' as income, then 'Your Expense' and 'Debit' as
	 * expence, which get IDs 1 to 4 in that order.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		String q1 = "create table CATEGORY(ID integer primary key autoincrement,Category text,Type text) ";
		db.execSQL(q1);

		// This column order fixes the indexes every reader uses: 0 ID, 1 category, 2 amount, 3
		// desc, 4 date, 5 income_expence. Amount and date are text, so sums rely on SQL converting
		// the amounts and filters rely on a date layout strftime can parse.
		String income = "create table INCOME_EXPENCE(ID integer primary key autoincrement,category TEXT,amount TEXT,desc TEXT,date DATETIME,income_expence TEXT)";
		db.execSQL(income);

		ArrayList<String> tagsIncome;
		tagsIncome = new ArrayList<String>();
		tagsIncome.add("Your Income");
		tagsIncome.add("Credit");
		for (int i = 0; i < tagsIncome.size(); i++) {
			// Passing null for the autoincrement key lets SQLite assign the ID. The names are
			// spliced in as quoted literals, which works here because these fixed strings hold no
			// single quote.
			String q = "insert into CATEGORY values(null" + "," + "'"
					+ tagsIncome.get(i) + "'" + "," + "'income'" + ")";

			db.execSQL(q);
		}

		ArrayList<String> tagsExpence;
		tagsExpence = new ArrayList<String>();
		tagsExpence.add("Your Expense");
		tagsExpence.add("Debit");

		for (int j = 0; j < tagsExpence.size(); j++) {
			// The type is spelled 'expence' here, and every filter and insert in this class uses
			// that same spelling, so a category stored as 'expense' would never be listed.
			String q = "insert into CATEGORY values(null" + "," + "'"
					+ tagsExpence.get(j) + "'" + "," + "'expence'" + ")";
			db.execSQL(q);
		}

	}


	/**
	 * Returns the names (column 1) of all categories whose Type equals the argument, in the order
	 * the query yields them; a type with no rows gives an empty list.
	 */
	public List<String> getIncomeCategory(String type)

	{
		List<String> labels = new ArrayList<String>();

		// Select All Query
		String selectQuery = "select * from category where Type=?";

		SQLiteDatabase db = this.getReadableDatabase();
		// The type is bound as a parameter and matched as an exact string, 'income' or 'expence'
		// for the seeded rows.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { type });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				labels.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		// closing connection

		cursor.close();
		// Closing the handle makes the helper reopen the database on the next getReadableDatabase
		// call; most other methods leave it open.
		db.close();
		// returning labels
		return labels;
	}

	/**
	 * Appends an income row with an ID chosen by SQLite. The four values are bound in order to
	 * category, amount, desc and date, and income_expence is fixed to 'income'.
	 */
	public void insetIncome(String incomeCategory, String incomeAmount,
			String incomeDesc, String incomeDate) {

		SQLiteDatabase db = this.getReadableDatabase();

		String qInsertIncome = "insert into INCOME_EXPENCE values(null,?,?,?,?,'income')";

		// Binding through an Object array stores quotes in a description or category unchanged
		// instead of breaking the statement.
		db.execSQL(qInsertIncome, new Object[] { incomeCategory,
				incomeAmount, incomeDesc, incomeDate });

	}// end of insert income method

	/**
	 * Same as insetIncome, but tags the row 'expence', the value that the expense filters and sums
	 * match.
	 */
	public void insertExpence(String expenceCategory, String expenceAmount,
			String expenceDesc, String expenceDate) {

		SQLiteDatabase db = this.getReadableDatabase();

		String qInsertExpence = "insert into INCOME_EXPENCE values(null,?,?,?,?,'expence')";

		db.execSQL(qInsertExpence, new Object[] { expenceCategory,
				expenceAmount, expenceDesc, expenceDate });

	}// end of insert insertExpence method

	/**
	 * Lists every income row, newest first. Ordering by date compares text, so it follows time
	 * order only while all dates share one zero-padded layout such as yyyy-MM-dd HH:mm:ss.
	 */
	public ArrayList<BeanShowIncome> selectAllTransectionIncome() {

		ArrayList<BeanShowIncome> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='income' order by date desc";
		Cursor cursor = getReadableDatabase().rawQuery(q, null);
		// moveToFirst is false on an empty result, so the do-while never runs and an empty list is
		// returned.
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncome bean = new BeanShowIncome();
				// Indexes 0 to 5 follow the INCOME_EXPENCE column order from onCreate; a schema
				// change means changing every block like this one.
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}// end of selectAllTransectionIncome method

	/**
	 * Same mapping as selectAllTransectionIncome, but over both types; the sixth column lets the
	 * caller tell income rows from expence rows.
	 */
	public ArrayList<BeanShowIncomeExpence> selectAllTransactionIncomeExpence() {

		ArrayList<BeanShowIncomeExpence> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE order by date desc";
		Cursor cursor = getReadableDatabase().rawQuery(q, null);
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncomeExpence bean = new BeanShowIncomeExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Expense counterpart of selectAllTransectionIncome, filtered on the 'expence' tag.
	 */
	public ArrayList<BeanShowExpence> selectAllTransectionExpence() {

		ArrayList<BeanShowExpence> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='expence' order by date desc";
		Cursor cursor = getReadableDatabase().rawQuery(q, null);
		if (cursor.moveToFirst()) {
			do {

				BeanShowExpence bean = new BeanShowExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Returns the stored tag for a transaction ID, which is 'income' or 'expence' as written by
	 * the insert methods. It gives null when no row has that ID and "0" when the row exists but
	 * its tag is NULL.
	 */
	public String gettype(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		String type = null;

		String qSum = "SELECT income_expence as type FROM INCOME_EXPENCE where ID=?";
		Cursor c = db.rawQuery(qSum, new String[] { String.valueOf(id) });

		if (c.moveToFirst()) {

			type = c.getString(0);
			if (type == null) {
				type = "0";

			}

		}
		c.close();
		return type;
	}

	/**
	 * SUM converts each text amount to a number, so amounts "100" and "250.5" give "350.5". With
	 * no income rows SUM yields NULL, which is mapped to "0" so the caller always gets a number to
	 * parse.
	 */
	public String sumOfIncomeAll() {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='income'";
		Cursor c = db.rawQuery(qSum, null);

		// An aggregate with no GROUP BY always returns exactly one row, so this branch always
		// runs.
		if (c.moveToFirst()) {

			total = c.getString(0);
			if (total == null) {
				total = "0";

			}

		}
		c.close();
		return total;
	}

	/**
	 * Expense total, computed the same way as sumOfIncomeAll.
	 */
	public String sumOfExpenceAll() {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = "320";

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='expence'";
		Cursor c = db.rawQuery(qSum, null);

		// The aggregate returns one row, so this check passes and the query result always replaces
		// the value set above.
		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {

				total = c.getString(0);
				if (total == null) {
					total = "0";

				}

			}

		}
		c.close();
		return total;
	}

	/**
	 * Income rows whose day falls inside an inclusive range, newest first.
	 */
	public ArrayList<BeanShowIncome> selectCustomizeTransectionIncome(
			String FIRST_DATE, String SECOND_DATE) {

		ArrayList<BeanShowIncome> list = new ArrayList<>();

		// strftime('%Y-%m-%d') cuts each stored date to its day, so a row stamped late on the
		// second day still matches. BETWEEN compares text, so both bounds must be zero-padded
		// yyyy-mm-dd and the first must not sort after the second, or nothing matches. A date that
		// strftime cannot parse gives NULL and is never included.
		String q = "select * from INCOME_EXPENCE where income_expence='income' And strftime('%Y-%m-%d', `date`) between ? and ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q,
				new String[] { FIRST_DATE, SECOND_DATE });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncome bean = new BeanShowIncome();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Range query over both types, with the same bound rules as selectCustomizeTransectionIncome.
	 */
	public ArrayList<BeanShowIncomeExpence> selectCustomizeTransactionALL(
			String FIRST_DATE, String SECOND_DATE) {

		ArrayList<BeanShowIncomeExpence> list = new ArrayList<>();

		// The table name is written in lower case inside backticks here; SQLite ignores case in
		// identifiers, so this is the same INCOME_EXPENCE table.
		String q = "SELECT * FROM `income_expence` WHERE strftime('%Y-%m-%d', `date`) between ? and ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q,
				new String[] { FIRST_DATE, SECOND_DATE });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncomeExpence bean = new BeanShowIncomeExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Expense rows in an inclusive day range, with the same bound rules as the income version.
	 */
	public ArrayList<BeanShowExpence> selectCustomizeTransectionExpence(
			String FIRST_DATE, String SECOND_DATE) {

		ArrayList<BeanShowExpence> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='expence' and strftime('%Y-%m-%d', `date`) between ? and ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q,
				new String[] { FIRST_DATE, SECOND_DATE });
		if (cursor.moveToFirst()) {
			do {

				BeanShowExpence bean = new BeanShowExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Income total for an inclusive day range; a range with no income rows gives "0".
	 */
	public String sumOfIncomeCustomize(String FIRST_DATE, String SECOND_DATE) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='income' and strftime('%Y-%m-%d', `date`) between ? and ?";

		Cursor c = db.rawQuery(qSum, new String[] { FIRST_DATE, SECOND_DATE });

		if (c.moveToFirst()) {

			total = c.getString(0);
			if (total == null) {
				total = "0";

			}

		}
		c.close();
		return total;
	}

	/**
	 * Expense total for an inclusive day range, filtered like sumOfIncomeCustomize.
	 */
	public String sumOfExpenceCustomize(String FIRST_DATE, String SECOND_DATE) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='expence' and strftime('%Y-%m-%d', `date`) between ? and ?";

		Cursor c = db.rawQuery(qSum, new String[] { FIRST_DATE, SECOND_DATE });

		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {

				total = c.getString(0);
				if (total == null) {
					total = "0";

				}

			}

		}
		c.close();
		return total;
	}

	/**
	 * Income rows for one month. The argument is compared with strftime('%Y-%m'), so it must be a
	 * four-digit year, a hyphen and a two-digit month; a month without its leading zero matches
	 * nothing.
	 */
	public ArrayList<BeanShowIncome> selectMonthWiseTransectionIncome(String MONTH) {

		ArrayList<BeanShowIncome> list = new ArrayList<>();

		String qSelect = "SELECT * FROM `income_expence` WHERE income_expence='income' and strftime('%Y-%m', `date`) = ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(qSelect,
				new String[] { MONTH });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncome bean = new BeanShowIncome();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Month filter over both types, newest first.
	 */
	public ArrayList<BeanShowIncomeExpence> selectMonthWiseTransactionALL(
			String MONTH) {

		ArrayList<BeanShowIncomeExpence> list = new ArrayList<>();

		String qSelect = "SELECT * FROM `income_expence` WHERE strftime('%Y-%m', `date`) = ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(qSelect,
				new String[] { MONTH });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncomeExpence bean = new BeanShowIncomeExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Expense rows for one month, with the same format rule as selectMonthWiseTransectionIncome.
	 */
	public ArrayList<BeanShowExpence> selectMonthWiseTransectionExpence(
			String MONTH) {

		ArrayList<BeanShowExpence> list = new ArrayList<>();

		String qSelect = "SELECT * FROM `income_expence` WHERE income_expence='expence' and strftime('%Y-%m', `date`) = ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(qSelect,
				new String[] { MONTH });
		if (cursor.moveToFirst()) {
			do {

				BeanShowExpence bean = new BeanShowExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}// end of method

	/**
	 * Income total for one yyyy-mm month; "0" when that month has no income rows.
	 */
	public String sumOfIncomeMonthWise(String MONTH) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='income' and strftime('%Y-%m', `date`) = ?";
		Cursor c = db.rawQuery(qSum, new String[] { MONTH });

		if (c.moveToFirst()) {

			total = c.getString(0);
			if (total == null) {
				total = "0";

			}

		}
		c.close();
		return total;
	}

	/**
	 * Expense total for one yyyy-mm month, computed like sumOfIncomeMonthWise.
	 */
	public String sumOfExpenceMonthWise(String MONTH) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='expence' and strftime('%Y-%m', `date`) = ?";

		Cursor c = db.rawQuery(qSum, new String[] { MONTH });

		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {

				total = c.getString(0);
				if (total == null) {
					total = "0";

				}

			}

		}
		c.close();
		return total;
	}

	/**
	 * Income rows for a single day given as yyyy-mm-dd; the time part of the stored value is
	 * ignored.
	 */
	public ArrayList<BeanShowIncome> selectDateWiseTransectionIncome(String DATE) {

		ArrayList<BeanShowIncome> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='income' And strftime('%Y-%m-%d', `date`) = ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q, new String[] { DATE });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncome bean = new BeanShowIncome();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Single-day query over both types.
	 */
	public ArrayList<BeanShowIncomeExpence> selectDateWiseTransactionALL(
			String DATE) {

		ArrayList<BeanShowIncomeExpence> list = new ArrayList<>();

		String q = "SELECT * FROM `income_expence`  WHERE strftime('%Y-%m-%d', `date`) = ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q, new String[] { DATE });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncomeExpence bean = new BeanShowIncomeExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Expense rows for a single yyyy-mm-dd day.
	 */
	public ArrayList<BeanShowExpence> selectDateWiseTransectionExpence(
			String DATE) {

		ArrayList<BeanShowExpence> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='expence' And strftime('%Y-%m-%d', `date`) = ? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q, new String[] { DATE });
		if (cursor.moveToFirst()) {
			do {

				BeanShowExpence bean = new BeanShowExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Income total for a single day; "0" when that day has none.
	 */
	public String sumOfIncomeDateWise(String DATE) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='income' And strftime('%Y-%m-%d', `date`) = ?";

		Cursor c = db.rawQuery(qSum, new String[] { DATE });

		if (c.moveToFirst()) {

			total = c.getString(0);
			if (total == null) {
				total = "0";

			}

		}
		c.close();
		return total;
	}

	/**
	 * Expense total for a single day.
	 */
	public String sumOfExpenceDateWise(String DATE) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='expence' And strftime('%Y-%m-%d', `date`) = ?";

		Cursor c = db.rawQuery(qSum, new String[] { DATE });

		if (c != null && c.getCount() > 0)

		{

			if (c.moveToFirst()) {

				total = c.getString(0);
				if (total == null) {
					total = "0";

				}

			}

		}
		c.close();
		return total;
	}

	/**
	 * All rows whose category text equals the argument, of both types, newest first. Rows keep
	 * their category text even after that category is removed from CATEGORY, so they still match
	 * here.
	 */
	public ArrayList<BeanShowIncomeExpence> selectCategoryWiseTransactionALL(
			String CATAGORY) {

		ArrayList<BeanShowIncomeExpence> list = new ArrayList<>();

		String q = "SELECT * FROM income_expence where category=? order by date desc";

		// Given a null argument, String.valueOf yields the text "null", so the query looks for
		// that literal name.
		Cursor cursor = getReadableDatabase().rawQuery(q,
				new String[] { String.valueOf(CATAGORY) });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncomeExpence bean = new BeanShowIncomeExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;

	}// end of method

	/**
	 * Income total for one category name; a name with no income rows, such as an expense category,
	 * gives "0".
	 */
	public String sumOfIncomeCategoryWise(String CATEGORY) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where category=? and income_expence='income'";
		Cursor c = db.rawQuery(qSum, new String[] { String.valueOf(CATEGORY) });

		if (c.moveToFirst()) {

			total = c.getString(0);
			if (total == null) {
				total = "0";

			}

		}
		c.close();
		return total;
	}// end of method

	/**
	 * Expense total for one category name, computed like sumOfIncomeCategoryWise.
	 */
	public String sumOfExpenceCategoryWise(String CATEGORY) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where category=? and income_expence='expence'";
		Cursor c = db.rawQuery(qSum, new String[] { String.valueOf(CATEGORY) });

		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {

				total = c.getString(0);
				if (total == null) {
					total = "0";

				}

			}

		}
		c.close();
		return total;
	}// end of method

	/**
	 * Income rows for one year, given as a four-digit string and compared with strftime('%Y').
	 */
	public ArrayList<BeanShowIncome> selectYearWiseTransectionIncome(String YEAR) {

		ArrayList<BeanShowIncome> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='income' And strftime('%Y', `date`) =? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q, new String[] { YEAR });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncome bean = new BeanShowIncome();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Year filter over both types.
	 */
	public ArrayList<BeanShowIncomeExpence> selectYearWiseTransactionALL(
			String YEAR) {

		ArrayList<BeanShowIncomeExpence> list = new ArrayList<>();

		String qSelect = "SELECT * FROM `income_expence` WHERE strftime('%Y', `date`) =? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(qSelect,
				new String[] { YEAR });
		if (cursor.moveToFirst()) {
			do {

				BeanShowIncomeExpence bean = new BeanShowIncomeExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}

	/**
	 * Expense rows for one four-digit year.
	 */
	public ArrayList<BeanShowExpence> selectYearWiseTransectionExpence(
			String YEAR) {

		ArrayList<BeanShowExpence> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where income_expence='expence' And strftime('%Y', `date`) =? order by date desc";

		Cursor cursor = getReadableDatabase().rawQuery(q, new String[] { YEAR });
		if (cursor.moveToFirst()) {
			do {

				BeanShowExpence bean = new BeanShowExpence();
				bean.setId(cursor.getString(0));
				bean.setShowCategory(cursor.getString(1));
				bean.setShowAmount(cursor.getString(2));
				bean.setShowDesc(cursor.getString(3));
				bean.setShowDate(cursor.getString(4));
				bean.setShowIncomeExpence(cursor.getString(5));

				list.add(bean);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return list;
	}// end of method

	/**
	 * Income total for one year; "0" when it has none.
	 */
	public String sumOfIncomeYearWise(String YEAR) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='income' And strftime('%Y', `date`) =?";

		Cursor c = db.rawQuery(qSum, new String[] { YEAR });

		if (c.moveToFirst()) {

			total = c.getString(0);
			if (total == null) {
				total = "0";

			}

		}
		c.close();
		return total;
	}// end of method

	/**
	 * Expense total for one year.
	 */
	public String sumOfExpenceYearWise(String YEAR) {
		SQLiteDatabase db = this.getReadableDatabase();
		String total = null;

		String qSum = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='expence' And strftime('%Y', `date`) =?";

		Cursor c = db.rawQuery(qSum, new String[] { YEAR });

		if (c != null && c.getCount() > 0) {

			if (c.moveToFirst()) {

				total = c.getString(0);
				if (total == null) {
					total = "0";

				}

			}
		}
		c.close();
		return total;
	}

	/**
	 * Returns one transaction's fields as strings in the order category, amount, date, desc, so
	 * date comes before desc, unlike the column order. ID is the primary key, so the list holds
	 * four items, or none when no row matches.
	 */
	public ArrayList<String> selectFullDetails(String ID)

	{

		ArrayList<String> list = new ArrayList<>();

		String q = "select * from INCOME_EXPENCE where ID=?";
		Cursor cursor = getReadableDatabase().rawQuery(q, new String[] { ID });
		if (cursor.moveToFirst()) {
			do {

				list.add(cursor.getString(1));
				list.add(cursor.getString(2));
				list.add(cursor.getString(4));
				list.add(cursor.getString(3));

			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * Deletes the transaction with this ID; an unknown ID changes nothing.
	 */
	public void deleteSingleRecordFromFullDetails(String ID)

	{
		SQLiteDatabase db = this.getReadableDatabase();

		String qDelete = "delete from income_expence where ID=?";
		db.execSQL(qDelete, new Object[] { ID });

	}

	/**
	 * Same query and result as getIncomeCategory, returned as an ArrayList; it also closes the
	 * database handle.
	 */
	public ArrayList<String> selectCategory(String type)

	{

		ArrayList<String> labels = new ArrayList<>();

		// Select All Query
		String selectQuery = "select * from category where type=?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { type });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		// closing connection

		cursor.close();
		db.close();
		// returning labels
		return labels;
	}// end of method

	/**
	 * Lists category names from CATEGORY after the first four rows.
	 */
	public ArrayList<String> selectCategoryForRemove()

	{

		ArrayList<String> labels = new ArrayList<>();

		// skips the four built-in categories
		String selectQuery = "select * from category limit 4,1000";

		SQLiteDatabase db = this.getReadableDatabase();
		// In LIMIT 4,1000 the first number is the offset and the second the maximum count, so at
		// most 1000 names after the first four rows are returned.
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				labels.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		// closing connection

		cursor.close();
		db.close();
		// returning labels
		return labels;
	}// end of method

	/**
	 * Deletes every category row with this name, whatever its type, so a name used for both income
	 * and expence drops out of both lists. Transactions filed under it keep their category text.
	 */
	public void removeCategory(String removeValue)

	{

		SQLiteDatabase db = this.getReadableDatabase();

		String qDelete = "delete from CATEGORY where Category=?";
		db.execSQL(qDelete, new Object[] { removeValue });

	}

	/**
	 * Adds a category, which appears in selectCategory only when type is 'income' or 'expence'. No
	 * unique constraint exists, so the same name can be stored twice.
	 */
	public void addCategoryFromUser(String category, String type) {

		SQLiteDatabase db = this.getReadableDatabase();

		String q = "insert into CATEGORY values(null,?,?)";
		db.execSQL(q, new Object[] { category, type });

	}

	/**
	 * Copies the amount and description of one transaction into a new expence row under category
	 * 'Debit', stamped with the current local time; the source row is not changed. ID is unique,
	 * so the loop runs at most once, and an unknown ID inserts nothing.
	 */
	public void creditToDebit(String ID) {

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"Select amount,desc from income_expence where ID = ?",
				new String[] { ID });

		if (cursor.moveToFirst()) {
			do {
				String amount = cursor.getString(0);
				String desc = cursor.getString(1);

				Long time = System.currentTimeMillis();

				// The yyyy-MM-dd HH:mm:ss layout matches the text ordering and strftime filters
				// used by the readers, so the new row sorts and filters like the others.
				SimpleDateFormat sd = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");

				Date resultdate = new Date(time);

				String q = "insert into INCOME_EXPENCE values(null,'Debit',?,?,?,'expence')";

				db.execSQL(q, new Object[] { amount, desc,
						sd.format(resultdate) });

			} while (cursor.moveToNext());
		}
		cursor.close();

	}

	/**
	 * Rewrites the row with this ID. categoryForUpdate carries the type, "income" or "expence",
	 * as the extra of that name does in the edit screens.
	 */
	public void updateRecord(String CATEGORY, String AMOUNT, String DESCRIPTION,
			String date, String categoryForUpdate, String idForUpdate) {

		SQLiteDatabase db = this.getReadableDatabase();

		// One statement overwrites every column except ID, so callers must pass all five values,
		// not just the changed ones. A null argument stores NULL, and an ID with no row updates
		// nothing.
		String q = "update INCOME_EXPENCE set category=?,amount=?,desc=?,date=?,income_expence=? where ID=?";
		db.execSQL(q, new Object[] { CATEGORY, AMOUNT, DESCRIPTION, date,
				categoryForUpdate, idForUpdate });

	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}

	/**
	 * Returns a list holding this year's income total. 'now','localtime' takes the year from the
	 * device clock in local time, so the window moves at the new year.
	 */
	public ArrayList<Float> queryXDataincome() {
		ArrayList<Float> xNewData = new ArrayList<Float>();
		// This year's income total, in one row.
		String query = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='income' And strftime('%Y', `date`) = strftime('%Y', 'now', 'localtime')";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		cursor.moveToFirst();

		// The loop stops at isAfterLast; with the single aggregate row it runs once, reading the
		// value through the alias total.
		while (!cursor.isAfterLast()) {
			xNewData.add(cursor.getFloat(cursor.getColumnIndex("total")));

			cursor.moveToNext();
		}

		cursor.close();
		return xNewData;

	}

	/**
	 * Expense counterpart of queryXDataincome: this calendar year's 'expence' total as a
	 * one-element list.
	 */
	public ArrayList<Float> queryYDataExpance() {
		ArrayList<Float> yNewData = new ArrayList<Float>();
		String query = "SELECT SUM(amount) as total FROM INCOME_EXPENCE where income_expence='expence' And strftime('%Y', `date`) = strftime('%Y', 'now', 'localtime')";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			yNewData.add(cursor.getFloat(cursor.getColumnIndex("total")));
			cursor.moveToNext();
		}

		cursor.close();
		return yNewData;

	}

}
