/*
 * These tests run JPopupSlider instances in real frames and feed them synthetic button-one mouse
 * events on the event dispatch thread. They then check the popup window, the value, the border,
 * the action commands and the change events. The show, mouse, dragAlong and popup helpers share
 * screen coordinates: events are given relative to the slider's corner, while the popup is found
 * among all showing windows. The actions list collects every action command from sliders passed
 * through show, so each test sees the sequence of start and end commands its sliders produced.
 */
package com.pelnerel.swing.jpopupslider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelnerel.swing.demos.JPopupSliderDemo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.After;
import org.junit.Test;

/**
 * Runs the slider's jobs through real sliders, with mouse events dispatched to them.
 */
public class JPopupSliderTest {
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private List<String> actions = new ArrayList<String>();

    @After
    public void disposeWindows() throws Exception {
        // popup() returns the first showing JWindow, so windows left over from one test would be
        // found by the next; disposing them all here prevents that.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    public void pressDragAndReleaseInTheExample() throws Exception {
        // A one-element array lets the lambda store the demo, because a lambda can only capture an
        // effectively final local.
        JPopupSliderDemo[] demo = new JPopupSliderDemo[1];
        SwingUtilities.invokeAndWait(() -> {
            demo[0] = new JPopupSliderDemo();
            demo[0].setLocation(300, 300);
            demo[0].setVisible(true);
        });
        // This relies on the demo adding the slider first and the label second to its content
        // pane.
        JPopupSlider slider = (JPopupSlider) demo[0].getContentPane().getComponent(0);
        JLabel label = (JLabel) demo[0].getContentPane().getComponent(1);
        List<Object> sources = new ArrayList<Object>();
        SwingUtilities.invokeAndWait(() -> {
            slider.addActionListener(e -> actions.add(e.getActionCommand()));
            slider.addChangeListener(e -> sources.add(e.getSource()));
        });

        // The press at 12,12 hits the middle of the 25 by 25 slider.
        mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
        assertNotNull(popup());
        assertSame(slider.getLoweredBorder(), slider.getBorder());
        assertEquals(List.of("start"), actions);

        // The first drag only anchors the handle, so the value stays at 50; the drag to y 7 is
        // five pixels upward and gives 55, one step per pixel.
        mouse(slider, MouseEvent.MOUSE_DRAGGED, 12, 12);
        assertEquals(50, slider.getValue());
        mouse(slider, MouseEvent.MOUSE_DRAGGED, 12, 7);
        assertEquals(55, slider.getValue());
        assertEquals("Value: 55", label.getText());
        // Only one change event arrives, because the first drag did not change the value.
        assertEquals(List.of(slider), sources);

        mouse(slider, MouseEvent.MOUSE_RELEASED, 12, 7);
        assertNull(popup());
        assertSame(slider.getRaisedBorder(), slider.getBorder());
        assertEquals(List.of("start", "end"), actions);

        // a model set later still tells the listeners
        SwingUtilities.invokeAndWait(() -> slider.setModel(new PopupNumberModel(10, 0, 100, 1)));
        // The value 20 lies inside the new model's range of 0 to 100, so the label change proves
        // the listeners moved to the new model.
        SwingUtilities.invokeAndWait(() -> slider.setValue(Integer.valueOf(20)));
        assertEquals("Value: 20", label.getText());
    }

    @Test
    public void eachDirectionPlacesThePopupAndMovesTheValueItsWay() throws Exception {
        // per direction: the FULL_UP and PARTIAL_UP popup places from the slider's corner,
        // and whether larger values lie toward the popup's top or left edge
        int[][] places = {{0, -100, 27, -56}, {0, 25, 27, -16}, {-100, 5, -56, 27}, {25, 5, -16, 27}};
        // Directions 0 and 1 are vertical and 2 and 3 horizontal, as the small dy or dx of 5 in
        // the table shows.
        boolean[] largerAtStart = {true, false, true, false};
        for (int direction = 0; direction < 4; direction++) {
            // No popup mode is set here, so the default mode must give the PARTIAL_UP place; for
            // direction 0, that is 27 right of and 56 above the slider's corner.
            JPopupSlider partial = show(new JPopupSlider(30, 0, 100, 1));
            partial.setDirection(direction);
            mouse(partial, MouseEvent.MOUSE_PRESSED, 12, 12);
            assertEquals(at(partial, places[direction][2], places[direction][3]), popup().getLocation());
            mouse(partial, MouseEvent.MOUSE_RELEASED, 12, 12);

            JPopupSlider slider = show(new JPopupSlider(50, 0, 100, 1));
            slider.setDirection(direction);
            slider.setPopupMode(JPopupSlider.FULL_UP);
            mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
            assertEquals(at(slider, places[direction][0], places[direction][1]), popup().getLocation());
            dragAlong(slider, 50);
            assertEquals(50, slider.getValue());
            dragAlong(slider, 47);
            // Position 47 is three pixels toward the popup's start from the anchor at 50, so the
            // value becomes 53 or 47.
            assertEquals(largerAtStart[direction] ? 53 : 47, slider.getValue());
            dragAlong(slider, -10);
            // Positions past either end clamp the value to the model's bounds of 100 or 0.
            assertEquals(largerAtStart[direction] ? 100 : 0, slider.getValue());
            dragAlong(slider, 110);
            assertEquals(largerAtStart[direction] ? 0 : 100, slider.getValue());
            // the handle is picked up again where the mouse comes back in
            dragAlong(slider, 60);
            // The drag to 60 keeps the clamped value, so the move to 58 changes it by only two, to
            // 2 or 98.
            dragAlong(slider, 58);
            assertEquals(largerAtStart[direction] ? 2 : 98, slider.getValue());
            mouse(slider, MouseEvent.MOUSE_RELEASED, 12, 12);
        }
    }

