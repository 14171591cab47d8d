// Stand-in for the speech recognition view of github.com/zagum/SpeechRecognitionView (not served by any registry).
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots that bob while the idle animation runs; play() starts it, stop() stops it. */
public class RecognitionProgressView extends View {
    private static final int DOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /** Starts the idle animation. */
    public void play() {
        animating = true;
        invalidate();
    }

    /** Stops the animation. */
    public void stop() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) (DOTS + 1);
        float radius = Math.min(step / 4, getHeight() / 4f);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            float lift = animating ? (float) Math.sin(now / 150.0 + i) * radius : 0;
            canvas.drawCircle(step * (i + 1), getHeight() / 2f + lift, radius, paint);
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
