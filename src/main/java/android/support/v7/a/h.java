/*
 * Holds thirty-four int values in public static fields, named a through z and then A through H.
 */
package android.support.v7.a;

public final class h
{

    /**
     * Each field is one more than the one declared before it, from 2130903040 at a to 2130903073
     * at H; for example, k = a + 10 = 2130903050.
     */
    public static int a = 2130903040;
    public static int b = 2130903041;
    public static int c = 2130903042;
    public static int d = 2130903043;
    public static int e = 2130903044;
    public static int f = 2130903045;
    public static int g = 2130903046;
    public static int h = 2130903047;
    public static int i = 2130903048;
    public static int j = 2130903049;
    public static int k = 2130903050;
    public static int l = 2130903051;
    public static int m = 2130903052;
    public static int n = 2130903053;
    public static int o = 2130903054;
    public static int p = 2130903055;
    public static int q = 2130903056;
    public static int r = 2130903057;
    public static int s = 2130903058;
    public static int t = 2130903059;
    public static int u = 2130903060;
    public static int v = 2130903061;
    public static int w = 2130903062;
    public static int x = 2130903063;
    public static int y = 2130903064;
    public static int z = 2130903065;
    /**
     * The uppercase names continue the run after z, so A = 2130903066 is z plus one.
     */
    public static int A = 2130903066;
    public static int B = 2130903067;
    public static int C = 2130903068;
    public static int D = 2130903069;
    public static int E = 2130903070;
    public static int F = 2130903071;
    public static int G = 2130903072;
    public static int H = 2130903073;

    /**
     * The public constructor does nothing, and all data lives in static fields, so instances carry
     * no state of their own.
     */
    public h()
    {
    }
}
