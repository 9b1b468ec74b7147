/*
 * Holds five NodeShape settings for spring, repulsion, attraction, damping and gravity, each with
 * a model, a range, a scale and a start value. Subclasses replace models by overriding the create
 * methods, and the typed accessors cast the stored models back to the classes those methods
 * return. configure registers the settings with a host. setQuality maps one quality value onto
 * damping, neighbor order and repulsion exponent in fixed bands.
 */
package app.layout.force;

import app.lookup.Registry;

/**
 * Force-directed layout settings. Holds the spring, repulsion, attraction,
 * damping and gravity settings and maps a quality value onto them.
 */
public class LayoutSettings extends BaseLayoutSetup {
    /**
     * getNeighborOrder and setNeighborOrder cast this setting's model to NeighborRepulsion. A
     * subclass that overrides createSpringModel must override those accessors too, as
     * SpringLayoutSettings does.
     */
    NodeShape springForceSetting = new NodeShape(createSpringModel(), NodeShape.DEFAULT, 0, 50);
    NodeShape repulsionSetting;
    NodeShape attractionSetting;
    NodeShape gravitySetting;
    NodeShape dampingSetting;

    public LayoutSettings() {
        // The spring setting ranges from 0 to 50 on a linear scale and starts at 1.
        this.springForceSetting.setScale(NodeShape.LINEAR);
        this.springForceSetting.setValue(1);

        // This setting holds createRepulsionModel's result, and the repulsion-exponent accessors
        // cast it to RepulsionForce.
        this.repulsionSetting = new NodeShape(createRepulsionModel(), NodeShape.DEFAULT, 0, 50);
        this.repulsionSetting.setScale(NodeShape.LINEAR);
        this.repulsionSetting.setValue(1);

        // Attraction ranges from 0 to 200 on a step scale and starts at 0.3.
        this.attractionSetting = new NodeShape(createAttractionModel(), NodeShape.DEFAULT, 0, 200);
        this.attractionSetting.setScale(NodeShape.STEP);
        this.attractionSetting.setValue(0.3d);

        // Damping ranges from 0 to 10000 on a linear scale and starts at 0, so there is no damping
        // until setDamping or setQuality raises it.
        this.dampingSetting = new NodeShape(createGravityModel(), NodeShape.DEFAULT, 0, 10000);
        this.dampingSetting.setScale(NodeShape.LINEAR);
        this.dampingSetting.setValue(0d);

        // Gravity wraps a ConstantMeasure, ranges from 0 to 1 on an exponential scale and starts
        // at 0.01.
        this.gravitySetting = new NodeShape(new ConstantMeasure(), NodeShape.DEFAULT, 0, 1);
        this.gravitySetting.setScale(NodeShape.EXPONENTIAL);
        this.gravitySetting.setValue(0.01d);

        if (LayoutSettings.debugEnabled) {
            int count = Registry.count;
            count++;
            Registry.count = count;
        }
    }

    /**
     * The constructor calls the create methods, so a subclass override runs before that subclass's
     * own fields are set and must not depend on them.
     */
    AttractionModel createAttractionModel() {
        return new AttractionModel();
    }

    ForceFunction createSpringModel() {
        return new NeighborRepulsion();
    }

    ForceFunction createRepulsionModel() {
        return new RepulsionForce();
    }

    ForceFunction createGravityModel() {
        return new GravityModel();
    }

    /**
     * Registers this layouter's settings with the given host.
     *
     * @param host The host to set the configuration values and settings
     */
    public void configure(final LayoutHost host) {
        // The base settings are registered first, then these five in this order.
        super.configure(host);

        host.addSetting(springForceSetting);

        host.addSetting(repulsionSetting);

        host.addSetting(gravitySetting);

        host.addSetting(attractionSetting);

        host.addSetting(dampingSetting);
    }

    public double getRepulsion() {
        return repulsionSetting.getValue();
    }

    public void setRepulsion(final double repulsion) {
        this.repulsionSetting.setValue(repulsion);
    }

    public Measure getRepulsionMeasure() {
        return repulsionSetting.getMeasure();
    }

    public void setRepulsionMeasure(final Measure measure) {
        repulsionSetting.setMeasure(measure);
    }

