/*
 * Mutable record of one grid column: its index, position, size, minimum size and two insets. Every
 * value but the index starts at 0 and is set by callers; nothing here checks that size stays at or
 * above the minimum size.
 */
package app.layout.grid;

/**
 * A column of a partition grid: its index, where it starts and how wide it is, the width it must
 * at least have, and the space it keeps before its first and after its last node.
 */
public class Lane
{
	/**
	 * Fixed at construction, while every other value can change.
	 */
	private final int index;
	private double position;
	private double size;
	private double minimumSize;
	private double leadingInset;
	private double trailingInset;

	public Lane( int index )
	{
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public double getPosition() {
		return position;
	}

	public void setPosition( double position ) {
		this.position = position;
	}

	public double getSize() {
		return size;
	}

	public void setSize( double size ) {
		this.size = size;
	}

	public double getMinimumSize() {
		return minimumSize;
	}

	public void setMinimumSize( double minimumSize ) {
		this.minimumSize = minimumSize;
	}

	public double getLeadingInset() {
		return leadingInset;
	}

	public double getTrailingInset() {
		return trailingInset;
	}

	/**
	 * The two insets can only be set together.
	 */
	public void setInsets( double leading, double trailing )
	{
		leadingInset = leading;
		trailingInset = trailing;
	}
}
