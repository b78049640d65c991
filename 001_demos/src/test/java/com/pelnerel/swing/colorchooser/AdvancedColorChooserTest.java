/*
 * Drives the color chooser demo frame through its real dialog on the Swing event thread. Each test
 * clicks the frame's first content-pane button, finds the modal AdvancedColorChooser that opens,
 * works its chooser and buttons, then polls until the button's foreground shows the result.
 * Because the modal dialog blocks the event thread, the clicks go through invokeLater, and every
 * check runs through invokeAndWait while the dialog is open.
 */
package com.pelnerel.swing.colorchooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnerel.swing.demos.ColorChooserDemoFrame;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.UIResource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the colour chooser demo's jobs through the real frame and dialog.
 */
public class AdvancedColorChooserTest {
	private ColorChooserDemoFrame frame;
	private JButton colorChooserButton;

	@Before
	public void showFrame() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new ColorChooserDemoFrame();
			frame.setVisible(true);
			colorChooserButton = (JButton) frame.getContentPane().getComponent(0);
		});
	}

	@After
	public void disposeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public void okTurnsTheTextTheChosenColorTwiceInARow() throws Exception {
		// Two rounds in one frame check that the second opening starts from the color OK set in
		// the first.
		for (Color color : new Color[] {Color.MAGENTA, Color.ORANGE}) {
			Color before = colorChooserButton.getForeground();
			AdvancedColorChooser dialog = clickButton();
			assertEquals("Choose a color", dialog.getTitle());
			// The dialog's initial color, and so its result on cancel, is the button's current
			// foreground.
			assertEquals(before, dialog.colorChooser.getColor());
			SwingUtilities.invokeAndWait(() -> {
				dialog.colorChooser.setColor(color);
				dialog.okButton.doClick();
			});
			waitFor(() -> color.equals(colorChooserButton.getForeground()));
		}
	}

	@Test
	public void cancelOrClosingKeepsTheTextColor() throws Exception {
		Color before = colorChooserButton.getForeground();
		AdvancedColorChooser dialog = clickButton();
		SwingUtilities.invokeAndWait(() -> {
			dialog.colorChooser.setColor(Color.GREEN);
			dialog.cancelButton.doClick();
		});
		// Wait until the first dialog has closed, so the next search finds only the new one.
		waitFor(() -> !dialog.isShowing());
		AdvancedColorChooser closed = clickButton();
		SwingUtilities.invokeAndWait(() -> {
			closed.colorChooser.setColor(Color.GREEN);
			// A window-closing event takes the DISPOSE_ON_CLOSE path, which leaves chosenColor at
			// the initial color.
			closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
		});
		waitFor(() -> !closed.isShowing());
		SwingUtilities.invokeAndWait(() -> assertEquals(before, colorChooserButton.getForeground()));
	}

	@Test
	public void customSwatchesComeFromAndGoToTheDataSource() throws Exception {
		AdvancedColorChooser dialog = clickButton();
		for (JButton swatch : dialog.customColorButtons) {
			// A UIResource background would mean the look and feel default was left in place, not
			// a color set from the data source.
			assertFalse(swatch.getBackground() instanceof UIResource);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream systemOut = System.out;
		// The registered data source is expected to print each stored color; capturing System.out
		// shows which slot took the color.
		System.setOut(new PrintStream(out, true));
		try {
			SwingUtilities.invokeAndWait(() -> {
				dialog.colorChooser.setColor(Color.PINK);
				dialog.addCustomColorButton.doClick();
			});
		} finally {
			System.setOut(systemOut);
		}
		Matcher stored = Pattern.compile("setting custom color (\\d+) to " + Pattern.quote(Color.PINK.toString()))
			.matcher(out.toString());
		assertTrue(out.toString(), stored.find());
		// The printed slot number must match the swatch whose background was repainted.
		assertEquals(Color.PINK, dialog.customColorButtons[Integer.parseInt(stored.group(1))].getBackground());

		Color swatchColor = dialog.customColorButtons[5].getBackground();
		SwingUtilities.invokeAndWait(() -> {
			// Clicking a swatch copies its background into the chooser, and OK then returns that
			// color.
			dialog.customColorButtons[5].doClick();
			dialog.okButton.doClick();
		});
		waitFor(() -> swatchColor.equals(colorChooserButton.getForeground()));
	}

	/**
	 * Clicks the demo's button, which blocks the event thread in the modal dialog, and
	 * returns the dialog once it shows.
	 */
	private AdvancedColorChooser clickButton() throws Exception {
		// invokeAndWait would never return here, since doClick blocks inside the modal dialog's
		// setVisible.
		SwingUtilities.invokeLater(() -> colorChooserButton.doClick());
		AdvancedColorChooser[] dialog = new AdvancedColorChooser[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof AdvancedColorChooser && window.isShowing()) {
					dialog[0] = (AdvancedColorChooser) window;
				}
			}
			// Only a showing dialog counts, so disposed dialogs from earlier steps are skipped.
			return dialog[0] != null;
		});
		return dialog[0];
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		boolean[] met = new boolean[1];
		// Polls at most 100 times, 50 ms apart, about five seconds, evaluating the condition on
		// the event thread.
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
