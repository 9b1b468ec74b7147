/*
 * Exercises ForceLayout under a RouteSet grid. Nodes assigned to cells must end inside them.
 * Neighbouring lanes must meet, and lanes must honour minimum sizes and insets. The grid forces
 * must do nothing when the graph has no grid. A group must stay in its cell with its members near
 * it, and fixed nodes must win over a lane minimum. Each test builds a LayoutGraph, configures a
 * LayoutHost through ForceLayout, runs a Layouter and checks the coordinates.
 */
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
    /**
     * Each row is {firstRow, firstColumn, lastRow, lastColumn}. For example, {0, 1, 0, 1} is the
     * single cell at row 0, column 1, and {0, 0, 0, 1} spans row 0 across both columns.
     */
    private static final int[][] CELLS = {{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 1, 0, 1}, {1, 0, 1, 0}, {1, 1, 1, 1}, {1, 1, 1, 1}, {0, 0, 0, 1}};

    @Test
    public void nodesEndInTheirCellsAndLanesFollowTheBorders() {
        // The same scenario runs with and without the extended ForceLayout, and the assertion
        // messages name which one failed.
        for (boolean extended : new boolean[] {false, true}) {
            LayoutGraph graph = new LayoutGraph();
            RouteSet grid = new RouteSet(2, 2);
            graph.setNodeValues(RouteSet.KEY, grid);
            Lane[] cols = grid.getColumns().toArray(new Lane[0]);
            Camera[] rows = grid.getRows().toArray(new Camera[0]);
            // Column 0 must be at least 150 wide. As the final assertions read them, the insets
            // are 10 before column 0 and 20 after column 1.
            cols[0].setMinimumSize(150);
            cols[0].setInsets(10, 0);
            cols[1].setInsets(0, 20);
            Node[] n = new Node[CELLS.length];
            for (int i = 0; i < n.length; i++) {
                n[i] = graph.createNode();
                graph.setSize(n[i], 20, 20);
                // The start positions are scattered, for example node 1 at (37, 61) and node 2 at
                // (74, 22).
                graph.setCenter(n[i], (i * 37) % 100, (i * 61) % 100);
                int[] c = CELLS[i];
                Point first = new Point(rows[c[0]], cols[c[1]]);
                // Only the column indices decide between one point and two; no entry here spans
                // rows within a single column.
                grid.put(n[i], c[3] == c[1] ? new PathSet(graph, first) : new PathSet(graph, first, new Point(rows[c[2]], cols[c[3]])));
            }
            graph.createEdge(n[0], n[2]);
            graph.createEdge(n[3], n[4]);
            graph.createEdge(n[4], n[6]);
            ForceLayout layout = new ForceLayout(extended);
            layout.setNodeOrder(2);
            layout.setEdgeOrder(3);
            LayoutHost host = new LayoutHost();
            layout.configure(host);
            new Layouter(host, graph).run();

            // The node count must be back to the CELLS.length nodes created, so no extra nodes
            // remain in the graph.
            assertEquals("border nodes removed", n.length, graph.getNodeCount());
            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
            for (int i = 0; i < n.length; i++) {
                int[] c = CELLS[i];
                double x = graph.getCenterX(n[i]), y = graph.getCenterY(n[i]);
                String at = (extended ? "extended " : "") + "node " + i + " at " + x + "," + y;
                // The center must lie between the start of the first column and the end of the
                // last. For {0, 0, 0, 1}, that is from cols[0]'s position to cols[1]'s position
                // plus its size.
                assertTrue(at, x >= cols[c[1]].getPosition() && x <= cols[c[3]].getPosition() + cols[c[3]].getSize());
                assertTrue(at, y >= rows[c[0]].getPosition() && y <= rows[c[2]].getPosition() + rows[c[2]].getSize());
                // The nodes are 20 wide, so plus or minus 10 turns a center into the left or right
                // edge of its box.
                minX = Math.min(minX, x - 10);
                maxX = Math.max(maxX, x + 10);
            }
            // lanes meet at the border between them, an undersized lane is grown, and the outer
            // lanes reach the bounds plus their insets
            assertEquals(cols[0].getPosition() + cols[0].getSize(), cols[1].getPosition(), 1e-9);
            assertEquals(rows[0].getPosition() + rows[0].getSize(), rows[1].getPosition(), 1e-9);
            assertTrue(cols[0].getSize() >= 150);
            // The left side is only an upper bound, while the right side must match maxX + 20 to
            // within 1e-9.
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
            // The centers start 5 apart, so the 20x20 boxes overlap heavily.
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
        // getMainState hands the layout's Grid to the test so it can call the forces directly; the
        // graph has no RouteSet.
        Grid grid = ForceLayout.getMainState(layout);
        int[] checked = new int[1];
        host.addListener(event -> {
            LayoutContext context = event.getContext();
            NodeState group = context.getRun().getNodeState(n[1]);
            // The listener first checks that the group structure from the size change is in place
            // on every event.
            assertTrue(group.isGroupNode() && context.getRun().getNodeState(n[2]).getNext() == group);
            NodeState state = context.getRun().getNodeState(n[0]);
            MutableVector3 v = new MutableVector3Impl();
            v.set(1, 2, 3);
            // v starts at (1, 2, 3). After these calls, the movement's y is still 2 and v's x and
            // z are still 1 and 3, which is what leaving nodes alone means here.
            grid.getDistanceForce().apply(state, context, v);
            grid.getAxisForce().apply(state, context, v);
            state.setMovement(v);
            // A fresh vector is passed, so only state's movement can show a change from the grid
            // force.
            grid.getGridForce().applyToNode(state, context, new MutableVector3Impl());
            assertEquals(2, state.getMovement().getY(), 0);
            assertEquals(1, v.getX(), 0);
            assertEquals(3, v.getZ(), 0);
            checked[0]++;
        });
        new Layouter(host, graph).run();

        // More than one call shows the checks ran on several events, not just one.
        assertTrue(checked[0] > 1);
        assertEquals(3, graph.getNodeCount());
        double d = Math.hypot(graph.getCenterX(n[1]) - graph.getCenterX(n[0]), graph.getCenterY(n[1]) - graph.getCenterY(n[0]));
        // The centers start 5 apart, so ending more than 20 apart shows the run still moved the
        // nodes without a grid.
        assertTrue("nodes still overlap: " + d, d > 20);
    }

    /**
     * Creates a square node of the given size at (x, y) and assigns it to the single cell at the
     * given row and column indices.
     */
    private static Node place(LayoutGraph graph, RouteSet grid, double x, double y, double size, int row, int col) {
        Node node = graph.createNode();
        graph.setSize(node, size, size);
        graph.setCenter(node, x, y);
        grid.put(node, new PathSet(graph, new Point(grid.getRows().get(row), grid.getColumns().get(col))));
        return node;
    }

    private static boolean inside(double v, Lane lane) {
        // This is a closed range: both edges of the lane count as inside.
        return v >= lane.getPosition() && v <= lane.getPosition() + lane.getSize();
    }

    @Test
    public void aGroupStaysInItsCellAndKeepsItsMembers() {
        LayoutGraph graph = new LayoutGraph();
        // Two rows and three columns; g, k and l all share the cell at row 1, column 1.
        RouteSet grid = new RouteSet(2, 3);
        graph.setNodeValues(RouteSet.KEY, grid);
        Node a = place(graph, grid, 0, 0, 20, 0, 0);
        Node b = place(graph, grid, 50, 100, 20, 1, 2);
        // g's 120x120 box spans -20 to 100 on both axes and contains k's box (x 10 to 30, y 20 to
        // 40) and l's box (x 50 to 70, y 40 to 60).
        Node g = place(graph, grid, 40, 40, 120, 1, 1);
        Node k = place(graph, grid, 20, 30, 20, 1, 1);
        Node l = place(graph, grid, 60, 50, 20, 1, 1);
        // a in cell (0, 0) and b in cell (1, 2) each pull on one member from a different cell.
        graph.createEdge(a, k);
        graph.createEdge(b, l);
        LayoutHost host = new LayoutHost();
        new ForceLayout(true).configure(host);
        new Layouter(host, graph).run();

        double gx = graph.getCenterX(g), gy = graph.getCenterY(g);
        String at = "group at " + gx + "," + gy;
        assertTrue(at, inside(gx, grid.getColumns().get(1)) && inside(gy, grid.getRows().get(1)));
        for (Node member : new Node[] {k, l}) {
            assertTrue(at + ", member at " + graph.getCenterX(member) + "," + graph.getCenterY(member),
                Math.abs(graph.getCenterX(member) - gx) <= 60 && Math.abs(graph.getCenterY(member) - gy) <= 60);
        }
    }

    @Test
    public void fixedNodesWinOverALaneMinimum() {
        LayoutGraph graph = new LayoutGraph();
        RouteSet grid = new RouteSet(1, 3);
        graph.setNodeValues(RouteSet.KEY, grid);
        // Column 1 asks for 200, but the two fixed nodes around it are only 120 apart.
        grid.getColumns().get(1).setMinimumSize(200);
        Node left = place(graph, grid, 0, 0, 20, 0, 0);
        Node right = place(graph, grid, 120, 0, 20, 0, 2);
        place(graph, grid, 60, 0, 20, 0, 1);
        LayoutHost host = new LayoutHost();
        new ForceLayout(false).configure(host);
        // The preprocessor callback pins the two outer nodes through their node states for this
        // run.
        host.addPreprocessor((context, run) -> {
            run.getNodeState(left).setFixed(true);
            run.getNodeState(right).setFixed(true);
        });
        new Layouter(host, graph).run();

        assertTrue(inside(0, grid.getColumns().get(0)));
        assertTrue("column 2 from " + grid.getColumns().get(2).getPosition(), inside(120, grid.getColumns().get(2)));
        // Column 0 must contain x 0 and column 2 must contain x 120, so column 1 between them is
        // expected to stay under its 200 minimum.
        assertTrue(grid.getColumns().get(1).getSize() < 200);
    }
}
