/*
 * Adapts Swing's action callback to a no-argument execute hook; the event passed in is ignored.
 */
package app.realizer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action on a view; triggering it, e.g. from a button or menu, executes it.
 */
public abstract class ViewAction extends AbstractAction {
  public void actionPerformed(ActionEvent e) {
    execute();
  }

  public abstract void execute();
}
