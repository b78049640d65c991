/*
 * Forwards each click of the Album Properties button to the frame's
 * albumPropertiesButton_actionPerformed, using the frame given to its constructor as the target.
 */
package com.pelnerel.swing.demos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JOutlookNavBarDemoFrame_albumPropertiesButton_actionAdapter implements ActionListener {
	JOutlookNavBarDemoFrame adaptee;
	
	JOutlookNavBarDemoFrame_albumPropertiesButton_actionAdapter(JOutlookNavBarDemoFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.albumPropertiesButton_actionPerformed(e);
	}
}
