/*
 * Implements ot and adds no members of its own.
 */
package app.realizer;

import v.U.ot;

class DefaultBendHandler implements ot {
}
