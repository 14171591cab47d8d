/*
 * A keyboard-height popup window that shows a voice input panel at the bottom of an anchor view,
 * using one of fourteen layouts picked by a variant number. Its buttons forward presses to
 * listener interfaces the host sets, and the back button keeps firing while held through
 * RepeatTouchListener. watchKeyboardHeight measures the soft keyboard from layout passes on the
 * anchor, resizes the popup to match, reports visible and hidden states, and performs a show
 * deferred through pendingShow. The remaining methods switch between the start button and the
 * recognition animation and pick message colors from the shared emoji style index.
 */
package com.briribex.urdu.english.view_pro.activities;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.briribex.urdu.english.view_pro.emojicons.style.EmojiStyleState;
import com.briribex_keyboard.R;

public class VoiceInputPopup extends PopupWindow
{

    Context context;
    KeyboardHeightListener keyboardHeightListener;
    View anchorView;
    /**
     * Last measured soft keyboard height in pixels; it stays 0 until watchKeyboardHeight sees a
     * keyboard.
     */
    public int keyboardHeight = 0;
    /**
     * When true, the next layout pass that detects the keyboard calls show() and resets this to
     * false. Because it is a boxed Boolean, setting it to null makes that check throw
     * NullPointerException.
     */
    public Boolean pendingShow;
    CommaListener commaListener;
    DotListener dotListener;
    SpaceListener spaceListener;
    StartListener startListener;
    BackListener backListener;
    /**
     * Holds the previous keyboard state, so onHeightChanged fires only on a change from hidden to
     * visible.
     */
    public Boolean keyboardVisible;
    public RecognitionProgressView recognitionView;
    /**
     * Static, so it is shared by every instance; both language buttons set it to true.
     */
    public static boolean autoRestart = true;
    ImageView startButton;
    TextView languageView;
    int layoutVariant;
    TextView messageView;


