/*
 * Collects a grid cell's nodes and keeps the running mean of the positions of its positively
 * weighted members as it fills.
 */
package app.layout.engine.force.grid;

import app.lookup.Node;
import app.lookup.NodeList;

/**
 * A cell of a RegionGroup. As one body it stands at the mean position of its weighted members,
 * and its multiplier is their number.
 */
public class RegionEntry implements Region
{
	private final NodeList members = new NodeList();
	private final int capacity;
	final int column;
	final int row;
	private double x;
	private double y;
	private double z;
	private int multiplier;

	RegionEntry( int column, int row, int capacity )
	{
		this.column = column;
		this.row = row;
		this.capacity = capacity;
	}

	/**
	 * Adds a member; only a member of positive weight counts toward the body.
	 */
	void add( Node node, double x, double y, double z, double weight )
	{
		members.add( node );
		// A member of weight 0 or less joins the members but leaves the mean and multiplier
		// untouched, so getSize can exceed getMultiplier.
		if( weight > 0d ) {
			multiplier++;
			// Incremental mean: after x = 10 and then x = 30, x is 10 + (30 − 10) / 2 = 20,
			// without keeping a sum.
			this.x += ( x - this.x ) / multiplier;
			this.y += ( y - this.y ) / multiplier;
			this.z += ( z - this.z ) / multiplier;
		}
	}

	public NodeList getMembers()
	{
		return members;
	}

	public int getSize()
	{
		return members.size();
	}

	/**
	 * The number of members the cell is meant to hold.
	 */
	public int getCapacity()
	{
		return capacity;
	}

	public int getMultiplier()
	{
		return multiplier;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}
}