    @Test
    public void stepsAreKeptWithinTheRangeForIntegerAndDoubleModels() throws Exception {
        JPopupSlider slider = show(new JPopupSlider(50, 0, 100, 10));
        slider.setPopupMode(JPopupSlider.FULL_UP);
        mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
        dragAlong(slider, 50);
        dragAlong(slider, 47);
        // With a step of 10, three pixels move the value from 50 to 80. Two more pixels reach
        // exactly the maximum of 100.
        assertEquals(80, slider.getValue());
        dragAlong(slider, 45);
        assertEquals(100, slider.getValue());
        mouse(slider, MouseEvent.MOUSE_RELEASED, 12, 12);

        JPopupSlider fine = show(new JPopupSlider(0.5, 0.0, 1.0, 0.01));
        fine.setPopupMode(JPopupSlider.FULL_UP);
        mouse(fine, MouseEvent.MOUSE_PRESSED, 12, 12);
        dragAlong(fine, 50);
        dragAlong(fine, 40);
        // Ten pixels at 0.01 each give 0.6. Adding doubles is not exact, so a tolerance is used.
        assertEquals(0.6, ((Double) fine.getValue()).doubleValue(), 1e-9);
        dragAlong(fine, -10);
        // Dragging past the end yields exactly the maximum as a Double, not an accumulated sum.
        assertEquals(Double.valueOf(1.0), fine.getValue());
    }

    @Test
    public void aDisabledSliderIgnoresThePressAndDrawsItsArrowGrey() throws Exception {
        JPopupSlider slider = show(new JPopupSlider());
        // The middle pixel at 12,12 lies on the arrow.
        assertEquals(Color.BLACK.getRGB(), arrowPixel(slider));
        SwingUtilities.invokeAndWait(() -> slider.setEnabled(false));
        mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
        assertNull(popup());
        // No start command means the disabled slider did not begin an update.
        assertTrue(actions.isEmpty());
        assertEquals(Color.LIGHT_GRAY.getRGB(), arrowPixel(slider));
    }

    @Test
    public void afterTheTimeoutThePopupIsHiddenAndStaysOff() throws Exception {
        JPopupSlider slider = show(new JPopupSlider(50, 0, 100, 1));
        mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
        assertNotNull(popup());
        // run is called directly instead of being scheduled; it only posts work with invokeLater,
        // so the empty invokeAndWait that follows waits until that work has run.
        new PopupTimerTask(slider).run();
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(popup());
        // Hiding the popup on timeout still fires the end command.
        assertEquals(List.of("start", "end"), actions);

        mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
        mouse(slider, MouseEvent.MOUSE_DRAGGED, 12, 12);
        mouse(slider, MouseEvent.MOUSE_DRAGGED, 12, 2);
        assertNull(popup());
        // Once the popup is switched off, presses and drags leave both the value and the actions
        // unchanged.
        assertEquals(50, slider.getValue());
        assertEquals(List.of("start", "end"), actions);
    }

