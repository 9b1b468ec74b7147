/*
 * Runs three host steps in order. SpacingAdjuster writes a per-node factor map under
 * SpacingSettings.KEY, a lambda step captures that map, and LayoutApplier then removes it.
 * GraphChangeListenerTest.stopAt(0) ends each run at iteration 0. The graph holds one lone node
 * and two chains of 4 and 40 nodes, so each component has a different size.
 */
package app.layout.force;

import static org.junit.Assert.*;

import app.layout.LayoutGraph;
import app.lookup.Node;
import app.lookup.NodeValueMap;
import org.junit.Test;

public class SpacingAdjusterTest {
    @Test
    public void componentsGetFactorsBySizeUntilTheApplierReleasesThem() {
        LayoutGraph graph = new LayoutGraph();
        Node single = graph.createNode();
        Node[] firsts = new Node[2];
        int[] sizes = {4, 40};
        for (int k = 0; k < 2; k++) {
            Node prev = firsts[k] = graph.createNode();
            for (int i = 1; i < sizes[k]; i++) {
                Node next = graph.createNode();
                // Each new node is linked to the previous one, so every chain forms a single
                // component.
                graph.createEdge(next, prev);
                prev = next;
            }
        }
        SpacingSettings settings = new SpacingSettings();
        LayoutHost host = new LayoutHost();
        host.setStopCriterion(GraphChangeListenerTest.stopAt(0));
        NodeValueMap[] seen = new NodeValueMap[1];
        host.addStep(new SpacingAdjuster(settings));
        host.addStep((context, run) -> seen[0] = run.getGraph().getNodeValues(SpacingSettings.KEY));
        host.addStep(new LayoutApplier(settings));

        settings.minFactor = 0.01;
        new Layouter(host, graph).run();
        // The expected values fit 0.1 divided by the component size, floored at minFactor: 1 node
        // gives 0.1, 4 give 0.025, and 40 would give 0.0025, which is raised to 0.01.
        assertEquals(0.1, (Double) seen[0].get(single), 1e-12);
        assertEquals(0.025, (Double) seen[0].get(firsts[0]), 1e-12);
        assertEquals(0.01, (Double) seen[0].get(firsts[1]), 1e-12);
        // Once the applier has run, the graph no longer carries the map.
        assertNull(graph.getNodeValues(SpacingSettings.KEY));

        settings.minFactor = 0.03;
        new Layouter(host, graph).run();
        // Raising the floor to 0.03 lifts the 4-node chain from 0.025.
        assertEquals(0.03, (Double) seen[0].get(firsts[0]), 1e-12);

        settings.minFactor = 0;
        new Layouter(host, graph).run();
        // With minFactor 0 no map is captured at all.
        assertNull(seen[0]);
    }
}
