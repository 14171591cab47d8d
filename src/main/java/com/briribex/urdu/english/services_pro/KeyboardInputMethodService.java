/*
 * Reads the saved theme index into the static EmojiStyleState.styleIndex when the service is
 * created.
 */
package com.briribex.urdu.english.services_pro;

import android.inputmethodservice.InputMethodService;

import com.briribex.urdu.english.data_pro.AppConstantsKt;
import com.briribex.urdu.english.view_pro.emojicons.style.EmojiStyleState;

import app.res.drawables.prefs.PrefsManager;

/*
 * The app's input method. It takes the theme chosen in ThemesActivity.
 */
public class KeyboardInputMethodService extends InputMethodService {

    @Override
    public void onCreate() {
        super.onCreate();
        // getInt gives 0 when nothing is saved; a later choice is read only when the service is
        // created again.
        EmojiStyleState.styleIndex = PrefsManager.getInstance(this).getInt(AppConstantsKt.selectedThemeKey());
    }
}
