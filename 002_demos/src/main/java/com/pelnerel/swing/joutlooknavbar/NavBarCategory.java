package com.pelnerel.swing.joutlooknavbar;

import com.pelnerel.swing.renderers.GradientBackgroundRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A category of a <code>JOutlookNavBar</code>: a header button with the
 * category's name, and this panel, the area that shows the category's items
 * while the category is open.
 */
public class NavBarCategory extends JPanel {
	JButton header = new JButton();
	JPanel itemPanel = new JPanel();
	ButtonGroup itemGroup = new ButtonGroup();
	private GradientBackgroundRenderer backgroundRenderer;

	/**
	 * The bar that shows this category, set when the category is added to its model.
	 */
	JOutlookNavBar navBar;

	public NavBarCategory(String name) {
		header.setText(name);
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		header.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openCategory(true);
			}
		});
		// The items keep their own height and stack from the top of the area.
		itemPanel.setLayout(new GridLayout(0, 1));
		itemPanel.setOpaque(false);
		setLayout(new BorderLayout());
		add(itemPanel, BorderLayout.NORTH);
	}

	/**
	 * Adds an item below the items already in this category.
	 */
	public void addItem(NavBarItem item) {
		itemGroup.add(item);
		itemPanel.add(item);
	}

	/**
	 * Returns the item with the given text, or <code>null</code> if there is none.
	 */
	public NavBarItem getItem(String text) {
		Component[] items = itemPanel.getComponents();
		for (int i = 0; i < items.length; i++) {
			if (((NavBarItem) items[i]).getText().equals(text)) {
				return (NavBarItem) items[i];
			}
		}
		return null;
	}

	/**
	 * Sets the padding around the items.
	 */
	public void setInsets(Insets insets) {
		setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
	}

	/**
	 * Sets what paints the background of the item area.
	 */
	public void setBackgroundRenderer(GradientBackgroundRenderer backgroundRenderer) {
		this.backgroundRenderer = backgroundRenderer;
		repaint();
	}

	/**
	 * Makes this the open category of its bar; the category open before closes.
	 *
	 * @param animate true slides the item area open, false switches at once
	 */
	public void openCategory(boolean animate) {
		navBar.openCategory(this, animate);
	}

	/**
	 * Opens this category and makes the item its selected one.
	 *
	 * @param item the item to select
	 * @param fireEvent true fires the item's ActionEvent as a click does
	 */
	public void selectNavBarItem(NavBarItem item, boolean fireEvent) {
		openCategory(false);
		if (fireEvent) {
			item.doClick(0);
		} else {
			item.setSelected(true);
		}
	}

	protected void paintComponent(Graphics g) {
		if (backgroundRenderer == null) {
			super.paintComponent(g);
		} else {
			backgroundRenderer.paintBackground(g, 0, 0, getWidth(), getHeight());
		}
	}
}
