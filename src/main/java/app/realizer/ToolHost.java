/*
 * Forwards a mouse event from one component to another, so a tool can hand its input to the view
 * under it.
 */
package app.realizer;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Hosts mouse tools and re-dispatches their events to a component.
 */
public class ToolHost {
  /**
   * Sends the component a copy of e with the given click count, button and id, its point moved
   * into the component's coordinates.
   */
  public void dispatch(Component component, MouseEvent e, int clickCount, int mouseButton, int id) {
    // The point is converted from the event's source component into the target's space, so the
    // copy lands on the same screen spot.
    Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), component);
    // The original's time, extended modifiers and popup flag are kept, and the copy goes straight
    // to the component without passing the event queue.
    component.dispatchEvent(new MouseEvent(component, id, e.getWhen(), e.getModifiersEx(), p.x, p.y, clickCount, e.isPopupTrigger(), mouseButton));
  }
}
