/*
 * Tests the spring model, the grid-based repulsion model and a full run built from
 * SpringLayoutSettings. The first two parts call the models directly on a Layouter that has only
 * been initialised, using a LayoutContext for the strength. The last part runs a path, a triangle
 * and a lone node and compares distances between linked and unlinked pairs.
 */
package app.layout.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.Node;
import org.junit.Test;

public class SpringLayoutTest {
    private static Node node(LayoutGraph g, double x, double y, double size) {
        Node n = g.createNode();
        g.setSize(n, size, size);
        g.setCenter(n, x, y);
        return n;
    }

    @Test
    public void springsPullAndTheGridRepulsionPushes() {
        // springs: distances 20 and 10, rest length 10, the edges' pulls add up; the neighbour
        // order reaches the spring model
        LayoutGraph g = new LayoutGraph();
        // a is 20 from b and 10 from the third node. With both rest lengths 10, the expected pull
        // on a is (2, 1), the sum of both edges' pulls.
        Node a = node(g, 0, 0, 0), b = node(g, 20, 0, 0);
        Edge e = g.createEdge(a, b), e2 = g.createEdge(a, node(g, 0, 10, 0));
        SpringLayoutSettings settings = new SpringLayoutSettings();
        Layouter run = new Layouter(new LayoutHost(), g);
        // init creates the node and edge states that the rest lengths and the model calls below
        // read.
        run.init();
        run.getEdgeState(e).setRestLength(10);
        run.getEdgeState(e2).setRestLength(10);
        LayoutContext ctx = new LayoutContext(run);
        ForceFunction spring = (ForceFunction) settings.springForceSetting.getModel();
        Vector3 pull = spring.apply(run.getNodeState(a), ctx, new MutableVector3Impl());
        assertEquals(2, pull.getX(), 1e-9);
        assertEquals(1, pull.getY(), 1e-9);
        settings.setNeighborOrder(2);
        // Neighbour order 2 on the settings doubles the x pull on the same spring model, from 2 to
        // 4.
        assertEquals(4, spring.apply(run.getNodeState(a), ctx, new MutableVector3Impl()).getX(), 1e-9);
        settings.setRepulsionExponent(3);
        assertEquals(3, ((ForceModel) settings.repulsionSetting.getModel()).getOrder());

        // repulsion on a 2x2 grid: own cell node by node, the other cells as bodies of radius 15
        g = new LayoutGraph();
        // c, d, f and the fixed node fill a 10x10 square, and far sits at (200, 200), so the 2x2
        // grid separates far from the other four.
        Node c = node(g, 0, 0, 0), d = node(g, 10, 0, 0), f = node(g, 0, 10, 0);
        Node fixed = node(g, 10, 10, 0), far = node(g, 200, 200, 0);
        run = new Layouter(new LayoutHost(), g);
        run.init();
        run.getNodeState(fixed).setFixed(true);
        ctx = new LayoutContext(run);
        ctx.strength = 50;
        ForceModel repulsion = new ForceModel();
        Vector3 v = repulsion.apply(run.getNodeState(far), ctx, new MutableVector3Impl());
        // For far, the other cell acts as one body at the centroid of the three free nodes, (10/3,
        // 10/3), weighted 3 and reduced by radius 15. The fixed node is left out of the expected
        // value.
        double s = 200 - 10 / 3d, dist = Math.sqrt(2) * s, k = 3 * Math.pow(50 / (dist - 15), 2) / dist;
        assertEquals(k * s, v.getX(), 1e-9);
        assertEquals(k * s, v.getY(), 1e-9);
        v = repulsion.apply(run.getNodeState(c), ctx, new MutableVector3Impl());
        dist = Math.sqrt(2) * 200;
        // Within its own cell c is pushed by 25 = (50 / 10)^2 from each of d (in x) and f (in y).
        // far adds a body term at distance sqrt(2) * 200, and the fixed node adds nothing.
        k = Math.pow(50 / (dist - 15), 2) / dist * 200;
        assertEquals(-25 - k, v.getX(), 1e-9);
        assertEquals(-25 - k, v.getY(), 1e-9);

        // a run: a path, a triangle and a lone node, all starting close together
        g = new LayoutGraph();
        Node[] n = new Node[7];
        for (int i = 0; i < n.length; i++) {
            // Seven 20-wide nodes start on a 3-wide grid one unit apart.
            n[i] = node(g, i % 3, i / 3, 20);
        }
        int[][] edges = {{0, 1}, {1, 2}, {3, 4}, {4, 5}, {5, 3}};
        boolean[][] linked = new boolean[7][7];
        for (int[] p : edges) {
            g.createEdge(n[p[0]], n[p[1]]);
            linked[p[0]][p[1]] = linked[p[1]][p[0]] = true;
        }
        LayoutHost host = new LayoutHost();
        new SpringLayoutSettings().configure(host);
        new Layouter(host, g).run();
        double near = 0, farSum = 0, min = Double.MAX_VALUE;
        for (int i = 0; i < n.length; i++) {
            for (int j = i + 1; j < n.length; j++) {
                double dd = Math.hypot(g.getCenterX(n[i]) - g.getCenterX(n[j]), g.getCenterY(n[i]) - g.getCenterY(n[j]));
                min = Math.min(min, dd);
                // Of the 21 pairs, 5 are linked and 16 are not, so both sums are means.
                if (linked[i][j]) near += dd / 5; else farSum += dd / 16;
            }
        }
        // A minimum distance above 20 means no two centres are closer than one node width.
        assertTrue("nodes coincide: " + min, min > 20);
        assertTrue(near < farSum);
    }
}
