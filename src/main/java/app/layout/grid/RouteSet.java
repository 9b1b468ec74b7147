/*
 * Node map that also holds a grid of Camera rows and Lane columns, all made at construction;
 * create finds one stored on a layout graph.
 */
package app.layout.grid;

import app.layout.LayoutGraph;
import app.lookup.ItemList;
import app.lookup.NodeMap;
import app.lookup.NodeValueMap;

/**
 * A partition grid: its columns and rows, and each node's cells (a PathSet per node). A graph
 * carries it as its node values under KEY.
 */
public class RouteSet extends NodeMap
{
	/**
	 * The class object itself serves as the key.
	 */
	public static final Object KEY = RouteSet.class;

	private final ItemList<Lane> columns = new ItemList<>();
	private final ItemList<Camera> rows = new ItemList<>();

	public RouteSet( int rowCount, int columnCount )
	{
		// Rows and columns are indexed 0 to count-1 in list order; a count of 0 or less makes
		// none.
		for( int i = 0; i < rowCount; i++ ) {
			rows.add( new Camera( i ) );
		}
		for( int i = 0; i < columnCount; i++ ) {
			columns.add( new Lane( i ) );
		}
	}

	/**
	 * The partition grid the graph carries, or null.
	 */
	public static RouteSet create( LayoutGraph graph )
	{
		NodeValueMap values = graph.getNodeValues( KEY );
		// Any value of another type stored under KEY, or no value, yields null.
		return values instanceof RouteSet ? (RouteSet) values : null;
	}

	public ItemList<Lane> getColumns() {
		return columns;
	}

	public ItemList<Camera> getRows() {
		return rows;
	}
}
