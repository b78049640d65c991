package com.pelnerel.swing.renderers;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Paints a background as a vertical gradient from a top color to a bottom color.
 */
public class GradientBackgroundRenderer {
	private Color topColor;
	private Color bottomColor;

	/**
	 * @param topColor the color at the top of the painted area
	 * @param bottomColor the color at the bottom of the painted area
	 */
	public GradientBackgroundRenderer(Color topColor, Color bottomColor) {
		this.topColor = topColor;
		this.bottomColor = bottomColor;
	}

	/**
	 * Fills the given area with the gradient.
	 */
	public void paintBackground(Graphics g, int x, int y, int width, int height) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new GradientPaint(x, y, topColor, x, y + height, bottomColor));
		g2.fillRect(x, y, width, height);
	}
}
