/*
 * Turns an action event into a perform call on the event's source canvas.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener for events whose source is a view canvas: it performs on that canvas.
 */
public abstract class ActionListenerBase implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    // The cast throws ClassCastException when the source is not a ViewCanvas.
    perform((ViewCanvas) e.getSource());
  }

  public abstract void perform(ViewCanvas canvas);
}
