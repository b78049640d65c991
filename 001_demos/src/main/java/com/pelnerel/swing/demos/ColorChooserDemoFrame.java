package com.pelnerel.swing.demos;

import com.pelnerel.swing.colorchooser.AdvancedColorChooser;
import com.pelnerel.swing.colorchooser.CustomColorDataSource;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This example demonstrates how the color chooser can be used. It changes the
 * color of the button's text when you click the button.
 * It doesn't demonstrate everything, though does do a basic integration.
 */
public class ColorChooserDemoFrame extends JFrame {
	BorderLayout borderLayout1 = new BorderLayout();
	JButton colorChooserButton = new JButton();
	JPanel contentPane;

	public ColorChooserDemoFrame() {
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// A failure in jbInit is only printed; the frame may then be partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void colorChooserButton_actionPerformed(ActionEvent e) {
		// set the text color to what the color chooser returns
		colorChooserButton.setForeground(
			AdvancedColorChooser.showDialog(
				this, "Choose a color", colorChooserButton.getForeground()
			)
		);
	}

	private void jbInit() throws Exception {
		contentPane = (JPanel) this.getContentPane();

		AdvancedColorChooser.registerCustomColorDataSource(
			new CustomColorDataSource() {
				// Seeded from the clock; each channel comes from nextInt(255), so values run 0 to
				// 254.
				Random r = new Random(System.currentTimeMillis());
				// The index is ignored; each call returns a fresh random color.
				public Color getColor(int index) {
					// for demo purposes
					return new Color(
						r.nextInt(255), r.nextInt(255), r.nextInt(255)
					);
				}
				// Only prints; the color is not stored, so later getColor calls never return it.
				public void setColor(int index, Color color) {
					// for demo purposes
					System.out.println("setting custom color " + index + " to " + color);
				}
		   }
		);

		colorChooserButton.setText("Click to change TEXT color");
		colorChooserButton.addActionListener(
			new ColorChooserDemoFrame_colorChooserButton_actionAdapter(this)
		);
		contentPane.setLayout(borderLayout1);
		this.setSize(new Dimension(200, 75));
		this.setTitle("AdvancedColorChooser Simple Demo");

		contentPane.add(colorChooserButton, BorderLayout.CENTER);
	}

	protected void processWindowEvent(WindowEvent e) {
		// Base handling runs first, so window listeners see WINDOW_CLOSING before the JVM exits.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			System.exit(0);
		}
	}

	/**
	 * Starts the demo: builds the frame and shows it on the event dispatch thread.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new ColorChooserDemoFrame().setVisible(true);
			}
		});
	}
}
