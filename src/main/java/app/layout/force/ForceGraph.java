/*
 * Wraps a LayoutRun, forwarding node and edge lookups to its states; energy and delta are package
 * fields set from outside.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.Node;

/**
 * The run as the force functions see it: node and edge infos, and the energy and delta the
 * layouter measures after each iteration.
 */
public class ForceGraph
{
	private final LayoutRun run;
	/**
	 * Starts at 1 and delta at 0, the values read before any iteration.
	 */
	double energy = 1d;
	double delta;

	ForceGraph( LayoutRun run )
	{
		this.run = run;
	}

	public LayoutGraph getGraph() {
		return run.getGraph();
	}

	public ForceNode getNodeInfo( Node node ) {
		return run.getNodeState( node );
	}

	public EdgeState getEdgeInfo( Edge edge ) {
		return run.getEdgeState( edge );
	}

	/**
	 * Mean energy of the nodes that moved; 1 before the first iteration.
	 */
	public double getEnergy() {
		return energy;
	}

	/**
	 * Mean length the nodes moved in the last iteration, in units of the context's strength.
	 */
	public double getDelta() {
		return delta;
	}
}
