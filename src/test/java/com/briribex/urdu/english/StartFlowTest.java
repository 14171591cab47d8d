/*
 * Tests the start path: the Application class and messaging service are set up, the launcher opens
 * SplashActivity, and the splash screen shows the terms until they are accepted. The
 * "agreed_with_terms" flag in the default SharedPreferences decides which state the splash screen
 * starts in. Tests for later starts write it with commit before setup, so the write has finished
 * when the screen reads it. Timing is driven with idleFor on the main looper. The move to
 * EnableKeyboard comes only after a full six seconds, and a pause cancels the wait.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.briribex.urdu.english.view_pro.activities.SplashActivity;
import com.briribex_keyboard.R;
import com.notifications.firebase.services.MessagingService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/* Jobs 1-3: the app starts, the terms are accepted on the first start, later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsAndLaunchesSplash() {
        // Robolectric creates the manifest's application class before the test runs.
        assertTrue(app instanceof ApplicationClass);
        assertTrue(MessagingService.Companion.isInitialized());
        // The launch intent resolves to the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void firstStartShowsTermsAndAcceptMovesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView terms = splash.findViewById(R.id.tvTermsAndConditions);
        View accept = splash.findViewById(R.id.btnAccept);
        View progress = splash.findViewById(R.id.avi);
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        // Six seconds without accepting start nothing, so the wait only begins with acceptance.
        idle(6);
        assertNull("no move on before Accept", shadowOf(splash).getNextStartedActivity());

        // a device without Chrome's Custom Tabs service: the link still opens a browser tab
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // The first clickable span in the terms text is the privacy link checked below.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        Intent tab = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://app.example/privacy", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        accept.performClick();
        assertEquals(View.GONE, terms.getVisibility());
        assertEquals(View.GONE, accept.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Accepting stores the flag immediately, which is what lets later starts skip the terms.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("agreed_with_terms", false));
        // Four seconds and then two: nothing is started before the full six seconds, and
        // EnableKeyboard is started right after.
        idle(4);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertEquals(EnableKeyboard.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTermsAndMovesOn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("agreed_with_terms", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.tvTermsAndConditions).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());
        idle(6);
        assertEquals(EnableKeyboard.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitStopsWhileAwayAndRestartsOnReturn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("agreed_with_terms", true).commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(3);
        // Pausing after three seconds cancels the pending move, so six more seconds away start
        // nothing.
        splash.pause();
        idle(6);
        assertNull("no move on while away", shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        idle(4);
        // After resume, four seconds are still not enough: counting starts again from zero instead
        // of going on from three.
        assertNull("a full wait again", shadowOf(splash.get()).getNextStartedActivity());
        idle(2);
        assertEquals(EnableKeyboard.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle(int seconds) {
        // idleFor advances the paused main looper's clock by the given time and runs every task
        // that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
