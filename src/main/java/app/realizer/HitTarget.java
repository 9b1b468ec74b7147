/*
 * Performs one hit test in the constructor. It walks every node of the canvas with its labels and
 * ports, then every edge with its bends, segments and labels, and keeps the last match of each
 * kind in its own field. Each getter returns null when nothing of its kind was hit, and several
 * kinds can be hit at once.
 */
package app.realizer;

import java.awt.geom.Line2D;
import java.util.Iterator;
import java.util.List;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;

/**
 * What a canvas shows at a model point: of each kind the item found last, which is the one painted
 * on top. Bends and edges count within RADIUS of the point.
 */
public class HitTarget {
  static final double RADIUS = 3;
  
  private GraphNode node;
  private NodeLabel nodeLabel;
  private NodePort nodePort;
  private GraphEdge edge;
  private BendPoint bend;
  private EdgeLabel edgeLabel;
  
  HitTarget(ViewCanvas canvas, double x, double y) {
    for (Iterator it = canvas.getNodes().iterator(); it.hasNext();) {
      GraphNode n = (GraphNode) it.next();
      if (contains(n, x, y)) {
        node = n;
      }
      for (Iterator i = n.getLabels().iterator(); i.hasNext();) {
        NodeLabel label = (NodeLabel) i.next();
        if (contains(label, x, y)) {
          nodeLabel = label;
        }
      }
      for (Iterator i = n.getPorts().iterator(); i.hasNext();) {
        NodePort port = (NodePort) i.next();
        if (contains(port, x, y)) {
          nodePort = port;
        }
      }
    }
    for (Iterator it = canvas.getEdges().iterator(); it.hasNext();) {
      GraphEdge e = (GraphEdge) it.next();
      List bends = e.getBends();
      double px = centerX(e.getSource());
      double py = centerY(e.getSource());
      // The loop runs bends.size() + 1 times, once per segment: with two bends it tests source to
      // b0, b0 to b1, then b1 to target, and the target's center is the end point only on the last
      // pass.
      for (int i = 0; i <= bends.size(); i++) {
        double qx = centerX(e.getTarget());
        double qy = centerY(e.getTarget());
        if (i < bends.size()) {
          BendPoint b = (BendPoint) bends.get(i);
          qx = b.x;
          qy = b.y;
          // Bends are tested by round distance and segments by distance to the segment, so a bend
          // hit always brings an edge hit on the segment that ends at it.
          if (Math.hypot(x - qx, y - qy) <= RADIUS) {
            bend = b;
          }
        }
        if (Line2D.ptSegDist(px, py, qx, qy, x, y) <= RADIUS) {
          edge = e;
        }
        px = qx;
        py = qy;
      }
      for (Iterator i = e.getLabels().iterator(); i.hasNext();) {
        EdgeLabel label = (EdgeLabel) i.next();
        if (contains(label, x, y)) {
          edgeLabel = label;
        }
      }
    }
  }
  
  private static boolean contains(GraphSettings box, double x, double y) {
    // The test includes the edges, so a point on the border counts, and a box of zero size still
    // matches its own corner.
    return x >= box.getX() && y >= box.getY() && x <= box.getX() + box.getWidth()
        && y <= box.getY() + box.getHeight();
  }
  
  private static double centerX(GraphNode n) {
    return n.getX() + n.getWidth() / 2;
  }
  
  private static double centerY(GraphNode n) {
    return n.getY() + n.getHeight() / 2;
  }
  
  public GraphNode getNode() {
    return node;
  }
  
  public BendPoint getBend() {
    return bend;
  }
  
  public EdgeLabel getEdgeLabel() {
    return edgeLabel;
  }
  
  public GraphEdge getEdge() {
    return edge;
  }
  
  public NodePort getNodePort() {
    return nodePort;
  }
  
  public NodeLabel getNodeLabel() {
    return nodeLabel;
  }
}
