package app.lookup;

import java.util.LinkedHashSet;

/**
 * The selected edges of a view, in the order they were selected.
 */
public class EdgeSelection extends LinkedHashSet {
}
