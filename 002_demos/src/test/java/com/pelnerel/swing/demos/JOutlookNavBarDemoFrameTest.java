/*
 * Checks the navigation bar demo frame through its real components on the event thread. Setup
 * shows the frame and records the first category's item height as the height of a fully open
 * category. The tests then click headers, items and side buttons and compare category heights,
 * item selection, painted pixels and the status bar text. Animated opening is checked by polling
 * until the timer has finished.
 */
package com.pelnerel.swing.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelnerel.swing.joutlooknavbar.NavBarCategory;
import com.pelnerel.swing.joutlooknavbar.NavBarItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the navigation bar demo's jobs through the real frame.
 */
public class JOutlookNavBarDemoFrameTest {
	private JOutlookNavBarDemoFrame frame;
	/**
	 * The first category added is open with its full share, and every open category gets the same
	 * item height, so this serves as the open height for all of them.
	 */
	private int openHeight;

	@Before
	public void showFrame() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JOutlookNavBarDemoFrame();
			frame.setVisible(true);
			frame.validate();
			openHeight = frame.cat1.getHeight();
		});
	}

	@After
	public void disposeFrame() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	@Test
	public void windowOpensWithProjectsOpenOnTheWest() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(frame.outlookBar,
				((BorderLayout) frame.contentPane.getLayout()).getLayoutComponent(BorderLayout.WEST));
			List<String> headers = new ArrayList<String>();
			for (Component c : frame.outlookBar.getComponents()) {
				if (c instanceof JButton) {
					headers.add(((JButton) c).getText());
				}
			}
			assertEquals(List.of("Projects", "Album Properties", "Image Operations", "Preferences"), headers);
			assertTrue(openHeight > 100);
			// Closed categories get height zero from the bar's layout.
			assertEquals(0, frame.cat2.getHeight() + frame.cat3.getHeight() + frame.cat4.getHeight());
			for (String item : new String[] {"New Project", "Open Project", "Close Project", "Delete Project"}) {
				assertNotNull(frame.cat1.getItem(item).getIcon());
			}
			// setInsets turns these insets into an empty border, which getInsets reports back.
			assertEquals(new Insets(0, 3, 0, 3), frame.cat1.getInsets());
			BufferedImage image = paint(frame.cat1);
			// The category's gradient renderer is expected to paint white at the top and about
			// 211, 207, 196 at the bottom, within 2 per channel.
			assertEquals(Color.WHITE.getRGB(), image.getRGB(1, 0));
			Color bottom = new Color(image.getRGB(1, openHeight - 1));
			assertEquals(211, bottom.getRed(), 2);
			assertEquals(207, bottom.getGreen(), 2);
			assertEquals(196, bottom.getBlue(), 2);
			assertEquals("Ready...", frame.statusBar.getText());
		});
	}

	@Test
	public void clickingAHeaderSlidesItsCategoryOpen() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			header("Image Operations").doClick();
			frame.outlookBar.validate();
			// Right after the click, openShare is 0.0, so the opening category is still shorter
			// than fully open.
			assertTrue(frame.cat3.getHeight() < openHeight);
		});
		// The timer adds 0.1 every 20 ms; at 1.0 the closing category is cleared and drops to zero
		// height.
		waitFor(() -> frame.cat3.getHeight() == openHeight && frame.cat1.getHeight() == 0);
	}

	@Test
	public void clickingAnItemHighlightsItAndSetsTheStatus() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			header("Image Operations").doClick();
			NavBarItem crop = frame.cat3.getItem("Crop Images");
			NavBarItem borders = frame.cat3.getItem("Add Borders");
			borders.doClick();
			crop.doClick();
			// Both items share the category's ButtonGroup, so selecting one deselects the other.
			assertTrue(crop.isSelected());
			assertFalse(borders.isSelected());
			assertEquals("Crop Images item selected...", frame.statusBar.getText());
			// the highlight fills the selected item only
			assertEquals(255, paint(crop).getRGB(1, 1) >>> 24);
			assertEquals(0, paint(borders).getRGB(1, 1) >>> 24);
		});
	}

	@Test
	public void sideButtonsOpenTheirCategoriesAtOnce() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.albumPropertiesButton.doClick();
			frame.outlookBar.validate();
			// The side buttons open without animation, so one validate gives the full height at
			// once.
			assertEquals(openHeight, frame.cat2.getHeight());
			assertEquals(0, frame.cat1.getHeight());
			frame.preferencesButton.doClick();
			frame.outlookBar.validate();
			assertEquals(openHeight, frame.cat4.getHeight());
			assertEquals(0, frame.cat2.getHeight());
		});
	}

	@Test
	public void transparencyButtonSelectsTheTransparencyItem() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.transparencyButton.doClick();
			frame.outlookBar.validate();
			assertEquals(openHeight, frame.cat4.getHeight());
			assertTrue(frame.cat4.getItem("Transparency").isSelected());
			// The status text shows that the item's action event fired, not only that its
			// selection changed.
			assertEquals("Transparency Preferences item selected...", frame.statusBar.getText());
		});
	}

	/**
	 * Headers are the only JButtons among the bar's direct children, because items sit inside
	 * their category panels; returns null when no header has that name.
	 */
	private JButton header(String name) {
		for (Component c : frame.outlookBar.getComponents()) {
			if (c instanceof JButton && ((JButton) c).getText().equals(name)) {
				return (JButton) c;
			}
		}
		return null;
	}

	/**
	 * Paints into a transparent image the size of the component, so pixels it never paints keep
	 * alpha 0.
	 */
	private static BufferedImage paint(Component c) {
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		c.paint(image.getGraphics());
		return image;
	}

	/**
	 * Polls at most 100 times, 50 ms apart, giving the animation about five seconds to finish.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		boolean[] met = new boolean[1];
		for (int i = 0; i < 100 && !met[0]; i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {
				try {
					met[0] = condition.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
		assertTrue("timed out", met[0]);
	}
}
