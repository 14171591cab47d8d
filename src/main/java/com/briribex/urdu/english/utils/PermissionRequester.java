/*
 * Requests runtime permissions through a PermissionRequest builder. requestAllPermissions
 * registers three callbacks written as Kotlin Function1 lambdas. The granted callback calls
 * onSuccess once for each granted permission name. The denied callback calls onDenied once for
 * each denied permission and then shows one long toast. The denied-forever callback opens the
 * app's system settings page. The request is sent only by ask(), after all three callbacks are
 * registered.
 */
package com.briribex.urdu.english.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.briribex_keyboard.R;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import permissions.PermissionRequest;

public final class PermissionRequester {
  public static final void openSettings(Activity activity) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    // Request code 101 comes back to this activity's onActivityResult when the settings screen
    // closes.
    activity.startActivityForResult(intent, 101);
  }

  public static final void requestAllPermissions(
      Activity activity, Context context, Function1<? super String, Unit> onSuccess, Function0<Unit> onDenied, String... allPerms) {
    // The context must be a FragmentActivity, or this cast throws ClassCastException.
    PermissionRequest.Request request = PermissionRequest.of((FragmentActivity) context);
    request.permissions(allPerms);
    // Extending Lambda with arity 1 and implementing Function1 lets each local class be passed
    // where a Kotlin one-argument function is expected.
    final class GrantedCallback extends Lambda implements Function1 {
      GrantedCallback() {
        super(1);
      }

      public final void onResult(List<String> list) {
        for (String str : list) {
          onSuccess.invoke(str);
        }
      }

      @Override
      public Object invoke(Object obj) {
        // The library passes the list of permission names as an untyped object; Unit.INSTANCE is
        // the Kotlin return value that Function1 requires.
        onResult((List) obj);
        return Unit.INSTANCE;
      }
    }
    request.onGranted(new GrantedCallback());
    final class DeniedCallback extends Lambda implements Function1 {
      DeniedCallback() {
        super(1);
      }

      public final void onResult(List<String> list) {
        // onDenied takes no argument and runs once per denied permission; for example, two denied
        // permissions call it twice and then show one toast.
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
      public Object invoke(Object obj) {
        onResult((List) obj);
        return Unit.INSTANCE;
      }
    }
    request.onDenied(new DeniedCallback());
    final class ForeverDeniedCallback extends Lambda implements Function1 {
      ForeverDeniedCallback() {
        super(1);
      }

      public final void onResult(List<String> list) {
        // Permissions denied forever can no longer be requested in-app, so the user is sent to the
        // app details settings instead.
        PermissionRequester.openSettings(activity);
      }

      @Override
      public Object invoke(Object obj) {
        onResult((List) obj);
        return Unit.INSTANCE;
      }
    }
    request.onDeniedForever(new ForeverDeniedCallback());
    request.ask();
  }
}
