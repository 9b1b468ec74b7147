package app.lookup;

public class GraphNode {
}
