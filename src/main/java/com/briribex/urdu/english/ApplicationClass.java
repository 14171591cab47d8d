/*
 * Application class for the process: it installs multidex support as soon as the base context is
 * attached, then initializes the messaging service once when the app is created.
 */
package com.briribex.urdu.english;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.notifications.firebase.services.MessagingService;

public final class ApplicationClass extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessagingService.Companion.initialize(this);
    }

}
