package com.pelnerel.swing.jpopupslider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The <code>JPopupSlider</code> class provides a number slider for use
 * in places where it is desirable to show the position of the value along
 * a slider relative to the whole range minimum to maximum.
 */
public class JPopupSlider extends JPanel implements Serializable {

//----------------------------------------------------------------------
//    Constants
//----------------------------------------------------------------------

    /**
     * This direction is for a slider that changes the value upward relative to
     * the mouse.
     */
    public static final int DIRECTION_UP = 0;

    /**
     * This direction is for a slider that changes the value downward relative to
     * the mouse.
     */
    public static final int DIRECTION_DOWN = 1;

    /**
     * This direction is for a slider that changes the value leftward relative to
     * the mouse.
     */
    public static final int DIRECTION_LEFT = 2;

    /**
     * This direction is for a slider that changes the value rightward relative to
     * the mouse.
     */
    public static final int DIRECTION_RIGHT = 3;

    /**
     * This popup mode places the whole popup window beside the slider,
     * on the side given by the direction.
     */
    public static final int FULL_UP = 0;

    /**
     * This popup mode places the popup window so that the current value
     * lines up with the mouse position.
     */
    public static final int PARTIAL_UP = 1;

//----------------------------------------------------------------------
//    Fields
//----------------------------------------------------------------------

    /**
     * The color used for the bar in the popup slider.
     */
    private Color barColor;

    private transient ChangeEvent changeEvent;

    // Neither is serializable; readObject starts a new timeout for the copy.
    private transient Timer timer;
    private transient PopupTimerTask timerTask;

    /**
     * The direction that the slider responds to mouse movement.
     */
    int direction;

    /**
     * The border to use when the slider is disabled.
     */
    private Border disabledBorder;

    /**
     * The border to use when the slider is being used, giving the component a
     * "popped-in" appearance.
     */
    private Border loweredBorder;

    /**
     * The model for the slider.
     */
    private PopupNumberModel model;

    /**
     * The relay that passes model events along to registered listeners.
     */
    private ChangeListener modelListener;

    /**
     * The height of the pop-up window in pixels.
     */
    private int popupHeight;

    /**
     * Controls how the popup window appears when the slider is active.
     */
    int popupMode;

    /**
     * The outline color of the pop-up window.
     */
    private Color popupOutlineColor;

    /**
     * The width of the pop-up window in pixels.
     */
    private int popupWidth;

    /**
     * The border to use when the slider is not being used, giving the component a
     * "popped-out" appearance.
     */
    private Border raisedBorder;

    /**
     * If false then the popup window is not shown and mouse actions are ignored.
     */
    boolean popupEnabled;

    /**
     * The slider inside the popup window.
     */
    private PopupSliderPanel sliderPanel;

    /**
     * The flag specifying if the value is currently being updated.
     */
    private boolean valueIsUpdating = false;

    /**
     * The popup window shown while the value is being changed.
     */
    private JWindow popupWindow;

//----------------------------------------------------------------------
//    Constructors
//----------------------------------------------------------------------
/**
 * Creates a <code>JPopupSlider</code> with a default model. The
 * default model has a starting value of 0, a minimum of 0, a maximum
 * of 100 and a step size of 10.
 */
public JPopupSlider() {
    // Each pixel of mouse movement changes the value by 10, so the full range of 100 spans 10
    // pixels.
    this(0, 0, 100, 10);
}

/**
 * Creates a <code>JPopupSlider</code> that uses the given number model.
 *
 * @param model the number model to use with the slider
 */
public JPopupSlider(PopupNumberModel model) {

    direction = DIRECTION_UP;

    // Default popup mode is partial up
    popupMode = PARTIAL_UP;

    // The disabled and raised borders are built with identical colours, so by default disabling
    // changes only the arrow colour.
    disabledBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                                         Color.white, Color.white,
                                                         new Color(115, 114, 105),
                                                         new Color(165, 163, 151));
    raisedBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                                         Color.white, Color.white,
                                                         new Color(115, 114, 105),
                                                         new Color(165, 163, 151));
    loweredBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                                         Color.white, Color.white,
                                                         new Color(115, 114, 105),
                                                         new Color(165, 163, 151));

    popupWidth = 15;
    popupHeight = 100;
    popupOutlineColor = Color.RED;
    barColor = Color.BLACK;

    // 15 minute timeout
    timer = null;
    timerTask = null;
    popupEnabled = true;

    scheduleTimeout();

    this.model = model;

    setBorder(raisedBorder);

    PopupMouseHandler mouseHandler = new PopupMouseHandler(this);
    addMouseListener(mouseHandler);
    addMouseMotionListener(mouseHandler);
}

