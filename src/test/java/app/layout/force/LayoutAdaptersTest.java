package app.layout.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.layout.Graph;
import app.layout.grid.Camera;
import app.layout.grid.Lane;
import app.layout.grid.PathSet;
import app.layout.grid.Point;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class LayoutAdaptersTest {
    @Test
    public void viewportForwardsToItsCameraAndLayoutKeyWorksAsHashKey() {
        Camera camera = new Camera(0);
        camera.setPosition(10);
        camera.setSize(30);
        camera.setZoom(2);
        Viewport viewport = new ViewportAdapter(camera);
        viewport.setMinX(5);
        viewport.setMaxX(50);
        assertEquals(5, camera.getMinX(), 0);
        assertEquals(50, camera.getMaxX(), 0);
        assertEquals(5, viewport.getMinX(), 0);
        assertEquals(50, viewport.getMaxX(), 0);
        assertEquals(10, viewport.getMinY(), 0);
        assertEquals(40, viewport.getMaxY(), 0);
        assertEquals(2, viewport.getZoom(), 0);

        Graph graph = new Graph();
        Map<LayoutKey, String> cache = new HashMap<>();
        cache.put(new LayoutKey(graph, camera), "laid out");
        assertEquals("laid out", cache.get(new LayoutKey(new PathSet(graph, new Point(camera, new Lane(0))))));
        assertNull(cache.get(new LayoutKey(graph, new Camera(0))));
        assertNull(cache.get(new LayoutKey(new Graph(), camera)));
        assertEquals(new LayoutKey(null, null), new LayoutKey(null, null));
        assertEquals(new LayoutKey(null, null).hashCode(), new LayoutKey(null, null).hashCode());
        assertNotEquals(new LayoutKey(graph, null), new LayoutKey(null, null));
    }
}
