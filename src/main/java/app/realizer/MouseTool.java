/*
 * Base for mouse tools bound to a Swing component. process hands each event to handle along with
 * its event id. dispatch forwards an event with an explicit click count, button and id to the
 * shared ToolHost.
 */
package app.realizer;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class MouseTool
{
  private JComponent component;
  private final ToolHost host;
  
  MouseTool(ToolHost host, JComponent component)
  {
    this.host = host;
    this.component = component;
  }
  
  public JComponent getComponent() {
    return component;
  }
  
  public abstract Cursor getCursor();
  
  public void process(MouseEvent e) {
    handle(e, e.getID());
  }
  
  public abstract void handle(MouseEvent e, int id);
  
  protected void dispatch(Component component, MouseEvent e, int clickCount, int mouseButton, int id)
  {
    host.dispatch(component, e, clickCount, mouseButton, id);
  }
}
