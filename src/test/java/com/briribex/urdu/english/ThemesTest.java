/*
 * Tests ThemesActivity: its RecyclerView of themes with ad rows, the tick on the chosen theme, the
 * stored choice and the toolbar actions. A tapped theme's id is written to the default
 * SharedPreferences under the selected-theme key and to the static EmojiStyleState.styleIndex. A
 * reopened screen shows the tick from that stored value. Each list is measured and laid out by
 * hand at a fixed size so that every row has a bound view holder for
 * findViewHolderForAdapterPosition.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.briribex.urdu.english.data_pro.AppConstantsKt;
import com.briribex.urdu.english.theme.adapter.ThemeAdapter;
import com.briribex.urdu.english.view_pro.activities.ThemesActivity;
import com.briribex.urdu.english.view_pro.emojicons.style.EmojiStyleState;
import com.briribex_keyboard.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/* Job 12: the themes screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    @Before
    public void picasso() {
        // the platform's part: Robolectric does not create the manifest's content providers
        Robolectric.setupContentProvider(PicassoProvider.class, "com.briribex_keyboard.com.squareup.picasso");
    }

    @Test
    public void tappedThemeIsStoredTickedAndStillTickedOnReopening() throws Exception {
        RecyclerView rv = open();
        ThemeAdapter adapter = (ThemeAdapter) rv.getAdapter();
        assertEquals(17, adapter.getItemCount());
        // 17 rows are 14 themes plus ads at rows 2, 7 and 12; for example, rows 3 to 6 hold themes
        // 3 to 6 counted from 1.
        for (int row = 0; row < 17; row++) {   // ads before the 3rd, 7th and 11th theme
            boolean ad = row == 2 || row == 7 || row == 12;
            assertEquals("row " + row, (ad ? ThemeAdapter.ViewType.NATIVE_AD : ThemeAdapter.ViewType.REAL_ITEM).ordinal(),
                    adapter.getItemViewType(row));
        }
        assertTick(rv, 0, true);   // nothing stored yet: the first theme

        // A theme's id is its row minus the ads before it: row 6 has one ad before it, so its id
        // is 5.
        rv.findViewHolderForAdapterPosition(6).itemView.performClick();   // the 6th theme, id 5
        shadowOf(Looper.getMainLooper()).idle();
        // A fallback of -1 makes a missing key fail the check.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt(AppConstantsKt.selectedThemeKey(), -1));
        assertEquals(5, EmojiStyleState.styleIndex);
        // The toast text, including its two trailing spaces, is compared exactly.
        assertEquals("Theme Selected  ", ShadowToast.getTextOfLatestToast());
        // A new layout pass rebinds the rows so the ticks show the new choice.
        layout(rv);
        assertTick(rv, 6, true);
        assertTick(rv, 0, false);

        RecyclerView reopened = open();
        assertTick(reopened, 6, true);
        assertTick(reopened, 0, false);
        // Picasso puts each theme's picture into its row
        ImageView image = reopened.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.iv_image);
        // Picasso loads the picture off the main thread, so the loop waits up to 100 times,
        // sleeping 20 ms and idling 100 ms of looper time each round, until the drawable arrives.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void menuTogglesTheSoftKeyboardAndHomeCloses() {
        // the window gains focus, as on a device: the input method then serves it
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // performIdentifierAction returns true when the item was handled; the first press shows
        // the soft keyboard and the second hides it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.testKeyboard, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        toolbar.getMenu().performIdentifierAction(R.id.testKeyboard, 0);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(activity.isFinishing());
        // Clicks every ImageButton child of the toolbar; the navigation button is among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {   // the navigation (home) button
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call builds a new activity, so a reopened list reads the stored choice afresh.
     */
    private static RecyclerView open() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvThemes);
        layout(rv);
        return rv;
    }

    private static void layout(RecyclerView rv) {
        // Exact specs of 320 by 20000 pixels, tall enough for all 17 rows to be laid out and
        // bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 20000);
    }

    private static void assertTick(RecyclerView rv, int row, boolean ticked) {
        ImageView tick = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chekboz);
        // Whether a row is ticked is judged by the resource its drawable was created from: ic_tick
        // means ticked, anything else means not ticked.
        assertEquals("row " + row, ticked, shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.ic_tick);
    }
}