/**
 * Creates a <code>JPopupSlider</code> with the given value, minimum,
 * maximum, and step size. The step size refers to the value changed
 * per one pixel of mouse movement.
 *
 * @param value the value to start the slider
 * @param min the minimum possible value
 * @param max the maximum possible value
 * @param stepSize the change per one pixel of mouse movement
 */
public JPopupSlider(int value, int min, int max, int stepSize) {
    this(new PopupNumberModel(value, min, max, stepSize));
}

/**
 * Creates a <code>JPopupSlider</code> with the given value, minimum,
 * maximum, and step size. The step size refers to the value changed
 * per one pixel of mouse movement.
 *
 * @param value the value to start the slider
 * @param min the minimum possible value
 * @param max the maximum possible value
 * @param stepSize the change per one pixel of mouse movement
 */
public JPopupSlider(double value, double min, double max, double stepSize) {
    this(new PopupNumberModel(value, min, max, stepSize));
}

//----------------------------------------------------------------------
//    Listener Methods
//----------------------------------------------------------------------

/**
 * Adds a listener for action events.
 *
 * @param l the action listener to add
 */
public void addActionListener(ActionListener l) {
    listenerList.add(ActionListener.class, l);
}

/**
 * Adds a listener for change events.
 *
 * @param l the change listener to add
 */
public void addChangeListener(ChangeListener l) {
    // The relay is registered on the model only once, on the first listener, and stays registered
    // even after every change listener is removed.
    if (modelListener == null) {
        modelListener = new ModelChangeRelay();
        getModel().addChangeListener(modelListener);
    }
    listenerList.add(ChangeListener.class, l);
}

/**
 * Notifies all listeners that have registered for this event type.
 *
 * @param e the event to fire
 * @see EventListenerList
 */
protected void fireActionPerformed(ActionEvent e) {
    ActionEvent newEvent = null;
    Object[] listeners = listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
        if (listeners[i] == ActionListener.class) {
            if (newEvent == null) {
                String actionCommand = e.getActionCommand();
                // The event is rebuilt once per fire, and only if an action listener exists, so
                // listeners see this slider as source and ACTION_PERFORMED as id, even though
                // showPopup and hidePopup pass id 0.
                newEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand, e.getWhen(), e.getModifiers());
            }
            ((ActionListener) listeners[i+1]).actionPerformed(newEvent);
        }
    }
}


/**
 * Notifies all listeners that have registered for this event type.
 *
 * @see EventListenerList
 */
protected void fireStateChanged() {
    // Process the listeners last to first, notifying
    // those that are interested in this event
    Object[] listeners = listenerList.getListenerList();

    for (int i = listeners.length-2; i>=0; i-=2) {
        if (listeners[i] == ChangeListener.class) {

            // Lazily create the event:
            if (changeEvent == null) {
                // One event is created lazily and reused for every later notification. The field
                // is transient, so after deserialization it is rebuilt on the first fire.
                changeEvent = new ChangeEvent(this);
            }

            ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
        }
    }
}

