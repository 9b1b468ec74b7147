/*
 * Holds what a run knows of one node: its centre, the radius LayoutRun derives from its box, the
 * movement last summed for it, and the energy and inertia that weigh its moves. Layouter sums
 * forces into the movement and lets appliers rewrite it. It then calls move, which shifts the
 * centre and cools the energy. Fixedness, weight and mass are three views of the one inertia
 * field, and group nesting is a chain of next links.
 */
package app.layout.force;

import app.lookup.Node;

/**
 * A node's state in a run: its centre, radius, energy, inertia and last movement.
 */
public class NodeState implements ForceNode
{
	private final Node node;
	private double radius;
	private final MutableVector3 position = new MutableVector3Impl();
	private final MutableVector3 movement = new MutableVector3Impl();
	private final DirectionTracker tracker = new DirectionTracker();
	/**
	 * Example: three moves in an unchanged direction leave 0.98 cubed, about 0.941.
	 */
	private double energy = 1d;
	private double inertia;

	NodeState( Node node, double x, double y, double radius )
	{
		this.node = node;
		this.radius = radius;
		position.set( x, y, 0d );
	}

	public Node getNode() {
		return node;
	}

	public Vector3 getPosition() {
		return position;
	}

	public double getRadius() {
		return radius;
	}

	void setRadius( double radius ) {
		this.radius = radius;
	}

	/**
	 * A node is fixed only when its inertia is exactly 1.
	 */
	public boolean isFixed() {
		// The comparison is exact: setMass(0.9999) or setWeight(0.0001) leaves the node free, with
		// a very small weight.
		return inertia == 1d;
	}

	public double getX() {
		return position.getX();
	}

	public void setX( double x ) {
		position.setX( x );
	}

	public double getY() {
		return position.getY();
	}

	public void setY( double y ) {
		position.setY( y );
	}

	/**
	 * Starts at 1 and only falls; DampingForce bounds the node's moves by it.
	 */
	public double getEnergy() {
		return energy;
	}

	/**
	 * 0 lets the node move freely, 1 fixes it.
	 */
	public double getInertia() {
		return inertia;
	}

	public Vector3 getMovement() {
		return movement;
	}

	/**
	 * Copies the components, so callers may reuse v.
	 */
	public void setMovement( Vector3 v ) {
		movement.set( v.getX(), v.getY(), v.getZ() );
	}

	/**
	 * Moves the node in the plane by its movement, then cools it: by 0.98 when it kept its last
	 * direction, by 0.9 when it turned aside and by 0.82 when it turned back.
	 */
	void move()
	{
		// Only x and y change; the z of the position stays as it was.
		position.add( movement.getX(), movement.getY(), 0d );
		tracker.update( movement );
		energy *= 0.9d + 0.08d * tracker.getCosine();
	}

	/**
	 * 1 - inertia: a node of weight 0 is fixed, and DampingForce scales its moves by the weight.
	 */
	public double getWeight() {
		return 1d - inertia;
	}

	void setWeight( double weight ) {
		// Example: weight 0.25 gives inertia 0.75, and weight 0 gives inertia 1, a fixed node.
		inertia = 1d - weight;
	}

	/**
	 * The node's nesting level: how many group nodes it lies in, 0 for a top-level node.
	 */
	public int getLevel() {
		int level = 0;
		// Each next link counts one level, so a node whose group itself lies in a group is at
		// level 2.
		for( ForceNode group = next; group != null; group = group.getNext() ) {
			level++;
		}
		return level;
	}

	private ForceNode next;
	private double size;

	public double getZ() {
		return position.getZ();
	}

	public ForceNode getNext() {
		return next;
	}

	/**
	 * Makes next this node's group node, or none for null.
	 */
	void setNext( NodeState next ) {
		this.next = next;
		if( next != null ) {
			// The group flag is set on the group node and never cleared, even if its member later
			// gets another group.
			next.groupNode = true;
		}
	}

	/**
	 * The node's mass is its inertia: a mass of 1 holds it in place.
	 */
	public void setMass( double mass ) {
		// Any mass other than exactly 1 leaves the node free; setFixed(false) sets inertia 0, the
		// full weight.
		inertia = mass;
	}

	public void setFixed( boolean fixed ) {
		inertia = fixed ? 1d : 0d;
	}

	/**
	 * The size of the region the node's group members take; 0 until RegionUpdater measures it.
	 */
	public double getSize() {
		return size;
	}

	public void setSize( double size ) {
		this.size = size;
	}

	private boolean columnBorder;
	private boolean rowBorder;
	private boolean groupNode;

	void markColumnBorder() {
		columnBorder = true;
	}

	void markRowBorder() {
		rowBorder = true;
	}

	public boolean isColumnBorder() {
		return columnBorder;
	}

	public boolean isRowBorder() {
		return rowBorder;
	}

	public boolean isGroupNode() {
		return groupNode;
	}

	public double getUpper() {
		// Upper and lower mean larger and smaller y: the centre plus or minus the radius.
		return getY() + radius;
	}

	public double getLower() {
		return getY() - radius;
	}
}
