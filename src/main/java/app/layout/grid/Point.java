/*
 * Immutable pairing of a Camera row with a Lane column.
 */
package app.layout.grid;

/**
 * A cell of a partition grid: where a row and a column cross.
 */
public class Point
{
	private final Camera row;
	private final Lane column;

	public Point( Camera row, Lane column )
	{
		this.row = row;
		this.column = column;
	}

	public Camera getRow() {
		return row;
	}

	public Lane getColumn() {
		return column;
	}
}
