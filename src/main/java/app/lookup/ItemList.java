/*
 * ArrayList that can also return a cursor over a snapshot of itself.
 */
package app.lookup;

import java.util.ArrayList;

/**
 * A list that also hands out an item cursor over its items.
 */
public class ItemList<T> extends ArrayList<T>
{
	public ItemCursor<T> cursor()
	{
		return new ItemCursor<>( this );
	}
}
