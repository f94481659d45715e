/*
 * Groups six public static int fields whose values rise by one from a to f.
 */
package android.support.v7.a;

public final class b
{

    /**
     * Not final, so any code can reassign these values.
     */
    public static int a = 2130968576;
    public static int b = 2130968577;
    public static int c = 2130968578;
    public static int d = 2130968579;
    public static int e = 2130968580;
    public static int f = 2130968581;

    public b()
    {
    }
}
