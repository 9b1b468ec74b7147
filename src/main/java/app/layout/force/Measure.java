package app.layout.force;

/**
 * Maps double values into another range. It can tell whether a value is
 * accepted, evaluate a value and give a readable label.
 */
public interface Measure {

    /**
     * Checks whether the given value is accepted by this measure.
     *
     * @param value the value to check
     * @return whether this measure accepts the given value
     */
    public boolean accepts(double value);

    /**
     * Evaluates the value in this measure and returns the result.
     *
     * @param value the value to evaluate
     * @return the result of the measure
     */
    public double evaluate(double value);

    /**
     * Returns a readable version of this measure.
     *
     * @return a readable version of this measure
     */
    public String label();
}
