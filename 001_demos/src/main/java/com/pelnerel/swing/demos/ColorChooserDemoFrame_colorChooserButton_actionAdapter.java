package com.pelnerel.swing.demos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A simple action adapter for the button to change the text color.
 */
class ColorChooserDemoFrame_colorChooserButton_actionAdapter
implements ActionListener {
	ColorChooserDemoFrame adaptee;

	ColorChooserDemoFrame_colorChooserButton_actionAdapter
		(ColorChooserDemoFrame adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Forwards every button click to the frame's handler, which opens the chooser dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.colorChooserButton_actionPerformed(e);
	}
}
