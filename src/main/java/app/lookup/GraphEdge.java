package app.lookup;

public class GraphEdge {
}
