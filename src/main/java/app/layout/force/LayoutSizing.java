/*
 * Hooks that Layouter calls on the graph itself, once before a run builds its states and once
 * after it ends.
 */
package app.layout.force;

import app.layout.LayoutGraph;

/**
 * Acts on the graph around a run: initialize before the node states are made, applyLayout after
 * the final positions are written back.
 */
public interface LayoutSizing
{
	void initialize( LayoutGraph graph );

	void applyLayout( LayoutGraph graph );
}
