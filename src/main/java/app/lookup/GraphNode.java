/*
 * Extends GraphSettings with label and port lists. The getters return the lists themselves, so
 * changes made through them change the node.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.List;

import app.realizer.GraphSettings;

/**
 * A node as a view shows it: its box, and the labels and ports that belong to it.
 */
public class GraphNode extends GraphSettings {
  private final List labels = new ArrayList();
  private final List ports = new ArrayList();
  
  /** The node's labels (NodeLabel). */
  public List getLabels() {
    return labels;
  }
  
  /** The node's ports (NodePort). */
  public List getPorts() {
    return ports;
  }
}
