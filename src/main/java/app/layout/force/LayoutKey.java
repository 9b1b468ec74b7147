/*
 * Value that pairs a graph with a camera, fit for use as a map key because equals and hashCode
 * both cover the two fields. A null field equals only a null field, and getGraphInfo returns the
 * camera.
 */
package app.layout.force;

import app.layout.Graph;
import app.layout.grid.Camera;
import app.layout.grid.PathSet;

class LayoutKey {
    private final Graph graph;
    private final Camera camera;

    /**
     * Takes both parts from the PathSet, so two keys built from render paths with the same graph
     * and camera are equal.
     */
    LayoutKey(final PathSet renderPath) {
        this.graph = renderPath.getGraph();
        this.camera = renderPath.getCamera();
    }

    LayoutKey(final Graph graph, final Camera camera) {
        this.graph = graph;
        this.camera = camera;
    }

    public Graph getGraph() {
        return graph;
    }

    public Camera getGraphInfo() {
        return camera;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LayoutKey cacheKey = (LayoutKey) o;

        if (graph != null ? !graph.equals(cacheKey.graph) : cacheKey.graph != null) return false;
        if (camera != null ? !camera.equals(cacheKey.camera) : cacheKey.camera != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = graph != null ? graph.hashCode() : 0;
        // Combines the two hashes with the usual factor of 31, and a null field adds 0.
        result = 31 * result + (camera != null ? camera.hashCode() : 0);
        return result;
    }
}
