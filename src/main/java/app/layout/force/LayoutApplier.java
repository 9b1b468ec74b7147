/*
 * A layout step that releases the per-node spacing map stored under SpacingSettings.KEY, when one
 * is present.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.lookup.NodeMap;
import app.lookup.NodeValueMap;

class LayoutApplier
implements LayoutStep
{
	private final SpacingSettings settings;
	
	LayoutApplier(SpacingSettings settings) {
		this.settings = settings;
	}
	
	public void layout(LayoutContext context, LayoutRun run) {
		LayoutGraph graph = run.getGraph();
		NodeValueMap nvm = graph.getNodeValues(SpacingSettings.KEY);
		// No map is stored when SpacingAdjuster returns early, and then there is nothing to
		// release.
		if(nvm == null) {
			return;
		}
		// The value is released as the NodeMap that SpacingAdjuster created with createNodeMap.
		graph.releaseNodeMap((NodeMap) nvm);
	}
}
