/*
 * Holds named int constants whose values rise strictly in declaration order with no duplicates,
 * once the static block's values are counted in their declared places. Most fields are set by a
 * literal and are compile-time constants that javac copies into readers. Twelve are blank finals
 * set in the static initializer, so they are not constant variables; they are read at run time,
 * and reading one first initializes this class. Every value here is above 2131166353, the largest
 * in DrawableIds.
 */
package app.res.strings;

/**
 * Fields come in two kinds: those with an initializer can serve as switch case labels, while those
 * assigned in the static block cannot, since the compiler does not treat them as constants.
 */
public final class StringIds {
  /**
   * Values 2131820555 through 2131820581 run consecutively across the twenty-seven abc-prefixed
   * fields.
   */
  public static final int abc_action_bar_home_description = 2131820555;

  public static final int abc_action_bar_up_description = 2131820556;

  public static final int abc_action_menu_overflow_description = 2131820557;

  public static final int abc_action_mode_done = 2131820558;

  public static final int abc_activity_chooser_view_see_all = 2131820559;

  public static final int abc_activitychooserview_choose_application = 2131820560;

  public static final int abc_capital_off = 2131820561;

  public static final int abc_capital_on = 2131820562;

  public static final int abc_menu_alt_shortcut_label = 2131820563;

  public static final int abc_menu_ctrl_shortcut_label = 2131820564;

  public static final int abc_menu_delete_shortcut_label = 2131820565;

  public static final int abc_menu_enter_shortcut_label = 2131820566;

  public static final int abc_menu_function_shortcut_label = 2131820567;

  public static final int abc_menu_meta_shortcut_label = 2131820568;

  public static final int abc_menu_shift_shortcut_label = 2131820569;

  public static final int abc_menu_space_shortcut_label = 2131820570;

  public static final int abc_menu_sym_shortcut_label = 2131820571;

  public static final int abc_prepend_shortcut_label = 2131820572;

  public static final int abc_search_hint = 2131820573;

  public static final int abc_searchview_description_clear = 2131820574;

  public static final int abc_searchview_description_query = 2131820575;

  public static final int abc_searchview_description_search = 2131820576;

  public static final int abc_searchview_description_submit = 2131820577;

  public static final int abc_searchview_description_voice = 2131820578;

  public static final int abc_shareactionprovider_share_with = 2131820579;

  public static final int abc_shareactionprovider_share_with_application = 2131820580;

  public static final int abc_toolbar_collapse_description = 2131820581;

  public static final int appbar_scrolling_view_behavior = 2131820589;

  public static final int bottom_sheet_behavior = 2131820599;

  /**
   * Declared without a value; Java requires the static block below to assign it exactly once, so
   * dropping its line there, or adding a second, fails compilation.
   */
  public static final int character_counter_content_description;

  public static final int character_counter_overflowed_content_description;

  public static final int character_counter_pattern;

  /**
   * Its literal 2131820605 comes right after the static-block values 2131820602 to 2131820604 of
   * the three fields above, so ascending order holds only when those assignments are counted in
   * their declared places.
   */
  public static final int chip_text = 2131820605;

  public static final int clear_text_end_icon_content_description;

  public static final int error_icon_content_description;

  public static final int exposed_dropdown_menu_content_description;

  public static final int fab_transformation_scrim_behavior = 2131820646;

  public static final int fab_transformation_sheet_behavior = 2131820647;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820658;

  public static final int icon_content_description = 2131820659;

  public static final int mtrl_badge_numberless_content_description = 2131820686;

  /**
   * Gets 2131820687 in the static block, which fits between the literals 2131820686 above and
   * 2131820688 below.
   */
  public static final int mtrl_chip_close_icon_content_description;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820688;

  public static final int mtrl_picker_a11y_next_month = 2131820689;

  public static final int mtrl_picker_a11y_prev_month = 2131820690;

  public static final int mtrl_picker_announce_current_selection = 2131820691;

  public static final int mtrl_picker_cancel = 2131820692;

  public static final int mtrl_picker_confirm = 2131820693;

  public static final int mtrl_picker_date_header_selected = 2131820694;

  public static final int mtrl_picker_date_header_title = 2131820695;

  public static final int mtrl_picker_date_header_unselected = 2131820696;

  /**
   * Gets 2131820697 in the static block, between the literals 2131820696 above and 2131820698
   * below.
   */
  public static final int mtrl_picker_day_of_week_column_header;

  public static final int mtrl_picker_invalid_format = 2131820698;

  public static final int mtrl_picker_invalid_format_example = 2131820699;

  public static final int mtrl_picker_invalid_format_use = 2131820700;

  public static final int mtrl_picker_invalid_range = 2131820701;

  public static final int mtrl_picker_navigate_to_year_description;

  public static final int mtrl_picker_out_of_range = 2131820703;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820704;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820705;

  public static final int mtrl_picker_range_header_selected = 2131820706;

  public static final int mtrl_picker_range_header_title = 2131820707;

  public static final int mtrl_picker_range_header_unselected = 2131820708;

  public static final int mtrl_picker_save = 2131820709;

  public static final int mtrl_picker_text_input_date_hint = 2131820710;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820711;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820712;

  public static final int mtrl_picker_text_input_day_abbr = 2131820713;

  public static final int mtrl_picker_text_input_month_abbr = 2131820714;

  public static final int mtrl_picker_text_input_year_abbr = 2131820715;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820716;

  public static final int mtrl_picker_toggle_to_day_selection;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820718;

  public static final int mtrl_picker_toggle_to_year_selection;

  public static final int mtrl_slider_range_content_description = 2131820720;

  /**
   * Gets 2131820730 in the static block, one below the literal 2131820731 of path_password_eye.
   */
  public static final int password_toggle_content_description;

  public static final int path_password_eye = 2131820731;

  public static final int path_password_eye_mask_strike_through = 2131820732;

  public static final int path_password_eye_mask_visible = 2131820733;

  public static final int path_password_strike_through = 2131820734;

  public static final int search_menu_title = 2131820750;

  /**
   * Last and largest value in this class, 2131820767.
   */
  public static final int status_bar_notification_info_overflow = 2131820767;

  static {
    // Runs once when the class is initialized; each line sets one blank final, and the twelve
    // lines match the twelve fields declared without a value.
    character_counter_content_description = 2131820602;
    character_counter_overflowed_content_description = 2131820603;
    character_counter_pattern = 2131820604;
    clear_text_end_icon_content_description = 2131820607;
    error_icon_content_description = 2131820640;
    exposed_dropdown_menu_content_description = 2131820645;
    mtrl_chip_close_icon_content_description = 2131820687;
    mtrl_picker_day_of_week_column_header = 2131820697;
    mtrl_picker_navigate_to_year_description = 2131820702;
    mtrl_picker_toggle_to_day_selection = 2131820717;
    mtrl_picker_toggle_to_year_selection = 2131820719;
    password_toggle_content_description = 2131820730;
  }
}
