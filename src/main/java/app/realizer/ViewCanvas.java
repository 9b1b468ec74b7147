package app.realizer;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.lookup.EdgeSelection;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeSelection;

public class ViewCanvas extends javax.swing.JComponent {
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();
  private final NodeSelection nodeSelection = new NodeSelection();
  private final EdgeSelection edgeSelection = new EdgeSelection();
  private final Set selectedHandles = new HashSet();
  private boolean paperDrag;
  private BaseEditMode editMode;
  
  /** The nodes shown (GraphNode), the last one on top. */
  public List getNodes() {
    return nodes;
  }
  
  /** The edges shown (GraphEdge), the last one on top. */
  public List getEdges() {
    return edges;
  }
  
  public NodeSelection getNodeSelection() {
    return nodeSelection;
  }
  
  public EdgeSelection getEdgeSelection() {
    return edgeSelection;
  }
  
  /**
   * Deselects everything: nodes, edges, selection handles, and the ports and bends that keep
   * their own flag.
   */
  public void clearSelection() {
    nodeSelection.clear();
    edgeSelection.clear();
    selectedHandles.clear();
    for (Iterator it = nodes.iterator(); it.hasNext();) {
      for (Iterator i = ((GraphNode) it.next()).getPorts().iterator(); i.hasNext();) {
        ((NodePort) i.next()).setSelected(false);
      }
    }
    for (Iterator it = edges.iterator(); it.hasNext();) {
      for (Iterator i = ((GraphEdge) it.next()).getBends().iterator(); i.hasNext();) {
        ((BendPoint) i.next()).setSelected(false);
      }
    }
  }
  
  public void setSelected(GraphNode node, boolean selected) {
    if (selected) {
      nodeSelection.add(node);
    } else {
      nodeSelection.remove(node);
    }
  }
  
  public void setSelected(GraphEdge edge, boolean selected) {
    if (selected) {
      edgeSelection.add(edge);
    } else {
      edgeSelection.remove(edge);
    }
  }
  
  public void setSelected(SelectionHandle handle, boolean selected) {
    if (selected) {
      selectedHandles.add(handle);
    } else {
      selectedHandles.remove(handle);
    }
  }
  
  public boolean isSelected(SelectionHandle handle) {
    return selectedHandles.contains(handle);
  }
  
  /** Whether a drag on empty paper moves the view rather than selecting. */
  public boolean hasPaperDrag() {
    return paperDrag;
  }
  
  public void setPaperDrag(boolean paperDrag) {
    this.paperDrag = paperDrag;
  }
  
  public BaseEditMode getEditMode() {
    return editMode;
  }
  
  /**
   * Makes the mode the one that gets this canvas's mouse events, in place of the one before.
   */
  public void setEditMode(BaseEditMode mode) {
    if (editMode != null) {
      removeMouseListener(editMode);
    }
    editMode = mode;
    mode.canvas = this;
    addMouseListener(mode);
  }
  
  public void refresh() {
    repaint();
  }
  
  private double zoom = 1;
  private Point2D position = new Point2D.Double();
  
  public double getZoom() {
    return zoom;
  }
  
  public void setZoom(double zoom) {
    this.zoom = zoom;
  }
  
  public Point2D getPosition() {
    return position;
  }
  
  public void setPosition(Point2D position) {
    this.position = position;
  }
}
