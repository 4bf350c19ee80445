/*
 * Supplies rows for an all-transactions income list, one row per BeanShowIncome showing category,
 * date and amount. Row views are recycled through a holder stored in the tag. All three texts are
 * blue when the category is "Credit" and green otherwise, and the yyyy-MM-dd date is shown as
 * dd/MM/yyyy.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import beans.BeanShowIncome;

import com.dalderia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Silences the lint warning for SimpleDateFormat built without an explicit Locale, which getView
 * does twice.
 */
@SuppressLint("SimpleDateFormat")
public class IncomeAdapterForShowAllTransaction extends BaseAdapter {

	ArrayList<BeanShowIncome> listItems;

	Activity context;

	public IncomeAdapterForShowAllTransaction(Activity context,
			ArrayList<BeanShowIncome> listItems) {
		this.context = context;
		this.listItems = listItems;

	}

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	public long getItemId(int position) {
		// The id is the first matching index, so equal items placed at positions 1 and 4 both get
		// id 1.
		return listItems.indexOf(getItem(position));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();

		// With no recycled row, a new one is inflated and its TextViews are cached in the tag so
		// later binds skip the lookups.
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.list_items_income_all_transaction, null);

			TextViewHolder holder = new TextViewHolder();

			holder.txtAllCategory = (TextView) convertView
					.findViewById(R.id.txtAllCategory);
			holder.txtAllDate = (TextView) convertView
					.findViewById(R.id.txtAllDate);
			holder.txtAllAmount = (TextView) convertView
					.findViewById(R.id.txtAllAmount);

			convertView.setTag(holder);

		}

		TextViewHolder holder = (TextViewHolder) convertView.getTag();

		BeanShowIncome beanItems = (BeanShowIncome) getItem(position);

		// Only the exact string "Credit" gives blue; every other category, including one that
		// differs only in case, is green.
		if (beanItems.getShowCategory().equals("Credit")) {

			holder.txtAllCategory.setTextColor(context.getResources().getColor(
					R.color.Blue));
			holder.txtAllDate.setTextColor(context.getResources().getColor(
					R.color.Blue));
			holder.txtAllAmount.setTextColor(context.getResources().getColor(
					R.color.Blue));

		} else {

			holder.txtAllCategory.setTextColor(context.getResources().getColor(
					R.color.Green));
			holder.txtAllDate.setTextColor(context.getResources().getColor(
					R.color.Green));
			holder.txtAllAmount.setTextColor(context.getResources().getColor(
					R.color.Green));
		}

		holder.txtAllCategory.setText(beanItems.getShowCategory());
		String ds1 = beanItems.getShowDate();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
		// Parses year-month-day and re-emits day/month/year; the date view is updated only on
		// success, and a ParseException is just printed.
		try {
			String ds2 = sdf2.format(sdf1.parse(ds1));
			holder.txtAllDate.setText((ds2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.txtAllAmount.setText(beanItems.getShowAmount());

		return convertView;
	}

	private class TextViewHolder {
		TextView txtAllCategory, txtAllDate, txtAllAmount;
	}

}
