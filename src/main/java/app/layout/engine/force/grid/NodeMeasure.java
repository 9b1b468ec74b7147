/*
 * Supplies a single numeric value per node, such as a coordinate or a weight.
 */
package app.layout.engine.force.grid;

import app.lookup.Node;

/**
 * A number per node, such as a coordinate.
 */
public interface NodeMeasure
{
	public double measure( Node node );
}
