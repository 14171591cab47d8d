/*
 * Tests MainActivity, TestKeyboard, MoreItems and SettingDashboardActivity through the default
 * SharedPreferences, the shadow activity's started-intent queue and the settings ListView. The
 * first test checks that a main start writes the default preference values and opens the
 * permission screen once. The last test checks that values switched in the dashboard survive the
 * next main start. assertStarts taps a button and checks which activity that tap started.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.briribex.keyboard.arabickeypad.view.activity.SettingDashboardActivity;
import com.briribex.urdu.english.services_pro.KeyboardInputMethodService;
import com.briribex.urdu.english.view_pro.activities.ExitActivity;
import com.briribex.urdu.english.view_pro.activities.HelpActivity;
import com.briribex.urdu.english.view_pro.activities.MainActivity;
import com.briribex.urdu.english.view_pro.activities.PermissonActivity;
import com.briribex.urdu.english.view_pro.activities.ThemesActivity;
import com.briribex_keyboard.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/* Jobs 7 (main screen), 8 (keyboard try-out), 9 (more) and 10 (settings). */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarts(Activity from, int button, Class<?> target) {
        from.findViewById(button).performClick();
        // If the tap started nothing, getNextStartedActivity returns null and this line throws
        // NullPointerException instead of failing an assertion.
        assertEquals(target.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenStoresDefaultsAsksForMicrophoneAndOpensItsScreens() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        // Both defaults must read true after the first setup; false is given as the fallback so
        // that a missing key fails the check.
        assertTrue(prefs().getBoolean("prefKeyPreview", false));
        assertTrue(prefs().getBoolean("prefPrediction", false));
        // The permission screen is started first because RECORD_AUDIO was not granted in this
        // test.
        assertEquals(PermissonActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // back from the permission screen: keyboard enabled, no default input method set, then the default one
        shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(KeyboardSetupTest.ime("com.briribex_keyboard", KeyboardInputMethodService.class.getName())));
        // Pause, resume and a focus gain, as when the user returns from the permission screen;
        // idleFor one second lets delayed main-thread work run.
        screen.pause().resume().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The app's keyboard now becomes the default, and the second focus gain runs the checks
        // again.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, KeyboardSetupTest.APP_IME);
        screen.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Neither return started another activity, so the permission screen is not opened a second
        // time.
        assertNull("the microphone is asked for once", shadowOf(main).getNextStartedActivity());

        assertStarts(main, R.id.btnEnableKeyboard, TestKeyboard.class);
        assertStarts(main, R.id.more_options, MoreItems.class);
        assertStarts(main, R.id.btnSetting, SettingDashboardActivity.class);

        // Back opens the exit screen and finishes the main screen.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void keyboardTryOutHasItsTextFieldAndMoreOpensThemesAndHelp() {
        TestKeyboard test = Robolectric.buildActivity(TestKeyboard.class).setup().get();
        idle();
        EditText field = test.findViewById(R.id.editText);
        field.setText("salaam");
        assertEquals("salaam", field.getText().toString());

        MoreItems more = Robolectric.buildActivity(MoreItems.class).setup().get();
        assertStarts(more, R.id.btnThemes, ThemesActivity.class);
        assertStarts(more, R.id.btnHelp, HelpActivity.class);
    }

    @Test
    public void switchedSettingSurvivesNextMainStartAndAdRowHidesOnNoFill() {
        // With the microphone granted up front, the main screen opens no permission screen, so the
        // final null check only concerns the settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // This first main start writes both defaults as true before the dashboard changes them.
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingDashboardActivity settings = Robolectric.buildActivity(SettingDashboardActivity.class).setup().get();
        idle();
        ListView list = settings.getListView();
        // Three rows: key preview, prediction and the ad row.
        assertEquals(3, list.getChildCount());
        // Clicking a two-state preference row flips it from true to false, and the change listener
        // records that the user changed a setting.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // After the idle, the ad row's placeholder is gone because no ad filled it.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.fl_adplaceholder).getVisibility());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A fallback of true means false can only come from the stored value.
        assertFalse(prefs().getBoolean("prefKeyPreview", true));
        assertFalse(prefs().getBoolean("prefPrediction", true));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
