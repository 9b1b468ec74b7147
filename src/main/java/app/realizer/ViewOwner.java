/*
 * Callback interface whose default methods build Swing helpers tied to this owner: a ToolAction
 * with a given name and a HitTestAdapter. Each call creates a new one. Implementers supply
 * performAction and the two lookups from an event to a target.
 */
package app.realizer;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Owns view targets and acts on them by code. It hands out a tool action, which passes every
 * event on as code 1, and a hit-test adapter, which refreshes the target an event hits.
 */
public interface ViewOwner {
  void performAction(byte code, ViewTarget target);

  /**
   * The target an action event is to act on.
   */
  ViewTarget actionTarget(ActionEvent e);

  /**
   * The target an action event hits.
   */
  ViewTarget getTarget(ActionEvent e);

  default Action createToolAction(String name) {
    return new ToolAction(this, name);
  }

  default EventTargetBase createHitTestAdapter() {
    return new HitTestAdapter(this);
  }
}
