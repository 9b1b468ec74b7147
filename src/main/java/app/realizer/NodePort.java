/*
 * Adds only a selection flag to the inherited box; a new port starts unselected.
 */
package app.realizer;

/**
 * A port of a node: the box where edges attach. It keeps its own selection flag.
 */
public class NodePort extends GraphSettings {
  private boolean selected;
  
  public boolean isSelected() {
    return selected;
  }
  
  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
