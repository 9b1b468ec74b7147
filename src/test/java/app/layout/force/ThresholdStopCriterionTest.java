/*
 * Tests ThresholdStopCriterion's limits on energy, delta, iterations and time, and the score it
 * reports. The first test runs a layout with a 5-iteration cap and reads the iteration of the last
 * event. The second sets ForceGraph energy and delta, the context iteration and the Layouter start
 * time by hand, then checks accepts and score.
 */
package app.layout.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import org.junit.Test;

public class ThresholdStopCriterionTest {
    /**
     * Places the given number of nodes 10 apart along the x axis.
     */
    private static LayoutGraph graph(int nodes) {
        LayoutGraph graph = new LayoutGraph();
        for (int i = 0; i < nodes; i++) {
            graph.setCenter(graph.createNode(), 10 * i, 0);
        }
        return graph;
    }

    @Test
    public void runStopsAtMaxIterations() {
        LayoutHost host = new LayoutHost();
        new LayoutSettings().configure(host);
        ThresholdStopCriterion criterion = new ThresholdStopCriterion();
        criterion.setMaxIterations(5);
        host.setStopCriterion(criterion);
        int[] iteration = {-1};
        host.addListener(event -> iteration[0] = event.getContext().getIteration());
        new Layouter(host, graph(3)).run();
        // The last event reports iteration 5, the configured maximum.
        assertEquals(5, iteration[0]);
    }

    @Test
    public void limitsAndScore() {
        ThresholdStopCriterion criterion = new ThresholdStopCriterion();
        // A one-node graph is accepted at once.
        assertTrue(criterion.accepts(new LayoutContext(new Layouter(new LayoutHost(), graph(1)))));

        Layouter layouter = new Layouter(new LayoutHost(), graph(2));
        // The start time must be set for the time limit and the score to measure elapsed time.
        layouter.startTime = System.currentTimeMillis();
        LayoutContext context = new LayoutContext(layouter);
        ForceGraph g = context.getGraph();
        g.energy = 0.525;
        assertFalse(criterion.accepts(context));
        // Energy 0.525 is not accepted and scores 0.5; energy 0.04 with delta 0.5 scores just
        // under 1; a delta of 0.02 is accepted and scores exactly 1.
        assertEquals(0.5, criterion.score(context), 1e-9);
        g.energy = 0.04;
        g.delta = 0.5;
        assertFalse(criterion.accepts(context));
        assertEquals(0.9999999, criterion.score(context), 0);
        g.delta = 0.02;
        assertTrue(criterion.accepts(context));
        assertEquals(1, criterion.score(context), 0);

        g.energy = 1;
        context.iteration = 7;
        criterion.setMaxIterations(7);
        // Iteration 7 meets a maximum of 7, while a maximum of 0 imposes no limit.
        assertTrue(criterion.accepts(context));
        criterion.setMaxIterations(0);
        assertFalse(criterion.accepts(context));

        criterion.setMaxTime(60_000);
        layouter.startTime -= 30_000;
        // After 30 s of a 60 s limit the score is about 0.5; at 70 s the limit is passed and the
        // run is accepted, and a limit of 0 removes it.
        assertEquals(0.5, criterion.score(context), 0.01);
        layouter.startTime -= 40_000;
        assertTrue(criterion.accepts(context));
        criterion.setMaxTime(0);
        assertFalse(criterion.accepts(context));
    }
}
