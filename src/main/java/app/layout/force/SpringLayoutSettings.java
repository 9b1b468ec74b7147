package app.layout.force;

/**
 * Layout settings whose spring model applies forces along the edges.
 */
public class SpringLayoutSettings extends LayoutSettings {
    public void configure(final LayoutHost host) {
        super.configure(host);

        // Disables the host, then replaces its setup, iteration and cleanup steps. Both added
        // settings range from 0 to 200 and start at the base length.
        host.setEnabled(false);

        SpringParameters settings = new SpringParameters(host);

        host.setSetupStep(settings.getSetupStep());
        host.setIterationStep(settings.getIterationStep());
        host.setCleanupStep(settings.getCleanupStep());

        final double length = getBaseLength();

        host.addSetting(new NodeShape(settings.getLengthModel(), NodeShape.DEFAULT, 0, 200, length));
        host.addSetting(new NodeShape(settings.getSpacingModel(), NodeShape.DEFAULT, 0, 200, length));
    }

    ForceFunction createSpringModel() {
        return new SpringForceModel();
    }

    ForceFunction createRepulsionModel() {
        return new ForceModel();
    }

    /**
     * These overrides match the models from the overridden factories. The repulsion exponent maps
     * to ForceModel's order, and the neighbor order maps to SpringForceModel's edge
     * length mode.
     */
    public void setRepulsionExponent(final int exponent) {
        ((ForceModel) repulsionSetting.getModel()).setOrder(exponent);
    }

    public void setNeighborOrder(final int edgeLengthMode) {
        ((SpringForceModel) springForceSetting.getModel()).setEdgeLengthMode(edgeLengthMode);
    }

    public int getRepulsionExponent() {
        return ((ForceModel) repulsionSetting.getModel()).getOrder();
    }

    public int getNeighborOrder() {
        return ((SpringForceModel) springForceSetting.getModel()).getEdgeLengthMode();
    }
}
