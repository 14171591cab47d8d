/*
 * Reports whether every named runtime permission is currently granted to the context.
 */
package com.briribex.urdu.english.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

  /**
   * The private constructor prevents instantiation; only the static method is used.
   */
  private PermissionUtils() {}

  public static final boolean hasPermission(Context context, String... permissions) {
    // A null context or an empty permission list skips the check and returns true; otherwise the
    // first permission that is not granted returns false.
    if (context != null && permissions.length != 0) {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }
    return true;
  }
}
