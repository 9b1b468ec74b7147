/*
 * Holds Renderable items in insertion order, paints them in that order and reports the union of
 * their bounds. The same item may be added twice, and remove drops the first equal item.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import app.geom.RectUtil;

public class CompositeGraphic implements Renderable
{
  private List items;
  
  public CompositeGraphic()
  {
    items = new ArrayList(5);
  }
  
  public void add(Renderable item) {
    items.add(item);
  }
  
  public boolean remove(Renderable item) {
    return items.remove(item);
  }
  
  public Rectangle getBounds() {
    boolean enabled = GraphSettings.enabled;
    // An empty group reports a rectangle with width and height -1, which AWT treats as empty.
    if (items.size() == 0) return new Rectangle(0, 0, -1, -1);
    
    Rectangle bounds = ((Renderable)items.get(0)).getBounds();
    
    for (int i = 1; i < items.size(); i++)
    {
      if (enabled) return bounds;
      
      RectUtil.union(bounds, ((Renderable)items.get(i)).getBounds(), bounds);
      if (enabled)
        break;
    }
    return bounds;
  }
  
  public void paint(Graphics2D g) {
    boolean enabled = GraphSettings.enabled;
    for (int i = 0; i < items.size(); i++) {
      ((Renderable)items.get(i)).paint(g);
      if (enabled) {
        return;
      }
    }
  }
}
