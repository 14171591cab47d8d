// Stand-in for the permission-request library behind PermissionRequester (its real name is unknown):
// a small working request through the activity's ActivityResultRegistry.
package permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Asks for runtime permissions and hands the granted, denied and denied-for-ever names to their callbacks. */
public final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequest() {
    }

    /** Starts a request for the activity. */
    public static Request of(FragmentActivity activity) {
        return new Request(activity);
    }

    /** One permission request. */
    public static final class Request {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];
        private Function1<? super List<String>, Unit> onGranted;
        private Function1<? super List<String>, Unit> onDenied;
        private Function1<? super List<String>, Unit> onDeniedForever;

        Request(FragmentActivity activity) {
            this.activity = activity;
        }

        /** Sets the permissions to ask for. */
        public Request permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Sets the callback for the granted permissions. */
        public Request onGranted(Function1<? super List<String>, Unit> onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        /** Sets the callback for the denied permissions (the user may still be asked again). */
        public Request onDenied(Function1<? super List<String>, Unit> onDenied) {
            this.onDenied = onDenied;
            return this;
        }

        /** Sets the callback for the permissions denied for ever (denied, and no rationale to show). */
        public Request onDeniedForever(Function1<? super List<String>, Unit> onDeniedForever) {
            this.onDeniedForever = onDeniedForever;
            return this;
        }

        /** Asks; registered through the registry directly so it works at any point of the activity's life. */
        public void ask() {
            String key = "PermissionRequest#" + NEXT_KEY.getAndIncrement();
            final ActivityResultLauncher<?>[] self = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        self[0].unregister();
                        deliver(result);
                    });
            self[0] = launcher;
            launcher.launch(permissions);
        }

        private void deliver(Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                String permission = entry.getKey();
                if (Boolean.TRUE.equals(entry.getValue())) {
                    granted.add(permission);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    denied.add(permission);
                } else {
                    deniedForever.add(permission);
                }
            }
            call(onGranted, granted);
            call(onDenied, denied);
            call(onDeniedForever, deniedForever);
        }

        private static void call(Function1<? super List<String>, Unit> callback, List<String> permissions) {
            if (callback != null && !permissions.isEmpty()) {
                callback.invoke(permissions);
            }
        }
    }
}
