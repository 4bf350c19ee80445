package beans;

/**
 * One record in the delete list, with whether the user has ticked it. The amount stays a String,
 * as in BeanShowIncome.
 */
public class BeanDeleteRecords {
	private String id;
	private String category;
	private String amount;
	private String date;
	private String incomeExpence;
	private boolean selected;

	public BeanDeleteRecords(String id, String category, String amount,
			String date, String incomeExpence) {
		this.id = id;
		this.category = category;
		this.amount = amount;
		this.date = date;
		this.incomeExpence = incomeExpence;
	}

	public String getId() {
		return id;
	}

	public String getCategory() {
		return category;
	}

	public String getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public String getIncomeExpence() {
		return incomeExpence;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
