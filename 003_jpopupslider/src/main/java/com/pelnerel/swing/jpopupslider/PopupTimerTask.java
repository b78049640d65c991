package com.pelnerel.swing.jpopupslider;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * The timeout of a <code>JPopupSlider</code>. When it runs, an open popup is
 * hidden and the popup is switched off, so the slider ignores the mouse from
 * then on.
 */
class PopupTimerTask extends TimerTask {

    private JPopupSlider slider;

    PopupTimerTask(JPopupSlider slider) {
        this.slider = slider;
    }

    public void run() {
        // The timer runs on its own thread; the slider is changed on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (slider.getValueIsUpdating()) {
                    slider.hidePopup(null);
                }
                slider.popupEnabled = false;
            }
        });
    }
}
