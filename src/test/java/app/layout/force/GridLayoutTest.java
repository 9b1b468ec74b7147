package app.layout.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import app.layout.grid.Camera;
import app.layout.grid.Lane;
import app.layout.grid.PathSet;
import app.layout.grid.Point;
import app.layout.grid.RouteSet;
import app.lookup.Node;
import org.junit.Test;

public class GridLayoutTest {
    private static final int[][] CELLS = {{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 1, 0, 1}, {1, 0, 1, 0}, {1, 1, 1, 1}, {1, 1, 1, 1}, {0, 0, 0, 1}};

    @Test
    public void nodesEndInTheirCellsAndLanesFollowTheBorders() {
        for (boolean extended : new boolean[] {false, true}) {
            LayoutGraph graph = new LayoutGraph();
            RouteSet grid = new RouteSet(2, 2);
            graph.setNodeValues(RouteSet.KEY, grid);
            Lane[] cols = grid.getColumns().toArray(new Lane[0]);
            Camera[] rows = grid.getRows().toArray(new Camera[0]);
            cols[0].setMinimumSize(150);
            cols[0].setInsets(10, 0);
            cols[1].setInsets(0, 20);
            Node[] n = new Node[CELLS.length];
            for (int i = 0; i < n.length; i++) {
                n[i] = graph.createNode();
                graph.setSize(n[i], 20, 20);
                graph.setCenter(n[i], (i * 37) % 100, (i * 61) % 100);
                int[] c = CELLS[i];
                Point first = new Point(rows[c[0]], cols[c[1]]);
                grid.put(n[i], c[3] == c[1] ? new PathSet(graph, first) : new PathSet(graph, first, new Point(rows[c[2]], cols[c[3]])));
            }
            graph.createEdge(n[0], n[2]);
            graph.createEdge(n[3], n[4]);
            graph.createEdge(n[4], n[6]);
            ForceLayout layout = new ForceLayout(extended);
            layout.setNodeOrder(2);
            layout.setEdgeOrder(3);
            assertEquals(2, layout.getNodeOrder());
            assertEquals(3, layout.getEdgeOrder());
            LayoutHost host = new LayoutHost();
            layout.configure(host);
            new Layouter(host, graph).run();

            assertEquals("border nodes removed", n.length, graph.getNodeCount());
            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
            for (int i = 0; i < n.length; i++) {
                int[] c = CELLS[i];
                double x = graph.getCenterX(n[i]), y = graph.getCenterY(n[i]);
                String at = (extended ? "extended " : "") + "node " + i + " at " + x + "," + y;
                assertTrue(at, x >= cols[c[1]].getPosition() && x <= cols[c[3]].getPosition() + cols[c[3]].getSize());
                assertTrue(at, y >= rows[c[0]].getPosition() && y <= rows[c[2]].getPosition() + rows[c[2]].getSize());
                minX = Math.min(minX, x - 10);
                maxX = Math.max(maxX, x + 10);
            }
            // lanes meet at the border between them, an undersized lane is grown, and the outer
            // lanes reach the bounds plus their insets
            assertEquals(cols[0].getPosition() + cols[0].getSize(), cols[1].getPosition(), 1e-9);
            assertEquals(rows[0].getPosition() + rows[0].getSize(), rows[1].getPosition(), 1e-9);
            assertTrue(cols[0].getSize() >= 150);
            assertTrue(cols[0].getPosition() <= minX - 10);
            assertEquals(maxX + 20, cols[1].getPosition() + cols[1].getSize(), 1e-9);
        }
    }

    @Test
    public void withoutAGridTheGridForcesLeaveNodesAlone() {
        LayoutGraph graph = new LayoutGraph();
        Node[] n = new Node[3];
        for (int i = 0; i < n.length; i++) {
            n[i] = graph.createNode();
            graph.setSize(n[i], 20, 20);
            graph.setCenter(n[i], i * 5, 0);
        }
        graph.createEdge(n[0], n[1]);
        graph.createEdge(n[1], n[2]);
        // n[1]'s box holds n[2]'s, so the forest makes n[1] n[2]'s group node
        graph.setSize(n[1], 60, 60);
        graph.setCenter(n[1], 5, 0);
        ForceLayout layout = new ForceLayout(true);
        LayoutHost host = new LayoutHost();
        layout.configure(host);
        Grid grid = ForceLayout.getMainState(layout);
        int[] checked = new int[1];
        host.addListener(event -> {
            LayoutContext context = event.getContext();
            NodeState group = context.getRun().getNodeState(n[1]);
            assertTrue(group.isGroupNode() && context.getRun().getNodeState(n[2]).getNext() == group);
            NodeState state = context.getRun().getNodeState(n[0]);
            MutableVector3 v = new MutableVector3Impl();
            v.set(1, 2, 3);
            grid.getDistanceForce().apply(state, context, v);
            grid.getAxisForce().apply(state, context, v);
            state.setMovement(v);
            grid.getGridForce().applyToNode(state, context, new MutableVector3Impl());
            assertEquals(2, state.getMovement().getY(), 0);
            assertEquals(1, v.getX(), 0);
            assertEquals(3, v.getZ(), 0);
            checked[0]++;
        });
        new Layouter(host, graph).run();

        assertTrue(checked[0] > 1);
        assertEquals(3, graph.getNodeCount());
        double d = Math.hypot(graph.getCenterX(n[1]) - graph.getCenterX(n[0]), graph.getCenterY(n[1]) - graph.getCenterY(n[0]));
        assertTrue("nodes still overlap: " + d, d > 20);
    }
}
