/*
 * Single callback interface that receives the NodeRealizer being configured.
 */
package app.realizer;

/**
 * A config's configurator; RealizerRegistry runs it first whenever a realizer takes the config.
 */
public interface Fb {
	void configure(NodeRealizer realizer);
}
