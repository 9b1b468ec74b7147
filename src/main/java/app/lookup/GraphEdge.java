/*
 * View-side edge with fixed ends and mutable bend and label lists.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.List;

/**
 * An edge as a view shows it: it runs from the center of its source node through its bends to the
 * center of its target node, and carries labels.
 */
public class GraphEdge {
  private final GraphNode source;
  private final GraphNode target;
  /**
   * The getters return these lists themselves, so callers edit the edge's bends and labels
   * directly.
   */
  private final List bends = new ArrayList();
  private final List labels = new ArrayList();
  
  public GraphEdge(GraphNode source, GraphNode target) {
    this.source = source;
    this.target = target;
  }
  
  public GraphNode getSource() {
    return source;
  }
  
  public GraphNode getTarget() {
    return target;
  }
  
  /** The bends (BendPoint) in path order. */
  public List getBends() {
    return bends;
  }
  
  /** The edge's labels (EdgeLabel). */
  public List getLabels() {
    return labels;
  }
}
