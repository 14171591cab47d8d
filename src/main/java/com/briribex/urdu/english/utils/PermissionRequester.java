package com.briribex.urdu.english.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.briribex_keyboard.R;

import f.s;
import f.y.c.l;
import f.y.d.j;

import java.util.Arrays;
import java.util.List;

public final class PermissionRequester {
  public static final void openSettings(Activity activity) {
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivityForResult(intent, 101);
  }

  public static final void requestAllPermissions(
      Activity activity, Context context, l<? super String, s> onSuccess, f.y.c.a_2<s> onDenied, String... allPerms) {
    c.c.a_2.a_3 request = c.c.a_2.a((androidx.fragment.app.d_2) context);
    request.a(Arrays.copyOf(allPerms, allPerms.length));
    final class GrantedCallback extends j implements l {
      GrantedCallback() {
        super(1);
      }

      public final void onResult(List<String> list) {
        for (String str : list) {
          onSuccess.a(str);
        }
      }

      @Override
      public Object a(Object obj) {
        onResult((List) obj);
        return s.a;
      }
    }
    request.a(new GrantedCallback());
    final class DeniedCallback extends j implements l {
      DeniedCallback() {
        super(1);
      }

      public final void onResult(List<String> list) {
        for (String str : list) {
          onDenied.invoke();
        }
        Toast.makeText(
                activity.getApplicationContext(),
                activity.getString(R.string.permisson_denied),
                Toast.LENGTH_LONG)
            .show();
      }

      @Override
      public Object a(Object obj) {
        onResult((List) obj);
        return s.a;
      }
    }
    request.b(new DeniedCallback());
    final class ForeverDeniedCallback extends j implements l {
      ForeverDeniedCallback() {
        super(1);
      }

      public final void onResult(List<String> list) {
        for (String str : list) {}
        PermissionRequester.openSettings(activity);
      }

      @Override
      public Object a(Object obj) {
        onResult((List) obj);
        return s.a;
      }
    }
    request.c(new ForeverDeniedCallback());
    request.a();
  }
}
