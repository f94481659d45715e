/*
 * Groups four public static int IDs so code refers to them by name.
 */
package norlabex.res;

public final class Menus {
	public static int menu_a = 2131427328;
	public static int menu_b = 2131427330;
	public static int menu_c = 2131427329;
	public static int menu_d = 2131427331;
}