/**
 * Returns an array of all the action listeners added with
 * <code>addActionListener</code>.
 *
 * @return an array of all of this slider's action listeners
 */
public ActionListener[] getActionListeners() {
    return listenerList.getListeners(ActionListener.class);
}

/**
 * Returns the color used for drawing the slider bar.
 *
 * @return the color used for drawing the slider bar in the popup window
 */
public Color getBarColor() {
    return barColor;
}

/**
 * Returns an array of all the change listeners added with
 * <code>addChangeListener</code>.
 *
 * @return an array of all of this slider's change listeners
 */
public ChangeListener[] getChangeListeners() {
    return listenerList.getListeners(ChangeListener.class);
}

/**
 * Returns the direction of the slider.
 *
 * @return the direction of the slider
 */
public int getDirection() {
    return direction;
}

/**
 * Returns the border to use when the component is disabled.
 *
 * @return the border to swap in after deactivating the component
 */
public Border getDisabledBorder() {
    return disabledBorder;
}

/**
 * Returns the border to use when the mouse button is pressed on the component.
 *
 * @return the border to swap in after the user has pressed the mouse button on the component
 */
public Border getLoweredBorder() {
    return loweredBorder;
}

/**
 * Returns the number model associated with this slider.
 *
 * @return the number model associated with this slider.
 */
public PopupNumberModel getModel() {
    return model;
}

/**
 * Returns the height of the popup window in pixels.
 *
 * @return the popup height in pixels
 */
public int getPopupHeight() {
    return popupHeight;
}

/**
 * Returns the popup mode of the slider. There are two popup modes.
 *
 * <div style="margin-left: 40px;">
 * <code>PARTIAL_UP</code> places the popup window so that the current
 * value lines up with the mouse position.
 *
 * <code>FULL_UP</code> places the whole popup window beside the slider,
 * on the side given by the direction.
 * </div>
 *
 * @return the current popup mode for the slider
 */
public int getPopupMode() {
    return popupMode;
}

/**
 * Returns the color used for the popup window's outline.
 *
 * @return the color used to outline the popup window
 */
public Color getPopupOutlineColor() {
    return popupOutlineColor;
}

/**
 * Returns the width of the popup window in pixels.
 *
 * @return the width of the popup window in pixels
 */
public int getPopupWidth() {
    return popupWidth;
}

/**
 * Returns the border to use when the mouse button is not pressed on the component.
 * Used in conjunction with <code>getLoweredBorder()</code>.
 *
 * @return the border to swap in after the user mouseup's on the component
 */
public Border getRaisedBorder() {
    return raisedBorder;
}

/**
 * Returns the value of the slider.
 *
 * @return the current value
 */
public Object getValue() {
    return getModel().getValue();
}

/**
 * Returns <code>true</code> if the value is adjusting.
 *
 * @return <code>true</code> if the value is currently adjusting
 */
public boolean getValueIsUpdating() {
    return valueIsUpdating;
}

//----------------------------------------------------------------------
//    Methods
//----------------------------------------------------------------------

/**
 * Drags the popup window around.
 */
