/*
 * Holds four distinct int values, 2131427328 through 2131427331, in public static fields that can
 * be reassigned.
 */
package android.support.v7.a;

public final class g
{

    public static int a = 2131427328;
    public static int b = 2131427330;
    public static int c = 2131427329;
    public static int d = 2131427331;

    public g()
    {
    }
}
