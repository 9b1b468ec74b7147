package app.layout.force;

import static org.junit.Assert.*;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.Node;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GraphChangeListenerTest {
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
        graph.setCenter(b, 100, 0);
        graph.setCenter(c, 0, 100);
        Edge ab = graph.createEdge(a, b), bc = graph.createEdge(b, c);
        LayoutHost host = new LayoutHost();
        new LayoutSettings().configure(host);
        host.setStopCriterion(stopAt(3));
        Layouter layouter = new Layouter(host, graph);
        graph.addGraphListener(new GraphChangeListener(layouter, graph));
        List<Integer> types = new ArrayList<>();
        graph.addGraphListener(event -> types.add(event.getType()));
        layouter.getNodeWeights().put(a, 0.7);
        layouter.getNodeWeights().put(b, 0.2);
        Object[] seen = new Object[3];
        host.addListener(event -> {
            if (event.getContext().getIteration() != 1) return;
            Node added = graph.createNode();
            graph.removeEdge(bc);
            seen[0] = added;
            seen[1] = graph.createEdge(a, b);
            seen[2] = layouter.getNodeState(c);
            // nothing has run yet
            assertNull(layouter.getNodeState(added));
            assertTrue(graph.isRemovable(ab));
        });
        layouter.run();

        // the reset of bc told its ends changed, and the copy ab was removed, then reset
        assertEquals(List.of(0, 1, 5, 3, 3, 1, 3, 3), types);
        assertNotNull(layouter.getNodeState((Node) seen[0]));
        assertNotSame(seen[2], layouter.getNodeState(c));
        assertFalse(graph.isRemovable(ab));
        assertTrue(graph.isRemovable((Edge) seen[1]));
        // neighbours of the new edge's ends: a 0.7 + 0.5 capped at 1, b 0.2 + 0.5
        assertEquals(1.0, (Double) layouter.getNodeWeights().get(a), 1e-9);
        assertEquals(0.7, layouter.getNodeState(b).getWeight(), 1e-9);

        // a layouter that never ran has no info on b: 0 + 0.5
        Layouter idle = new Layouter(host, graph);
        new GraphChangeListener(idle, graph).updateNeighbours(a);
        assertEquals(0.5, (Double) idle.getNodeWeights().get(b), 0);

        assertEquals("layouter must not be null",
                assertThrows(NullPointerException.class, () -> new GraphChangeListener(null, graph)).getMessage());
        assertEquals("graph must not be null",
                assertThrows(NullPointerException.class, () -> new GraphChangeListener(layouter, null)).getMessage());
    }
}