void dragPopup(MouseEvent e) {
    // Both checks mirror showPopup, so drags are ignored whenever no popup could have been shown.
    if (!popupEnabled) {
        return;
    }

    if (!isEnabled()) {
        return;
    }

    int localXPos = e.getX();
    int localYPos = e.getY();

    Point position = getLocationOnScreen();

    int xPos = (int)(localXPos + position.getX());
    int yPos = (int)(localYPos + position.getY());

    Point popupPosition = popupWindow.getLocationOnScreen();
    Dimension popupSize = popupWindow.getSize();

    // Mouse coordinates are relative to this slider but are compared with the popup's screen
    // bounds, hence the conversion above. This needs popupWindow to be non-null, so it may only
    // run between showPopup and hidePopup.
    if ((direction == DIRECTION_UP) || (direction == DIRECTION_DOWN)) {
        // Pick up
        if (yPos > popupPosition.getY()) {
            // Out of the popup bounds (below)
            if (!(yPos >= (popupPosition.getY() + popupSize.getHeight()))) {
                int newPos = (int)(yPos - popupPosition.getY());

                // Pick up the handle at the position of the mouse
                sliderPanel.setPosition(newPos);
            }

            // Pick up the handle at the bottom
            else {
                // Anything at or beyond the bottom edge passes Integer.MAX_VALUE.
                sliderPanel.setPosition(Integer.MAX_VALUE);
            }
        }

        // Pick up the handle at the top
        else {
            // A mouse at or above the popup's top edge (strict > above) passes Integer.MIN_VALUE
            // rather than a pixel offset.
            sliderPanel.setPosition(Integer.MIN_VALUE);
        }

    }

    // Left or right (horizontal)
    else {

        // Pick up
        if (xPos > popupPosition.getX()) {
            // Out of the popup bounds (to the right)
            if (!(xPos >= (popupPosition.getX() + popupSize.getWidth()))) {
                int newPos = (int)(xPos - popupPosition.getX());

                // Pick up the handle at the position of the mouse
                sliderPanel.setPosition(newPos);
            }

            // Pick up the handle at the end
            else {
                sliderPanel.setPosition(Integer.MAX_VALUE);
            }
        }

        // Pick up the handle at the other end
        else {
            // Same rule as the vertical case: at or left of the window's left edge gives
            // Integer.MIN_VALUE, and at or past its right edge gives Integer.MAX_VALUE.
            sliderPanel.setPosition(Integer.MIN_VALUE);
        }
    }
}

/**
 * Called when the mouse is clicked on the slider. Does nothing.
 *
 * @param e the mouse event passed when the mouse is clicked
 */
void mouseClicked(MouseEvent e) {
}

/**
 * Called when the mouse enters the slider's area. Does nothing.
 *
 * @param e the mouse event passed when the mouse enters the slider's area
 */
void mouseEntered(MouseEvent e) {
}

/**
 * Creates or resets the popup window, places it next to the slider and
 * shows it. Also fires an action event to alert registered listeners
 * of the showing.
 */
