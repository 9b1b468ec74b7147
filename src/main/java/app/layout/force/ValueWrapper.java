/*
 * Builds RegionGroup grids from a ForceGraph's current node positions, with CAPACITY nodes per
 * cell, and exposes a grid's entries as one object.
 */
package app.layout.force;

import app.layout.engine.force.grid.RegionGroup;
import app.lookup.NodeList;

/**
 * Builds the region grids the repulsion appliers work on, and wraps a kept grid for node lookups.
 */
final class ValueWrapper
{
	/**
	 * Nodes per cell of the grids built here.
	 */
	static final int CAPACITY = 4;

	/**
	 * No instances are made; only the static methods are used.
	 */
	private ValueWrapper()
	{
	}

	/**
	 * A grid over the graph's nodes at their current positions; fixed nodes have no weight in
	 * their cell's body.
	 */
	static RegionGroup buildGroup( final ForceGraph graph )
	{
		// The lambdas read each node's info whenever the grid calls them. Fixed nodes weigh 0 and
		// all others weigh 1.
		return new RegionGroup( new NodeList( graph.getGraph().nodes() ),
				node -> graph.getNodeInfo( node ).getX(),
				node -> graph.getNodeInfo( node ).getY(),
				node -> graph.getNodeInfo( node ).getZ(),
				node -> graph.getNodeInfo( node ).isFixed() ? 0d : 1d, CAPACITY );
	}

	/**
	 * The grid's cells as one list.
	 */
	static Object wrap( RegionGroup group )
	{
		return group.getEntries( null );
	}
}
