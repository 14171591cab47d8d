package com.briribex.keyboard.arabickeypad.view.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.briribex.urdu.english.data_pro.AppConstantsKt;
import com.briribex_keyboard.R;

import app.res.drawables.prefs.PrefsManager;

/*
 * The keyboard's settings: key preview, word prediction and an ad row.
 * A change by the user is recorded, so that MainActivity keeps it instead of setting the defaults again.
 */
public class SettingDashboardActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        findPreference("prefKeyPreview").setOnPreferenceChangeListener(this);
        findPreference("prefPrediction").setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PrefsManager.getInstance(this).putBoolean(AppConstantsKt.userChangeSetting(), true);
        return true;
    }
}
