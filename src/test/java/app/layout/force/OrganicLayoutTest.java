/*
 * Checks the organic force layout from start to finish and how the quality setting maps onto model
 * parameters. The first test builds two triangles joined by one edge and runs a Layouter on a host
 * configured by default LayoutSettings. A listener keeps the context of the last event fired, and
 * the test then measures every pairwise node distance. The second test sets quality values and
 * reads back neighbour order, repulsion exponent and damping, both from the settings and from the
 * models behind repulsionSetting and springForceSetting.
 */
package app.layout.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import app.lookup.Node;
import org.junit.Test;

public class OrganicLayoutTest {
    @Test
    public void twoTrianglesEndApartWithLinkedNodesNear() {
        LayoutGraph graph = new LayoutGraph();
        Node[] n = new Node[6];
        for (int i = 0; i < n.length; i++) {
            n[i] = graph.createNode();
            graph.setSize(n[i], 30, 30);
            // Nodes start on a 3x2 grid one unit apart, node i at (i % 3, i / 3), so node 4 sits
            // at (1, 1); 30-wide nodes overlap heavily and the layout has to spread them.
            graph.setCenter(n[i], i % 3, i / 3);
        }
        int[][] edges = {{0, 1}, {1, 2}, {2, 0}, {3, 4}, {4, 5}, {5, 3}, {2, 3}};
        boolean[][] linked = new boolean[6][6];
        for (int[] e : edges) {
            graph.createEdge(n[e[0]], n[e[1]]);
            // The matrix is filled both ways so the i < j loop below finds each edge whichever
            // order it was listed in.
            linked[e[0]][e[1]] = linked[e[1]][e[0]] = true;
        }
        LayoutHost host = new LayoutHost();
        new LayoutSettings().configure(host);
        // A one-element array lets the listener lambda store a value; after the run it holds the
        // context of the last event.
        LayoutContext[] last = new LayoutContext[1];
        host.addListener(event -> last[0] = event.getContext());
        new Layouter(host, graph).run();

        // ended by energy and delta, and the spread positions were written back to the graph
        assertTrue(last[0].getGraph().getEnergy() < 0.05 && last[0].getGraph().getDelta() < 0.03);
        double near = 0, far = 0, min = Double.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            for (int j = i + 1; j < 6; j++) {
                double d = Math.hypot(graph.getCenterX(n[i]) - graph.getCenterX(n[j]),
                        graph.getCenterY(n[i]) - graph.getCenterY(n[j]));
                min = Math.min(min, d);
                // Of the 15 pairs, 7 are linked and 8 are not, so near and far end as the mean
                // distance of each group.
                if (linked[i][j]) near += d / 7; else far += d / 8;
            }
        }
        // A minimum centre distance above 30 means no two 30x30 nodes sit closer than one node
        // width.
        assertTrue("nodes overlap: " + min, min > 30);
        assertTrue(near < far);
    }

    @Test
    public void qualityBandsReachTheModels() {
        LayoutSettings settings = new LayoutSettings();
        // Quality 0.65 is expected to give neighbour order 3, repulsion exponent 3 and no damping;
        // 0.3 gives order and exponent 2; 1.0 gives damping 2.
        settings.setQuality(0.65);
        assertEquals(3, settings.getNeighborOrder());
        assertEquals(3, ((RepulsionForce) settings.repulsionSetting.getModel()).getExponent());
        assertEquals(0, settings.getDamping(), 0);
        settings.setQuality(0.3);
        assertEquals(2, ((NeighborRepulsion) settings.springForceSetting.getModel()).getOrder());
        assertEquals(2, settings.getRepulsionExponent());
        settings.setQuality(1.0);
        assertEquals(2, settings.getDamping(), 0);
    }
}
