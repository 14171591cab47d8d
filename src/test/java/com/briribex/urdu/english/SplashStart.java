/*
 * Prints the visible, non-empty texts of the splash screen after setup by walking the view tree
 * from the decor view, depth first and in child order; it asserts nothing and writes only to
 * standard output.
 */
package com.briribex.urdu.english;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briribex.urdu.english.view_pro.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/* The start example of the README: the launcher's part, then the texts that the splash screen shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashStart {

    @Test
    public void start() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so no text under it is
        // printed even if that child is marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
