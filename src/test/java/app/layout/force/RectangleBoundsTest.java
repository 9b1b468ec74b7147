/*
 * Tests RectangleBounds both as a force on single nodes and as a layout step. assertPush applies
 * the bounds to a NodeState at a point and compares the x and y of the vector written into the
 * result. The expected numbers show a push that grows across a padding band inside each edge and
 * is zero in the middle. The last test adds the bounds as a host step and checks that the graph is
 * shifted into the rectangle with its shape kept.
 */
package app.layout.force;

import static org.junit.Assert.assertEquals;

import app.layout.LayoutGraph;
import app.lookup.Node;
import org.junit.Test;

public class RectangleBoundsTest {
    private static void assertPush(RectangleBounds bounds, double x, double y, double px, double py) {
        MutableVector3 result = new MutableVector3Impl();
        bounds.apply(new NodeState(new Node(), x, y, 0), null, result);
        assertEquals(px, result.getX(), 1e-9);
        assertEquals(py, result.getY(), 1e-9);
    }

    @Test
    public void pushesNodesInThePaddingBandInward() {
        RectangleBounds bounds = new RectangleBounds(0, 0, 200, 200, 50);
        // Box 0..200 with padding 50: x = 25 lies halfway into the left band, giving +0.5 inward;
        // y = 175 lies halfway into the bottom band, giving -0.5.
        assertPush(bounds, 25, 100, 0.5, 0);
        assertPush(bounds, 100, 175, 0, -0.5);
        assertPush(bounds, 100, 100, 0, 0);
    }

    @Test
    public void cornersAndEmptyBounds() {
        RectangleBounds bounds = new RectangleBounds(0, 0, 200, 200, 50);
        // At (160, 160) both axes are 10 into a 50-wide band, giving -0.2 each. At (195, 160) and
        // (40, 5) only the deeper axis is expected to push (0.9).
        assertPush(bounds, 160, 160, -0.2, -0.2);
        assertPush(bounds, 195, 160, -0.9, 0);
        assertPush(bounds, 40, 5, 0, 0.9);

        MutableVector3 result = new MutableVector3Impl();
        result.set(7, 7, 7);
        // Default-constructed bounds leave the result untouched, so the preset 7s survive.
        new RectangleBounds().apply(new NodeState(new Node(), 0, 0, 0), null, result);
        assertEquals(7, result.getX(), 0);
        assertEquals(7, result.getY(), 0);
    }

    @Test
    public void asStepMovesTheOffsetToTheCentre() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.setCenter(b, 10, 0);
        LayoutHost host = new LayoutHost();
        // The box centre is (200, 200). The nodes' midpoint (5, 0) moves there, so both nodes
        // shift by (195, 200) and stay 10 apart.
        host.addStep(new RectangleBounds(100, 100, 200, 200, 50));
        new Layouter(host, graph).run();
        assertEquals(195, graph.getCenterX(a), 1e-9);
        assertEquals(200, graph.getCenterY(a), 1e-9);
        assertEquals(205, graph.getCenterX(b), 1e-9);
        assertEquals(200, graph.getCenterY(b), 1e-9);
    }
}
