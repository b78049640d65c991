package com.pelnerel.swing.joutlooknavbar;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JToggleButton;

/**
 * An item of a <code>NavBarCategory</code>, shown as its icon beside its text.
 * Clicking it makes it the selected item of its category, drawn highlighted,
 * and fires an <code>ActionEvent</code> to its listeners.
 */
public class NavBarItem extends JToggleButton {
	/**
	 * The background drawn behind the selected item.
	 */
	static final Color HIGHLIGHT_COLOR = new Color(255, 213, 140);

	public NavBarItem(String text) {
		super(text);
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setHorizontalAlignment(LEFT);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setOpaque(false);
	}

	protected void paintComponent(Graphics g) {
		if (isSelected()) {
			g.setColor(HIGHLIGHT_COLOR);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		super.paintComponent(g);
	}
}
