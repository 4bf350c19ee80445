/*
 * Holds one transaction row entirely as strings: date, income/expense marker, amount, category,
 * description and record id. Each getter and setter only reads or stores its field, with no
 * validation or conversion, so any parsing of amount or date falls to the code that reads the
 * bean.
 */
package beans;

public class BeanShowExpence {
	/**
	 * Capitalised unlike the other fields; the setter below assigns it without "this." because its
	 * parameter name differs in case.
	 */
	private String ShowDate;
	private String ShowIncomeExpence;
	private String showAmount;
	private String showCategory;
	private String showDesc;
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShowIncomeExpence() {
		return ShowIncomeExpence;
	}

	public void setShowIncomeExpence(String showIncomeExpence) {
		this.ShowIncomeExpence = showIncomeExpence;
	}

	public String getShowDesc() {
		return showDesc;
	}

	public void setShowDesc(String showDesc) {
		this.showDesc = showDesc;
	}

	public String getShowCategory() {
		return showCategory;
	}

	public void setShowCategory(String showCategory) {
		this.showCategory = showCategory;
	}

	public String getShowAmount() {
		return showAmount;
	}

	public void setShowAmount(String showAmount) {
		this.showAmount = showAmount;
	}

	public String getShowDate() {
		return ShowDate;
	}

	public void setShowDate(String showDate) {
		ShowDate = showDate;
	}

}
