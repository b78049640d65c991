package com.pelnerel.swing.jpopupslider;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The panel inside the popup window of a <code>JPopupSlider</code>. It draws the
 * slider bar with its handle at the current value, larger values lying the way
 * the slider's direction points, and moves the value as the mouse moves along it.
 */
class PopupSliderPanel extends JPanel {

    private JPopupSlider slider;

    /**
     * Whether the handle is picked up, and the mouse position it was last moved to.
     */
    private boolean pickedUp;
    private int lastPosition;

    PopupSliderPanel(JPopupSlider slider) {
        this.slider = slider;
    }

    /**
     * Drops the handle, so that the next position picks it up again.
     */
    void reset() {
        pickedUp = false;
    }

    /**
     * Takes the mouse position along the popup. The first position picks the
     * handle up; each later one moves the value by the step size for each pixel
     * moved, within minimum..maximum. Integer.MIN_VALUE (past the top or left
     * edge) and Integer.MAX_VALUE (past the bottom or right edge) set the value
     * at that end of the range and drop the handle.
     *
     * @param position the mouse position in pixels from the popup's top or left
     */
    void setPosition(int position) {
        PopupNumberModel model = slider.getModel();
        double min = model.getMinimum().doubleValue();
        double max = model.getMaximum().doubleValue();
        // For UP and LEFT the larger values lie toward the top or left edge.
        boolean largerAtStart = (slider.getDirection() == JPopupSlider.DIRECTION_UP)
            || (slider.getDirection() == JPopupSlider.DIRECTION_LEFT);
        double value;

        if ((position == Integer.MIN_VALUE) || (position == Integer.MAX_VALUE)) {
            value = ((position == Integer.MIN_VALUE) == largerAtStart) ? max : min;
            pickedUp = false;
        } else if (!pickedUp) {
            lastPosition = position;
            pickedUp = true;
            return;
        } else {
            int pixels = largerAtStart ? (lastPosition - position) : (position - lastPosition);
            value = model.getValue().doubleValue() + pixels * model.getStepSize().doubleValue();
            lastPosition = position;
        }

        value = Math.max(min, Math.min(max, value));
        model.setValue((model.getValue() instanceof Integer) ? (Number) Integer.valueOf((int) value) : Double.valueOf(value));
        repaint();
    }

    /**
     * Draws the outline, the bar and the handle at the current value.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        int width = getWidth();
        int height = getHeight();

        g.setColor(slider.getPopupOutlineColor());
        g.drawRect(0, 0, width - 1, height - 1);

        PopupNumberModel model = slider.getModel();
        double min = model.getMinimum().doubleValue();
        double share = (model.getValue().doubleValue() - min) / (model.getMaximum().doubleValue() - min);

        g.setColor(slider.getBarColor());

        switch (slider.getDirection()) {
            case JPopupSlider.DIRECTION_UP:
            case JPopupSlider.DIRECTION_DOWN: {
                int y = (int) (share * height);
                if (slider.getDirection() == JPopupSlider.DIRECTION_UP) {
                    y = height - y;
                }
                y = Math.max(2, Math.min(height - 3, y));
                g.drawLine(width / 2, 2, width / 2, height - 3);
                g.fillRect(2, y - 2, width - 4, 5);
            } break;

            case JPopupSlider.DIRECTION_LEFT:
            case JPopupSlider.DIRECTION_RIGHT: {
                int x = (int) (share * width);
                if (slider.getDirection() == JPopupSlider.DIRECTION_LEFT) {
                    x = width - x;
                }
                x = Math.max(2, Math.min(width - 3, x));
                g.drawLine(2, height / 2, width - 3, height / 2);
                g.fillRect(x - 2, 2, 5, height - 4);
            } break;
        }
    }
}
