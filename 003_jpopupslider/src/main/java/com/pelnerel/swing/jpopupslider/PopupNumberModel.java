package com.pelnerel.swing.jpopupslider;

import java.io.Serializable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * The number model of a <code>JPopupSlider</code>: the value, its minimum and
 * maximum, and the step size, the change per one pixel of mouse movement. The
 * numbers are Integers or Doubles, as given to the constructor.
 */
public class PopupNumberModel implements Serializable {

    private Number value;
    private Number minimum;
    private Number maximum;
    private Number stepSize;

    private EventListenerList listenerList = new EventListenerList();
    private transient ChangeEvent changeEvent;

    /**
     * Creates a model of Integers.
     */
    public PopupNumberModel(int value, int min, int max, int stepSize) {
        this.value = Integer.valueOf(value);
        this.minimum = Integer.valueOf(min);
        this.maximum = Integer.valueOf(max);
        this.stepSize = Integer.valueOf(stepSize);
    }

    /**
     * Creates a model of Doubles.
     */
    public PopupNumberModel(double value, double min, double max, double stepSize) {
        this.value = Double.valueOf(value);
        this.minimum = Double.valueOf(min);
        this.maximum = Double.valueOf(max);
        this.stepSize = Double.valueOf(stepSize);
    }

    public Number getValue() {
        return value;
    }

    public Number getMinimum() {
        return minimum;
    }

    public Number getMaximum() {
        return maximum;
    }

    public Number getStepSize() {
        return stepSize;
    }

    /**
     * Sets the value and tells the change listeners when it differs from the
     * current one.
     *
     * @param value the new value, a Number
     */
    public void setValue(Object value) {
        if (!value.equals(this.value)) {
            this.value = (Number) value;
            fireStateChanged();
        }
    }

    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }

    /**
     * Notifies the change listeners, last to first.
     */
    protected void fireStateChanged() {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
            }
        }
    }
}
