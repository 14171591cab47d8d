/*
 * Tests the two setup screens, EnableKeyboard and SwitchKeyboard, by faking the system state they
 * read: the enabled input methods on the shadow InputMethodManager and the DEFAULT_INPUT_METHOD
 * secure setting. Each screen stays while its condition is unmet and opens the system input
 * settings or the input method picker from its button. It moves on once the state has changed and
 * the screen is resumed or regains window focus. PickerShadow replaces the picker call with a
 * counter. backAsksToLeave checks the three buttons of the leave dialog on both screens.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.briribex.urdu.english.services_pro.KeyboardInputMethodService;
import com.briribex.urdu.english.view_pro.activities.MainActivity;
import com.briribex_keyboard.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/* Jobs 4-6: enable the keyboard, switch to it, or leave without switching. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardSetupTest.PickerShadow.class)
public class KeyboardSetupTest {

    /** Counts the input method pickers that Android was asked to show. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so the count is shared by every shadow instance and carries over between tests
         * unless it is reset.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            // Replaces the framework call entirely: only the count changes and no picker is shown.
            pickers++;
        }
    }

    /**
     * The id in package/class form, as it is stored in DEFAULT_INPUT_METHOD; the leading dot makes
     * the class name relative to the package.
     */
    private static final String OTHER_IME = "com.android.inputmethod.latin/.LatinIME";
    /**
     * The app's own input method id, with the full class name after the slash; it is
     * package-private so MainScreensTest can set it as the default.
     */
    static final String APP_IME =
            "com.briribex_keyboard/" + KeyboardInputMethodService.class.getName();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void enableKeyboardOpensSettingsAndMovesOnOnceEnabled() {
        // Only another keyboard is enabled, so the screen's check for the app's keyboard finds
        // nothing.
        enable(ime("com.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME"));
        ActivityController<EnableKeyboard> screen = Robolectric.buildActivity(EnableKeyboard.class).setup();
        EnableKeyboard activity = screen.get();
        idle();
        // A null here means setup and the idle started no activity.
        assertNull("not enabled yet: stays", shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnselect).performClick();
        assertEquals(app.getString(R.string.selections), ShadowToast.getTextOfLatestToast());
        // The button shows the selections toast and opens the system's input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        enable(ime("com.briribex_keyboard", KeyboardInputMethodService.class.getName()));
        // Enabling alone does not move the screen on; the re-check runs when pause and resume
        // deliver onResume again.
        screen.pause().resume();
        assertEquals(SwitchKeyboard.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchKeyboardOpensPickerAndMovesOnOnceDefault() {
        // With no default stored, the setting reads as null and the screen has to stay without
        // failing.
        setDefaultIme(null);
        assertNull("no default input method set: stays",
                shadowOf(Robolectric.buildActivity(SwitchKeyboard.class).setup().get()).getNextStartedActivity());

        setDefaultIme(OTHER_IME);
        ActivityController<SwitchKeyboard> screen = Robolectric.buildActivity(SwitchKeyboard.class).setup();
        SwitchKeyboard activity = screen.get();
        idle();
        assertNull("not default yet: stays", shadowOf(activity).getNextStartedActivity());

        // Reset because the static counter may still hold calls from an earlier test.
        PickerShadow.pickers = 0;
        activity.findViewById(R.id.choosebtn).performClick();
        assertEquals(1, PickerShadow.pickers);

        setDefaultIme(APP_IME);
        // On this screen the re-check follows window focus, as on a device when the picker closes.
        screen.windowFocusChanged(true);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        screen.pause().resume();
        // A later resume starts nothing more, so MainActivity is started only once.
        assertNull("MainActivity opens once", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksToLeave() {
        setDefaultIme(OTHER_IME);
        // The same dialog flow is checked on both screens, each built fresh.
        for (Class<? extends Activity> screen : Arrays.asList(EnableKeyboard.class, SwitchKeyboard.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();

            // The buttons are pressed in this order because positive finishes the activity:
            // negative dismisses and keeps the screen, neutral opens this package's store page and
            // keeps it, and positive closes it.
            clickOnBackDialog(activity, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(screen.getSimpleName() + " No keeps it", activity.isFinishing());

            clickOnBackDialog(activity, DialogInterface.BUTTON_NEUTRAL);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.briribex_keyboard", store.getDataString());
            assertFalse(activity.isFinishing());

            clickOnBackDialog(activity, DialogInterface.BUTTON_POSITIVE);
            assertTrue(screen.getSimpleName() + " Yes closes it", activity.isFinishing());
        }
    }

    /**
     * Presses back, waits for the dialog, clicks one button and checks that the dialog has closed;
     * the idles before and after let posted show and dismiss work run.
     */
    private static void clickOnBackDialog(Activity activity, int button) {
        activity.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    static InputMethodInfo ime(String pkg, String service) {
        // Builds an InputMethodInfo from a package and service class, with a fixed label and no
        // settings activity.
        return new InputMethodInfo(pkg, service, "keyboard", null);
    }

    private void enable(InputMethodInfo... imes) {
        // Replaces the whole enabled list, so each call sets the list rather than adding to it.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Arrays.asList(imes));
    }

    private void setDefaultIme(String id) {
        // Writes the secure setting directly; a null id leaves it without a value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
