package app.lookup;

import java.util.LinkedHashSet;

/**
 * The selected nodes of a view, in the order they were selected.
 */
public class NodeSelection extends LinkedHashSet {
}
