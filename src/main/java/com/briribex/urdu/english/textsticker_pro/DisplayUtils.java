/*
 * Converts dp to pixels with the system density, truncating: 3 dp at density 2.625 gives 7.
 */
package com.briribex.urdu.english.textsticker_pro;

import android.content.res.Resources;

public final class DisplayUtils {
   private DisplayUtils() {
   }

   public static int dpToPx(int dp) {
      return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
   }
}