void showPopup(MouseEvent e) {

    // If the popup is disabled, don't do anything
    if (!popupEnabled) {
        // Nothing, including the border and the "start" event, changes when the popup is off.
        return;
    }

    // If the slider is disabled, don't do anything
    if (!isEnabled()) {
        return;
    }

    // Indented style
    setBorder(loweredBorder);

    // Set up new popup window
    valueIsUpdating = true;

    // hidePopup nulls the window, so a fresh window is normally built on every press. The reset
    // branch runs only when showPopup is called again without an intervening hide.
    if (popupWindow == null) {
        popupWindow = new JWindow();
        popupWindow.getContentPane().setLayout(new BorderLayout());

        sliderPanel = new PopupSliderPanel(this);
        popupWindow.getContentPane().add(sliderPanel, BorderLayout.CENTER);
    }

    // Make sure this is reset
    else {
        sliderPanel.reset();
    }

    // Size of the popup depends on the orientation
    Dimension size = null;

    switch (direction) {
        case DIRECTION_UP:
        case DIRECTION_DOWN: {
            size = new Dimension(popupWidth, popupHeight);
        } break;

        case DIRECTION_LEFT:
        case DIRECTION_RIGHT: {
            // Horizontal sliders swap the two sizes. With the defaults 15 and 100, a vertical
            // popup is 15 x 100 and a horizontal one is 100 x 15.
            size = new Dimension(popupHeight, popupWidth);
        } break;
    }

    popupWindow.setSize(size);

    Point position = getLocationOnScreen();

    switch (popupMode) {
        case FULL_UP: {

            switch (direction) {
                case DIRECTION_UP: {
                    // The whole window sits above the slider, so its top is its full height above
                    // the slider's top.
                    popupWindow.setLocation(position.x, (position.y - (int) size.getHeight()));
                } break;

                case DIRECTION_DOWN: {
                    popupWindow.setLocation(position.x, (position.y + getHeight()));
                } break;

                case DIRECTION_LEFT: {
                    // The window is centred on the slider's height. For a slider 25 high and a
                    // popup 15 high it sits 5 pixels lower than the slider's top.
                    popupWindow.setLocation((position.x - (int) size.getWidth()), (position.y + (int) ((getHeight() - size.getHeight()) / 2.0d)));
                } break;

                case DIRECTION_RIGHT: {
                    popupWindow.setLocation((position.x + getWidth()), (position.y + (int) ((getHeight() - size.getHeight()) / 2.0d)));
                } break;
            }


        } break;

        case PARTIAL_UP: {

            int offset = 0;

            // intValue truncates, so with the double constructor a range such as 0.0 to 0.5
            // becomes 0 to 0 and falls into the float division above.
            int max = model.getMaximum().intValue();
            int min = model.getMinimum().intValue();
            int curValue = model.getValue().intValue();

            // min - max bounds
            if ((max - min) != popupHeight) {
                // Some mathematics to normalize the position of the slider
                // to fit a typical popup window
                offset = (int)((curValue - min) / ((float)(max - min) / popupHeight));
            } else {
                // A range exactly as wide as the popup maps one unit to one pixel. For min 0, max
                // 100, height 100 and value 40, the offset is 40.
                offset = (curValue - min);
            }

            switch (direction) {
                case DIRECTION_UP: {
                    // Places the window so that the pixel height - offset from its top, where the
                    // current value sits when larger values lie upward, meets the mouse y, shifted
                    // 2 pixels down. The window itself sits 2 pixels right of the slider.
                    popupWindow.setLocation((position.x + getWidth()) + 2, ((position.y - ((int) size.getHeight() - offset)) + e.getY() + 2));
                } break;

                case DIRECTION_DOWN: {
                    // For downward sliders the value is measured from the top, so only offset is
                    // subtracted from the mouse position.
                    popupWindow.setLocation((position.x + getWidth()) + 2, ((position.y - offset) + e.getY() + 2));
                } break;

                case DIRECTION_LEFT: {
                    // Horizontal windows are popupHeight wide, so the same offset applies along x.
                    // The window sits 2 pixels below the slider.
                    popupWindow.setLocation(((position.x - ((int) size.getWidth() - offset)) + e.getX() + 2), (position.y + getHeight() + 2));
                } break;

                case DIRECTION_RIGHT: {
                    popupWindow.setLocation(((position.x - offset) + e.getX() + 2), (position.y + getHeight() + 2));
                } break;
            }

        } break;
    }

    popupWindow.setVisible(true);

    // Listeners tell the start of a press from its end by the action command, "start" here and
    // "end" in hidePopup.
    fireActionPerformed(new ActionEvent(this, 0, "start"));
}

/**
 * When the popup window is hidden, this method is used to unregister
 * and dispose of the popup window. Also fires an action event to
 * alert registered listeners of the hiding.
 */
void hidePopup(MouseEvent e) {

    // If the popup is disabled, don't do anything
    if (!popupEnabled) {
        return;
    }

    // Unlike showPopup, this does not check isEnabled, so a popup shown before the slider was
    // disabled is still hidden and disposed.
    valueIsUpdating = false;

    if (popupWindow != null) {
        popupWindow.setVisible(false);
        // Disposing releases the native window. Nulling it makes the next showPopup build a new
        // one.
        popupWindow.dispose();
        popupWindow = null;
    }

    // Default style, or the disabled one if the slider was disabled while the button was held
    setBorder((isEnabled() ? raisedBorder : disabledBorder));

    fireActionPerformed(new ActionEvent(this, 0, "end"));
}

