/*
 * Cursor that walks a copied list of items with an index that only moves forward.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a snapshot of items: hasNext tells whether the cursor stands on an item, current gives
 * that item and next moves on. Node and edge cursors share this protocol.
 */
public class ItemCursor<T>
{
	private final List<T> items;
	private int index;

	public ItemCursor( Collection<? extends T> items )
	{
		// Copies the items, so later changes to the source collection do not affect the walk.
		this.items = new ArrayList<>( items );
	}

	public boolean hasNext()
	{
		return index < items.size();
	}

	public T current()
	{
		// Calling current after the last item throws IndexOutOfBoundsException.
		return items.get( index );
	}

	public void next()
	{
		index++;
	}
}
