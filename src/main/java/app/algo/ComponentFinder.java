/*
 * Splits a graph into connected components by a breadth-first search from each node not yet
 * reached.
 */
package app.algo;

import app.layout.Graph;
import app.lookup.Component2;
import app.lookup.Node;
import app.lookup.NodeCursor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComponentFinder
{
	/**
	 * The connected components of the graph, edges taken either way, in the order of their first
	 * nodes.
	 */
	public static Component2[] find( Graph graph )
	{
		Set<Node> seen = new HashSet<>();
		List<Component2> components = new ArrayList<>();
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			// The seen set is shared by all searches, so a node already in an earlier component
			// starts no new one and each node lands in exactly one component.
			if( !seen.add( nc.current() ) ) {
				continue;
			}
			List<Node> nodes = new ArrayList<>();
			nodes.add( nc.current() );
			// The list doubles as the queue: it grows while i walks it, and the loop ends once no
			// new neighbour has been added.
			for( int i = 0; i < nodes.size(); i++ ) {
				for( NodeCursor nb = nodes.get( i ).getNeighbours(); nb.hasNext(); nb.next() ) {
					if( seen.add( nb.current() ) ) {
						nodes.add( nb.current() );
					}
				}
			}
			components.add( new Component2( nodes ) );
		}
		return components.toArray( new Component2[0] );
	}
}
