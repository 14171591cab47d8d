package com.briribex.urdu.english.view_pro.emojicons.style;

public final class EmojiStyleState {
    /* index of the theme chosen in ThemesActivity */
    public static int styleIndex = 0;

    private EmojiStyleState() {
    }
}
