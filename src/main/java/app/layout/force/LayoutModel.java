/*
 * Pairs a ModelGraph, which gives each node its NodeData, with the LayoutGraph holding the node
 * boxes; both are fixed at construction.
 */
package app.layout.force;

import app.layout.LayoutGraph;

/**
 * A layered model of a graph: the data kept per node, and the layout holding the nodes' boxes.
 */
class LayoutModel
{
	private final ModelGraph graph;
	private final LayoutGraph layout;

	LayoutModel( ModelGraph graph, LayoutGraph layout )
	{
		this.graph = graph;
		this.layout = layout;
	}

	public ModelGraph getGraph() {
		return graph;
	}

	public LayoutGraph getLayout() {
		return layout;
	}
}
