/*
 * Drives the help and exit screens under Robolectric by clicking their views and checking the
 * Intent each click starts, read from the shadow activity's queue of started activities. openExit
 * builds a fully set-up ExitActivity. click and rate return the next started intent after a tap.
 * assertMailToSupport checks for a mail-to intent addressed to the support address from
 * AppConstantsKt. The main looper is idled before visibility checks so that posted work has run
 * before views are read.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.briribex.urdu.english.data_pro.AppConstantsKt;
import com.briribex.urdu.english.view_pro.activities.ExitActivity;
import com.briribex.urdu.english.view_pro.activities.HelpActivity;
import com.briribex.urdu.english.view_pro.activities.MainActivity;
import com.briribex_keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/* Jobs 13 (help) and 14 (exit screen). */
@RunWith(RobolectricTestRunner.class)
public class ExitHelpTest {

    private static ExitActivity openExit() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    private static Intent click(ExitActivity exit, int id) {
        exit.findViewById(id).performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so this returns the intent
        // from this click only when earlier ones were already consumed; it returns null if the
        // click started nothing.
        return shadowOf(exit).getNextStartedActivity();
    }

    private static void assertMailToSupport(Intent mail) {
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConstantsKt.supportEmail(), mail.getDataString());
    }

    /* Rates with the given stars through the dialog and returns what it started. */
    private static Intent rate(ExitActivity exit, float stars) {
        exit.findViewById(R.id.rate_us).performClick();
        // The rate-us click has to show a dialog, and getLatestDialog returns the most recently
        // shown one, so each call to rate works on its own fresh dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        dialog.findViewById(R.id.submit).performClick();
        return shadowOf(exit).getNextStartedActivity();
    }

    @Test
    public void helpHidesItsBannerOnNoFillAndBackCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Runs the pending main-thread work so that the banner has settled after its ad request
        // before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, help.findViewById(R.id.adview2).getVisibility());
        help.findViewById(R.id.back_btn).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void exitScreenButtons() {
        ExitActivity exit = openExit();
        shadowOf(Looper.getMainLooper()).idle();
        assertMailToSupport(click(exit, R.id.feedback));
        Intent moreApps = click(exit, R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(AppConstantsKt.developerUrl(), moreApps.getDataString());
        // Feedback and more-apps leave the exit screen open; only back-to-app, a tap on
        // exit_layout and the back key finish it, as checked below.
        assertFalse(exit.isFinishing());

        assertEquals(MainActivity.class.getName(), click(exit, R.id.back_to_app).getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A new ExitActivity is built for each closing case, because the previous one is already
        // finishing.
        ExitActivity closed = openExit();
        click(closed, R.id.exit_layout);
        assertTrue(closed.isFinishing());
        closed = openExit();
        closed.onBackPressed();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void threeStarsOrFewerWriteFeedbackMoreOpenTheStorePage() {
        ExitActivity exit = openExit();
        // Three stars lead to mail and 3.5 lead to the store, so exactly three counts as a low
        // rating; both ratings reuse the same activity.
        assertMailToSupport(rate(exit, 3));
        Intent store = rate(exit, 3.5f);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + exit.getPackageName(), store.getDataString());
    }
}
