/*
 * Checks how a GraphChangeListener feeds graph edits into a running Layouter. The first test edits
 * the graph from a host listener during iteration 1. It then checks the emitted event types, when
 * new nodes and edges gain layouter state, that an existing node's state object is reused, and how
 * neighbour weights grow by 0.5 up to 1. The second test queues an edit through layouter.execute
 * partway through a grid layout and checks that a node keeps its level and that the new node lands
 * in its column. It also checks that two identical graphs lay out to exactly the same result.
 */
package app.layout.force;

import static org.junit.Assert.*;

import app.layout.LayoutGraph;
import app.layout.grid.PathSet;
import app.layout.grid.Point;
import app.layout.grid.RouteSet;
import app.lookup.Edge;
import app.lookup.Node;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GraphChangeListenerTest {
    /**
     * This is the host's stop criterion: it accepts from the given iteration on and scores each
     * context by its iteration number.
     */
    static NodeScorer stopAt(int iterations) {
        return new NodeScorer() {
            public boolean accepts(LayoutContext context) {
                return context.getIteration() >= iterations;
            }

            public double score(LayoutContext context) {
                return context.getIteration();
            }
        };
    }

    @Test
    public void changesReachTheLayouterAsTasksItRunsBeforeItsNextIteration() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        // b and c get distinct centers; a keeps the center a new node starts with.
        graph.setCenter(b, 100, 0);
        graph.setCenter(c, 0, 100);
        Edge ab = graph.createEdge(a, b), bc = graph.createEdge(b, c);
        LayoutHost host = new LayoutHost();
        new LayoutSettings().configure(host);
        // With stopAt(3), the run ends once the iteration count reaches 3, so the edit made at
        // iteration 1 happens partway through the run.
        host.setStopCriterion(stopAt(3));
        Layouter layouter = new Layouter(host, graph);
        // This listener turns graph events into layouter updates; the one added next only records
        // event types for the final sequence check.
        graph.addGraphListener(new GraphChangeListener(layouter, graph));
        List<Integer> types = new ArrayList<>();
        graph.addGraphListener(event -> types.add(event.getType()));
        // Only a and b get starting weights, 0.7 and 0.2, which the weight checks after the run
        // build on.
        layouter.getNodeWeights().put(a, 0.7);
        layouter.getNodeWeights().put(b, 0.2);
        Object[] seen = new Object[3];
        host.addListener(event -> {
            // The edit runs only once, on the event for iteration 1.
            if (event.getContext().getIteration() != 1) return;
            Node added = graph.createNode();
            graph.removeEdge(bc);
            seen[0] = added;
            seen[1] = graph.createEdge(a, b);
            // c's state is captured inside the run, so that after the run the test can check by
            // identity that the same object survived.
            seen[2] = layouter.getNodeState(c);
            // nothing has run yet
            assertNull(layouter.getNodeState(added));
            // ab can still be removed at this point; after the run it can no longer be removed.
            assertTrue(graph.isRemovable(ab));
        });
        layouter.run();

        // the reset of bc told its ends changed, and the copy ab was removed, then reset
        assertEquals(List.of(0, 1, 5, 3, 3, 1, 3, 3), types);
        // The node created partway through has state once the run ends, so the queued change was
        // applied before the run finished.
        assertNotNull(layouter.getNodeState((Node) seen[0]));
        // c was refreshed in place: the run keeps what it knows of it
        assertSame(seen[2], layouter.getNodeState(c));
        assertFalse(graph.isRemovable(ab));
        // The edge added partway through can still be removed, while the original ab cannot.
        assertTrue(graph.isRemovable((Edge) seen[1]));
        // neighbours of the new edge's ends: a 0.7 + 0.5 capped at 1, b 0.2 + 0.5
        assertEquals(1.0, (Double) layouter.getNodeWeights().get(a), 1e-9);
        // b is read from its node state rather than the weight map, which shows that the state
        // carries the updated weight too.
        assertEquals(0.7, layouter.getNodeState(b).getWeight(), 1e-9);

        // a layouter that never ran has no info on b: 0 + 0.5
        Layouter idle = new Layouter(host, graph);
        new GraphChangeListener(idle, graph).updateNeighbours(a);
        // A delta of 0 works here because 0 + 0.5 is exact in floating point.
        assertEquals(0.5, (Double) idle.getNodeWeights().get(b), 0);

        // Both constructor arguments are checked when the object is built, each with its own exact
        // message.
        assertEquals("layouter must not be null",
                assertThrows(NullPointerException.class, () -> new GraphChangeListener(null, graph)).getMessage());
        assertEquals("graph must not be null",
                assertThrows(NullPointerException.class, () -> new GraphChangeListener(layouter, null)).getMessage());
    }

    @Test
    public void aRefreshKeepsTheNodesGroupAndRunsRepeat() {
        LayoutGraph graph = new LayoutGraph();
        // One row and two columns; both are later taken by index from getRows and getColumns.
        RouteSet grid = new RouteSet(1, 2);
        graph.setNodeValues(RouteSet.KEY, grid);
        Node[] n = new Node[4];
        for (int i = 0; i < n.length; i++) {
            n[i] = graph.createNode();
            // n[0] is 120x120 at the origin and spans -60 to 60 on both axes, so it contains the
            // 20x20 boxes of n[1] at (25, 10) and n[2] at (50, 20). n[3] at (225, 30) lies outside
            // it.
            graph.setSize(n[i], i == 0 ? 120 : 20, i == 0 ? 120 : 20);
            // The centers are (i * 25, i * 10), with n[3] pushed 150 further right.
            graph.setCenter(n[i], i * 25 + (i == 3 ? 150 : 0), i * 10);
            // Column i / 3 puts n[0] to n[2] in column 0 and n[3] in column 1.
            grid.put(n[i], new PathSet(graph, new Point(grid.getRows().get(0), grid.getColumns().get(i / 3))));
        }
        Edge edge = graph.createEdge(n[1], n[3]);
        graph.createEdge(n[2], n[3]);
        LayoutHost host = new LayoutHost();
        new ForceLayout(true).configure(host);
        Layouter layouter = new Layouter(host, graph);
        graph.addGraphListener(new GraphChangeListener(layouter, graph));
        int[] levels = new int[2];
        // The iteration step runs on every iteration, so levels[1] ends up holding n[1]'s level
        // from the last one.
        host.setIterationStep((context, run) -> {
            if (context.getIteration() == 2) {
                levels[0] = run.getNodeState(n[1]).getLevel();
                // The edit is handed to layouter.execute instead of being made inside this
                // callback.
                layouter.execute(() -> {
                    graph.removeEdge(edge);
                    // n[0] is reassigned here, so the column check below is about this new node,
                    // not the original large one.
                    n[0] = graph.createNode();
                    grid.put(n[0], new PathSet(graph, new Point(grid.getRows().get(0), grid.getColumns().get(1))));
                });
            }
            levels[1] = run.getNodeState(n[1]).getLevel();
        });
        layouter.run();

        // levels[0] is the level recorded at iteration 2, before the queued edit.
        assertEquals(1, levels[0]);
        assertEquals("still in its group after the refresh", 1, levels[1]);
        // This is only a lower bound: the new node's center must be at or past the start of column
        // 1.
        assertTrue("added node in its column", graph.getCenterX(n[0]) >= grid.getColumns().get(1).getPosition());

        // the same graph laid out twice ends alike
        double[][] ends = new double[2][8];
        for (double[] end : ends) {
            LayoutGraph g = new LayoutGraph();
            Node[] m = new Node[end.length];
            for (int i = 0; i < m.length; i++) {
                m[i] = g.createNode();
                // The start positions are scattered: node i sits at ((37i) mod 100, (61i) mod
                // 100), for example node 3 at (11, 83).
                g.setCenter(m[i], (i * 37) % 100, (i * 61) % 100);
                // (5i) mod i is always 0, so every node links to m[0] and the graph is a star
                // around it.
                if (i > 0) g.createEdge(m[i], m[(i * 5) % i]);
            }
            LayoutHost h = new LayoutHost();
            new LayoutSettings().configure(h);
            new Layouter(h, g).run();
            for (int i = 0; i < m.length; i++) end[i] = g.getCenterX(m[i]);
        }
        assertArrayEquals(ends[0], ends[1], 0);
    }
}
