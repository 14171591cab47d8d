/*
 * Sets center cropping on every ImageView added directly to the group it listens to, and ignores
 * removals.
 */
package com.briribex.urdu.english.theme.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ChildScaleListener implements ViewGroup.OnHierarchyChangeListener {

        ChildScaleListener() {
        }

        public void onChildViewAdded(View parent, View child) {
            // Other kinds of child are left unchanged, and nested images are not reached because
            // only direct children are reported here.
            if (child instanceof ImageView) {
                ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        public void onChildViewRemoved(View parent, View child) {
        }
    }
