/*
 * Thirty-four layout ids, held in public static fields that are not final, named a to z and then A
 * to H. The values rise by one in field order, from 2130903040 to 2130903073.
 */
package norlabex.res;

public final class Layouts {
	public static int layout_a = 2130903040;
	public static int layout_b = 2130903041;
	public static int layout_c = 2130903042;
	public static int layout_d = 2130903043;
	public static int layout_e = 2130903044;
	public static int layout_f = 2130903045;
	public static int layout_g = 2130903046;
	public static int layout_h = 2130903047;
	public static int layout_i = 2130903048;
	public static int layout_j = 2130903049;
	public static int layout_k = 2130903050;
	public static int layout_l = 2130903051;
	public static int layout_m = 2130903052;
	public static int layout_n = 2130903053;
	public static int layout_o = 2130903054;
	public static int layout_p = 2130903055;
	public static int layout_q = 2130903056;
	public static int layout_r = 2130903057;
	public static int layout_s = 2130903058;
	public static int layout_t = 2130903059;
	public static int layout_u = 2130903060;
	public static int layout_v = 2130903061;
	public static int layout_w = 2130903062;
	public static int layout_x = 2130903063;
	public static int layout_y = 2130903064;
	public static int layout_z = 2130903065;
	/**
	 * The upper-case names continue the run after layout_z, which is 2130903065. So layout_A is
	 * 2130903066, and each later letter adds one.
	 */
	public static int layout_A = 2130903066;
	public static int layout_B = 2130903067;
	public static int layout_C = 2130903068;
	public static int layout_D = 2130903069;
	public static int layout_E = 2130903070;
	public static int layout_F = 2130903071;
	public static int layout_G = 2130903072;
	public static int layout_H = 2130903073;
}
