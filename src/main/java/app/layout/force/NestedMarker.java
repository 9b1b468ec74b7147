package app.layout.force;

/**
 * Marks the constructor overloads other classes of this package call.
 */
interface NestedMarker
{
}
