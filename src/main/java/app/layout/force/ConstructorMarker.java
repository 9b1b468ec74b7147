/*
 * Empty type passed as an extra constructor argument that the appliers ignore before they delegate
 * to their private constructors.
 */
package app.layout.force;

class ConstructorMarker {
}
