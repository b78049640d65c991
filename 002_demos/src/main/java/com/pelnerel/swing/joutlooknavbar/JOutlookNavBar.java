package com.pelnerel.swing.joutlooknavbar;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * An Outlook style navigation bar. Each category of its model is shown as a
 * header button, stacked top to bottom; the open category's items fill the
 * space between its header and the headers below it.
 */
public class JOutlookNavBar extends JPanel {
	/**
	 * The share of the item area height added on each animation step.
	 */
	static final double ANIMATION_STEP = 0.1;

	private NavBarModel model = new NavBarModel(this);
	private NavBarCategory openCategory;

	/**
	 * While the animation runs, the category that is closing and the share of the
	 * item area height that the opening category has.
	 */
	private NavBarCategory closingCategory;
	private double openShare = 1.0;
	private Timer animationTimer = new Timer(20, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			animationTimer_actionPerformed(e);
		}
	});

	public JOutlookNavBar() {
		setLayout(null);
	}

	/**
	 * Returns the model that holds this bar's categories.
	 */
	public NavBarModel getModel() {
		return model;
	}

	void categoryAdded(NavBarCategory category) {
		category.navBar = this;
		add(category.header);
		add(category);
		if (openCategory == null) {
			openCategory = category;
		}
		revalidate();
		repaint();
	}

	void openCategory(NavBarCategory category, boolean animate) {
		if (category == openCategory) {
			return;
		}
		closingCategory = animate ? openCategory : null;
		openCategory = category;
		openShare = animate ? 0.0 : 1.0;
		if (animate) {
			animationTimer.start();
		} else {
			animationTimer.stop();
		}
		revalidate();
		repaint();
	}

	void animationTimer_actionPerformed(ActionEvent e) {
		openShare = Math.min(1.0, openShare + ANIMATION_STEP);
		if (openShare == 1.0) {
			closingCategory = null;
			animationTimer.stop();
		}
		revalidate();
		repaint();
	}

	/**
	 * Stacks the headers and gives the height they leave to the open category's
	 * items, shared with the closing category while the animation runs.
	 */
	public void doLayout() {
		Insets insets = getInsets();
		int width = getWidth() - insets.left - insets.right;
		int itemHeight = getHeight() - insets.top - insets.bottom;
		for (NavBarCategory category : model.getCategories()) {
			itemHeight -= category.header.getPreferredSize().height;
		}
		itemHeight = Math.max(0, itemHeight);
		int openHeight = (int) (itemHeight * openShare);
		int y = insets.top;
		for (NavBarCategory category : model.getCategories()) {
			int headerHeight = category.header.getPreferredSize().height;
			category.header.setBounds(insets.left, y, width, headerHeight);
			y += headerHeight;
			int height = (category == openCategory) ? openHeight
				: (category == closingCategory) ? itemHeight - openHeight : 0;
			category.setBounds(insets.left, y, width, height);
			y += height;
		}
	}

	/**
	 * As wide as the widest header or category, as high as all the headers and
	 * the open category's items.
	 */
	public Dimension getPreferredSize() {
		Insets insets = getInsets();
		Dimension size = new Dimension(0, 0);
		for (NavBarCategory category : model.getCategories()) {
			Dimension header = category.header.getPreferredSize();
			size.width = Math.max(size.width, Math.max(header.width, category.getPreferredSize().width));
			size.height += header.height;
		}
		if (openCategory != null) {
			size.height += openCategory.getPreferredSize().height;
		}
		size.width += insets.left + insets.right;
		size.height += insets.top + insets.bottom;
		return size;
	}
}
