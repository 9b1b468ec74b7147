/*
 * Subclasses map each action event to a ViewTarget, which is refreshed at once, so getTarget must
 * not return null.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that refreshes the view target each event concerns.
 */
public abstract class EventTargetBase implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    getTarget(e).refresh();
  }

  protected abstract ViewTarget getTarget(ActionEvent e);
}
