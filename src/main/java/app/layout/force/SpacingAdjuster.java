/*
 * A layout step that stores a spacing factor per node under SpacingSettings.KEY, taken from the
 * size of the component ComponentFinder puts the node in. LayoutApplier later releases that map.
 */
package app.layout.force;

import app.algo.ComponentFinder;
import app.layout.LayoutGraph;
import app.lookup.Component2;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeMap;

class SpacingAdjuster
implements LayoutStep
{
	private final SpacingSettings settings;

	/**
	 * Numerator of the factor: a component of size n gives baseFactor / n before the minimum is
	 * applied.
	 */
	private double baseFactor;

	SpacingAdjuster(SpacingSettings settings) {
		this.settings = settings;
		baseFactor = 0.1;
	}

	public void layout(LayoutContext context, LayoutRun run) {
		boolean paranoidMode = LayoutSettings.debugEnabled;
		// A zero minimum turns the step off, and no map is stored under the key.
		if(settings.minFactor == 0.0) {
			return;
		}
		LayoutGraph graph = run.getGraph();
		NodeMap factors = graph.createNodeMap();
		graph.setNodeValues(SpacingSettings.KEY, factors);
		Component2[] components = ComponentFinder.find(graph);
		for(int index = 0; index < components.length; ++index) {
			Component2 component = components[index];
			for(NodeCursor nc = component.nodeCursor(); nc.hasNext();) {
				Node node = nc.current();
				factors.put(node, computeFactor(component.size()));
				nc.next();
				if(paranoidMode) {
					break;
				}
			}
			if(paranoidMode) {
				break;
			}
		}
	}
	
	/*package*/ double computeFactor(int componentSize) {
		double result = baseFactor / componentSize;
		// Factors below the minimum, and components of more than 32 nodes, fall back to the
		// minimum. For example, with minFactor 0.01, size 4 gives 0.025, while size 20 gives 0.005
		// and so becomes 0.01.
		if((result < settings.minFactor) || componentSize > 32) {
			result = settings.minFactor;
		}
		System.out.println("returning factor "+ result);
		return result;
	}
}
