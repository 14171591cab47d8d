/*
 * Second setup step: the user picks this app's keyboard as the current input method, and the
 * screen moves on to MainActivity once it is the default. redirectIfKeyboardDefault is the only
 * way forward. It is called twice from onCreate, and again from onResume and onWindowFocusChanged,
 * so a choice made in the system picker triggers the redirect when the screen regains focus;
 * redirectPending limits this to one launch. The button shows a preloaded interstitial first when
 * one is ready, then opens the input method picker. Pressing back shows an exit dialog with a
 * banner ad.
 */
package com.briribex.urdu.english;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.briribex.urdu.english.view_pro.activities.MainActivity;
import com.briribex_keyboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwitchKeyboard extends AppCompatActivity {

    /**
     * Starts true and is cleared by the first redirect. The lifecycle callbacks that call
     * redirectIfKeyboardDefault therefore start MainActivity only once, even while finish() is
     * still pending.
     */
    Boolean redirectPending=true;
    InterstitialAd interstitialAd;
    // theme id handed to AlertDialog.Builder
    private static final int dialogTheme = AlertDialog.THEME_TRADITIONAL;

    /**
     * Fills the native ad views in activity_choose from a loaded ad. A null body, icon or call to
     * action hides its view. The media and call-to-action views are registered before setNativeAd,
     * and the container is shown last.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAdd) {
        UnifiedNativeAdView adView = this.findViewById(R.id.nativeAdview);
        TextView headline = this.findViewById(R.id.tvAdTitle);
        CircleImageView icon = this.findViewById(R.id.ivAdIcon);
        final TextView body = this.findViewById(R.id.tvAdBody);
        Button callAction = this.findViewById(R.id.ad_call_to_action);
        MediaView mediaView = this.findViewById(R.id.ad_media);
        headline.setText(nativeAdd.getHeadline());
        adView.setMediaView(mediaView);
        mediaView.setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Image creatives arrive as an ImageView child of the media view.
                        // Center-crop fills the frame and crops the overflow.
                        if (child instanceof ImageView) {
                            ImageView imageView = (ImageView) child;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });

        if (nativeAdd.getBody() != null) {
            body.setText(nativeAdd.getBody());
        } else {
            body.setVisibility(View.GONE);
        }

        if (nativeAdd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAdd.getIcon().getDrawable());
        }

        if (nativeAdd.getCallToAction() == null) {
            callAction.setVisibility(View.GONE);
        } else {
            callAction.setVisibility(View.VISIBLE);
            callAction.setText(nativeAdd.getCallToAction());
            adView.setCallToActionView(callAction);
        }

        adView.setNativeAd(nativeAdd);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an AdLoader for adID that delivers each unified native ad to adsListener, then
     * requests noOfAds ads. Both option values pass straight to NativeAdOptions; this screen asks
     * for 1 ad with placement 0.
     */
    public void loadNativeAd(Context mContext, int noOfAds, String adID, int adChoicePlacement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adsListener){
        AdLoader.Builder builder = new AdLoader.Builder(mContext, adID);

        builder.forUnifiedNativeAd(adsListener);
        com.google.android.gms.ads.formats.NativeAdOptions adOption = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setMediaAspectRatio(2).setAdChoicesPlacement(adChoicePlacement).build();
        builder.withNativeAdOptions(adOption);
        AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        adLoader.loadAds(request, noOfAds);
    }

    /**
     * Back is routed through the exit dialog instead of leaving directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose);
        // Checked before any ad work, so a user whose keyboard is already the default leaves at
        // once. For example, if the default input method's id contains this package, this call
        // starts MainActivity and sets redirectPending to false. The later call at the end of
        // onCreate then does nothing.
        redirectIfKeyboardDefault();

        Button button = findViewById(R.id.choosebtn);
        // Loading starts at creation so the ad has time to be ready before the first tap.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intrestitial_ad));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_translate);
        button.startAnimation(animation);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an ad is ready it is shown, and the picker opens from onAdClosed. Otherwise
                // the picker opens at once. getSystemService can return null, hence the check.
                if(interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                } else {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imeManager != null) {
                        imeManager.showInputMethodPicker();
                    }
                }
                // Attached anew on every click, replacing any earlier listener.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imeManager != null) {
                            imeManager.showInputMethodPicker();
                        }
                        // The interstitial is reloaded after each close, so a later tap can show
                        // an ad again before the picker.
                        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                    }
                });
            }
        });
        redirectIfKeyboardDefault();

        // Requests one native ad with AdChoices placement 0. populateNativeAdView runs only when
        // an ad is delivered.
        loadNativeAd(this,1,getString(R.string.native_advance), 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener () {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAdd) {
                populateNativeAdView(nativeAdd);
            }
        });
    }

    /**
     * Catches a keyboard that was made the default elsewhere while this screen was in the
     * background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        redirectIfKeyboardDefault();
    }

    /**
     * The input method picker is a dialog over this screen. When it closes, window focus returns
     * here, so the check runs after a choice even if no resume follows.
     */
    @Override
    public void onWindowFocusChanged(boolean hasfocus) {
        super.onWindowFocusChanged(hasfocus);
        redirectIfKeyboardDefault();
    }

    /**
     * Builds a new confirmation dialog on every call. It holds a banner ad inflated from adss,
     * made visible and loaded with a fresh request.
     */
    void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, dialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        builder.setTitle("Are you Sure you want to Exit without switch keyboard?");
        // No parent is given because setView attaches the layout to the dialog.
        View dialogLayout = inflater.inflate(R.layout.adss, null);
        AdView adBack = dialogLayout.findViewById(R.id.adBack);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adBack.setVisibility(View.VISIBLE);
        adBack.loadAd(adRequest);
        builder.setView(dialogLayout);


        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Yes finishes the activity. No has an empty handler, so it only dismisses the
                // dialog.
                finish();
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i){

                        {
                            // Store page for the keyboard's package, opened by whichever app
                            // handles ACTION_VIEW for it.
                            String str = "https://play.google.com/store/apps/details?id=com.briribex_keyboard";

                            Uri uri = Uri.parse(str);
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);

                            try{
                                startActivity(rateIntent);
                            }
                            catch (ActivityNotFoundException e) {
                                Toast.makeText(SwitchKeyboard.this, " unable to find market app", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Reads the secure setting that names the current default input method. It redirects only when
     * that value is non-null, contains this package name, and no redirect has happened yet. A null
     * value, meaning the setting is unset, simply leaves the user on this screen.
     */
    public void redirectIfKeyboardDefault(){
        String defaultInputMethod=Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if(defaultInputMethod!=null&&defaultInputMethod.contains(getPackageName())&&redirectPending){
            Intent i=new Intent(SwitchKeyboard.this,MainActivity.class);
            startActivity(i);
            finish();
            // Cleared after finish() because the activity stays alive until it is destroyed. Focus
            // or resume callbacks arriving in that gap would otherwise launch MainActivity again.
            redirectPending=false;
        }
    }
}
