package com.example.days;

/**
 * Plain holder for one promoted app entry: name, icon URL, click URL and description. All fields
 * start as empty strings rather than null.
 */
public class NewsData {

	String Appname = "";
	String IconURL = "";
	String ClickURL = "";
	String AppDescription = "";

	/**
	 * @return the appname
	 */
	public String getAppname() {
		return Appname;
	}

	/**
	 * @param appname
	 *            the appname to set
	 */
	public void setAppname(String appname) {
		Appname = appname;
	}

	/**
	 * @return the iconURL
	 */
	public String getIconURL() {
		return IconURL;
	}

	/**
	 * @param iconURL
	 *            the iconURL to set
	 */
	public void setIconURL(String iconURL) {
		IconURL = iconURL;
	}

	/**
	 * @return the clickURL
	 */
	public String getClickURL() {
		return ClickURL;
	}

	/**
	 * @param clickURL
	 *            the clickURL to set
	 */
	public void setClickURL(String clickURL) {
		ClickURL = clickURL;
	}

	/**
	 * @return the appDescription
	 */
	public String getAppDescription() {
		return AppDescription;
	}

	/**
	 * @param appDescription
	 *            the appDescription to set
	 */
	public void setAppDescription(String appDescription) {
		AppDescription = appDescription;
	}

}