    /**
     * The height starts from the keyboard_height dimension; watchKeyboardHeight later replaces it
     * with the measured height.
     */
    public VoiceInputPopup(final View anchor, Context context, final int layoutVariant, String language)
    {
        super(context);
        this.pendingShow = false;
        this.keyboardVisible = false;
        this.context = context;
        anchorView = anchor;
        this.layoutVariant = layoutVariant;
        View customView = inflateLayout();
        setContentView(customView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setDimensions(ActionBar.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.keyboard_height));
    }
    /**
     * Variants 1 to 13 select custome_voice1 to custome_voice13; any other value, such as 0, a
     * negative number or 14, falls back to custome_voice. Every variant layout must contain
     * recognition_view, start, textview_language, message, back, dot, comma, space, engg and eng,
     * because listeners are attached without null checks.
     */
    private View inflateLayout() {
        final View v;{
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            switch (layoutVariant) {

                case 1:
                    v = inflater.inflate(R.layout.custome_voice1, null, false);
                    break;
                case 2:
                    v = inflater.inflate(R.layout.custome_voice2, null, false);
                    break;
                case 3:
                    v = inflater.inflate(R.layout.custome_voice3, null, false);
                    break;
                case 4:
                    v = inflater.inflate(R.layout.custome_voice4, null, false);
                    break;

                case 5:
                    v = inflater.inflate(R.layout.custome_voice5, null, false);
                    break;
                case 6:
                    v = inflater.inflate(R.layout.custome_voice6, null, false);
                    break;
                case 7:
                    v = inflater.inflate(R.layout.custome_voice7, null, false);
                    break;
                case 8:
                    v = inflater.inflate(R.layout.custome_voice8, null, false);
                    break;

                case 9:
                    v = inflater.inflate(R.layout.custome_voice9, null, false);
                    break;
                case 10:
                    v = inflater.inflate(R.layout.custome_voice10, null, false);
                    break;
                case 11:
                    v = inflater.inflate(R.layout.custome_voice11, null, false);
                    break;
                case 12:
                    v = inflater.inflate(R.layout.custome_voice12, null, false);
                    break;

                case 13:
                    v = inflater.inflate(R.layout.custome_voice13, null, false);
                    break;
                default:
                    v = inflater.inflate(R.layout.custome_voice, null, false);
                    break;
            }
        }

         recognitionView = v.findViewById(R.id.recognition_view);
         startButton =  v.findViewById(R.id.start);
         languageView=  v.findViewById(R.id.textview_language);
         messageView=v.findViewById(R.id.message);


        // Fires once on touch down, again after 1000 ms, then every 50 ms while held: a 1.18 s
        // hold gives presses at 0, 1000, 1050, 1100 and 1150 ms. While the listener is unset,
        // presses do nothing.
        v.findViewById(R.id.back).setOnTouchListener(new RepeatTouchListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onPressed(v);

                }
            }
        }));


        // Start, dot, comma and space presses are dropped while their listener is unset.
        v.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startListener != null) {
                    startListener.onPressed(v);
                }
            }
        });
        v.findViewById(R.id.dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dotListener != null) {
                    dotListener.onPressed(v);
                }
            }
        });
        v.findViewById(R.id.comma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commaListener != null) {

                    commaListener.onPressed(v);
                }
            }
        });
        v.findViewById(R.id.space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceListener != null) {

                    spaceListener.onPressed(v);
                }
            }
        });

        // Both language buttons run the same steps as stopListening and also set autoRestart.
        v.findViewById(R.id.engg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoRestart = true;
                dismiss();
                recognitionView.stop();
                recognitionView.play();
            }
        });

        v.findViewById(R.id.eng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoRestart = true;
                dismiss();
                recognitionView.stop();
                recognitionView.play();
            }
        });

        return v;
    }

    /**
     * Before API 17 this falls back to the anchor's root view height; later versions read the
     * default display's height in pixels.
     */
    public int getScreenHeight() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return anchorView.getRootView().getHeight();
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }
    public void setDimensions(int width, int height)
    {
        setWidth(width);
        setHeight(height);
    }

    public void setCallback(PopupCallback  callback)
    {
    }
    public void setCommaListener(CommaListener commaListener) {
        this.commaListener = commaListener;
    }

    public void setDotListener(DotListener dotListener) {
        this.dotListener = dotListener;
    }

    public void setKeyboardHeightListener(KeyboardHeightListener keyboardHeightListener) {
        this.keyboardHeightListener = keyboardHeightListener;
    }

    public void setSpaceListener(SpaceListener spaceListener) {
        this.spaceListener = spaceListener;
    }
    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setLanguageText(String language)
    {
        languageView.setText(language);
    }

    /**
     * Both arguments end with the start button shown and the recognition animation hidden; only
     * the message color differs. When isStart is true, style indexes 0, 3, 4, 6, 9, 12 and 13 use
     * black and all others white; otherwise bg_color6 is used.
     */
    public void updateTextColor(boolean isStart)
    {
        if(isStart)
        {
            int styleIndex = EmojiStyleState.styleIndex;
            if(styleIndex == 0 ||styleIndex == 6 || styleIndex == 9 || styleIndex == 3 || styleIndex == 4 || styleIndex == 12 || styleIndex == 13)
            {
                recognitionView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                messageView.setTextColor(context.getResources().getColor(R.color.Black));


            }
            else{

                recognitionView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                messageView.setTextColor(context.getResources().getColor(R.color.White));

            }

        }
        else
        {
            recognitionView.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            messageView.setTextColor(context.getResources().getColor(R.color.bg_color6));
        }
    }

    /**
     * The text is always replaced, but the color is chosen only when not listening: style indexes
     * 0, 3, 4, 6, 9, 11 and 12 get black, and others get white. While listening, the current color
     * is kept.
     */
    public void setMessage(boolean isListening, String message)
    {

        if(!isListening)
        {
            int styleIndex = EmojiStyleState.styleIndex;
            if(styleIndex == 0 ||styleIndex == 6 || styleIndex == 9 || styleIndex == 3 || styleIndex == 4 || styleIndex == 11 || styleIndex == 12)
            {

                messageView.setTextColor(context.getResources().getColor(R.color.Black));


            }
            else{

                messageView.setTextColor(context.getResources().getColor(R.color.White));


            }

        }



        messageView.setText(message);
    }

    /**
     * Reverses the visibility change made by updateTextColor: the animation is shown and the start
     * button hidden.
     */
    public void showRecognition()
    {
        recognitionView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
    }
    /**
     * Each call registers one more layout listener on the anchor, and none is removed here, so
     * repeated calls multiply the callbacks.
     */
    public void watchKeyboardHeight() {

        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                anchorView.getWindowVisibleDisplayFrame(r);

                // Keyboard height is the screen height minus the visible frame height, less the
                // status bar height when that system dimension exists. For example, a 1920 px
                // screen with a 1080 px visible frame and a 63 px status bar gives 1920 - 1080 -
                // 63 = 777, which passes the threshold below.
                int heightDiff = getScreenHeight() - (r.bottom - r.top);

                int resourceId = context.getResources()
                        .getIdentifier("status_bar_height", "dimen", anchorView.getContext().getPackageName());
                if (resourceId > 0)
                {
                    heightDiff -= context.getResources().getDimensionPixelSize(resourceId);
                }
                // Differences of 100 px or less count as no keyboard. While the keyboard is
                // visible, every pass resizes the popup, but the listener hears only the first
                // height of each visible period.
                if (heightDiff > 100)
                {
                    keyboardHeight = heightDiff;
                    setDimensions(ActionBar.LayoutParams.MATCH_PARENT, keyboardHeight);
                    if (!keyboardVisible && keyboardHeightListener != null)
                    {
                        keyboardHeightListener.onHeightChanged(keyboardHeight);
                    }
                    keyboardVisible = true;
                    if (pendingShow)
                    {
                        show();
                        pendingShow = false;
                    }
                }
                else
                {
                    // onHidden is called on every layout pass while the keyboard is hidden, not
                    // only when it changes to hidden.
                    keyboardVisible = false;
                    if (keyboardHeightListener != null)
                    {
                        keyboardHeightListener.onHidden();
                    }
                }
            }
        });
    }
    /**
     * Pins the popup to the bottom of the anchor's window with no offset.
     */
    public void show()
    {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Closes the popup, then calls stop and play on the recognition view, leaving autoRestart
     * untouched.
     */
    public void stopListening() {
        dismiss();
        recognitionView.stop();
        recognitionView.play();
    }


    /***
     *
     * A OnTouchListener which makes the specified view act like a
     * button, i.e. the listener is called once immediately and then
     * repeatedly after predefined time intervals as long as the
     * view is pressed.
     *
     */
    public static class RepeatTouchListener implements View.OnTouchListener {
        /**
         * Created on the constructing thread's Looper, so posted repeats run on that thread.
         */
        public Handler handler = new Handler();
        public final View.OnClickListener clickListener;
        private int initialDelay;
        public final int repeatDelay;
        public View targetView;


        /**
         * A null listener or a negative delay is rejected; zero delays are allowed and make
         * repeats post with no wait.
         */
        public RepeatTouchListener(int initialDelay,
                                    int repeatDelay,
                                    View.OnClickListener clickListener) {

            if (clickListener == null)
            {
                throw new  IllegalArgumentException("null runnable");
            }
            if (initialDelay < 0 || repeatDelay < 0)
            {
                throw new  IllegalArgumentException("negative interval");
            }

            this.initialDelay = initialDelay;
            this.repeatDelay = repeatDelay;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    targetView = v;
                    // Clears any pending repeat first, so a second down without an up does not
                    // start two chains. The post uses targetView as its token, which lets the
                    // release branch cancel exactly these posts.
                    handler.removeCallbacks(repeatRunnable);
                    handler.postAtTime(repeatRunnable, targetView, SystemClock.uptimeMillis()
                            + initialDelay);
                    // The immediate click happens only after the first repeat has been scheduled.
                    clickListener.onClick(v);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    // Up, cancel and outside all end the chain; other actions, such as moves,
                    // return false and are not consumed.
                    handler.removeCallbacksAndMessages(targetView);
                    targetView = null;
                    return true;
            }
            return false;
        }
        /**
         * Reschedules itself by repeatDelay before each click. Clearing targetView on release
         * stops the chain even if a run was already queued.
         */
        private Runnable repeatRunnable = new Runnable() {
            public void run() {
                if (targetView != null)
                {
                    handler.removeCallbacksAndMessages(targetView);
                    handler.postAtTime(this, targetView, SystemClock.uptimeMillis() + repeatDelay);
                    clickListener.onClick(targetView);
                }
            }
        };
    }

    public interface BackListener
    {
        void onPressed(View view);
    }
    public interface SpaceListener
    {
        void onPressed(View view);
    }

    /**
     * onHeightChanged receives the height in pixels on each change from hidden to visible;
     * onHidden comes on every layout pass where no keyboard is measured.
     */
    public interface KeyboardHeightListener
    {
        void onHeightChanged(int height);

        void onHidden();
    }

    public interface CommaListener
    {
        void onPressed(View view);
    }
    public interface DotListener
    {
        void onPressed(View view);

    }
    public interface StartListener
    {
        void onPressed(View view);

    }
    public interface PopupCallback
    {
    }

}