/**
 * Draws the slider mechanism with a decorated slider bar. If the
 * component is disabled, the bar and handle are grayed.
 *
 * @param g the graphics context used for painting
 */
public void paintComponent(Graphics g) {
    super.paintComponent(g);

    if (isEnabled()) {
        // The arrow colour is fixed; barColor and popupOutlineColor are not used here.
        g.setColor(Color.BLACK);
    } else {
        g.setColor(Color.LIGHT_GRAY);
    }

    int width = getWidth();
    int height = getHeight();

    int halfx = width / 2;
    int halfy = height / 2;

    // For center alignment
    if ((width % 2) == 0) {
        // For even widths the middle falls between two pixels, so the left one is used. Width 20
        // gives x = 9, while width 21 gives the exact centre, 10. Heights are not adjusted.
        halfx = halfx - 1;
    }

    switch (direction) {
        case DIRECTION_UP: {

            // The shaft runs from 3 pixels inside each edge, and each arrowhead leg is 3 pixels
            // long on both axes.
            g.drawLine(halfx, 3, halfx, (height - 4));
            g.drawLine(halfx, 3, (halfx + 3), (3 + 3));
            g.drawLine(halfx, 3, (halfx - 3), (3 + 3));

        } break;

        case DIRECTION_DOWN: {

            g.drawLine(halfx, 3, halfx, (height - 4));
            g.drawLine(halfx, (height - 4), (halfx + 3), ((height - 4) - 3));
            g.drawLine(halfx, (height - 4), (halfx - 3), ((height - 4) - 3));

        } break;

        case DIRECTION_LEFT: {

            g.drawLine(3, halfy, (width - 4), halfy);
            g.drawLine(3, halfy, (3 + 3), (halfy - 3));
            g.drawLine(3, halfy, (3 + 3), (halfy + 3));

        } break;

        case DIRECTION_RIGHT: {

            g.drawLine(3, halfy, (width - 4), halfy);
            g.drawLine((width - 4), halfy, ((width - 4) - 3), (halfy - 3));
            g.drawLine((width - 4), halfy, ((width - 4) - 3), (halfy + 3));

        } break;

    }
}

/**
 * Reads the slider object from a serialized stream.
 */
private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException
{
    // Default serialization restores the fields; the transient changeEvent comes back null.
    in.defaultReadObject();

    // The copy times out 15 minutes after it is read; a timed out slider stays so,
    // since popupEnabled is read back as it was written.
    scheduleTimeout();
}

/**
 * Starts the 15 minute timeout, after which the popup is switched off.
 */
private void scheduleTimeout() {
    timer = new Timer();
    timerTask = new PopupTimerTask(this);
    // The delay is 1000 * 60 * 15 = 900000 ms, and the task runs once.
    timer.schedule(timerTask, (1000 * 60 * 15));
}

//----------------------------------------------------------------------
//    Event Methods
//----------------------------------------------------------------------

/**
 * Removes an action listener.
 *
 * @param l the action listener to remove
 */
public void removeActionListener(ActionListener l) {
    listenerList.remove(ActionListener.class, l);
}

/**
 * Removes a change listener.
 *
 * @param l the change listener to remove
 */
public void removeChangeListener(ChangeListener l) {
    listenerList.remove(ChangeListener.class, l);
}

/**
 * Sets the color of the bar drawn in the popup slider.
 *
 * @param barColor the new color to draw the slider bar.
 */
public void setBarColor(Color barColor) {
    this.barColor = barColor;
}

/**
 * Sets the direction that the slider responds to mouse movement.
 *
 * @param direction the direction that the slider responds to mouse movement
 */
public void setDirection(int direction) {
    // Out-of-range directions are ignored without error. The repaint is needed because the arrow
    // drawn in paintComponent depends on the direction.
    if ((direction < DIRECTION_UP) || (direction > DIRECTION_RIGHT)) {
        return;
    }

    this.direction = direction;
    repaint();
}

