/*
 * Turns the partition grid of a graph into movable border nodes for the force run, then writes
 * their final positions back into the grid. initialize must run first: it builds the RouteSet,
 * indexes its columns and rows, and adds one extra node per column border and per row border to
 * the graph. layout wraps those nodes as grid borders, records which nodes are fixed and ties
 * every other node to its cell. applyLayout turns the border locations into lane and row sizes,
 * removes the border nodes, fits the outer lanes and rows to the graph bounds and clears all
 * temporary state. When RouteSet.create yields null, all three methods stop early.
 */
package app.layout.force;

import app.layout.Bounds;
import app.layout.LayoutGraph;
import app.layout.grid.Camera;
import app.layout.grid.Lane;
import app.layout.grid.PathSet;
import app.layout.grid.RouteSet;
import app.lookup.ItemCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeMap;
import app.lookup.NodeValueMap;
import app.util.BoolMaps;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

final class BoxLayout implements LayoutStep, LayoutSizing
{
	private final Grid grid;

	/**
	 * One helper node per row border, rowCount + 1 of them; created in initialize, then removed
	 * and dropped in applyLayout.
	 */
	private Node[] rowBorderNodes;
	private Node[] columnBorderNodes;
	/**
	 * Set in layout when any node has inertia exactly 1, and later passed to Finisher.finish.
	 */
	private boolean anyFixed;
	private NodeMap nodeMap;

	
	BoxLayout( Grid grid ) {
		this.grid = grid;
	}


	// override
	public void applyLayout( final LayoutGraph graph )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		// Without a partition grid, initialize and layout never built the arrays read below.
		if( Grid.getPartitionGrid( grid ) == null ) {
			return;
		}

		// adjust sizes of cells

		for( int i = 0; i < Grid.getColumns( grid ).length; ++i )
		{
			final Lane lane = Grid.getColumns( grid )[i];

			// Each lane spans from border i to border i + 1. The border array holds one more entry
			// than the lane array, so i + 1 stays in range.
			lane.setPosition( Grid.getColumnBorders( grid )[i].getLocation() );

			final double sz =
				Grid.getColumnBorders( grid )[i+1].getLocation() -
					Grid.getColumnBorders( grid )[i].getLocation();

			// Borders may cross during the force run, so a negative width is clamped to 0.
			lane.setSize( Math.max( 0d, sz ) );

			if( excurse ) {
				break;
			}

			// A lane below its minimum pushes the next border right, but only while that border
			// stays below its maxLocation. The moved border then becomes the start of lane i + 1
			// in the next iteration.
			if( sz < lane.getMinimumSize() )
			{
				final double wd = Grid.getColumnBorders( grid )[i].getLocation() + lane.getMinimumSize();

				if( wd < Grid.getColumnBorders( grid )[i+1].maxLocation )
				{
					Grid.getColumnBorders( grid )[i+1].setLocation( wd );
					lane.setSize( Math.max( 0d, lane.getMinimumSize() ) );
				}
			}
		}

		// Rows follow the same rules as the lanes above, on the y axis.
		for( int i = 0; i < Grid.getRows( grid ).length; ++i )
		{
			final Camera cam = Grid.getRows( grid )[i];

			cam.setPosition( Grid.getRowBorders( grid )[i].getLocation() );

			final double ht =
				Grid.getRowBorders( grid )[i+1].getLocation() -
					Grid.getRowBorders( grid )[i].getLocation();

			cam.setSize( Math.max( 0d, ht ) );

			if( excurse ) {
				break;
			}

			if( ht < cam.getMinimumSize() )
			{
				final double wd = Grid.getRowBorders( grid )[i].getLocation() + cam.getMinimumSize();

				if( wd < Grid.getRowBorders( grid )[i+1].maxLocation )
				{
					Grid.getRowBorders( grid )[i+1].setLocation( wd );
					cam.setSize( Math.max( 0d, cam.getMinimumSize() ) );
				}
			}
		}

