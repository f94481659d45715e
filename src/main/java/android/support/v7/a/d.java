/*
 * Holds eight distinct int values in public static fields; together they fill 2131230720 through
 * 2131230727 without a gap.
 */
package android.support.v7.a;

public final class d
{

    public static int a = 2131230720;
    public static int b = 2131230721;
    public static int c = 2131230725;
    public static int d = 2131230724;
    public static int e = 2131230723;
    public static int f = 2131230722;
    public static int g = 2131230727;
    public static int h = 2131230726;

    public d()
    {
    }
}
