/*
 * Swing component that draws the model under a zoom-and-scroll transform and also holds the
 * editing state of a graph view: node and edge lists, node, edge and handle selections, a
 * paper-drag flag, and the active edit mode installed as its mouse listener. Every setter that
 * changes what is drawn ends in refresh, which only schedules a repaint. paintComponent then draws
 * the renderables, then the animation image, then the snapshot, so later layers cover earlier
 * ones. toModelX and toModelY undo the transform that paintComponent applies.
 */
package app.realizer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

import app.lookup.EdgeSelection;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeSelection;

/**
 * The Swing view component. It shows the model zoomed and moved so that its position lies at the
 * top left corner, with the renderables added to it and the image or snapshot of a running
 * animation on top.
 */
public class ViewCanvas extends JComponent implements ViewTarget {
  /**
   * Pixels per model unit; 1.0 draws one model unit per pixel, and setZoom stores any value it is
   * given.
   */
  private double zoom = 1.0D;
  /**
   * viewX and viewY are the model point drawn at the canvas's top left corner.
   */
  private double viewX;
  private double viewY;
  /**
   * All renderables are kept in one composite, so a single paint call and a single bounds query
   * cover every one of them.
   */
  private final CompositeGraphic renderables = new CompositeGraphic();
  private ImageWrapper image;
  /**
   * Only one snapshot is shown at a time; setSnapshot replaces any earlier one.
   */
  private Snapshot snapshot;

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
    refresh();
  }

  public Point2D getPosition() {
    // A new point is built on each call, so changing the returned object does not move the view.
    return new Point2D.Double(viewX, viewY);
  }

  public void setPosition(double x, double y) {
    viewX = x;
    viewY = y;
    refresh();
  }

  /**
   * The model coordinates of a point given in pixels on the canvas.
   */
  double toModelX(int x) {
    // This is the inverse of paintComponent's transform: pixel 100 at zoom 2 with viewX 50 maps to
    // 100 / 2 + 50 = 100.
    return x / zoom + viewX;
  }

  double toModelY(int y) {
    return y / zoom + viewY;
  }

  public void addRenderable(Renderable renderable) {
    renderables.add(renderable);
    refresh();
  }

  public void removeRenderable(Renderable renderable) {
    renderables.remove(renderable);
    refresh();
  }

  public void refresh() {
    // repaint only queues a request, so several changes in a row are usually painted once.
    repaint();
  }

  /**
   * Lays the view out again, so that an enclosing scroll pane reads its new extent, and repaints.
   */
  public void updateView() {
    revalidate();
    refresh();
  }

  /**
   * Zooms so that all the renderables fit into the canvas and moves them to its top left corner.
   * With no renderables the zoom and position stay as they are.
   */
  public void fitContent() {
    Rectangle bounds = renderables.getBounds();
    // Empty bounds show up as a negative width, and only that case returns early.
    if (bounds.width < 0) {
      return;
    }
    // Taking the smaller ratio keeps both dimensions inside the canvas: a 400x300 canvas and
    // 200x50 bounds give min(2, 6) = 2.
    zoom = Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight());
    // The zoom is assigned directly rather than through setZoom, so the refresh inside setPosition
    // is the only one.
    setPosition(bounds.getX(), bounds.getY());
  }

  /**
   * Zooms so that the renderables fill the canvas's width, with their left edge at its left.
   * With no renderables the zoom and position stay as they are.
   */
  public void fitWidth() {
    Rectangle bounds = renderables.getBounds();
    if (bounds.width < 0) {
      return;
    }
    // For example, an 800-pixel-wide canvas over bounds 400 wide gives zoom 2; the content's
    // height is not considered.
    zoom = getWidth() / bounds.getWidth();
    // Only x moves to the left edge of the bounds; the current vertical position is kept.
    setPosition(bounds.getX(), viewY);
  }

  void setImage(ImageWrapper image) {
    this.image = image;
    refresh();
  }

  void setSnapshot(Snapshot snapshot) {
    this.snapshot = snapshot;
    refresh();
  }

  void removeSnapshot(Snapshot snapshot) {
    // This is an identity check, so removing a snapshot that has already been replaced leaves the
    // newer one showing.
    if (this.snapshot == snapshot) {
      this.snapshot = null;
    }
    refresh();
  }

  protected void paintComponent(Graphics g) {
    // The drawing works on a copy, so the scale and translate never reach the caller's Graphics;
    // the copy is disposed at the end.
    Graphics2D g2 = (Graphics2D) g.create();
    // Scaling first and then translating maps model point (x, y) to pixel ((x - viewX) * zoom, (y
    // - viewY) * zoom).
    g2.scale(zoom, zoom);
    g2.translate(-viewX, -viewY);
    renderables.paint(g2);
    // The image and the snapshot are drawn in model space after the renderables, so they appear on
    // top of them.
    if (image != null) {
      image.paint(g2);
    }
    if (snapshot != null) {
      snapshot.paint(g2);
    }
    g2.dispose();
  }

  /**
   * These are raw lists: nodes must hold GraphNode and edges GraphEdge, because clearSelection
   * casts every entry to that type.
   */
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();
  private final NodeSelection nodeSelection = new NodeSelection();
  private final EdgeSelection edgeSelection = new EdgeSelection();
  /**
   * A handle's selection is stored as membership in this set, not as a flag on the handle.
   */
  private final Set selectedHandles = new HashSet();
  private boolean paperDrag;
  private BaseEditMode editMode;
  
  /** The nodes shown (GraphNode), the last one on top. */
  public List getNodes() {
    // This returns the live list, not a copy, so additions made through it are what clearSelection
    // walks.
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
    // The three selection collections are emptied first. Ports and bends keep their own flag, so
    // every node's ports and every edge's bends are then walked one by one.
    nodeSelection.clear();
    edgeSelection.clear();
    selectedHandles.clear();
    for (Iterator it = nodes.iterator(); it.hasNext();) {
      // A list entry that is not a GraphNode, or a port that is not a NodePort, throws
      // ClassCastException here, after the selections are already cleared.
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
      // A set ignores duplicates, so selecting a handle that is already selected changes nothing.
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
    // On the first call no mode is installed yet, so there is no listener to remove.
    if (editMode != null) {
      removeMouseListener(editMode);
    }
    editMode = mode;
    // A null mode throws here, after the old listener has been removed and editMode already set to
    // null.
    mode.canvas = this;
    // The mode is added only as a MouseListener, so this call alone gives it presses and clicks
    // but not motion events.
    addMouseListener(mode);
  }
}
