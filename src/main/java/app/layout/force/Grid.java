/*
 * Holds the partition-grid state of one ForceLayout run and the grid parts built around it. Every
 * part is constructed with this object, so they all read the same columns, rows, borders and
 * boundary map, which are set through the static setters; the partition grid and boundary map must
 * be set before getCell is called.
 */
package app.layout.force;

import app.layout.grid.Camera;
import app.layout.grid.Lane;
import app.layout.grid.PathSet;
import app.layout.grid.RouteSet;
import java.util.Map;

/**
 * What the grid parts of a ForceLayout share during a run: the partition grid, its columns and
 * rows, the borders between them, each node's cell, and the parts themselves. Lane i lies between
 * borders i and i+1.
 */
final class Grid
{
	private RouteSet partitionGrid;
	private Lane[] columns;
	private Camera[] rows;
	/**
	 * For n columns this holds n + 1 borders, lane i having borders i and i+1 on its sides.
	 */
	private GridNode[] columnBorders;
	private ClusterNode[] rowBorders;
	/**
	 * Maps each ForceNode to its BoundaryGroup; getCell fills it lazily.
	 */
	private Map boundaryMap;
	private double offset;
	private double maxSize;

	/**
	 * One BoxLayout serves as both the run's step and its sizing, so getStep and getSizing return
	 * the same object.
	 */
	private final BoxLayout box = new BoxLayout( this );
	private final GridForce gridForce = new GridForce( this );
	private final DistanceForce distanceForce = new DistanceForce( this );
	private final AxisForce axisForce = new AxisForce( this );
	private final CellRepulsion repulsionForce = new CellRepulsion( this );

	/**
	 * The node's cell group: its borders, or for a border node the border itself. A node added
	 * during the run gets its group from the partition grid when first asked for.
	 */
	BoundaryGroup getCell( ForceNode node ) {
		// Groups are cached per ForceNode in the boundary map, so each node's group is built once
		// and reused by every part until the map is replaced.
		return (BoundaryGroup) boundaryMap.computeIfAbsent( node, n -> new BoundaryGroup( this, node, (PathSet) partitionGrid.get( node.getNode() ) ) );
	}

	LayoutStep getStep() {
		return box;
	}

	LayoutSizing getSizing() {
		return box;
	}

	ForceApplier getGridForce() {
		return gridForce;
	}

	ForceFunction getDistanceForce() {
		return distanceForce;
	}

	ForceFunction getAxisForce() {
		return axisForce;
	}

	ForceFunction getRepulsionForce() {
		return repulsionForce;
	}

	static RouteSet getPartitionGrid( Grid grid ) {
		return grid.partitionGrid;
	}

	static void setPartitionGrid( Grid grid, RouteSet partitionGrid ) {
		grid.partitionGrid = partitionGrid;
	}

	static Lane[] getColumns( Grid grid ) {
		return grid.columns;
	}

	static void setColumns( Grid grid, Lane[] columns ) {
		grid.columns = columns;
	}

	static Camera[] getRows( Grid grid ) {
		return grid.rows;
	}

	static void setRows( Grid grid, Camera[] rows ) {
		grid.rows = rows;
	}

	/**
	 * The column at index, or null outside the grid.
	 */
	static Lane getColumnAt( Grid grid, int index ) {
		// Indices below 0 or at columns.length and beyond give null, so callers can probe one lane
		// past either end; getRowAt does the same for rows.
		return index < 0 || index >= grid.columns.length ? null : grid.columns[index];
	}

	static Camera getRowAt( Grid grid, int index ) {
		return index < 0 || index >= grid.rows.length ? null : grid.rows[index];
	}

	/**
	 * The column's size, but not below its minimum.
	 */
	static double getColumnWidth( Grid grid, int index ) {
		// Unlike getColumnAt there is no range check, so the index must lie in
		// 0..columns.length−1; a lane of size 10 and minimum 25 reports 25.
		return Math.max( grid.columns[index].getSize(), grid.columns[index].getMinimumSize() );
	}

	static double getRowHeight( Grid grid, int index ) {
		return Math.max( grid.rows[index].getSize(), grid.rows[index].getMinimumSize() );
	}

	static GridNode[] getColumnBorders( Grid grid ) {
		return grid.columnBorders;
	}

	static void setColumnBorders( Grid grid, GridNode[] borders ) {
		grid.columnBorders = borders;
	}

	static ClusterNode[] getRowBorders( Grid grid ) {
		return grid.rowBorders;
	}

	static void setRowBorders( Grid grid, ClusterNode[] borders ) {
		grid.rowBorders = borders;
	}

	static Map getBoundaryMap( Grid grid ) {
		return grid.boundaryMap;
	}

	static void setBoundaryMap( Grid grid, Map boundaryMap ) {
		grid.boundaryMap = boundaryMap;
	}

	/**
	 * How far inside its cell borders the grid force keeps a node.
	 */
	static double getOffset( Grid grid ) {
		return grid.offset;
	}

	static void setOffset( Grid grid, double offset ) {
		grid.offset = offset;
	}

	/**
	 * The largest radius of a node spanning several cells.
	 */
	static double getMaxSize( Grid grid ) {
		return grid.maxSize;
	}

	static void setMaxSize( Grid grid, double maxSize ) {
		grid.maxSize = maxSize;
	}
}
