package com.pelnerel.swing.colorchooser;

import java.awt.Color;

/**
 * The source of the custom colors shown by the <code>AdvancedColorChooser</code>.
 * Register one with <code>AdvancedColorChooser.registerCustomColorDataSource</code>.
 */
public interface CustomColorDataSource {

	/**
	 * Returns the custom color for a slot.
	 *
	 * @param index the slot, from 0 to <code>AdvancedColorChooser.CUSTOM_COLOR_COUNT - 1</code>
	 * @return the color shown in that slot
	 */
	Color getColor(int index);

	/**
	 * Stores a custom color that the user added in the chooser.
	 *
	 * @param index the slot the color goes to
	 * @param color the color to store
	 */
	void setColor(int index, Color color);
}
