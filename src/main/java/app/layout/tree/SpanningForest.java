/*
 * Builds a parent map and a child-list map from the nodes' boxes once, at construction, and
 * answers all parent, group and tree-edge queries from them. Ancestor chains are built on demand
 * from the parent map. dispose clears both maps, after which every node reads as top-level and
 * none as a group.
 */
package app.layout.tree;

import app.layout.LayoutGraph;
import app.lookup.ChainLink;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;
import java.util.HashMap;
import java.util.Map;

/**
 * The containment forest of a layout graph: a node's parent is the smallest other node whose box
 * holds its box, or the forest's root, a node of no graph, when none does. Nodes with children
 * are groups; tree edges join a node to its parent. A node's entry chains it to its ancestors.
 */
public class SpanningForest
{
	/**
	 * Private sentinel node; it is never a key of children, and it ends every ancestor chain.
	 */
	private final Node root = new Node();
	private final Map<Node, Node> parents = new HashMap<>();
	private final Map<Node, NodeList> children = new HashMap<>();

	public SpanningForest( LayoutGraph graph )
	{
		// Each findParent call scans all nodes, so construction takes time quadratic in the node
		// count.
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			Node node = nc.current();
			Node parent = findParent( graph, node );
			// Nodes without a container map to root but add no child entry, so root is never a
			// group.
			parents.put( node, parent == null ? root : parent );
			if( parent != null ) {
				children.computeIfAbsent( parent, p -> new NodeList() ).add( node );
			}
		}
	}

	/**
	 * True when no node's box holds another's, so that the forest has no groups.
	 */
	public static boolean isTrivial( LayoutGraph graph )
	{
		// Builds a whole forest just to test whether any node has children.
		return new SpanningForest( graph ).children.isEmpty();
	}

	/**
	 * The smallest node whose box holds the node's box and is larger, or null. A node without a
	 * box, of size 0, such as a partition grid's temporary border node, lies in none.
	 */
	private static Node findParent( LayoutGraph graph, Node node )
	{
		double x = graph.getX( node );
		double y = graph.getY( node );
		double w = graph.getWidth( node );
		double h = graph.getHeight( node );
		// A zero-area node gets no parent. Because a parent's area must exceed its child's, it is
		// also never anyone's parent.
		if( w * h == 0d ) {
			return null;
		}
		Node best = null;
		double bestArea = Double.MAX_VALUE;
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			Node other = nc.current();
			double ox = graph.getX( other );
			double oy = graph.getY( other );
			double ow = graph.getWidth( other );
			double oh = graph.getHeight( other );
			double area = ow * oh;
			// The area must be strictly larger, so a node never picks itself and equal boxes do
			// not nest; on equal areas the first node found wins. Example: a 10x10 box at (5,5),
			// lying inside a 100x100 box and a 50x50 box both at (0,0), gets the 50x50 box as
			// parent.
			if( area > w * h && area < bestArea && ox <= x && oy <= y && ox + ow >= x + w && oy + oh >= y + h ) {
				best = other;
				bestArea = area;
			}
		}
		return best;
	}

	public Node root()
	{
		return root;
	}

	/**
	 * The node's parent; the root for top-level nodes and for nodes the forest does not hold.
	 */
	public Node parentOf( Node node )
	{
		Node parent = parents.get( node );
		return parent == null ? root : parent;
	}

	/**
	 * Whether the node was in the graph the forest was built on (and the forest is not disposed).
	 */
	public boolean contains( Node node )
	{
		return parents.containsKey( node );
	}

	/**
	 * Whether the node is a group, one with children.
	 */
	public boolean isIncluded( Node node )
	{
		return children.containsKey( node );
	}

	/**
	 * The node's children, the nodes directly inside it; empty for a node that is no group.
	 */
	public NodeList getComponent( Node node )
	{
		NodeList list = children.get( node );
		// The empty list is new on every call and is not stored, so adding to it does not change
		// the forest.
		return list == null ? new NodeList() : list;
	}

	public boolean isTreeEdge( Edge edge )
	{
		// Matches the edge in either direction, child to parent or parent to child.
		return parentOf( edge.source() ) == edge.target() || parentOf( edge.target() ) == edge.source();
	}

	public Entry getEntry( Node node )
	{
		return new Entry( node );
	}

	private ChainLink chainOf( Node node )
	{
		// Recurses from the node up to its top-level ancestor and builds new links on every call;
		// the root itself is not included.
		return node == root ? null : new ChainLink( node, chainOf( parentOf( node ) ) );
	}

	/**
	 * Forgets every node; the forest then holds none.
	 */
	public void dispose()
	{
		// Afterwards contains is false and parentOf returns root for every node.
		parents.clear();
		children.clear();
	}

	public class Entry
	{
		private final Node node;

		Entry( Node node )
		{
			this.node = node;
		}

		/**
		 * The node's link, followed by its parent's and so on up to the topmost group's.
		 */
		public ChainLink getChain()
		{
			return chainOf( node );
		}
	}
}