    public double getSpringLength() {
        return springForceSetting.getValue();
    }

    public void setSpringLength(final double springForce) {
        this.springForceSetting.setValue(springForce);
    }

    public Measure getSpringMeasure() {
        return springForceSetting.getMeasure();
    }

    public void setSpringMeasure(final Measure measure) {
        springForceSetting.setMeasure(measure);
    }

    public double getGravity() {
        return gravitySetting.getValue();
    }

    public void setGravity(final double gravity) {
        this.gravitySetting.setValue(gravity);
    }

    public Measure getGravityMeasure() {
        return gravitySetting.getMeasure();
    }

    public void setGravityMeasure(final Measure measure) {
        gravitySetting.setMeasure(measure);
    }

    public double getAttraction() {
        return attractionSetting.getValue();
    }

    public void setDamping(final double damping) {
        dampingSetting.setValue(damping);
    }

    public double getDamping() {
        return dampingSetting.getValue();
    }

    public void setAttraction(final double attraction) {
        this.attractionSetting.setValue(attraction);
    }

    public Measure getAttractionMeasure() {
        return attractionSetting.getMeasure();
    }

    public void setAttractionMeasure(final Measure measure) {
        attractionSetting.setMeasure(measure);
    }

    public void setRepulsionExponent(final int exponent) {
        ((RepulsionForce) this.repulsionSetting.getModel()).setExponent(exponent);
    }

    public void setNeighborOrder(final int order) {
        ((NeighborRepulsion) this.springForceSetting.getModel()).setOrder(order);
    }

    public int getRepulsionExponent() {
        return ((RepulsionForce) this.repulsionSetting.getModel()).getExponent();
    }

    public int getNeighborOrder() {
        return ((NeighborRepulsion) this.springForceSetting.getModel()).getOrder();
    }

    /**
     * Picks the first band the quality falls in. Exactly 0 is tested before the below-0.2 band, so
     * only 0 gets neighbor order 1, and a negative quality lands in the below-0.2 band. For 0.65
     * the first match is below 0.7, giving damping 0, order 3 and exponent 3. The setters are
     * virtual, so in SpringLayoutSettings they set ForceModel's order and SpringForceModel's edge
     * length mode.
     */
    public void setQuality(double quality) {
        if (quality == 0d) {
            setDamping(0d);
            setNeighborOrder(1);
            setRepulsionExponent(1);
            if (!LayoutSettings.debugEnabled)
                return;
        }

        if (quality < 0.2d) {
            setDamping(0d);
            setNeighborOrder(2);
            setRepulsionExponent(1);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        if (quality < 0.4d) {
            setDamping(0d);
            setNeighborOrder(2);
            setRepulsionExponent(2);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        if (quality < 0.5d) {
            setDamping(0.0d);
            setNeighborOrder(2);
            setRepulsionExponent(2);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        if (quality < 0.6d) {
            setDamping(0d);
            setNeighborOrder(3);
            setRepulsionExponent(2);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        if (quality < 0.7d) {
            setDamping(0d);
            setNeighborOrder(3);
            setRepulsionExponent(3);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        // From 0.7 upward, damping grows with quality: 0.1, then 0.3, then 0.6, then 2 at 1.0 and
        // above.
        if (quality < 0.8d) {
            setDamping(0.10d);
            setNeighborOrder(3);
            setRepulsionExponent(3);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        if (quality < 0.9d) {
            setDamping(0.3d);
            setNeighborOrder(3);
            setRepulsionExponent(3);
            if (!LayoutSettings.debugEnabled)
                return;
        }
        if (quality < 1.0d) {
            setDamping(0.6d);
            setNeighborOrder(3);
            setRepulsionExponent(3);
            if (!LayoutSettings.debugEnabled)
                return;
        }

        // Reached for quality 1.0 and above, and also for NaN, which fails every comparison above.
        setDamping(2d);
        setNeighborOrder(3);
        setRepulsionExponent(3);
    }

    /**
     * Static, so one value is shared by every settings object and read across the package.
     */
    public static boolean debugEnabled;

    /**
     * The length the settings' lengths start from: the rest length every edge starts a run with.
     */
    public double getBaseLength() {
        return EdgeState.DEFAULT_LENGTH;
    }
}
