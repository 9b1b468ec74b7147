package app.layout.force;

import app.lookup.Node;

/**
 * A node's state in a run: its centre, radius, energy, inertia and last movement.
 */
public class NodeState implements ForceNode
{
	private final Node node;
	private final double radius;
	private final MutableVector3 position = new MutableVector3Impl();
	private final MutableVector3 movement = new MutableVector3Impl();
	private final DirectionTracker tracker = new DirectionTracker();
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

	/**
	 * A node is fixed only when its inertia is exactly 1.
	 */
	public boolean isFixed() {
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
		position.add( movement.getX(), movement.getY(), 0d );
		tracker.update( movement );
		energy *= 0.9d + 0.08d * tracker.getCosine();
	}

	private boolean columnBorder;
	private boolean rowBorder;
	private boolean groupNode;
	private NodeState parent;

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

	public ForceNode getParent() {
		return parent;
	}

	/**
	 * Makes group this node's group node.
	 */
	void setParent( NodeState group )
	{
		parent = group;
		group.groupNode = true;
	}

	public double getUpper() {
		return getY() + radius;
	}

	public double getLower() {
		return getY() - radius;
	}
}