    @Test
    public void aSerializedCopySlidesTellsItsListenersAndTimesOut() throws Exception {
        JPopupSlider slider = show(new JPopupSlider(50, 0, 100, 1));
        // The listener is Serializable so it travels into the copy.
        slider.addChangeListener(new CountingListener());
        mouse(slider, MouseEvent.MOUSE_PRESSED, 12, 12);
        mouse(slider, MouseEvent.MOUSE_RELEASED, 12, 12);

        // The time is taken before the copy is read, so the copy's timeout must lie 15 to 16
        // minutes after it.
        long read = System.currentTimeMillis();
        JPopupSlider copy = show(copy(slider));
        // timerTask is private, so it is read by reflection.
        long timeout = ((PopupTimerTask) field(copy, "timerTask")).scheduledExecutionTime();
        assertTrue(timeout >= read + 15 * 60 * 1000 && timeout < read + 16 * 60 * 1000);
        mouse(copy, MouseEvent.MOUSE_PRESSED, 12, 12);
        mouse(copy, MouseEvent.MOUSE_DRAGGED, 12, 12);
        mouse(copy, MouseEvent.MOUSE_DRAGGED, 12, 9);
        // Three pixels up give 53 in the copy, while the original keeps 50, so the two sliders do
        // not share a model.
        assertEquals(53, copy.getValue());
        assertEquals(50, slider.getValue());
        // The press and release on the original changed nothing, so the listener went into the
        // copy with a count of 0 and now counts only the copy's single change.
        assertEquals(1, ((CountingListener) copy.getChangeListeners()[0]).count);
        mouse(copy, MouseEvent.MOUSE_RELEASED, 12, 9);

        // a copy of a timed out slider stays timed out
        new PopupTimerTask(slider).run();
        SwingUtilities.invokeAndWait(() -> { });
        // The switched-off popup is carried through serialization.
        JPopupSlider timedOut = show(copy(slider));
        mouse(timedOut, MouseEvent.MOUSE_PRESSED, 12, 12);
        assertNull(popup());
    }

    /**
     * The class is static, so serializing it does not pull in the test instance.
     */
    static class CountingListener implements ChangeListener, Serializable {
        int count;

        public void stateChanged(ChangeEvent e) {
            count++;
        }
    }

    private JPopupSlider show(JPopupSlider slider) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.getContentPane().setLayout(new FlowLayout());
            // A 25 by 25 size makes 12,12 the middle and matches arrowPixel's image.
            slider.setPreferredSize(new Dimension(25, 25));
            frame.getContentPane().add(slider);
            frame.setBounds(300, 300, 100, 100);
            frame.setVisible(true);
            slider.addActionListener(e -> actions.add(e.getActionCommand()));
        });
        return slider;
    }

    private static void mouse(JPopupSlider slider, int id, int x, int y) throws Exception {
        // invokeAndWait returns only after the event is handled, so assertions see the new state.
        SwingUtilities.invokeAndWait(() -> slider.dispatchEvent(new MouseEvent(slider, id,
            System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Drags the mouse to a position along the popup, measured from its top or left edge.
     */
    private static void dragAlong(JPopupSlider slider, int position) throws Exception {
        // Events go to the slider, so the target is converted from popup coordinates to slider
        // coordinates. For example, a vertical popup at screen y 200 with the slider at 300 turns
        // position 50 into y -50. Seven pixels in from the other edge stays inside the popup.
        Point popup = popup().getLocationOnScreen();
        Point corner = slider.getLocationOnScreen();
        boolean vertical = slider.getDirection() <= JPopupSlider.DIRECTION_DOWN;
        mouse(slider, MouseEvent.MOUSE_DRAGGED, popup.x - corner.x + (vertical ? 7 : position),
            popup.y - corner.y + (vertical ? position : 7));
    }

    private static Point at(JPopupSlider slider, int dx, int dy) {
        Point corner = slider.getLocationOnScreen();
        return new Point(corner.x + dx, corner.y + dy);
    }

    /**
     * Returns null when no JWindow is showing; tests expect at most one popup at a time.
     */
    private static JWindow popup() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JWindow && window.isShowing()) {
                return (JWindow) window;
            }
        }
        return null;
    }

    private static int arrowPixel(JPopupSlider slider) throws Exception {
        BufferedImage image = new BufferedImage(25, 25, BufferedImage.TYPE_INT_ARGB);
        // The slider paints into an off-screen image, so the pixel can be read without capturing
        // the screen.
        SwingUtilities.invokeAndWait(() -> slider.paint(image.getGraphics()));
        return image.getRGB(12, 12);
    }

    private static JPopupSlider copy(JPopupSlider slider) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        SwingUtilities.invokeAndWait(() -> {
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(slider);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Reading back the bytes yields a separate slider that shares no objects with the
        // original.
        return (JPopupSlider) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static Object field(Object object, String name) throws Exception {
        // getDeclaredField finds only fields declared in JPopupSlider itself, not inherited ones.
        Field field = JPopupSlider.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
