/*
 * Robolectric tests build a VoiceInputPopup on an Anchor view inside a freshly set-up activity,
 * then check four things: key clicks reach their listeners, holding the back key repeats it on the
 * main looper's clock, the message colour follows the static EmojiStyleState.styleIndex and the
 * listening flag, and layouts reporting a smaller visible frame size and show the panel. Every
 * listener appends the id of its view to the shared pressed list, so the tests assert on the order
 * and count of entries. Time only moves when idle() advances the main looper, so timed repeats
 * land on exact millisecond marks.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briribex.urdu.english.view_pro.activities.VoiceInputPopup;
import com.briribex.urdu.english.view_pro.emojicons.style.EmojiStyleState;
import com.briribex_keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Job 15: the voice input panel, on an anchor in an activity's window. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputPopupTest {
    private Activity activity;
    private Anchor anchor;
    private VoiceInputPopup popup;
    /**
     * JUnit makes a new test instance per test method, so each test starts with this list empty.
     */
    private final List<Integer> pressed = new ArrayList<>();

    /* A keyboard view whose window's visible part runs from the top down to the soft keyboard. */
    static class Anchor extends View {
        /**
         * The bottom edge of the visible frame, which is the screen height minus the keyboard
         * height; the test sets it before dispatching each layout.
         */
        int visibleBottom;

        Anchor(Activity activity) {
            super(activity);
        }

        /**
         * Reports a frame of full display width down to visibleBottom, which lets the test decide
         * how much of the window a keyboard covers.
         */
        @Override
        public void getWindowVisibleDisplayFrame(Rect r) {
            r.set(0, 0, getResources().getDisplayMetrics().widthPixels, visibleBottom);
        }
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new Anchor(activity);
        // The anchor is attached and the looper drained before the popup is built on it.
        activity.setContentView(anchor);
        shadowOf(Looper.getMainLooper()).idle();
        popup = new VoiceInputPopup(anchor, activity, 3, "English");
        // Each listener records the id of the view it gets, so a test can tell which key fired.
        popup.setBackListener(v -> pressed.add(v.getId()));
        popup.setStartListener(v -> pressed.add(v.getId()));
        popup.setDotListener(v -> pressed.add(v.getId()));
        popup.setCommaListener(v -> pressed.add(v.getId()));
        popup.setSpaceListener(v -> pressed.add(v.getId()));
    }

    @Test
    public void keysReachTheirListenersAndLanguageKeysDismiss() {
        View panel = popup.getContentView();
        for (int id : new int[] {R.id.start, R.id.dot, R.id.comma, R.id.space}) {
            panel.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList(R.id.start, R.id.dot, R.id.comma, R.id.space), pressed);

        // show() runs before each click because the previous language click dismissed the panel.
        for (int id : new int[] {R.id.eng, R.id.engg}) {
            popup.show();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(id).performClick();
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void backRepeatsWhileHeld() {
        View back = popup.getContentView().findViewById(R.id.back);
        // Pressing back fires once at once, before any time passes.
        touch(back, MotionEvent.ACTION_DOWN);
        assertEquals(Arrays.asList(R.id.back), pressed);
        // At 999 ms there is still one entry; the first repeat comes at exactly 1000 ms, and two
        // more follow within the next 100 ms.
        idle(999);
        assertEquals(1, pressed.size());
        idle(1);
        assertEquals(2, pressed.size());
        idle(100);
        assertEquals(4, pressed.size());
        // After release, a further second brings no repeat.
        touch(back, MotionEvent.ACTION_UP);
        idle(1000);
        assertEquals(4, pressed.size());
    }

    @Test
    public void messageAndTextColoursFollowTheTheme() {
        TextView message = popup.getContentView().findViewById(R.id.message);
        int black = activity.getColor(R.color.Black);
        int white = activity.getColor(R.color.White);
        // styleIndex is static, so its value is read when setMessage runs and carries into later
        // tests in the same JVM.
        EmojiStyleState.styleIndex = 0;   // a light theme
        popup.setMessage(false, "Tap to speak");
        assertEquals("Tap to speak", message.getText().toString());
        assertEquals(black, message.getCurrentTextColor());
        // In the light theme, true leaves the colour black.
        popup.updateTextColor(true);
        assertEquals(black, message.getCurrentTextColor());

        EmojiStyleState.styleIndex = 1;   // a dark theme
        popup.setMessage(false, "Tap to speak");
        assertEquals(white, message.getCurrentTextColor());
        // In the dark theme, false switches the message to bg_color6.
        popup.updateTextColor(false);   // listening
        assertEquals(activity.getColor(R.color.bg_color6), message.getCurrentTextColor());
        popup.setMessage(true, "Listening");   // keeps the colour while listening
        assertEquals(activity.getColor(R.color.bg_color6), message.getCurrentTextColor());
        // After showRecognition and updateTextColor(true), the colour is white again, start shows
        // and the recognition view is gone.
        popup.showRecognition();
        popup.updateTextColor(true);
        assertEquals(white, message.getCurrentTextColor());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, popup.recognitionView.getVisibility());
    }

    @Test
    public void keyboardHeightSizesAndShowsThePanel() {
        List<Integer> heights = new ArrayList<>();
        popup.setKeyboardHeightListener(new VoiceInputPopup.KeyboardHeightListener() {
            public void onHeightChanged(int height) {
                heights.add(height);
            }

            public void onHidden() {
                heights.add(0);
            }
        });
        // before the keyboard is measured: full width, the default keyboard height
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getWidth());
        assertEquals((int) activity.getResources().getDimension(R.dimen.keyboard_height), popup.getHeight());
        // With pendingShow set, the first height report also shows the panel.
        popup.pendingShow = true;
        popup.watchKeyboardHeight();
        int screen = popup.getScreenHeight();
        // For example, a screen of 2000 px gives a visible bottom of 1700, so a height of 300.
        anchor.visibleBottom = screen - 300;   // the keyboard takes the lowest 300 px
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        // A second layout with the same frame must not notify again, so heights holds 300 only
        // once.
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();   // still up: the listener is told once

        assertEquals(Arrays.asList(300), heights);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getWidth());
        assertEquals(300, popup.getHeight());
        assertTrue(popup.isShowing());

        // A full visible frame counts as hidden, which the listener records as 0.
        anchor.visibleBottom = screen;   // keyboard gone
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList(300, 0), heights);
    }

    /**
     * Builds an event at (1, 1) whose down time and event time are both the current uptime.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /**
     * Moves the main looper's clock forward by ms and runs each task that falls due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
