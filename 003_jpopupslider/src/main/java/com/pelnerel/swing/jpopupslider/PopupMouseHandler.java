package com.pelnerel.swing.jpopupslider;

import java.awt.event.MouseEvent;
import java.io.Serializable;

import javax.swing.event.MouseInputAdapter;

/**
 * Passes the mouse events of a <code>JPopupSlider</code> to the slider: a press
 * shows the popup, a drag moves the value and a release hides the popup.
 */
class PopupMouseHandler extends MouseInputAdapter implements Serializable {

    private JPopupSlider slider;

    PopupMouseHandler(JPopupSlider slider) {
        this.slider = slider;
    }

    public void mousePressed(MouseEvent e) {
        slider.showPopup(e);
    }

    public void mouseDragged(MouseEvent e) {
        slider.dragPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        slider.hidePopup(e);
    }

    public void mouseClicked(MouseEvent e) {
        slider.mouseClicked(e);
    }

    public void mouseEntered(MouseEvent e) {
        slider.mouseEntered(e);
    }
}
