/*
 * Buckets nodes into a square grid of RegionEntry cells sized from their x-y bounds. The
 * constructor measures the bounds in one pass, builds side × side cells, then adds each node to
 * the cell its coordinates select; getRelatedEntries and getEntries then give the near and the
 * other cells of one cell.
 */
package app.layout.engine.force.grid;

import app.lookup.Node;
import java.util.ArrayList;
import java.util.List;

/**
 * A square grid of cells over the x-y bounds of some nodes, about capacity nodes per cell. Each
 * node goes to the cell its x and y fall in.
 */
public class RegionGroup
{
	private final RegionEntry[][] grid;
	private final double minX;
	private final double minY;
	private final double cellWidth;
	private final double cellHeight;

	/**
	 * The measures give each node's coordinates and its weight in its cell's body.
	 */
	public RegionGroup( List nodes, NodeMeasure x, NodeMeasure y, NodeMeasure z, NodeMeasure weight, int capacity )
	{
		double x0 = Double.MAX_VALUE;
		double y0 = Double.MAX_VALUE;
		double x1 = -Double.MAX_VALUE;
		double y1 = -Double.MAX_VALUE;
		for( int i = 0; i < nodes.size(); i++ ) {
			Node node = (Node) nodes.get( i );
			x0 = Math.min( x0, x.measure( node ) );
			y0 = Math.min( y0, y.measure( node ) );
			x1 = Math.max( x1, x.measure( node ) );
			y1 = Math.max( y1, y.measure( node ) );
		}
		// The side is the ceiling of √(n / capacity), at least 1: 10 nodes with capacity 3 give
		// √3.33 ≈ 1.83, so a 2 × 2 grid.
		int side = Math.max( 1, (int) Math.ceil( Math.sqrt( nodes.size() / (double) capacity ) ) );
		minX = x0;
		minY = y0;
		// A zero width, all nodes at one x, makes cellWidth 0, and index then sends every node to
		// column 0.
		cellWidth = ( x1 - x0 ) / side;
		cellHeight = ( y1 - y0 ) / side;
		grid = new RegionEntry[side][side];
		for( int c = 0; c < side; c++ ) {
			for( int r = 0; r < side; r++ ) {
				grid[c][r] = new RegionEntry( c, r, capacity );
			}
		}
		for( int i = 0; i < nodes.size(); i++ ) {
			Node node = (Node) nodes.get( i );
			double nx = x.measure( node );
			double ny = y.measure( node );
			( (RegionEntry) getRegionAt( nx, ny ) ).add( node, nx, ny, z.measure( node ), weight.measure( node ) );
		}
	}

	private static int index( double offset, double cell, int side )
	{
		// The quotient is clamped into 0..side−1, so the node at the maximum lands in the last
		// cell: with x from 0 to 100 and side 2, cellWidth is 50 and x = 100 gives 2, clamped to
		// 1.
		return cell > 0d ? Math.max( 0, Math.min( side - 1, (int) ( offset / cell ) ) ) : 0;
	}

	/**
	 * The cell a point falls in; points outside the bounds go to the nearest border cell.
	 */
	public Region getRegionAt( double x, double y )
	{
		return grid[index( x - minX, cellWidth, grid.length )][index( y - minY, cellHeight, grid.length )];
	}

	/**
	 * The cells by column, then row.
	 */
	public Region[][] getGrid()
	{
		return grid;
	}

	/**
	 * All cells but the given one.
	 */
	public List getEntries( Region exclude )
	{
		List list = new ArrayList();
		for( RegionEntry[] column : grid ) {
			for( RegionEntry entry : column ) {
				if( entry != exclude ) {
					list.add( entry );
				}
			}
		}
		return list;
	}

	/**
	 * The up to eight cells around the given one.
	 */
	public List getRelatedEntries( Region region )
	{
		RegionEntry entry = (RegionEntry) region;
		List list = new ArrayList();
		// The bounds are clipped to the grid, so a corner cell gets three neighbours and a border
		// cell five.
		for( int c = Math.max( 0, entry.column - 1 ); c <= Math.min( grid.length - 1, entry.column + 1 ); c++ ) {
			for( int r = Math.max( 0, entry.row - 1 ); r <= Math.min( grid.length - 1, entry.row + 1 ); r++ ) {
				if( grid[c][r] != entry ) {
					list.add( grid[c][r] );
				}
			}
		}
		return list;
	}
}