/**
 * Sets the border to use when the component is disabled.
 *
 * @param disabledBorder the border to swap in after deactivating the component
 */
public void setDisabledBorder(Border disabledBorder) {
    this.disabledBorder = disabledBorder;
}

/**
 * Sets the enabled state of the slider.
 *
 * @param enabled Specifies the enabled state of the slider.
 */
public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // Enable or disable the border based on the slider's state
    setBorder((enabled ? raisedBorder : disabledBorder));
}

/**
 * Sets the border to use when the mouse button is pressed on the component.
 *
 * @param loweredBorder the border to swap in after the user has pressed the mouse button on the component
 */
public void setLoweredBorder(Border loweredBorder) {
    this.loweredBorder = loweredBorder;
}

/**
 * Sets the number model for this slider.
 *
 * @param model the number model for the slider
 */
public void setModel(PopupNumberModel model) {
    PopupNumberModel oldModel = this.model;
    this.model = model;

    // Moves the relay, if one is registered, so that the change listeners follow the new model.
    if (modelListener != null) {
        oldModel.removeChangeListener(modelListener);
        model.addChangeListener(modelListener);
    }

    // Fires a bound property change so that observers of "model" can re-attach.
    firePropertyChange("model", oldModel, model);
}

/**
 * Sets the height of the popup window in pixels.
 *
 * @param popupHeight the popup height in pixels
 */
public void setPopupHeight(int popupHeight) {
    // No validation is done. The new size takes effect the next time showPopup sizes the window.
    this.popupHeight = popupHeight;
}

/**
 * Sets the popup mode of the slider. There are two popup modes.
 *
 * <div style="margin-left: 40px;">
 * <code>PARTIAL_UP</code> places the popup window so that the current
 * value lines up with the mouse position.
 *
 * <code>FULL_UP</code> places the whole popup window beside the slider,
 * on the side given by the direction.
 * </div>
 *
 * @param popupMode the current popup mode for the slider
 */
public void setPopupMode(int popupMode) {
    // Invalid modes are ignored. No repaint is needed, because the mode only affects where the
    // next popup is placed.
    if ((popupMode < FULL_UP) || (popupMode > PARTIAL_UP)) {
        return;
    }

    this.popupMode = popupMode;
}

/**
 * Sets the color used for the popup window's outline.
 *
 * @param popupOutlineColor the color to use when outlining the popup window
 */
public void setPopupOutlineColor(Color popupOutlineColor) {
    this.popupOutlineColor = popupOutlineColor;
}

/**
 * Sets the width of the popup window in pixels.
 *
 * @param popupWidth the width of the popup window in pixels
 */
public void setPopupWidth(int popupWidth) {
    this.popupWidth = popupWidth;
}

/**
 * Sets the border to use when the mouse button is not pressed on the component.
 * Used in conjunction with <code>setLoweredBorder(Border)</code>.
 *
 * @param raisedBorder the border to swap in after the user mouseup's on the component
 */
public void setRaisedBorder(Border raisedBorder) {
    this.raisedBorder = raisedBorder;
}

/**
 * Sets the value of the slider .
 *
 * @param value the current value
 */
public void setValue(Object value) {
    getModel().setValue(value);
}

/**
 * Writes the slider object to a serialized stream.
 */
private void writeObject(ObjectOutputStream s)
    throws IOException
{
    s.defaultWriteObject();
}

//----------------------------------------------------------------------
//    Inner Classes
//----------------------------------------------------------------------
/**
 * This class passes change events from the model up to ChangeListeners
 * registered with the slider.
 */
private class ModelChangeRelay implements ChangeListener, Serializable {

    public void stateChanged(ChangeEvent e) {
       // Relays model changes so that listeners receive this slider, not the model, as the event
       // source.
       fireStateChanged();
    }

} // end ModelChangeRelay

} // end JPopupSlider class
