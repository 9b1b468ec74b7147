/*
 * Builds two triangles joined by edge 2–3, lays them out with the default settings and prints each
 * node's centre, which the layouter writes back into the graph.
 */
import app.layout.LayoutGraph;
import app.layout.force.LayoutHost;
import app.layout.force.LayoutSettings;
import app.layout.force.Layouter;
import app.lookup.Node;

/**
 * Lays out two triangles joined by one edge with the organic layout and prints the node centres.
 */
public class OrganicLayoutExample {
	public static void main(String[] args) {
		LayoutGraph graph = new LayoutGraph();
		Node[] nodes = new Node[6];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = graph.createNode();
			// Only the size is set, so all six boxes keep their corner at the origin and start
			// with the same centre, (15, 15).
			graph.setSize(nodes[i], 30, 30);
		}
		int[][] edges = {{0, 1}, {1, 2}, {2, 0}, {3, 4}, {4, 5}, {5, 3}, {2, 3}};
		for (int[] e : edges) {
			graph.createEdge(nodes[e[0]], nodes[e[1]]);
		}

		LayoutHost host = new LayoutHost();
		new LayoutSettings().configure(host);
		new Layouter(host, graph).run();

		for (int i = 0; i < nodes.length; i++) {
			System.out.printf("node %d: (%.1f, %.1f)%n", i, graph.getCenterX(nodes[i]), graph.getCenterY(nodes[i]));
		}
	}
}
