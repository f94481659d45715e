/*
 * Holds two public static int IDs; being non-final, they can be reassigned.
 */
package norlabex.res;

public final class Styles {
	
	public static int style_a = 2131034112;
	public static int style_b = 2131034113;
}
