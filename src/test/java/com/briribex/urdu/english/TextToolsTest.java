/*
 * Tests DictionaryModel's prefix completion, CaseUtils.applyUppercase, and the font and stroke of
 * TextStickerCanvas. The dictionary loads its words in an AsyncTask. The test routes that task to
 * a PausedExecutorService, then runs the background part and the main looper by hand before
 * querying. The canvas is added to a set-up activity's content view before it is checked.
 */
package com.briribex.urdu.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.briribex.urdu.english.Model_pro.DictionaryModel;
import com.briribex.urdu.english.textsticker_pro.TextStickerCanvas;
import com.briribex.urdu.english.utils.CaseUtils;
import com.briribex_keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/* Jobs 16, 17 and 18: word completion, keeping the typed capitals, the text sticker canvas. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    @Test
    public void completionGivesTheLoadedWordsThatStartWithThePrefix() {
        ReflectionHelpers.setStaticField(DictionaryModel.class, "instance", null);   // a static singleton: start afresh
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Four lines are loaded; the expected result holds "help" without its spaces, so lines are
        // trimmed when loaded.
        DictionaryModel dictionary = DictionaryModel.getInstance(new ByteArrayInputStream(
                "house\nhello\n help \nworld\n".getBytes(StandardCharsets.UTF_8)));
        // Nothing runs until this call, so the order is fixed: the background load first, then the
        // hand-over on the main thread.
        background.runAll();   // the load task's background part
        shadowOf(Looper.getMainLooper()).idle();   // its result, handed over on the main thread

        // complete returns a collection that is copied into a list, so the check also covers the
        // order of the results; "house" and "world" do not match the prefix.
        assertEquals(Arrays.asList("hello", "help"), new ArrayList<>(dictionary.complete("hel")));
        assertTrue(dictionary.complete("xyz").isEmpty());
    }

    @Test
    public void applyUppercaseKeepsTheTemplatesCapitals() {
        // Each letter of the result takes the case of the template letter at the same index, and
        // the result keeps the second argument's length. Letters past the template's end stay as
        // given, so "ABc" with "abcdef" gives "ABcdef".
        assertEquals("HeLLo", CaseUtils.applyUppercase("HeLLo", "hello"));
        assertEquals("ABcdef", CaseUtils.applyUppercase("ABc", "abcdef"));   // longer result
        assertEquals("aBC", CaseUtils.applyUppercase("aBCDE", "abc"));   // shorter result
    }

    @Test
    public void stickerCanvasHasItsFontAndStrokeFollowsTextSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        TextStickerCanvas canvas = new TextStickerCanvas(activity, Robolectric.buildAttributeSet().build());
        layout.addView(canvas);
        activity.setContentView(layout);

        assertNotNull(canvas.getMeasuringPaint().getTypeface());
        assertSame(ResourcesCompat.getFont(activity, R.font.text_sticker_font), canvas.getMeasuringPaint().getTypeface());
        Paint paint = new Paint();
        canvas.applyTextSize(paint, 120f);
        assertEquals(120f, paint.getTextSize(), 0f);
        // The stroke width is the text size divided by the integer resource; for a factor of 8, a
        // size of 120 would give 15. The delta is 0, so the check only passes if the canvas
        // computes the same float division.
        assertEquals(120f / activity.getResources().getInteger(R.integer.text_sticker_stroke_factor), paint.getStrokeWidth(), 0f);
    }
}
