package app.layout.tree;

import app.layout.LayoutGraph;
import app.lookup.ChainLink;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A spanning forest of a graph: a breadth-first tree per component, rooted at the component's
 * first node in graph order. Each node's entry holds its chain, the links from the node up to its
 * root.
 */
public class SpanningForest
{
	private final Map<Node, Entry> entries = new HashMap<>();

	public SpanningForest( LayoutGraph graph )
	{
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			Node root = nc.current();
			if( contains( root ) ) {
				continue;
			}
			entries.put( root, new Entry( new ChainLink( root, null ) ) );
			ArrayDeque<Node> queue = new ArrayDeque<>();
			queue.add( root );
			while( !queue.isEmpty() ) {
				Node node = queue.poll();
				for( EdgeCursor ec = node.edges(); ec.hasNext(); ec.next() ) {
					Node child = ec.current().opposite( node );
					if( !contains( child ) ) {
						entries.put( child, new Entry( new ChainLink( child, getEntry( node ).getChain() ) ) );
						queue.add( child );
					}
				}
			}
		}
	}

	public boolean contains( Node node ) {
		return entries.containsKey( node );
	}

	public Entry getEntry( Node node ) {
		return entries.get( node );
	}

	/**
	 * Drops every entry; the forest then holds no node.
	 */
	public void dispose() {
		entries.clear();
	}

	public static class Entry
	{
		private final ChainLink chain;

		Entry( ChainLink chain ) {
			this.chain = chain;
		}

		/**
		 * The node's link, followed by its parent's and so on up to the root's.
		 */
		public ChainLink getChain() {
			return chain;
		}
	}
}
