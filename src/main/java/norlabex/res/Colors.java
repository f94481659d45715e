/*
 * Holds one public static int resource ID, referenced by field name.
 */
package norlabex.res;

public final class Colors {
	public static int color_a = 2131099648;
}
