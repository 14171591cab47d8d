// Stand-in for a push-messaging service (not served by any registry): it sends nothing anywhere.
package com.notifications.firebase.services;

import android.content.Context;

/** Push messaging: initialize only records that the app started it. */
public final class MessagingService {
    public static final Companion Companion = new Companion();

    private MessagingService() {
    }

    public static final class Companion {
        private Context appContext;

        private Companion() {
        }

        public void initialize(Context context) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }

        public boolean isInitialized() {
            return appContext != null;
        }
    }
}
