/*
 * Holds one public static int counter that code reads and writes directly.
 */
package app.lookup;

/**
 * Holds the shared registration count.
 */
public class Registry
{
	public static int count;
}
