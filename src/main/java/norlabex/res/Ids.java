/*
 * Eight view id values, held in public static fields that are not final, so they can be
 * reassigned.
 */
package norlabex.res;

public final class Ids {
	public static int id_a = 2131230720;
	public static int id_b = 2131230721;
	/**
	 * The values do not follow field order. For example, id_c is 2131230725 and id_d is
	 * 2131230724.
	 */
	public static int id_c = 2131230725;
	public static int id_d = 2131230724;
	public static int id_e = 2131230723;
	public static int id_f = 2131230722;
	public static int id_g = 2131230727;
	public static int id_h = 2131230726;
}
