/*
 * Binds a list of deletable records to rows that show category, date, amount and a checkbox.
 * getView reuses recycled rows through a holder stored in each view's tag. It colours all three
 * texts by the record's category or, failing that, by its income/expense flag, rewrites the stored
 * yyyy-MM-dd date as dd/MM/yyyy, and mirrors the record's selected flag in the checkbox. The list
 * passed to the constructor is kept by reference and read on every call, so the adapter always
 * shows that list's current contents.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import beans.BeanDeleteRecords;

import com.dalderia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AdapterDeleteRecords extends BaseAdapter {

	ArrayList<BeanDeleteRecords> listItems;

	Activity context;
	/**
	 * Overwritten on every getView call with the tag of the row being bound, so it refers only to
	 * the current row during that call.
	 */
	TextViewHolder holder;

	public AdapterDeleteRecords(Activity context,
			ArrayList<BeanDeleteRecords> listItem) {
		this.context = context;
		this.listItems = listItem;

	}

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	public long getItemId(int position) {
		// The id is the first index whose element equals this item, so if the same object sits at
		// positions 0 and 3, both rows get id 0.
		return listItems.indexOf(getItem(position));
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();

		// A null convertView means no recycled row is available, so a new one is inflated and its
		// child views are looked up once and cached in the tag; recycled rows skip the
		// findViewById calls.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_items_delete_records,
					null);

			holder = new TextViewHolder();

			holder.txtCategoryDelete = (TextView) convertView
					.findViewById(R.id.txtCategoryDelete);
			holder.txtDateDelete = (TextView) convertView
					.findViewById(R.id.txtDateDelete);
			holder.txtAmountDelete = (TextView) convertView
					.findViewById(R.id.txtAmountDelete);

			holder.checkBoxDelete = (CheckBox) convertView
					.findViewById(R.id.checkBoxDelete);

			convertView.setTag(holder);

		}

		holder = (TextViewHolder) convertView.getTag();

		BeanDeleteRecords beanItems = listItems.get(position);

		// Category takes priority over the income/expense flag: Debit is always orange and Credit
		// always blue, and only other categories fall through to red for "expence" or green for
		// "income". If nothing matches, the colours are left as they were.
		if (beanItems.getCategory().equals("Debit")) {

			holder.txtCategoryDelete.setTextColor(context.getResources()
					.getColor(R.color.Orange_Dark));
			holder.txtDateDelete.setTextColor(context.getResources().getColor(
					R.color.Orange_Dark));
			holder.txtAmountDelete.setTextColor(context.getResources()
					.getColor(R.color.Orange_Dark));

		}

		else if (beanItems.getCategory().equals("Credit")) {
			holder.txtCategoryDelete.setTextColor(context.getResources()
					.getColor(R.color.Blue));
			holder.txtDateDelete.setTextColor(context.getResources().getColor(
					R.color.Blue));
			holder.txtAmountDelete.setTextColor(context.getResources()
					.getColor(R.color.Blue));

		} else if (beanItems.getIncomeExpence().equals("expence")) {

			holder.txtCategoryDelete.setTextColor(context.getResources()
					.getColor(R.color.Red));
			holder.txtDateDelete.setTextColor(context.getResources().getColor(
					R.color.Red));
			holder.txtAmountDelete.setTextColor(context.getResources()
					.getColor(R.color.Red));

		} else if (beanItems.getIncomeExpence().equals("income")) {

			holder.txtCategoryDelete.setTextColor(context.getResources()
					.getColor(R.color.Green));
			holder.txtDateDelete.setTextColor(context.getResources().getColor(
					R.color.Green));
			holder.txtAmountDelete.setTextColor(context.getResources()
					.getColor(R.color.Green));

		}

		// The box does not toggle itself when tapped; its tick comes only from the bean's selected
		// flag, set further down.
		holder.checkBoxDelete.setClickable(false);

		// Stays null if parsing fails, and that null is then passed to setText for the date view.
		String date = null;
		String ds1 = beanItems.getDate();
		// The stored text is read as year-month-day and written back as day/month/year. A string
		// whose start does not match the first pattern throws ParseException, which is only
		// printed.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
		try {
			date = sdf2.format(sdf1.parse(ds1));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		holder.checkBoxDelete.setChecked(beanItems.isSelected());
		holder.txtDateDelete.setText((date));
		holder.txtCategoryDelete.setText(beanItems.getCategory());
		holder.txtAmountDelete.setText(beanItems.getAmount());

		return convertView;
	}

	private class TextViewHolder {
		TextView txtCategoryDelete, txtDateDelete, txtAmountDelete;

		CheckBox checkBoxDelete;
	}

}
