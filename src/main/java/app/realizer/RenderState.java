package app.realizer;

/**
 * The state a renderer reports to its render target's callers; they only hand it on.
 */
public interface RenderState {
}
