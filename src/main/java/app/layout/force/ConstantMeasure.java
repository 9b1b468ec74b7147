/*
 * Labelled Const; its input is ignored both when evaluating and when accepting.
 */
package app.layout.force;

/**
 * Evaluates every value to 1. A measure accepts the values it evaluates to 0, so this one accepts
 * none.
 */
class ConstantMeasure implements Measure
{
	public boolean accepts(double value) {
		return false;
	}

	public double evaluate(double value) {
		return 1.0;
	}

	public String label() {
		return "Const";
	}
}
