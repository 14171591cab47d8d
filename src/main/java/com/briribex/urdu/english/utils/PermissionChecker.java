package com.briribex.urdu.english.utils;

import android.content.Context;

public final class PermissionChecker {

  static {
    new PermissionChecker();
    (new String[1])[0] = "android.permission.ACCESS_FINE_LOCATION";
  }

  private PermissionChecker() {}

  public static final boolean hasPermissions(Context context, String... permissions) {
    if (context != null && permissions.length != 0) {
      for (String permission : permissions) {
        if (b.h.e.a_2.a(context, permission) != 0) {
          return false;
        }
      }
    }
    return true;
  }
}
