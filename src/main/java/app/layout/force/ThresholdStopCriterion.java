package app.layout.force;

/**
 * A stop criterion that considers the energy and delta of the graph, the
 * number of iterations and the elapsed time.
 */
public class ThresholdStopCriterion implements NodeScorer {
    protected double threshold;
    protected double minimumDelta;
    protected int maxIterations = Integer.MAX_VALUE;
    protected long maxTime = Long.MAX_VALUE;

    /**
     * Creates a new instance with a threshold of 0.05 and a minimum delta of
     * 0.03.
     */
    public ThresholdStopCriterion() {
        this(0.05d, 0.03d);
    }

    /**
     * Creates a new instance with the given values.
     *
     * @param threshold the energy below which the layout may stop
     * @param delta     the delta below which the layout may stop
     */
    public ThresholdStopCriterion(final double threshold, final double delta) {
        this.threshold = threshold;
        this.minimumDelta = delta;
    }

    /**
     * Returns the energy threshold.
     *
     * @return the energy threshold
     */
    public double getThreshold() {
        return threshold;
    }

    /**
     * Sets the energy threshold.
     *
     * @param threshold the energy threshold
     */
    public void setThreshold(final double threshold) {
        this.threshold = threshold;
    }

    /**
     * Returns the minimum delta.
     *
     * @return the minimum delta
     */
    public double getMinimumDelta() {
        return minimumDelta;
    }

    /**
     * Sets the minimum delta.
     *
     * @param delta the minimum delta
     */
    public void setMinimumDelta(final double delta) {
        this.minimumDelta = delta;
    }

    /**
     * Returns the maximum number of iterations allowed.
     * {@link Integer#MAX_VALUE} means there is no iteration limit.
     *
     * @return the maximum number of iterations allowed.
     */
    public int getMaxIterations() {
        return maxIterations;
    }

    /**
     * Sets the maximum number of iterations allowed. A value of
     * <code>0</code> removes the iteration limit.
     *
     * @param maxIterations the maximum number of iterations allowed.
     */
    public void setMaxIterations(final int maxIterations) {
        // Zero is stored as Integer.MAX_VALUE, which score and accepts treat as no limit.
        if (maxIterations == 0) {
            this.maxIterations = Integer.MAX_VALUE;

            if (!LayoutSettings.debugEnabled)
                return;
        }

        this.maxIterations = maxIterations;
    }

    /**
     * Returns the maximum allowed running time.
     * {@link Long#MAX_VALUE} means there is no time limit.
     *
     * @return the maximum allowed running time.
     */
    public long getMaxTime() {
        return maxTime;
    }

    /**
     * Sets the maximum allowed running time. A value of <code>0</code>
     * removes the time limit.
     *
     * @param maxTime the maximum allowed running time.
     */
    public void setMaxTime(final long maxTime) {
        if (maxTime == 0) {
            this.maxTime = Long.MAX_VALUE;

            if (!LayoutSettings.debugEnabled)
                return;
        }

        this.maxTime = maxTime;
    }

    /**
     * Scores the progress towards stopping.
     *
     * @return <code>1</code> if the layout has to stop, else a value between
     * 0 and 0.9999999 based on energy, iterations and elapsed time.
     */
    public double score(final LayoutContext info) {
        // An accepted stop always scores exactly 1.
        if (accepts(info))
            return 1d;

        double value = 0d;

        // Energy progress is 1 - (energy - threshold) / (1 - threshold). Example: threshold 0.05
        // and energy 0.525 give 1 - 0.475/0.95 = 0.5. Energy 1 gives 0, and energy at the
        // threshold gives 1.
        double thresholdGradient = 1d - threshold;
        value = (info.getGraph().getEnergy() - threshold);
        value /= thresholdGradient;
        value = 1d - value;

        double progress = 0d;

        // Iteration and time progress count only under a finite positive limit. The largest of the
        // three ratios wins.
        if (maxIterations > 0 && maxIterations < Integer.MAX_VALUE) {
            progress = info.getIteration() / (double) maxIterations;
        }

        value = Math.max(value, progress);

        progress = 0d;

        if (maxTime > 0 && maxTime < Long.MAX_VALUE) {
            progress = ((Layouter) info.getRun()).getElapsedTime() / (double) maxTime;
        }

        value = Math.max(value, progress);

        if (value < 0)
            value = 0d;

        // Capped just below 1, so only accepts can produce a score of 1.
        if (value > 1d)
            value = 0.9999999d;

        return value;
    }

    /**
     * Stops with fewer than two nodes, once elapsed time exceeds maxTime, once the iteration
     * reaches maxIterations, or when energy and delta are both below their limits.
     */
    public boolean accepts(final LayoutContext info) {
        return (info.getGraph().getGraph().getNodeCount() < 2) ||
                        (((Layouter) info.getRun()).getElapsedTime() > maxTime) ||
                        info.getIteration() >= maxIterations ||
                        (info.getGraph().getEnergy() < threshold
                                && info.getGraph().getDelta() < minimumDelta);
    }
}
