/*
 * Builds two group nodes with children and a root node outside them, gives g2 a padding of 2 under
 * Keys.PADDING, and runs a host configured by SpringLayoutSettings. A listener captures the first
 * PositionUpdate, because host.updates is empty once the run is over. The test then checks the
 * bounding shapes given to each node, the rest lengths of edges that cross group borders, and the
 * final positions.
 */
package app.layout.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import app.layout.tree.Keys;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeMap;
import java.util.List;
import org.junit.Test;

public class SpringLayoutStepTest {
    /**
     * Creates a node of size w by h centred at (x, y).
     */
    private static Node node(LayoutGraph g, double x, double y, double w, double h) {
        Node n = g.createNode();
        g.setSize(n, w, h);
        g.setCenter(n, x, y);
        return n;
    }

    /**
     * Strict test that a node's centre lies inside the rectangle whose top-left corner is (x, y).
     */
    private static boolean inside(LayoutGraph g, Node n, double x, double y, double w, double h) {
        return g.getCenterX(n) > x && g.getCenterX(n) < x + w && g.getCenterY(n) > y && g.getCenterY(n) < y + h;
    }

    @Test
    public void groupsHoldTheirChildrenUntilReleased() {
        LayoutGraph g = new LayoutGraph();
        // g1 spans -50..50 by -30..30 and holds a and b. g2 spans 10..50 by 30..50 and holds c. r
        // starts far off at x = 200.
        Node g1 = node(g, 0, 0, 100, 60), a = node(g, -20, 0, 10, 10), b = node(g, 20, 0, 10, 10);
        Node g2 = node(g, 30, 40, 40, 20), c = node(g, 30, 40, 4, 4), r = node(g, 200, 0, 10, 10);
        // ac joins children of different groups, ra joins the root node to a child, and tree joins
        // g1 to its own child.
        Edge ac = g.createEdge(a, c), ra = g.createEdge(r, a), tree = g.createEdge(g1, a);
        g.createEdge(a, b);
        g.createEdge(r, b);
        NodeMap padding = g.createNodeMap();
        padding.put(g2, 2.0);
        g.setNodeValues(Keys.PADDING, padding);

        LayoutHost host = new LayoutHost();
        new SpringLayoutSettings().configure(host);
        PositionUpdate[] update = new PositionUpdate[1];
        host.addListener(event -> update[0] = host.updates.get(0));
        Layouter layouter = new Layouter(host, g);
        layouter.run();

        // released after the run; shapes: the group's inner box for its children, the groups'
        // outer boxes for the root nodes, none for the (fixed) groups
        assertTrue(host.updates.isEmpty());
        List inner = (List) update[0].shapes.get(a);
        assertEquals(1, inner.size());
        RectangleBounds box = (RectangleBounds) ((NodeShape) inner.get(0)).getModel();
        // g1 is 100x60 and its children's inner box is expected to be 90x50 with padding 5. g2, 40
        // wide with padding 2, gives c a box 36 wide, which is 40 - 2 * 2.
        assertEquals(90, box.getWidth(), 0);
        assertEquals(50, box.getHeight(), 0);
        assertEquals(5, box.getPadding(), 0);
        box = (RectangleBounds) ((NodeShape) ((List) update[0].shapes.get(c)).get(0)).getModel();
        assertEquals(36, box.getWidth(), 0);
        List roots = (List) update[0].shapes.get(r);
        assertEquals(2, roots.size());
        EnclosingBounds outer = (EnclosingBounds) ((NodeShape) roots.get(0)).getModel();
        // The outer box the root node must stay out of is g1 grown by 5 on each side: x -50 - 5,
        // width 100 + 10, height 60 + 10.
        assertEquals(-55, outer.x, 0);
        assertEquals(110, outer.width, 0);
        assertEquals(70, outer.height, 0);
        assertNull(update[0].shapes.get(g1));

        // cross edges: between the groups' centres, from a root node 0.3 of the half-diagonal
        assertEquals(50, layouter.getEdgeState(ac).getRestLength(), 1e-9);
        assertEquals(0.3 * Math.hypot(50, 30), layouter.getEdgeState(ra).getRestLength(), 1e-9);
        assertEquals(EdgeState.DEFAULT_LENGTH, layouter.getEdgeState(tree).getRestLength(), 0);

        // the groups stayed, their children stayed inside, the root node outside
        assertEquals(0, g.getCenterX(g1), 0);
        assertTrue(inside(g, a, -50, -30, 100, 60) && inside(g, b, -50, -30, 100, 60));
        assertTrue(inside(g, c, 10, 30, 40, 20));
        assertTrue(!inside(g, r, -50, -30, 100, 60));
    }
}
