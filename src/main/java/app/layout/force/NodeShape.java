/*
 * Describes one setting that Layouter weights and sums into a free node's force: getValue and
 * getMeasure give the weight, and getModel gives the force or marks a pull toward the offset.
 * getStrength is a separate weight for a PositionUpdate.
 */
package app.layout.force;

/**
 * A setting: a model (a ForceFunction, or a Measure that pulls toward the run's offset), its kind,
 * the range and scale its value is chosen on, the value that weights the model's force, and an
 * optional measure that weights it by the node's distance from the offset.
 */
public class NodeShape
{
	/**
	 * The kind and scale constants share values with the shape and style constants below, so an
	 * int means something only in the field it is stored in.
	 */
	public static final int DEFAULT = 0;

	public static final int LINEAR = 0;
	public static final int STEP = 1;
	public static final int EXPONENTIAL = 2;

	private final Object model;
	private final int kind;
	private final double min;
	private final double max;
	private double value;
	private int scale = LINEAR;
	private Measure measure;

	/**
	 * The value starts at max, the full weight. A Measure model is also the setting's measure.
	 */
	public NodeShape( Object model, int kind, double min, double max )
	{
		this.model = model;
		this.kind = kind;
		this.min = min;
		this.max = max;
		this.value = max;
		if( model instanceof Measure ) {
			// Such a setting is weighted by its own measure, and Layouter, finding no
			// ForceFunction, pulls with a unit vector toward the offset.
			this.measure = (Measure) model;
		}
	}

	public Object getModel() {
		return model;
	}

	public double getValue() {
		return value;
	}

	public void setValue( double value ) {
		this.value = value;
	}

	public void setScale( int scale ) {
		this.scale = scale;
	}

	public Measure getMeasure() {
		return measure;
	}

	/**
	 * null removes the distance weighting, and the setting then counts at its plain value.
	 */
	public void setMeasure( Measure measure ) {
		this.measure = measure;
	}

	public static final int RECTANGLE = 1;
	public static final int CIRCLE = 2;

	/**
	 * The style of a shape that keeps nodes out rather than in.
	 */
	public static final int OUTLINE = 1;

	/**
	 * Starts at 1, the full weight.
	 */
	private double strength = 1d;
	private int style;

	public NodeShape( Object model, int kind, double min, double max, double value )
	{
		this( model, kind, min, max );
		// The given value replaces the start at max: new NodeShape(m, DEFAULT, 0, 200, 50) starts
		// at 50, not 200.
		this.value = value;
	}

	/**
	 * The weight a PositionUpdate gives the shape's force.
	 */
	public double getStrength() {
		return strength;
	}

	public void setStrength( double strength ) {
		this.strength = strength;
	}

	public void setStyle( int style ) {
		this.style = style;
	}
}
