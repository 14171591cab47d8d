/*
 * Holds string constants behind static accessors: preference keys for terms agreement, a user
 * setting change and the selected theme, plus the developer store link, the support address and
 * the website. USER_CHANGE_SETTING is not final, so code in this class could still reassign it.
 */
package com.briribex.urdu.english.data_pro;

import androidx.annotation.Keep;

public final class AppConstantsKt {
  @Keep private static final String AGREED_WITH_TERMS_CONDITIONS = "agreed_with_terms";
  private static final String DEVELOPER_URL =
      "https://play.google.com/store/apps/developer?id=Example+Developer";
  private static final String SUPPORT_EMAIL = "contact@app.example";
  private static final String SELECTED_THEME_KEY = "selected_theme";

  public static final String developerUrl() {
    return DEVELOPER_URL;
  }

  public static final String agreedWithTerms() {
    return AGREED_WITH_TERMS_CONDITIONS;
  }

  public static final String supportEmail() {
    return SUPPORT_EMAIL;
  }

  private static String USER_CHANGE_SETTING = "userChangeSetting";

  public static final String userChangeSetting() {
    return AppConstantsKt.USER_CHANGE_SETTING;
  }

  public static final String selectedThemeKey() {
    return SELECTED_THEME_KEY;
  }

  public static final String websiteUrl() {
    return WEBSITE_URL;
  }

  /**
   * This is a compile-time constant, so declaring it after websiteUrl does not change what the
   * method returns.
   */
  private static final String WEBSITE_URL = "https://app.example/home";
}
