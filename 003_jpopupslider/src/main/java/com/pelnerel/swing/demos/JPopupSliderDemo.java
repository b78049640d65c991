package com.pelnerel.swing.demos;

import com.pelnerel.swing.jpopupslider.JPopupSlider;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Example frame for the JPopupSlider component: press on the slider and drag
 * up or down; the label shows the slider's value as it changes.
 */
public class JPopupSliderDemo extends JFrame {
    JPanel contentPane;
    FlowLayout flowLayout1 = new FlowLayout();
    JPopupSlider popupSlider = new JPopupSlider(50, 0, 100, 1);
    JLabel valueLabel = new JLabel();

    public JPopupSliderDemo() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(flowLayout1);
        popupSlider.setPreferredSize(new Dimension(25, 25));
        popupSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                popupSlider_stateChanged(e);
            }
        });
        valueLabel.setText("Value: " + popupSlider.getValue());
        contentPane.add(popupSlider);
        contentPane.add(valueLabel);
        this.setSize(new Dimension(200, 75));
        this.setTitle("JPopupSlider Demo");
    }

    void popupSlider_stateChanged(ChangeEvent e) {
        valueLabel.setText("Value: " + popupSlider.getValue());
    }

    /**
     * Starts the example: builds the frame and shows it on the event dispatch thread.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new JPopupSliderDemo().setVisible(true);
            }
        });
    }
}
