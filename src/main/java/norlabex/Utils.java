/*
 * Screen-size helpers based on the display metrics of the given context.
 */
package norlabex;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Utils {
  public static String EXTRA_PREMIUM = "norlabex.extras.premium";
  
  public static boolean isLargeScreen(Context context) {
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    
    boolean isLarge = false;
    // Both dimensions must reach 728 pixels. A 720x1280 portrait screen passes the height check
    // but fails on width.
    if(displayMetrics.heightPixels >= 728) {
      isLarge = true;
    }
    if(displayMetrics.widthPixels < 728) {
      isLarge = false;
    }
    
    return isLarge;
  }

  public static boolean fitsWidth(Context context, int widthDp) {
    Resources resources = context.getResources();
    
    // The dp width is scaled by display density and then truncated, so 600 dp at density 2.0 needs
    // at least 1200 pixels.
    float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.getDisplayMetrics());
    int minWidthPx = (int) width;
    
    return context.getResources().getDisplayMetrics().widthPixels >= minWidthPx;
  }
}
