/*
 * Adds shape-weighted forces to a node. For each NodeShape in the node's list, the shape's model
 * computes its force into a scratch vector, and that force, scaled by the shape's strength, is
 * added into result.
 */
package app.layout.force;

import app.lookup.NodeMap;
import java.util.List;

/**
 * Keeps nodes where their shape lists say: each node's force is the sum of its shapes' forces,
 * each weighted by its shape's strength. The Layouter adds it for every update its host holds.
 */
class PositionUpdate implements ForceFunction
{
	/**
	 * The shape list (NodeShapes) per node; a node without one is left alone.
	 */
	final NodeMap shapes;
	/**
	 * Scratch vector shared by all shapes and calls and cleared before each shape, so one instance
	 * must not serve two apply calls at once.
	 */
	private final MutableVector3 term = new MutableVector3Impl();

	PositionUpdate( NodeMap shapes )
	{
		this.shapes = shapes;
	}

	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		List list = (List) shapes.get( node.getNode() );
		// A node with no list leaves result as passed in. Example: forces (2,0,0) at strength 0.5
		// and (0,4,0) at strength 1 add (1,4,0).
		for( int i = 0; list != null && i < list.size(); i++ ) {
			NodeShape shape = (NodeShape) list.get( i );
			term.clear();
			Vector3 f = ( (ForceFunction) shape.getModel() ).apply( node, context, term );
			result.add( f.getX() * shape.getStrength(), f.getY() * shape.getStrength(), f.getZ() * shape.getStrength() );
		}
		return result;
	}
}
