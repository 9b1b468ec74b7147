/*
 * Converts a NodePort and GraphEdge to a Polyline route, and back.
 */
package app.realizer;

import app.lookup.GraphEdge;

public interface Converter {
    v.geom.Polyline toRoute(NodePort nodePort, GraphEdge graphEdge);

    GraphEdge toNative(GraphSettings g, v.geom.Polyline polyline);
}
