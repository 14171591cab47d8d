/*
 * Shows the help layout in a full-screen window without a title bar. A back button closes the
 * screen. A banner ad is shown only once loading succeeds and is hidden if it fails.
 */
package com.briribex.urdu.english.view_pro.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.briribex_keyboard.R;

import java.util.Locale;

public class HelpActivity extends AppCompatActivity {

    ImageView backButton;
    SharedPreferences preferences;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws;
        // the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.alertlayout);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.getBoolean(getResources().getString(R.string.language_en), false);
        loadAds();

        Locale.getDefault().getDisplayLanguage();
        // back_btn must exist in alertlayout, since the listener is attached without a null check.
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * Looks up adview2 in the content view, so it must run after setContentView. The listener is
     * attached after loadAd, and its callbacks decide visibility: GONE on failure so the view
     * takes no space, VISIBLE on success.
     */
    public void loadAds(){
        final AdView adView = findViewById(R.id.adview2);
        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });


    }




}