		// The border nodes are removed before the bounds are taken, so they do not widen the
		// bounds.
		for( int i = 0; i < columnBorderNodes.length; ++i )
		{
			graph.removeNode( columnBorderNodes[i] );

			if( excurse ) {
				break;
			}
		}

		for( int i = 0; i < rowBorderNodes.length; ++i )
		{
			graph.removeNode( rowBorderNodes[i] );

			if( excurse ) {
				break;
			}
		}

		// extend the outer columns and rows to the bounds of the graph

		final Rectangle2D bounds =
			Bounds.boundsOf( graph, graph.nodes(), graph.edges(), true );

		final Lane firstLane = Grid.getColumns( grid )[0];
		final double laneEnd = firstLane.getPosition() + firstLane.getSize();
		// The first lane grows left to cover the bounds plus its leading inset, but it never
		// shrinks below its minimum size. With end 100, minX 20, inset 5 and minimum 50, start =
		// min(15, 50) = 15 and the size is 85.
		final double laneStart = Math.min( bounds.getMinX() - firstLane.getLeadingInset(), laneEnd - firstLane.getMinimumSize() );

		firstLane.setPosition( laneStart );
		firstLane.setSize( Math.max( 0d, laneEnd - laneStart ) );

		final Lane lastLane = Grid.getColumns( grid )[ Grid.getColumns( grid ).length-1 ];
		// The last lane keeps its position and stretches right to cover the bounds plus its
		// trailing inset, with its minimum size as a floor.
		lastLane.setSize( Math.max( lastLane.getMinimumSize(), bounds.getMaxX() + lastLane.getTrailingInset() - lastLane.getPosition() ) );

		final Camera firstRow = Grid.getRows( grid )[0];
		final double rowEnd = firstRow.getPosition() + firstRow.getSize();
		final double rowStart = Math.min( bounds.getMinY() - firstRow.getLeadingInset(), rowEnd - firstRow.getMinimumSize() );

		firstRow.setPosition( rowStart );
		firstRow.setSize( Math.max( 0d, rowEnd - rowStart ) );

		final Camera lastRow = Grid.getRows( grid )[ Grid.getRows( grid ).length-1 ];
		lastRow.setSize( Math.max( lastRow.getMinimumSize(), bounds.getMaxY() + lastRow.getTrailingInset() - lastRow.getPosition() ) );

		// anyFixed is true if prepare found any fixed node.
		Finisher.finish( graph, anyFixed, null, null );

		// forget the temporary data

