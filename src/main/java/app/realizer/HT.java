/*
 * Empty interface; each RealizerConfig holds one implementation of it.
 */
package app.realizer;

public interface HT {
}
