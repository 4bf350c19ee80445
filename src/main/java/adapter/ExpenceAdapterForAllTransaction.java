/*
 * Supplies rows for an all-transactions expense list, one row per BeanShowExpence showing
 * category, date and amount. getView recycles row views through a holder kept in the view tag. It
 * paints all three texts orange when the category is "Debit" and red otherwise, and reformats the
 * stored yyyy-MM-dd date as dd/MM/yyyy.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import beans.BeanShowExpence;

import com.dalderia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExpenceAdapterForAllTransaction extends BaseAdapter {

	ArrayList<BeanShowExpence> listItems;

	Activity context;

	public ExpenceAdapterForAllTransaction(Activity context,
			ArrayList<BeanShowExpence> listItem) {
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
		// Returns the first index whose element equals this item, so duplicate entries share the
		// lower index as their id.
		return listItems.indexOf(getItem(position));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();

		// A new row is inflated only when none is recycled; its three TextViews are found once and
		// cached in the tag.
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.list_item_expence_all_transaction, null);

			TextViewHolder holder = new TextViewHolder();

			holder.txtAllCategoryExpence = (TextView) convertView
					.findViewById(R.id.txtAllCategoryExpence);
			holder.txtAllDateExpence = (TextView) convertView
					.findViewById(R.id.txtAllDateExpence);
			holder.txtAllAmountExpence = (TextView) convertView
					.findViewById(R.id.txtAllAmountExpence);

			convertView.setTag(holder);

		}

		// Read back from the tag for both new and recycled rows, so bound views always come from
		// the cache.
		TextViewHolder holder = (TextViewHolder) convertView.getTag();

		BeanShowExpence beanItems = (BeanShowExpence) getItem(position);

		// The match is exact and case-sensitive, so any other category, including "debit", gets
		// red.
		if (beanItems.getShowCategory().equals("Debit")) {

			holder.txtAllAmountExpence.setTextColor(context.getResources()
					.getColor(R.color.Orange_Dark));
			holder.txtAllCategoryExpence
					.setTextColor(context.getResources().getColor(
							R.color.Orange_Dark));
			holder.txtAllDateExpence.setTextColor(context.getResources()
					.getColor(R.color.Orange_Dark));

		} else {

			holder.txtAllAmountExpence.setTextColor(context.getResources()
					.getColor(R.color.Red));
			holder.txtAllCategoryExpence.setTextColor(context.getResources()
					.getColor(R.color.Red));
			holder.txtAllDateExpence.setTextColor(context.getResources()
					.getColor(R.color.Red));
		}

		holder.txtAllCategoryExpence.setText(beanItems.getShowCategory());
		String ds1 = beanItems.getShowDate();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
		// The date view is set only when parsing succeeds; on a ParseException the trace is
		// printed and the view keeps the text it already had.
		try {
			String ds2 = sdf2.format(sdf1.parse(ds1));
			holder.txtAllDateExpence.setText((ds2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.txtAllAmountExpence.setText(beanItems.getShowAmount());

		return convertView;
	}

	private class TextViewHolder {
		TextView txtAllCategoryExpence, txtAllDateExpence, txtAllAmountExpence;
	}

}
