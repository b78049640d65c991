/*
 * Forwards each click of the Preferences button to the frame's preferencesButton_actionPerformed,
 * using the frame given to its constructor as the target.
 */
package com.pelnerel.swing.demos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JOutlookNavBarDemoFrame_preferencesButton_actionAdapter implements ActionListener {
	JOutlookNavBarDemoFrame adaptee;
	
	JOutlookNavBarDemoFrame_preferencesButton_actionAdapter(JOutlookNavBarDemoFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.preferencesButton_actionPerformed(e);
	}
}
