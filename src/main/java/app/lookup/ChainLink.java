/*
 * Immutable singly linked chain node; the chain ends at a null next.
 */
package app.lookup;

/**
 * A link of a chain: a value and the link that follows it, null at the chain's end.
 */
public class ChainLink
{
	private final Object value;
	private final ChainLink next;

	public ChainLink( Object value, ChainLink next )
	{
		this.value = value;
		this.next = next;
	}

	public Object getValue() {
		return value;
	}

	public ChainLink next() {
		return next;
	}
}
