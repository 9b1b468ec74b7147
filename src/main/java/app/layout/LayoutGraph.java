/*
 * Adds a box per node to Graph and a registry of node value maps by key. Boxes are made lazily on
 * first access, so any read or write of a node with no box gives it a zero box at the origin.
 */
package app.layout;

import app.lookup.Node;
import app.lookup.NodeMap;
import app.lookup.NodeValueMap;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes have boxes: a position and a size, both 0 until set. Layouts read the boxes
 * and write the centres back.
 */
public class LayoutGraph extends Graph
{
	private final Map<Node, Rectangle2D.Double> boxes = new HashMap<>();
	private final Map<Object, NodeValueMap> nodeValues = new HashMap<>();

	private Rectangle2D.Double box( Node node )
	{
		return boxes.computeIfAbsent( node, n -> new Rectangle2D.Double() );
	}

	public double getCenterX( Node node )
	{
		return box( node ).getCenterX();
	}

	public double getCenterY( Node node )
	{
		return box( node ).getCenterY();
	}

	public double getWidth( Node node )
	{
		return box( node ).width;
	}

	public double getHeight( Node node )
	{
		return box( node ).height;
	}

	/**
	 * Moves the node's box so that its centre lies at (x, y).
	 */
	public void setCenter( Node node, double x, double y )
	{
		Rectangle2D.Double b = box( node );
		// Width and height stay as they are; with a 30 by 30 box, centre (100, 50) puts the corner
		// at (85, 35).
		b.x = x - b.width / 2d;
		b.y = y - b.height / 2d;
	}

	/**
	 * Resizes the node's box, keeping its upper left corner.
	 */
	public void setSize( Node node, double width, double height )
	{
		// Because the corner is kept, the centre shifts: a zero box at the origin sized 30 by 30
		// gets centre (15, 15), so sizes are best set before centres.
		Rectangle2D.Double b = box( node );
		b.width = width;
		b.height = height;
	}

	/**
	 * The node values registered under the key, or null.
	 */
	public NodeValueMap getNodeValues( Object key )
	{
		return nodeValues.get( key );
	}

	public void setNodeValues( Object key, NodeValueMap values )
	{
		nodeValues.put( key, values );
	}

	public NodeMap createNodeMap()
	{
		return new NodeMap();
	}

	/**
	 * Drops the map from every key it is registered under.
	 */
	public void releaseNodeMap( NodeMap map )
	{
		// Matching is by identity, and every key holding this map loses its entry, not only the
		// first.
		nodeValues.values().removeIf( values -> values == map );
	}

	/**
	 * The left side of the node's box.
	 */
	public double getX( Node node )
	{
		return box( node ).x;
	}

	/**
	 * The upper side of the node's box.
	 */
	public double getY( Node node )
	{
		return box( node ).y;
	}
}
