/*
 * Holds a built region grid in a package-visible field so lookups can reuse it.
 */
package app.layout.force;

import app.layout.engine.force.grid.RegionGroup;

/**
 * Keeps a region grid once built, for the lookups that share it.
 */
class CacheHolder
{
	RegionGroup cache;
}
