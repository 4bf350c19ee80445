/*
 * Carries one income row as plain strings (date, type marker, amount, category, description, id)
 * through getters and setters that only store and return values. Nothing is checked, trimmed or
 * converted, so any empty or null value set here comes back unchanged to whoever reads it.
 */
package beans;

public class BeanShowIncome {
	private String ShowDate;
	private String ShowIncomeExpence;
	private String showAmount;
	private String showCategory;
	private String showDesc;
	private String id;

	public String getShowIncomeExpence() {
		return ShowIncomeExpence;
	}

	public void setShowIncomeExpence(String showIncomeExpence) {
		ShowIncomeExpence = showIncomeExpence;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	/**
	 * The amount is kept as text; any numeric handling has to parse it first.
	 */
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
