/*
 * Pairs a graph with a fixed set of grid cells; the first cell's row supplies the camera.
 */
package app.layout.grid;

import app.layout.Graph;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The cells a node of a graph is placed in; the row of the first cell is the set's camera.
 */
public class PathSet
{
	private final Graph graph;
	private final List<Point> points;

	public PathSet( Graph graph, Point... points )
	{
		this.graph = graph;
		// Arrays.asList gives a fixed-size list backed by the varargs array, so points() cannot
		// grow or shrink.
		this.points = Arrays.asList( points );
	}

	public Collection<Point> points() {
		return points;
	}

	public boolean isSingleCell() {
		return points.size() == 1;
	}

	public Graph getGraph() {
		return graph;
	}

	public Camera getCamera() {
		// With no points this throws IndexOutOfBoundsException.
		return points.get( 0 ).getRow();
	}
}
