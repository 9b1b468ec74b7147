/*
 * Unit-checks small adapters around the force layout. It covers NodeExtentProvider's levels and x
 * extents with and without a bounds override, OuterSetup's selected flags and LookupWithFallback.
 * It also covers ViewportAdapter writing through to a Camera and LayoutKey's equality and hashing
 * as a map key.
 */
package app.layout.force;

import static org.junit.Assert.*;

import app.layout.Graph;
import app.layout.LayoutGraph;
import app.layout.grid.Camera;
import app.layout.grid.Lane;
import app.layout.grid.PathSet;
import app.layout.grid.Point;
import app.lookup.Node;
import app.lookup.NodeMap;
import app.shape.NodeBounds;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class LayoutAdaptersTest {
    @Test
    public void adaptersGiveLevelsExtentsFixedFlagsAndLookups() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode(), b = graph.createNode();
        graph.setSize(a, 20, 10);
        graph.setCenter(a, 100, 0);
        graph.setSize(b, 20, 10);
        graph.setCenter(b, 300, 0);
        NodeState sa = new NodeState(a, 0, 0, 0), sb = new NodeState(b, 0, 0, 0);
        // a lies in a group that lies in another group: level 2
        NodeState group = new NodeState(graph.createNode(), 0, 0, 0);
        // sa points to group and group points to another state, giving a two-step chain of next
        // links.
        group.setNext(new NodeState(graph.createNode(), 0, 0, 0));
        sa.setNext(group);
        // Only b's weight is set to 0; the selected check below reads b as selected, and a, left
        // at its starting weight, as not.
        sb.setWeight(0);
        NodeMap data = new NodeMap();
        data.put(a, new NodeData(sa));
        data.put(b, new NodeData(sb));
        NodeMap sizes = new NodeMap();
        // Only b gets a bounds override, 40x40; a falls back to its size in the graph.
        sizes.put(b, new NodeBounds(0, 0, 40, 40));
        LayoutModel model = new LayoutModel(new ModelGraph(data), graph);

        NodeExtentProvider extents = new NodeExtentProvider(model, sizes);
        assertEquals(2, extents.getLeftExtent(a));
        // a has center 100 and width 20, so it runs from x 90 to 110.
        assertEquals(90, extents.getMinX(a), 0);
        assertEquals(110, extents.getMaxX(a), 0);
        // b uses the override's width of 40 around its center of 300, giving 280 to 320; the
        // override's own x and y of 0 play no part.
        assertEquals(280, extents.getMinX(b), 0);
        assertEquals(320, extents.getMaxX(b), 0);
        // With no override map, b's graph width of 20 gives 300 - 10 = 290.
        assertEquals(290, new NodeExtentProvider(model, null).getMinX(b), 0);

        var selected = new OuterSetup(data).getSelectedNodes();
        assertTrue(selected.getBool(b));
        assertFalse(selected.getBool(a));

        LayoutHost host = new LayoutHost();
        host.lookup.put(a, b);
        LookupWithFallback lookup = new LookupWithFallback(host);
        // a is found in the host's lookup; b has no entry, and the fallback returns the key
        // itself.
        assertSame(b, lookup.get(a));
        assertSame(b, lookup.get(b));
    }

    @Test
    public void viewportForwardsToItsCameraAndLayoutKeyWorksAsHashKey() {
        Camera camera = new Camera(0);
        camera.setPosition(10);
        camera.setSize(30);
        camera.setZoom(2);
        Viewport viewport = new ViewportAdapter(camera);
        // setMinX and setMaxX write through to the camera, as the next two assertions show.
        viewport.setMinX(5);
        viewport.setMaxX(50);
        assertEquals(5, camera.getMinX(), 0);
        assertEquals(50, camera.getMaxX(), 0);
        assertEquals(5, viewport.getMinX(), 0);
        assertEquals(50, viewport.getMaxX(), 0);
        // The y extent comes from the camera's position and size: 10 up to 10 + 30 = 40.
        assertEquals(10, viewport.getMinY(), 0);
        assertEquals(40, viewport.getMaxY(), 0);
        assertEquals(2, viewport.getZoom(), 0);

        Graph graph = new Graph();
        Map<LayoutKey, String> cache = new HashMap<>();
        cache.put(new LayoutKey(graph, camera), "laid out");
        // A key built from a PathSet whose point uses the same graph and camera finds the entry,
        // so keys compare by graph and camera, not by how they were built.
        assertEquals("laid out", cache.get(new LayoutKey(new PathSet(graph, new Point(camera, new Lane(0))))));
        // A different Camera(0) or a different new Graph() misses, so equal constructor arguments
        // are not enough.
        assertNull(cache.get(new LayoutKey(graph, new Camera(0))));
        assertNull(cache.get(new LayoutKey(new Graph(), camera)));
        // Null parts are allowed: two all-null keys are equal with equal hashes, and differing in
        // one null part breaks equality.
        assertEquals(new LayoutKey(null, null), new LayoutKey(null, null));
        assertEquals(new LayoutKey(null, null).hashCode(), new LayoutKey(null, null).hashCode());
        assertNotEquals(new LayoutKey(graph, null), new LayoutKey(null, null));
    }
}
