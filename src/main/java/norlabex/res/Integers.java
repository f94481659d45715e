/*
 * One integer resource id, held in a public static field that is not final.
 */
package norlabex.res;

public final class Integers {
	public static int integer_a = 2131689472;
}
