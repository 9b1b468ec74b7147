/*
 * Implements b and adds no members of its own.
 */
package app.realizer;

import v.U.b;

class DefaultPathCalculator implements b {
}
