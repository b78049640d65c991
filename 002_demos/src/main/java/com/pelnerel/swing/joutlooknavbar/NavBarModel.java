package com.pelnerel.swing.joutlooknavbar;

import java.util.Vector;

/**
 * The categories of a <code>JOutlookNavBar</code>, in the order they are shown.
 */
public class NavBarModel {
	private Vector<NavBarCategory> categories = new Vector<NavBarCategory>();
	private JOutlookNavBar navBar;

	NavBarModel(JOutlookNavBar navBar) {
		this.navBar = navBar;
	}

	/**
	 * Appends a category; the first category added is the open one.
	 */
	public void addCategory(NavBarCategory category) {
		categories.add(category);
		navBar.categoryAdded(category);
	}

	Vector<NavBarCategory> getCategories() {
		return categories;
	}
}
