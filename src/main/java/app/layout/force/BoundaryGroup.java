/*
 * Ties a force node to four grid borders, a left and right GridNode and a top and bottom
 * ClusterNode, and records which of three kinds the group is. The node and edge constructors take
 * one pair of borders directly and leave the other pair null. The bounds constructor finds all
 * four borders from the rows and columns a PathSet covers, or takes the outermost borders when
 * there is no path set. It then registers the source with the four borders.
 */
package app.layout.force;

import app.layout.grid.PathSet;
import app.layout.grid.Point;
import java.util.Iterator;

final class BoundaryGroup
{
	public static final byte KIND_NODE = 0;
	public static final byte KIND_EDGE = 1;
	public static final byte KIND_BOUNDS = 2;
	
	private final ForceNode source;
	private GridNode leftBound;
	private GridNode rightBound;
	private ClusterNode topBound;
	private ClusterNode bottomBound;
	private final byte kind;
	private final Grid grid;
	
	/**
	 * Node kind: only the left and right borders are set, so the top and bottom getters return
	 * null for this group.
	 */
	BoundaryGroup(Grid grid, ForceNode source, GridNode leftBound, GridNode rightBound) {
		this.grid = grid;
		this.leftBound = leftBound;
		this.rightBound = rightBound;
		this.source = source;
		bottomBound = null;
		topBound = null;
		kind = KIND_NODE;
	}
	
	/**
	 * Edge kind: only the top and bottom borders are set, so the left and right getters return
	 * null.
	 */
	BoundaryGroup(Grid grid, ForceNode source, ClusterNode topBound, ClusterNode bottomBound) {
		this.grid = grid;
		this.bottomBound = bottomBound;
		this.topBound = topBound;
		this.source = source;
		rightBound = null;
		leftBound = null;
		kind = KIND_EDGE;
	}
	
	BoundaryGroup(Grid grid, ForceNode source, PathSet pathSet) {
		boolean mode = LayoutSettings.debugEnabled;
		this.grid = grid;
		this.source = source;
		kind = KIND_BOUNDS;
		if(pathSet != null) {
			// Starting at the opposite extremes lets the first point set every minimum and
			// maximum, so the path set must hold at least one point.
			int minRow = Integer.MAX_VALUE;
			int maxRow = Integer.MIN_VALUE;
			int minColumn = Integer.MAX_VALUE;
			int maxColumn = Integer.MIN_VALUE;
			for(Iterator it = pathSet.points().iterator(); it.hasNext();) {
				Point point = (Point) it.next();
				int rowIndex = point.getRow().getIndex();
				minRow = Math.min(minRow, rowIndex);
				maxRow = Math.max(maxRow, rowIndex);
				int columnIndex = point.getColumn().getIndex();
				minColumn = Math.min(minColumn, columnIndex);
				maxColumn = Math.max(maxColumn, columnIndex);
				if(mode) {
					break;
				}
			}
			// The right and bottom borders are taken one index past the largest covered column or
			// row, so points in columns 3 and 5 use column borders 3 and 6.
			leftBound = Grid.getColumnBorders(grid)[minColumn];
			rightBound = Grid.getColumnBorders(grid)[maxColumn + 1];
			topBound = Grid.getRowBorders(grid)[minRow];
			bottomBound = Grid.getRowBorders(grid)[maxRow + 1];
			if(!pathSet.isSingleCell()) {
				// a path set spanning several cells raises the grid's maximum size to the source radius
				Grid.setMaxSize(grid, Math.max(Grid.getMaxSize(grid), source.getRadius()));
			}
		} else {
			// Without a path set, the group spans the whole grid, from the first to the last row
			// and column border.
			leftBound = Grid.getColumnBorders(grid)[0];
			rightBound = Grid.getColumnBorders(grid)[Grid.getColumnBorders(grid).length - 1];
			topBound = Grid.getRowBorders(grid)[0];
			bottomBound = Grid.getRowBorders(grid)[Grid.getRowBorders(grid).length - 1];
		}
		// The source is registered through attachAfter on the leading left and top borders and
		// through attachBefore on the trailing right and bottom ones.
		leftBound.attachAfter(source);
		rightBound.attachBefore(source);
		topBound.attachAfter(source);
		bottomBound.attachBefore(source);
	}

	public boolean isNodeKind() {
		return kind == KIND_NODE;
	}

	public boolean isEdgeKind() {
		return kind == KIND_EDGE;
	}

	public ForceNode getSource() {
		return source;
	}

	public ClusterNode getBottomBorder() {
		return bottomBound;
	}

	public GridNode getLeftBorder() {
		return leftBound;
	}

	public GridNode getRightBorder() {
		return rightBound;
	}

	public ClusterNode getTopBorder() {
		return topBound;
	}
}
