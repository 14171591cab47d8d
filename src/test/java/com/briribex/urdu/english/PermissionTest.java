/*
 * Tests PermissonActivity, which shows a dialog on open when RECORD_AUDIO is missing and finishes
 * at once when it is already granted. allowAndAnswer taps the positive button, reads the request
 * from the shadow activity, sets whether Android would show a rationale, and delivers a result
 * through onRequestPermissionsResult. A denial with a rationale ends with the permisson_denied
 * toast. A denial without a rationale opens the app's details page in system settings.
 */
package com.briribex.urdu.english;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.briribex.urdu.english.view_pro.activities.PermissonActivity;
import com.briribex_keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/* Job 11: the microphone permission screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    private static PermissonActivity open() {
        return Robolectric.buildActivity(PermissonActivity.class).setup().get();
    }

    /* Opens the screen without the permission, taps Allow and answers Android's request. */
    private static PermissonActivity allowAndAnswer(int result, boolean rationale) {
        PermissonActivity activity = open();
        // The latest alert dialog is the one shown during setup.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {RECORD_AUDIO}, request.requestedPermissions);
        // This is set before the result is delivered because the screen reads the rationale flag
        // while handling the result.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, rationale);
        // The request code is passed back unchanged so the screen can match the result to its own
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cancelClosesAndWithThePermissionItClosesAtOnce() {
        PermissonActivity activity = open();
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Clears the recorded dialogs so the null check below only sees dialogs from the second
        // screen.
        ShadowAlertDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        // With the permission already granted, setup alone finishes the screen and no dialog is
        // shown.
        assertTrue(open().isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void allowClosesOnGrantedAndOnDeniedWithToast() {
        assertTrue(allowAndAnswer(PackageManager.PERMISSION_GRANTED, false).isFinishing());
        // A granted permission ends the screen with no toast.
        assertNull(ShadowToast.getLatestToast());

        assertTrue(allowAndAnswer(PackageManager.PERMISSION_DENIED, true).isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permisson_denied),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedForEverOpensTheAppsSettings() {
        PermissonActivity activity = allowAndAnswer(PackageManager.PERMISSION_DENIED, false);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The settings path shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
