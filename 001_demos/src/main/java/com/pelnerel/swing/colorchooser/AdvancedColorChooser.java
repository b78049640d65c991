package com.pelnerel.swing.colorchooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A modal color chooser dialog: the standard <code>JColorChooser</code> with a
 * row of custom color swatches below it. The swatches are filled from the
 * registered <code>CustomColorDataSource</code>, and colors the user adds are
 * stored back to it, one slot after the other.
 */
public class AdvancedColorChooser extends JDialog {

	/**
	 * The number of custom color swatches shown in the dialog.
	 */
	public static final int CUSTOM_COLOR_COUNT = 16;

	private static CustomColorDataSource customColorDataSource;

	/**
	 * The slot the next added custom color is stored in; the slots are used in turn.
	 */
	private static int nextCustomSlot = 0;

	JColorChooser colorChooser = new JColorChooser();
	JPanel southPanel = new JPanel();
	JPanel customColorPanel = new JPanel();
	JButton[] customColorButtons = new JButton[CUSTOM_COLOR_COUNT];
	JButton addCustomColorButton = new JButton();
	JPanel buttonPanel = new JPanel();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();

	/**
	 * The color that showDialog returns: the initial color until OK is pressed.
	 */
	private Color chosenColor;

	AdvancedColorChooser(Component parent, String title, Color initialColor) {
		super((parent == null || parent instanceof Window) ? (Window) parent : SwingUtilities.getWindowAncestor(parent),
			title, ModalityType.APPLICATION_MODAL);
		chosenColor = initialColor;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		colorChooser.setColor(initialColor);
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Sets the source that the custom color swatches are read from and stored to.
	 *
	 * @param dataSource the custom color source used by every dialog shown afterwards
	 */
	public static void registerCustomColorDataSource(CustomColorDataSource dataSource) {
		customColorDataSource = dataSource;
	}

	/**
	 * Shows a modal color chooser dialog and blocks until it is closed.
	 *
	 * @param parent the component the dialog is shown over
	 * @param title the title of the dialog
	 * @param initialColor the color the chooser starts with
	 * @return the chosen color when OK is pressed, else <code>initialColor</code>
	 */
	public static Color showDialog(Component parent, String title, Color initialColor) {
		AdvancedColorChooser dialog = new AdvancedColorChooser(parent, title, initialColor);
		dialog.setVisible(true);
		return dialog.chosenColor;
	}

	private void jbInit() throws Exception {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		ActionListener customColorListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				customColorButton_actionPerformed(e);
			}
		};
		customColorPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		customColorPanel.setBorder(BorderFactory.createTitledBorder("Custom colors"));
		for (int i = 0; i < CUSTOM_COLOR_COUNT; i++) {
			customColorButtons[i] = new JButton();
			customColorButtons[i].setPreferredSize(new Dimension(18, 18));
			customColorButtons[i].setBorder(BorderFactory.createLineBorder(Color.GRAY));
			customColorButtons[i].setBackground(customColorDataSource.getColor(i));
			customColorButtons[i].addActionListener(customColorListener);
			customColorPanel.add(customColorButtons[i]);
		}
		addCustomColorButton.setText("Add to Custom Colors");
		addCustomColorButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addCustomColorButton_actionPerformed(e);
			}
		});
		customColorPanel.add(addCustomColorButton);

		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed(e);
			}
		});
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		southPanel.setLayout(new BorderLayout());
		southPanel.add(customColorPanel, BorderLayout.CENTER);
		southPanel.add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(colorChooser, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
	}

	void customColorButton_actionPerformed(ActionEvent e) {
		// a swatch's color is its background
		colorChooser.setColor(((JButton) e.getSource()).getBackground());
	}

	void addCustomColorButton_actionPerformed(ActionEvent e) {
		Color color = colorChooser.getColor();
		customColorDataSource.setColor(nextCustomSlot, color);
		customColorButtons[nextCustomSlot].setBackground(color);
		nextCustomSlot = (nextCustomSlot + 1) % CUSTOM_COLOR_COUNT;
	}

	void okButton_actionPerformed(ActionEvent e) {
		chosenColor = colorChooser.getColor();
		dispose();
	}
}
