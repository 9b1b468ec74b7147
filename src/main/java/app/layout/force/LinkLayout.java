/*
 * Holds a spanning forest for the package's use; null means there is none.
 */
package app.layout.force;

import app.layout.tree.SpanningForest;

/**
 * A layout part whose forces follow a spanning forest of the graph, while it has one.
 */
class LinkLayout
{
	SpanningForest forest;
}
