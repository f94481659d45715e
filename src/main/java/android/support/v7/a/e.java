/*
 * Holds twenty-three distinct int values in public static fields; together they fill 2131361792
 * through 2131361814 without a gap, though declaration order does not follow value order.
 */
package android.support.v7.a;

public final class e
{

    /**
     * The fields are not final, so any code can reassign them at run time and every later reader
     * sees the new value.
     */
    public static int a = 2131361794;
    public static int b = 2131361795;
    public static int c = 2131361801;
    public static int d = 2131361793;
    public static int e = 2131361799;
    public static int f = 2131361797;
    public static int g = 2131361798;
    public static int h = 2131361796;
    public static int i = 2131361800;
    /**
     * j holds the smallest value in the block, 2131361792, while v holds the largest, 2131361814.
     */
    public static int j = 2131361792;
    public static int k = 2131361807;
    public static int l = 2131361805;
    public static int m = 2131361806;
    public static int n = 2131361802;
    public static int o = 2131361804;
    public static int p = 2131361803;
    public static int q = 2131361808;
    public static int r = 2131361809;
    public static int s = 2131361811;
    public static int t = 2131361812;
    public static int u = 2131361813;
    public static int v = 2131361814;
    public static int w = 2131361810;

    public e()
    {
    }
}
