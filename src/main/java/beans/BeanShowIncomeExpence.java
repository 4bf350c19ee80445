/*
 * Wraps one transaction of either kind as plain strings, with a getter and setter for each field
 * and no logic. CustomizeSearch receives a list of these from the database helper and casts each
 * tapped list row to this type to read its id.
 */
package beans;

public class BeanShowIncomeExpence {
	private String ShowDate;
	private String showIncomeExpence;
	private String showAmount;
	private String showCategory;
	private String showDesc;
	/**
	 * The record id, read when a tapped row opens the full-details screen.
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShowIncomeExpence() {
		return showIncomeExpence;
	}

	public void setShowIncomeExpence(String showIncomeExpence) {
		this.showIncomeExpence = showIncomeExpence;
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