		columnBorderNodes = null;
		// With these fields cleared, layout and applyLayout can only run again after a new
		// initialize.
		rowBorderNodes = null;
		Grid.setColumns( grid, null );
		Grid.setRows( grid, null );
		Grid.setColumnBorders( grid, null );
		Grid.setRowBorders( grid, null );
		Grid.setPartitionGrid( grid, null );
		nodeMap = null;
	}


	// override
	public void initialize( final LayoutGraph graph )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		// The partition grid is kept in the shared Grid, and the force functions read it from
		// there during the run.
		RouteSet partitionGrid = RouteSet.create( graph );
		Grid.setPartitionGrid( grid, partitionGrid );

		if( Grid.getPartitionGrid( grid ) == null ) {
			return;
		}

		final int columnCount = Grid.getPartitionGrid( grid ).getColumns().size();

		Grid.setColumns( grid, new Lane[columnCount] );

		for
		(
			ItemCursor lc = Grid.getPartitionGrid( grid ).getColumns().cursor();
			lc.hasNext();
			lc.next()
		)
		{
			final Lane l = (Lane) lc.current();
			// Lanes are placed by their own index, not by cursor order.
			Grid.getColumns( grid )[ l.getIndex() ] = l;

			if( excurse ) {
				break;
			}
		}

		final int rowCount = Grid.getPartitionGrid( grid ).getRows().size();

		Grid.setRows( grid, new Camera[rowCount] );

		for
		(
			ItemCursor cc = Grid.getPartitionGrid( grid ).getRows().cursor();
			cc.hasNext();
			cc.next()
		)
		{
			final Camera c = (Camera) cc.current();
			Grid.getRows( grid )[ c.getIndex() ] = c;

			if( excurse ) {
				break;
			}
		}

		// columnCount + 1 borders: one before each column and one after the last.
		columnBorderNodes = new Node[columnCount+1];

		for( int i = 0; i < columnBorderNodes.length; ++i )
		{
			columnBorderNodes[i] = graph.createNode();

			if( excurse ) {
				break;
			}
		}

		rowBorderNodes = new Node[rowCount+1];

		for( int i = 0; i < rowBorderNodes.length; ++i )
		{
			rowBorderNodes[i] = graph.createNode();

			if( excurse ) {
				break;
			}
		}
	}


	// override
	public void layout(
		final LayoutContext ctx, final LayoutRun run )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		if( Grid.getPartitionGrid( grid ) == null ) {
			return;
		}

		Grid.setBoundaryMap( grid, new HashMap() );

		// Rebuilt on every run from the nodes made in initialize; for the first border,
		// getColumnAt receives -1.
		Grid.setColumnBorders( grid, new GridNode[ columnBorderNodes.length ] );

		for( int i = 0; i < columnBorderNodes.length; ++i )
		{
			NodeState nst = run.getNodeState( columnBorderNodes[i] );
			nst.markColumnBorder();

			// Border i lies between columns i - 1 and i.
			GridNode gn =
				new GridNode(
					nst, i, Grid.getColumnAt( grid, i - 1 ),
					Grid.getColumnAt( grid, i ) );

			Grid.getColumnBorders( grid )[i] = gn;
			// Border states go into the boundary map with their own grid node; ordinary nodes are
			// added below with their cell.
			Grid.getBoundaryMap( grid ).put( nst, new BoundaryGroup( grid, nst, gn, gn ) );

			if( excurse ) {
				break;
			}
		}

		Grid.setRowBorders( grid, new ClusterNode[ rowBorderNodes.length ] );

		for( int i = 0; i < rowBorderNodes.length; ++i )
		{
			NodeState nst = run.getNodeState( rowBorderNodes[i] );
			nst.markRowBorder();

			ClusterNode c =
				new ClusterNode(
					nst, i, Grid.getRowAt( grid, i - 1 ),
					Grid.getRowAt( grid, i ), null );

			Grid.getRowBorders( grid )[i] = c;
			Grid.getBoundaryMap( grid ).put( nst, new BoundaryGroup( grid, nst, c, c ) );

			if( excurse ) {
				break;
			}
		}

		Grid.setOffset( grid, 0d );

		// remember the fixed nodes and assign every other node to its partition cell

		final LayoutGraph runGraph = run.getGraph();
		final NodeValueMap cellMap =
			runGraph.getNodeValues( RouteSet.KEY );
		final NodeMap fixedMap = BoolMaps.create();

		nodeMap = fixedMap;
		anyFixed = false;

		for( NodeCursor nc = runGraph.nodes(); nc.hasNext(); nc.next() )
		{
			final Node nd = nc.current();
			final NodeState nst = run.getNodeState( nd );

			// A node counts as fixed only when its inertia is exactly 1.
			final boolean fixed = ForceLayout.isFixed( nst );

			fixedMap.setBool( nd, fixed );

			anyFixed = anyFixed || fixed;

			// Non-border nodes are tied to the cell stored for them under RouteSet.KEY; border
			// states were entered above.
			if( ForceLayout.isBorder( nst ) == false )
			{
				final PathSet rs =
					(PathSet) cellMap.get( nd );

				Grid.getBoundaryMap( grid ).put(
					nst, new BoundaryGroup( grid, nst, rs ) );
			}

			if( excurse ) {
				break;
			}
		}
	}
}
