/*
 * Holds named integer identifiers for drawable resources, one public static final int per name,
 * for other code to pass wherever an int drawable id is expected. Every value is a compile-time
 * constant, so javac copies the number into each class that reads it, and reading a field neither
 * loads nor initializes this class. The values run without a gap from 0x7f080085 to 0x7f08041a,
 * each field one higher than the one before it. That makes all 918 of them distinct, so any of
 * them can serve as a switch case label. There is no state and no method; the class is final with
 * a private constructor, so it is only read, never instantiated or extended.
 */
package io.hrms.ixnodor;

/**
 * A top-level class whose name contains a dollar sign, which Java allows in identifiers. Java
 * source names it as R$drawable in package io.hrms.ixnodor. Writing R.drawable would instead ask
 * for a member type called drawable inside some class R, which is not this class. Being final, it
 * cannot be subclassed, so no subclass can add or hide ids under this name.
 */
public final class R$drawable {
  /**
   * Lowest value in the class: 0x7f080085 is 2131230853 in decimal, which is how it shows when
   * printed with Integer.toString, and Integer.toHexString turns it back into 7f080085. Each later
   * field is exactly one more than the field before it. So the field declared n places after this
   * one holds 2131230853 + n; for example, the next field is 2131230854.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080085;

  /**
   * Like every field here, this is static final with a literal initializer, which makes it a
   * constant variable under the language rules. A caller may therefore use it as a switch case
   * label or an annotation element value, which a field assigned at run time could not be. If this
   * number is edited, classes compiled earlier keep the old value they inlined until they are
   * rebuilt.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080086;

  /**
   * Because no two fields share a value, a switch that lists several of these names as cases
   * compiles. Two equal constants in one switch would be a compile error, so keeping the values
   * distinct matters whenever new entries are added by hand.
   */
  public static final int abc_btn_borderless_material = 0x7f080087;

  /**
   * An id compares with == as a plain int. Boxed as Integer, as in a List or Map key, these values
   * lie far above the small range that Integer.valueOf is specified to cache (-128 to 127). Two
   * boxed copies of the same id are therefore not guaranteed to be the same object, and must be
   * compared with equals.
   */
  public static final int abc_btn_check_material = 0x7f080088;

  /**
   * Integer.hashCode returns the int itself, so a HashMap keyed by these ids hashes 0x7f080089 to
   * 2131230857. Because the values are consecutive, such keys spread over neighbouring buckets and
   * do not collide on the same hash.
   */
  public static final int abc_btn_check_material_anim = 0x7f080089;

  /**
   * Converting an id to float loses precision. Between 2^30 and 2^31, floats are 128 apart, so
   * 2131230859 (this field) and 2131230860 (the next) both round to 2131230848.0f. Ids must stay
   * in int, or in long or double, which hold every value here exactly.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08008a;

  /**
   * Narrowing to short or char keeps only the low 16 bits. This field, 0x7f08008b, becomes 139,
   * and the top half 0x7f08, shared by every field, is lost. The full int must be kept to compare
   * against another id or pass one back.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08008b;

  /**
   * Every value is positive because the top byte, 0x7f, is below 0x80. So id >> 16 and id >>> 16
   * agree, both giving 0x7f08 (32520) for every field in this class. Likewise, id & 0xFFFF gives
   * the low part, here 0x8c or 140.
   */
  public static final int abc_btn_colored_material = 0x7f08008c;

  /**
   * No field in this class equals 0; the smallest is 2131230853. A caller can therefore use 0 to
   * mean that no drawable from this class was chosen without colliding with any real entry.
   */
  public static final int abc_btn_default_mtrl_shape = 0x7f08008d;

  public static final int abc_btn_radio_material = 0x7f08008e;

  public static final int abc_btn_radio_material_anim = 0x7f08008f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080090;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080091;

  /**
   * Two neighbouring names differing only in a numeric suffix still get unrelated-looking roles
   * but adjacent values. This entry is 0x7f080092 and the next is 0x7f080093. A check such as id
   * == a || id == b must list both names; testing a range would also match anything later assigned
   * between them.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080092;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080093;

  /**
   * Names are compared only as Java identifiers. Two fields may describe similar images yet must
   * be referred to by their exact spelling, and a misspelt name fails at compile time rather than
   * at run time. This is one of the few places the compiler guards these ids.
   */
  public static final int abc_cab_background_internal_bg = 0x7f080094;

  public static final int abc_cab_background_top_material = 0x7f080095;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080096;

  /**
   * Reading this field from another class does not run any static initializer here. The constant
   * is folded into the reader's bytecode, so this class need not be on the class path at run time
   * for code that only reads its constants. It must be present at compile time.
   */
  public static final int abc_control_background_material = 0x7f080097;

  public static final int abc_dialog_material_background = 0x7f080098;

  public static final int abc_edit_text_material = 0x7f080099;

  public static final int abc_ic_ab_back_material = 0x7f08009a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08009b;

  public static final int abc_ic_clear_material = 0x7f08009c;

  /**
   * The abc_ entries so far occupy the low values 0x85 to 0x9d. Arithmetic such as
   * abc_ic_commit_search_api_mtrl_alpha - abc_ab_share_pack_mtrl_alpha gives 0x9d - 0x85 = 24 with
   * the values written here. That difference holds only as long as both numbers stay as they are
   * in this file.
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08009d;

  public static final int abc_ic_go_search_api_material = 0x7f08009e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08009f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a0;

  public static final int abc_ic_menu_overflow_material = 0x7f0800a1;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a2;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a3;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800a4;

  public static final int abc_ic_search_api_material = 0x7f0800a5;

  public static final int abc_ic_voice_search_api_material = 0x7f0800a6;

  /**
   * Pairs ending _dark and _light sit next to each other: 0x7f0800a7 and 0x7f0800a8 here. Code
   * choosing one by a boolean picks between two distinct constants, and swapping their values
   * would silently swap which one is shown, since the compiler cannot tell them apart.
   */
  public static final int abc_item_background_holo_dark = 0x7f0800a7;

  public static final int abc_item_background_holo_light = 0x7f0800a8;

  public static final int abc_list_divider_material = 0x7f0800a9;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800aa;

  public static final int abc_list_focused_holo = 0x7f0800ab;

  public static final int abc_list_longpressed_holo = 0x7f0800ac;

  public static final int abc_list_pressed_holo_dark = 0x7f0800ad;

  public static final int abc_list_pressed_holo_light = 0x7f0800ae;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800af;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800b0;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800b1;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800b2;

  public static final int abc_list_selector_holo_dark = 0x7f0800b3;

  public static final int abc_list_selector_holo_light = 0x7f0800b4;

  /**
   * Midway through the abc_ entries, 0x7f0800b5 is 2131230901 in decimal. Converting a logged
   * decimal id back to a name means subtracting 2131230853 and counting that many fields down from
   * the first one. Here, 2131230901 - 2131230853 = 48 fields after abc_ab_share_pack_mtrl_alpha.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b5;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800b6;

  public static final int abc_ratingbar_indicator_material = 0x7f0800b7;

  public static final int abc_ratingbar_material = 0x7f0800b8;

  public static final int abc_ratingbar_small_material = 0x7f0800b9;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ba;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800bb;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800bc;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800bd;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800be;

  public static final int abc_seekbar_thumb_material = 0x7f0800bf;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800c0;

  public static final int abc_seekbar_track_material = 0x7f0800c1;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800c2;

  public static final int abc_spinner_textfield_background_material = 0x7f0800c3;

  public static final int abc_star_black_48dp = 0x7f0800c4;

  public static final int abc_star_half_black_48dp = 0x7f0800c5;

  public static final int abc_switch_thumb_material = 0x7f0800c6;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800c7;

  public static final int abc_tab_indicator_material = 0x7f0800c8;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800c9;

  public static final int abc_text_cursor_material = 0x7f0800ca;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800cb;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800cc;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800cd;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800ce;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800cf;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d0;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800d1;

  public static final int abc_textfield_search_material = 0x7f0800d2;

  /**
   * Last of the 79 abc_ entries, which fill 0x7f080085 through 0x7f0800d3 (2131230853 to
   * 2131230931). A test such as id >= abc_ab_share_pack_mtrl_alpha && id <= abc_vector_test
   * matches exactly these 79 with the values written here. It would also match anything later
   * renumbered into that span.
   */
  public static final int abc_vector_test = 0x7f0800d3;

  /**
   * Value 0x7f0800d4 (2131230932), the first entry after the abc_ run. It is one more than
   * abc_vector_test, so the abc_ range above ends exactly at the previous field.
   */
  public static final int above_shadow = 0x7f0800d4;

  public static final int amu_bubble_mask = 0x7f0800d5;

  public static final int amu_bubble_shadow = 0x7f0800d6;

  public static final int avd_hide_password = 0x7f0800d7;

  public static final int avd_show_password = 0x7f0800d8;

  public static final int below_shadow = 0x7f0800d9;

  /**
   * First of 49 bg_ entries, running from 0x7f0800da (2131230938) to 0x7f08010a (2131230986).
   * Counting 218 to 266 inclusive gives 49, which matches the 49 declarations down to
   * bg_white_with_border.
   */
  public static final int bg_bargraph = 0x7f0800da;

  public static final int bg_bargraph_selected = 0x7f0800db;

  public static final int bg_black = 0x7f0800dc;

  public static final int bg_border = 0x7f0800dd;

  public static final int bg_button = 0x7f0800de;

  public static final int bg_button_gray = 0x7f0800df;

  /**
   * The four bg_circle_ names take the consecutive values 0x7f0800e0 to 0x7f0800e3. Code picking
   * one by a status value must map each status to its own constant. bg_circle_active + k equals
   * the k-th of them only because of the values written here.
   */
  public static final int bg_circle_active = 0x7f0800e0;

  public static final int bg_circle_expired = 0x7f0800e1;

  public static final int bg_circle_progress = 0x7f0800e2;

  public static final int bg_circle_selected = 0x7f0800e3;

  public static final int bg_clockout_button_disable = 0x7f0800e4;

  public static final int bg_dotted = 0x7f0800e5;

  public static final int bg_dotted_rectangle = 0x7f0800e6;

  public static final int bg_editext_primary_color = 0x7f0800e7;

  public static final int bg_edittext = 0x7f0800e8;

  public static final int bg_edittext_selected = 0x7f0800e9;

  public static final int bg_edittext_white = 0x7f0800ea;

  public static final int bg_employee_name = 0x7f0800eb;

  public static final int bg_gsuite = 0x7f0800ec;

  public static final int bg_marker = 0x7f0800ed;

  public static final int bg_office = 0x7f0800ee;

  public static final int bg_okta = 0x7f0800ef;

  public static final int bg_oval = 0x7f0800f0;

  /**
   * Three bg_oval_ variants follow bg_oval at 0x7f0800f0, taking 0xf1, 0xf2 and 0xf3, with
   * bg_oval_white_with_border at 0xf4. Five adjacent ids, each a separate constant.
   */
  public static final int bg_oval_primary_dark = 0x7f0800f1;

  public static final int bg_oval_sky_blue = 0x7f0800f2;

  public static final int bg_oval_white = 0x7f0800f3;

  public static final int bg_oval_white_with_border = 0x7f0800f4;

  public static final int bg_ping = 0x7f0800f5;

  public static final int bg_primary_color_rounded_square = 0x7f0800f6;

  public static final int bg_profile_background = 0x7f0800f7;

  public static final int bg_profile_navigation = 0x7f0800f8;

  public static final int bg_profile_submit = 0x7f0800f9;

  public static final int bg_repetative = 0x7f0800fa;

  public static final int bg_rounded_gray = 0x7f0800fb;

  public static final int bg_rounded_primary_color = 0x7f0800fc;

  public static final int bg_rounded_skeleton = 0x7f0800fd;

  public static final int bg_rounded_textview_fent_primary_color = 0x7f0800fe;

  public static final int bg_rounded_textview_primary_color = 0x7f0800ff;

  public static final int bg_rsa = 0x7f080100;

  public static final int bg_selected_green_color = 0x7f080101;

  public static final int bg_skeleton_icon = 0x7f080102;

  public static final int bg_spinner = 0x7f080103;

  public static final int bg_splash_screen_backgroud = 0x7f080104;

  public static final int bg_square_textview = 0x7f080105;

  public static final int bg_table_border = 0x7f080106;

  public static final int bg_textview_button = 0x7f080107;

  public static final int bg_textview_orange = 0x7f080108;

  public static final int bg_unselect_item = 0x7f080109;

  /**
   * Last bg_ entry, 0x7f08010a (2131230986). The next field starts the border_ names at
   * 0x7f08010b, so there is no unused value between the two groups.
   */
  public static final int bg_white_with_border = 0x7f08010a;

  /**
   * The seven border_ entries run from 0x7f08010b to 0x7f080111, and the three border_textview_
   * ones among them are 0x10f, 0x110 and 0x111. A selected or unselected toggle that swaps between
   * the last two exchanges adjacent ids 2131230992 and 2131230993.
   */
  public static final int border_apply_leaves_date = 0x7f08010b;

  public static final int border_attachment = 0x7f08010c;

  public static final int border_cardview = 0x7f08010d;

  public static final int border_linear_layout = 0x7f08010e;

  public static final int border_textview_default = 0x7f08010f;

  public static final int border_textview_selected = 0x7f080110;

  public static final int border_textview_unselected = 0x7f080111;

  public static final int bottom_navigation_colors = 0x7f080112;

  /**
   * Eight btn_ entries run from 0x7f080113 (2131230995) to 0x7f08011a (2131231002), grouped as
   * checkbox and radio pairs. Each name ending _animation directly follows the static entry it
   * starts from.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080113;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080114;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080115;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080116;

  public static final int btn_radio_off_mtrl = 0x7f080117;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080118;

  public static final int btn_radio_on_mtrl = 0x7f080119;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08011a;

  public static final int ccp_down_arrow = 0x7f08011b;

  public static final int ccp_selectable_bg = 0x7f08011c;

  /**
   * Value 0x7f08011d, 2131231005 in decimal. The name is a single word, yet it is referenced like
   * any other field, as R$drawable.circle.
   */
  public static final int circle = 0x7f08011d;

  /**
   * First of 19 common_ entries, from 0x7f08011e (2131231006) to 0x7f080130 (2131231024). The
   * names after this one come in dark and light sets whose matching variants are nine apart. For
   * example, 0x11f and 0x128 are the dark _icon_ and _text_ entries, and 0x124 and 0x12d are the
   * light ones.
   */
  public static final int common_full_open_on_phone = 0x7f08011e;

  public static final int common_google_signin_btn_icon_dark = 0x7f08011f;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080120;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080121;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080122;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080123;

  public static final int common_google_signin_btn_icon_light = 0x7f080124;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080125;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080126;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080127;

  public static final int common_google_signin_btn_text_dark = 0x7f080128;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080129;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08012a;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08012b;

  public static final int common_google_signin_btn_text_disabled = 0x7f08012c;

  public static final int common_google_signin_btn_text_light = 0x7f08012d;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08012e;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08012f;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080130;

  /**
   * Five design_ entries, from 0x7f080131 (2131231025) to 0x7f080135 (2131231029).
   * design_ic_visibility and design_ic_visibility_off, at 0x132 and 0x133, are separate ids, so a
   * toggle between them must name both.
   */
  public static final int design_fab_background = 0x7f080131;

  public static final int design_ic_visibility = 0x7f080132;

  public static final int design_ic_visibility_off = 0x7f080133;

  public static final int design_password_eye = 0x7f080134;

  public static final int design_snackbar_background = 0x7f080135;

  /**
   * The three dot_ entries are 0x7f080136, 0x7f080137 and 0x7f080138. A pager indicator that sets
   * each dot to either the active or the inactive id compares with == against these exact values.
   */
  public static final int dot_active = 0x7f080136;

  public static final int dot_active_primary_color = 0x7f080137;

  public static final int dot_inactive = 0x7f080138;

  public static final int drawer_shadow = 0x7f080139;

  public static final int edittextround = 0x7f08013a;

  /**
   * The two fastscroll__ names contain a double underscore, which is a legal part of a Java
   * identifier. They hold 0x7f08013b and 0x7f08013c.
   */
  public static final int fastscroll__default_bubble = 0x7f08013b;

  public static final int fastscroll__default_handle = 0x7f08013c;

  /**
   * First of 239 flag_ entries, from 0x7f08013d (2131231037) to 0x7f08022b (2131231275); 317 to
   * 555 inclusive is 239 values. Code mapping a country to a flag must name each constant. An
   * index computed as id - flag_afghanistan ranges over 0 to 238 with the values written here.
   */
  public static final int flag_afghanistan = 0x7f08013d;

  public static final int flag_albania = 0x7f08013e;

  public static final int flag_algeria = 0x7f08013f;

  public static final int flag_american_samoa = 0x7f080140;

  public static final int flag_andorra = 0x7f080141;

  public static final int flag_angola = 0x7f080142;

  public static final int flag_anguilla = 0x7f080143;

  public static final int flag_antarctica = 0x7f080144;

  public static final int flag_antigua_and_barbuda = 0x7f080145;

  public static final int flag_argentina = 0x7f080146;

  public static final int flag_armenia = 0x7f080147;

  public static final int flag_aruba = 0x7f080148;

  public static final int flag_australia = 0x7f080149;

  public static final int flag_austria = 0x7f08014a;

  public static final int flag_azerbaijan = 0x7f08014b;

  public static final int flag_bahamas = 0x7f08014c;

  public static final int flag_bahrain = 0x7f08014d;

  public static final int flag_bangladesh = 0x7f08014e;

  public static final int flag_barbados = 0x7f08014f;

  public static final int flag_belarus = 0x7f080150;

  public static final int flag_belgium = 0x7f080151;

  public static final int flag_belize = 0x7f080152;

  public static final int flag_benin = 0x7f080153;

  public static final int flag_bermuda = 0x7f080154;

  public static final int flag_bhutan = 0x7f080155;

  public static final int flag_bolivia = 0x7f080156;

  public static final int flag_bosnia = 0x7f080157;

  public static final int flag_botswana = 0x7f080158;

  public static final int flag_brazil = 0x7f080159;

  public static final int flag_british_virgin_islands = 0x7f08015a;

  public static final int flag_brunei = 0x7f08015b;

  public static final int flag_bulgaria = 0x7f08015c;

  public static final int flag_burkina_faso = 0x7f08015d;

  public static final int flag_burundi = 0x7f08015e;

  public static final int flag_cambodia = 0x7f08015f;

  public static final int flag_cameroon = 0x7f080160;

  /**
   * 0x7f080161, 36 fields after flag_afghanistan (0x161 - 0x13d = 0x24 = 36). It is decimal
   * 2131231073, which is what a log line would show for this entry.
   */
  public static final int flag_canada = 0x7f080161;

  public static final int flag_cape_verde = 0x7f080162;

  public static final int flag_cayman_islands = 0x7f080163;

  public static final int flag_central_african_republic = 0x7f080164;

  public static final int flag_chad = 0x7f080165;

  public static final int flag_chile = 0x7f080166;

  public static final int flag_china = 0x7f080167;

  public static final int flag_christmas_island = 0x7f080168;

  public static final int flag_cocos = 0x7f080169;

  public static final int flag_colombia = 0x7f08016a;

  public static final int flag_comoros = 0x7f08016b;

  public static final int flag_cook_islands = 0x7f08016c;

  public static final int flag_costa_rica = 0x7f08016d;

  public static final int flag_cote_divoire = 0x7f08016e;

  public static final int flag_croatia = 0x7f08016f;

  public static final int flag_cuba = 0x7f080170;

  public static final int flag_cyprus = 0x7f080171;

  public static final int flag_czech_republic = 0x7f080172;

  public static final int flag_democratic_republic_of_the_congo = 0x7f080173;

  public static final int flag_denmark = 0x7f080174;

  public static final int flag_djibouti = 0x7f080175;

  public static final int flag_dominica = 0x7f080176;

  public static final int flag_dominican_republic = 0x7f080177;

  public static final int flag_ecuador = 0x7f080178;

  public static final int flag_egypt = 0x7f080179;

  public static final int flag_el_salvador = 0x7f08017a;

  public static final int flag_equatorial_guinea = 0x7f08017b;

  public static final int flag_eritrea = 0x7f08017c;

  public static final int flag_estonia = 0x7f08017d;

  public static final int flag_ethiopia = 0x7f08017e;

  public static final int flag_falkland_islands = 0x7f08017f;

  public static final int flag_faroe_islands = 0x7f080180;

  public static final int flag_fiji = 0x7f080181;

  public static final int flag_finland = 0x7f080182;

  public static final int flag_france = 0x7f080183;

  public static final int flag_french_polynesia = 0x7f080184;

  public static final int flag_gabon = 0x7f080185;

  public static final int flag_gambia = 0x7f080186;

  public static final int flag_georgia = 0x7f080187;

  public static final int flag_germany = 0x7f080188;

  public static final int flag_ghana = 0x7f080189;

  public static final int flag_gibraltar = 0x7f08018a;

  public static final int flag_greece = 0x7f08018b;

  public static final int flag_greenland = 0x7f08018c;

  public static final int flag_grenada = 0x7f08018d;

  public static final int flag_guadeloupe = 0x7f08018e;

  public static final int flag_guam = 0x7f08018f;

  public static final int flag_guatemala = 0x7f080190;

  public static final int flag_guinea = 0x7f080191;

  public static final int flag_guinea_bissau = 0x7f080192;

  public static final int flag_guyana = 0x7f080193;

  public static final int flag_guyane = 0x7f080194;

  public static final int flag_haiti = 0x7f080195;

  public static final int flag_honduras = 0x7f080196;

  public static final int flag_hong_kong = 0x7f080197;

  public static final int flag_hungary = 0x7f080198;

  public static final int flag_iceland = 0x7f080199;

  /**
   * 0x7f08019a (2131231130), field number 93 from the start of the flag_ run, counting from zero:
   * 0x19a - 0x13d = 410 - 317 = 93.
   */
  public static final int flag_india = 0x7f08019a;

  public static final int flag_indonesia = 0x7f08019b;

  public static final int flag_iran = 0x7f08019c;

  public static final int flag_iraq = 0x7f08019d;

  /**
   * Two related names with adjacent values, 0x7f08019d for flag_iraq and 0x7f08019e for this one.
   * Because they differ, a map keyed by id keeps both entries, and a lookup must pick which one to
   * pass.
   */
  public static final int flag_iraq_new = 0x7f08019e;

  public static final int flag_ireland = 0x7f08019f;

  public static final int flag_isleof_man = 0x7f0801a0;

  public static final int flag_israel = 0x7f0801a1;

  public static final int flag_italy = 0x7f0801a2;

  public static final int flag_jamaica = 0x7f0801a3;

  public static final int flag_japan = 0x7f0801a4;

  public static final int flag_jordan = 0x7f0801a5;

  public static final int flag_kazakhstan = 0x7f0801a6;

  public static final int flag_kenya = 0x7f0801a7;

  public static final int flag_kiribati = 0x7f0801a8;

  public static final int flag_kosovo = 0x7f0801a9;

  public static final int flag_kuwait = 0x7f0801aa;

  public static final int flag_kyrgyzstan = 0x7f0801ab;

  public static final int flag_laos = 0x7f0801ac;

  public static final int flag_latvia = 0x7f0801ad;

  public static final int flag_lebanon = 0x7f0801ae;

  public static final int flag_lesotho = 0x7f0801af;

  public static final int flag_liberia = 0x7f0801b0;

  public static final int flag_libya = 0x7f0801b1;

  public static final int flag_liechtenstein = 0x7f0801b2;

  public static final int flag_lithuania = 0x7f0801b3;

  public static final int flag_luxembourg = 0x7f0801b4;

  public static final int flag_macao = 0x7f0801b5;

  public static final int flag_macedonia = 0x7f0801b6;

  public static final int flag_madagascar = 0x7f0801b7;

  public static final int flag_malawi = 0x7f0801b8;

  public static final int flag_malaysia = 0x7f0801b9;

  public static final int flag_maldives = 0x7f0801ba;

  public static final int flag_mali = 0x7f0801bb;

  public static final int flag_malta = 0x7f0801bc;

  public static final int flag_marshall_islands = 0x7f0801bd;

  public static final int flag_martinique = 0x7f0801be;

  public static final int flag_mauritania = 0x7f0801bf;

  public static final int flag_mauritius = 0x7f0801c0;

  public static final int flag_mexico = 0x7f0801c1;

  public static final int flag_micronesia = 0x7f0801c2;

  public static final int flag_moldova = 0x7f0801c3;

  public static final int flag_monaco = 0x7f0801c4;

  public static final int flag_mongolia = 0x7f0801c5;

  public static final int flag_montserrat = 0x7f0801c6;

  public static final int flag_morocco = 0x7f0801c7;

  public static final int flag_mozambique = 0x7f0801c8;

  public static final int flag_myanmar = 0x7f0801c9;

  public static final int flag_namibia = 0x7f0801ca;

  public static final int flag_nauru = 0x7f0801cb;

  public static final int flag_nepal = 0x7f0801cc;

  public static final int flag_netherlands = 0x7f0801cd;

  public static final int flag_netherlands_antilles = 0x7f0801ce;

  public static final int flag_new_caledonia = 0x7f0801cf;

  public static final int flag_new_zealand = 0x7f0801d0;

  public static final int flag_nicaragua = 0x7f0801d1;

  public static final int flag_niger = 0x7f0801d2;

  public static final int flag_nigeria = 0x7f0801d3;

  public static final int flag_niue = 0x7f0801d4;

  public static final int flag_norfolk_island = 0x7f0801d5;

  public static final int flag_north_korea = 0x7f0801d6;

  public static final int flag_norway = 0x7f0801d7;

  /**
   * The flag_ names are not all country words: this one has the extra word of, and others below
   * end _new or join two places with _and_. The only link between name and value is the
   * declaration itself, so a name must be copied exactly.
   */
  public static final int flag_of_montenegro = 0x7f0801d8;

  public static final int flag_oman = 0x7f0801d9;

  public static final int flag_pakistan = 0x7f0801da;

  public static final int flag_palau = 0x7f0801db;

  public static final int flag_palestine = 0x7f0801dc;

  public static final int flag_panama = 0x7f0801dd;

  public static final int flag_papua_new_guinea = 0x7f0801de;

  public static final int flag_paraguay = 0x7f0801df;

  public static final int flag_peru = 0x7f0801e0;

  public static final int flag_philippines = 0x7f0801e1;

  public static final int flag_pitcairn_islands = 0x7f0801e2;

  public static final int flag_poland = 0x7f0801e3;

  public static final int flag_portugal = 0x7f0801e4;

  public static final int flag_puerto_rico = 0x7f0801e5;

  public static final int flag_qatar = 0x7f0801e6;

  public static final int flag_republic_of_the_congo = 0x7f0801e7;

  public static final int flag_romania = 0x7f0801e8;

  public static final int flag_russian_federation = 0x7f0801e9;

  public static final int flag_rwanda = 0x7f0801ea;

  public static final int flag_saint_barthelemy = 0x7f0801eb;

  public static final int flag_saint_helena = 0x7f0801ec;

  public static final int flag_saint_kitts_and_nevis = 0x7f0801ed;

  public static final int flag_saint_lucia = 0x7f0801ee;

  public static final int flag_saint_pierre = 0x7f0801ef;

  public static final int flag_saint_vicent_and_the_grenadines = 0x7f0801f0;

  public static final int flag_samoa = 0x7f0801f1;

  public static final int flag_san_marino = 0x7f0801f2;

  public static final int flag_sao_tome_and_principe = 0x7f0801f3;

  public static final int flag_saudi_arabia = 0x7f0801f4;

  public static final int flag_senegal = 0x7f0801f5;

  public static final int flag_serbia = 0x7f0801f6;

  /**
   * 0x7f0801f7 is one above flag_serbia (0x1f6) and one below flag_seychelles (0x1f8). The three
   * are separate constants, although their names share a prefix.
   */
  public static final int flag_serbia_and_montenegro = 0x7f0801f7;

  public static final int flag_seychelles = 0x7f0801f8;

  public static final int flag_sierra_leone = 0x7f0801f9;

  public static final int flag_singapore = 0x7f0801fa;

  public static final int flag_sint_maarten = 0x7f0801fb;

  public static final int flag_slovakia = 0x7f0801fc;

  public static final int flag_slovenia = 0x7f0801fd;

  public static final int flag_soloman_islands = 0x7f0801fe;

  public static final int flag_somalia = 0x7f0801ff;

  public static final int flag_south_africa = 0x7f080200;

  public static final int flag_south_georgia = 0x7f080201;

  public static final int flag_south_korea = 0x7f080202;

  public static final int flag_soviet_union = 0x7f080203;

  public static final int flag_spain = 0x7f080204;

  public static final int flag_sri_lanka = 0x7f080205;

  public static final int flag_sudan = 0x7f080206;

  public static final int flag_suriname = 0x7f080207;

  public static final int flag_swaziland = 0x7f080208;

  public static final int flag_sweden = 0x7f080209;

  public static final int flag_switzerland = 0x7f08020a;

  public static final int flag_syria = 0x7f08020b;

  public static final int flag_taiwan = 0x7f08020c;

  public static final int flag_tajikistan = 0x7f08020d;

  public static final int flag_tanzania = 0x7f08020e;

  public static final int flag_thailand = 0x7f08020f;

  public static final int flag_tibet = 0x7f080210;

  public static final int flag_timor_leste = 0x7f080211;

  public static final int flag_togo = 0x7f080212;

  public static final int flag_tokelau = 0x7f080213;

  public static final int flag_tonga = 0x7f080214;

  /**
   * Value 0x7f080215 (2131231253), placed inside the flag_ run at index 216 from flag_afghanistan
   * (533 - 317). A range test over all flag_ values therefore includes this entry too, so code
   * that wants only country flags must exclude it by name.
   */
  public static final int flag_transparent = 0x7f080215;

  public static final int flag_trinidad_and_tobago = 0x7f080216;

  public static final int flag_tunisia = 0x7f080217;

  public static final int flag_turkey = 0x7f080218;

  public static final int flag_turkmenistan = 0x7f080219;

  public static final int flag_turks_and_caicos_islands = 0x7f08021a;

  public static final int flag_tuvalu = 0x7f08021b;

  public static final int flag_uae = 0x7f08021c;

  public static final int flag_uganda = 0x7f08021d;

  public static final int flag_ukraine = 0x7f08021e;

  /**
   * 0x7f08021f (2131231263). The next entry is 0x220 and the one after is 0x221: neighbouring
   * names, neighbouring values, each with its own field.
   */
  public static final int flag_united_kingdom = 0x7f08021f;

  public static final int flag_united_states_of_america = 0x7f080220;

  public static final int flag_uruguay = 0x7f080221;

  public static final int flag_us_virgin_islands = 0x7f080222;

  public static final int flag_uzbekistan = 0x7f080223;

  public static final int flag_vanuatu = 0x7f080224;

  public static final int flag_vatican_city = 0x7f080225;

  public static final int flag_venezuela = 0x7f080226;

  public static final int flag_vietnam = 0x7f080227;

  public static final int flag_wallis_and_futuna = 0x7f080228;

  public static final int flag_yemen = 0x7f080229;

  public static final int flag_zambia = 0x7f08022a;

  /**
   * Last flag_ entry, 0x7f08022b (2131231275), exactly 238 more than flag_afghanistan. The next
   * field, at 0x7f08022c, is outside the flag_ run.
   */
  public static final int flag_zimbabwe = 0x7f08022b;

  public static final int girlwhat = 0x7f08022c;

  public static final int googleg_disabled_color_18 = 0x7f08022d;

  public static final int googleg_standard_color_18 = 0x7f08022e;

  /**
   * First of 419 ic_ entries, from 0x7f08022f (2131231279) to 0x7f0803d1 (2131231697); 559 to 977
   * inclusive is 419. It is the largest group in the class by count, and like every group it is
   * contiguous.
   */
  public static final int ic_add_attachment_24dp = 0x7f08022f;

  public static final int ic_add_black_24dp = 0x7f080230;

  public static final int ic_add_white_24dp = 0x7f080231;

  public static final int ic_admin_updates = 0x7f080232;

  public static final int ic_adventure = 0x7f080233;

  public static final int ic_arm = 0x7f080234;

  /**
   * The arrow_back colour variants black, grey and white take 0x235, 0x236 and 0x237. Code
   * choosing by theme picks one of three distinct constants, and all three must exist for a
   * three-way choice to compile.
   */
  public static final int ic_arrow_back_black_24dp = 0x7f080235;

  public static final int ic_arrow_back_grey_24dp = 0x7f080236;

  public static final int ic_arrow_back_white_24dp = 0x7f080237;

  public static final int ic_arrow_down_black_24dp = 0x7f080238;

  public static final int ic_arrow_down_filled_grey_24dp = 0x7f080239;

  public static final int ic_arrow_down_filled_white_24dp = 0x7f08023a;

  public static final int ic_arrow_down_gray_24dp = 0x7f08023b;

  public static final int ic_arrow_front_black_24dp = 0x7f08023c;

  public static final int ic_arrow_front_grey_24dp = 0x7f08023d;

  public static final int ic_arrow_right_white = 0x7f08023e;

  public static final int ic_arrow_up_black_24dp = 0x7f08023f;

  public static final int ic_arrow_up_filled_grey_24dp = 0x7f080240;

  public static final int ic_arrow_up_filled_white_24dp = 0x7f080241;

  public static final int ic_attachment_16dp = 0x7f080242;

  public static final int ic_attachment_24dp = 0x7f080243;

  public static final int ic_attachment_black_24dp = 0x7f080244;

  public static final int ic_attendance_request_24dp = 0x7f080245;

  public static final int ic_auto_request_24dp = 0x7f080246;

  public static final int ic_backspace_black_24dp = 0x7f080247;

  public static final int ic_bar_graph = 0x7f080248;

  public static final int ic_biography = 0x7f080249;

  public static final int ic_biometric = 0x7f08024a;

  public static final int ic_bn_directory_black_24dp = 0x7f08024b;

  public static final int ic_bn_profile_black_24dp = 0x7f08024c;

  public static final int ic_bn_request_center_black_24dp = 0x7f08024d;

  public static final int ic_books_primarycolor_24dp = 0x7f08024e;

  public static final int ic_bot = 0x7f08024f;

  public static final int ic_branding = 0x7f080250;

  public static final int ic_broadcast_outline_16px = 0x7f080251;

  public static final int ic_ca_technologies = 0x7f080252;

  public static final int ic_cake_24dp = 0x7f080253;

  public static final int ic_calender_16dp = 0x7f080254;

  public static final int ic_calender_black_24dp = 0x7f080255;

  public static final int ic_calender_white_24dp = 0x7f080256;

  public static final int ic_camera_black_16dp = 0x7f080257;

  public static final int ic_celebrations = 0x7f080258;

  public static final int ic_check_circle_24dp = 0x7f080259;

  public static final int ic_check_circle_primary_color_24dp = 0x7f08025a;

  public static final int ic_checklist_16dp = 0x7f08025b;

  public static final int ic_chevron_down_16dp = 0x7f08025c;

  public static final int ic_chevron_left_outline_16dp = 0x7f08025d;

  public static final int ic_chevron_right_outline_16_dp = 0x7f08025e;

  public static final int ic_circle_primary_24dp = 0x7f08025f;

  public static final int ic_clear_black_24dp = 0x7f080260;

  public static final int ic_clear_with_circle_24dp = 0x7f080261;

  public static final int ic_clock_black_24dp = 0x7f080262;

  public static final int ic_clock_time_watch = 0x7f080263;

  public static final int ic_clock_time_watch_hourglass = 0x7f080264;

  public static final int ic_close_18dp = 0x7f080265;

  public static final int ic_close_24dp = 0x7f080266;

  public static final int ic_close_black_24dp = 0x7f080267;

  public static final int ic_close_white_24dp = 0x7f080268;

  public static final int ic_comedy = 0x7f080269;

  public static final int ic_comic_and_graphic = 0x7f08026a;

  public static final int ic_comment_16dp = 0x7f08026b;

  public static final int ic_configuration_changes = 0x7f08026c;

  public static final int ic_confused = 0x7f08026d;

  /**
   * The ic_contact_ entries run from 0x7f08026e to 0x7f08027e, 17 values, one per contact kind. A
   * lookup table from kind to icon needs one line per constant, since no arithmetic relation
   * between kinds is implied by the names.
   */
  public static final int ic_contact_behance_24dp = 0x7f08026e;

  public static final int ic_contact_desk_phone_24dp = 0x7f08026f;

  public static final int ic_contact_dribble_24dp = 0x7f080270;

  public static final int ic_contact_email_24dp = 0x7f080271;

  public static final int ic_contact_facebook_24dp = 0x7f080272;

  public static final int ic_contact_github_24dp = 0x7f080273;

  public static final int ic_contact_hangout_24dp = 0x7f080274;

  public static final int ic_contact_linkedin_24dp = 0x7f080275;

  public static final int ic_contact_mobile_24dp = 0x7f080276;

  public static final int ic_contact_personal_blog_24dp = 0x7f080277;

  public static final int ic_contact_pinterest_24dp = 0x7f080278;

  public static final int ic_contact_quora_24dp = 0x7f080279;

  public static final int ic_contact_skype_24dp = 0x7f08027a;

  public static final int ic_contact_slack_24dp = 0x7f08027b;

  public static final int ic_contact_tag_other24_dp = 0x7f08027c;

  public static final int ic_contact_twitter_24dp = 0x7f08027d;

  public static final int ic_contact_whatsapp_24dp = 0x7f08027e;

  public static final int ic_daily_activities = 0x7f08027f;

  /**
   * The ic_dashboard_ entries start here at 0x7f080280 (2131231360) and run to
   * ic_dashboard_work_from_home at 0x7f080296. That is 23 values, counting ic_dashboard_black_24dp
   * among them.
   */
  public static final int ic_dashboard_attendance_logs = 0x7f080280;

  public static final int ic_dashboard_black_24dp = 0x7f080281;

  public static final int ic_dashboard_change_optional_holiday = 0x7f080282;

  public static final int ic_dashboard_checklist = 0x7f080283;

  public static final int ic_dashboard_directory = 0x7f080284;

  public static final int ic_dashboard_expense_manager = 0x7f080285;

  public static final int ic_dashboard_geo_fencing = 0x7f080286;

  /**
   * 0x7f080287, one more than ic_dashboard_geo_fencing just above. A size suffix makes it a
   * separate field, so code wanting the larger image must name this one explicitly.
   */
  public static final int ic_dashboard_geo_fencing_240dp = 0x7f080287;

  public static final int ic_dashboard_geo_tracking = 0x7f080288;

  public static final int ic_dashboard_holiday_list = 0x7f080289;

  public static final int ic_dashboard_hr_drive = 0x7f08028a;

  public static final int ic_dashboard_leave = 0x7f08028b;

  public static final int ic_dashboard_leave_request = 0x7f08028c;

  public static final int ic_dashboard_mark_attendance = 0x7f08028d;

  public static final int ic_dashboard_payroll = 0x7f08028e;

  public static final int ic_dashboard_profile = 0x7f08028f;

  public static final int ic_dashboard_regularize = 0x7f080290;

  public static final int ic_dashboard_request_center = 0x7f080291;

  public static final int ic_dashboard_request_enter = 0x7f080292;

  public static final int ic_dashboard_reviews = 0x7f080293;

  public static final int ic_dashboard_todays_clockin = 0x7f080294;

  public static final int ic_dashboard_update_attendance = 0x7f080295;

  public static final int ic_dashboard_work_from_home = 0x7f080296;

  /**
   * Five ic_default_profile entries, from 0x7f080297 to 0x7f08029b, differing by suffix only. Each
   * is its own constant, so choosing a size means choosing among these names.
   */
  public static final int ic_default_profile = 0x7f080297;

  public static final int ic_default_profile_120dp = 0x7f080298;

  public static final int ic_default_profile_32 = 0x7f080299;

  public static final int ic_default_profile_48dp = 0x7f08029a;

  public static final int ic_default_profile_64dp = 0x7f08029b;

  public static final int ic_delete_16dp = 0x7f08029c;

  public static final int ic_delete_24dp = 0x7f08029d;

  public static final int ic_delete_black_24dp = 0x7f08029e;

  public static final int ic_delete_gray_24dp = 0x7f08029f;

  public static final int ic_delete_red_24dp = 0x7f0802a0;

  public static final int ic_department = 0x7f0802a1;

  public static final int ic_dependent_16dp = 0x7f0802a2;

  public static final int ic_designation_16dp = 0x7f0802a3;

  public static final int ic_directory_phone = 0x7f0802a4;

  public static final int ic_doctorate_black_24dp = 0x7f0802a5;

  public static final int ic_document_24dp = 0x7f0802a6;

  public static final int ic_document_type_audio = 0x7f0802a7;

  public static final int ic_document_type_text = 0x7f0802a8;

  public static final int ic_document_type_video = 0x7f0802a9;

  public static final int ic_document_type_zip = 0x7f0802aa;

  public static final int ic_documents_16dp = 0x7f0802ab;

  public static final int ic_down_arrow_12dp = 0x7f0802ac;

  public static final int ic_download_16dp = 0x7f0802ad;

  public static final int ic_drama = 0x7f0802ae;

  public static final int ic_drawer = 0x7f0802af;

  /**
   * The ic_drawer_ entries from here to ic_drawer_request_center hold 0x2b0 to 0x2b7. They are
   * eight values, counting ic_drawer_black_24dp, while ic_drawer itself sits just before at 0x2af.
   */
  public static final int ic_drawer_attendance_logs = 0x7f0802b0;

  public static final int ic_drawer_black_24dp = 0x7f0802b1;

  public static final int ic_drawer_dashboard = 0x7f0802b2;

  public static final int ic_drawer_directory = 0x7f0802b3;

  public static final int ic_drawer_holiday_list = 0x7f0802b4;

  public static final int ic_drawer_leave_balance = 0x7f0802b5;

  public static final int ic_drawer_profile = 0x7f0802b6;

  public static final int ic_drawer_request_center = 0x7f0802b7;

  /**
   * Thirteen ic_drive_ entries from 0x7f0802b8 to 0x7f0802c4, each a different action image. An
   * action-to-icon switch can list them as case labels because they are distinct constants.
   */
  public static final int ic_drive_delete = 0x7f0802b8;

  public static final int ic_drive_download = 0x7f0802b9;

  public static final int ic_drive_favorite = 0x7f0802ba;

  public static final int ic_drive_flag = 0x7f0802bb;

  public static final int ic_drive_info_version = 0x7f0802bc;

  public static final int ic_drive_lock = 0x7f0802bd;

  public static final int ic_drive_move = 0x7f0802be;

  public static final int ic_drive_rename = 0x7f0802bf;

  public static final int ic_drive_replace = 0x7f0802c0;

  public static final int ic_drive_share = 0x7f0802c1;

  public static final int ic_drive_tag = 0x7f0802c2;

  public static final int ic_drive_unlock = 0x7f0802c3;

  public static final int ic_drive_unmark_favourite = 0x7f0802c4;

  public static final int ic_edit_16dp = 0x7f0802c5;

  public static final int ic_edit_24dp = 0x7f0802c6;

  public static final int ic_edit_white_24dp = 0x7f0802c7;

  public static final int ic_education = 0x7f0802c8;

  public static final int ic_education_primarydarkcolor_24dp = 0x7f0802c9;

  /**
   * ic_emoji1 through ic_emoji5 hold 0x7f0802ca to 0x7f0802ce. With these values ic_emoji1 + (k -
   * 1) equals ic_emojik for k from 1 to 5; for example, k = 3 gives 0x2cc. The relation holds only
   * for the numbers written here.
   */
  public static final int ic_emoji1 = 0x7f0802ca;

  public static final int ic_emoji2 = 0x7f0802cb;

  public static final int ic_emoji3 = 0x7f0802cc;

  public static final int ic_emoji4 = 0x7f0802cd;

  public static final int ic_emoji5 = 0x7f0802ce;

  public static final int ic_employee_request_24dp = 0x7f0802cf;

  public static final int ic_employees = 0x7f0802d0;

  public static final int ic_employment_primarycolor_24dp = 0x7f0802d1;

  public static final int ic_empty_favorites_folder = 0x7f0802d2;

  public static final int ic_empty_folder = 0x7f0802d3;

  public static final int ic_empty_share_folder = 0x7f0802d4;

  /**
   * Twenty ic_empty_state_ entries from 0x7f0802d5 (2131231445) to 0x7f0802e8 (2131231464). The
   * one after them is spelt ic_emty_state_, and a search for the full prefix ic_empty_state_ does
   * not find it.
   */
  public static final int ic_empty_state_address = 0x7f0802d5;

  public static final int ic_empty_state_asset = 0x7f0802d6;

  public static final int ic_empty_state_bank = 0x7f0802d7;

  public static final int ic_empty_state_contact = 0x7f0802d8;

  public static final int ic_empty_state_dependents = 0x7f0802d9;

  public static final int ic_empty_state_directory = 0x7f0802da;

  public static final int ic_empty_state_education = 0x7f0802db;

  public static final int ic_empty_state_experience = 0x7f0802dc;

  public static final int ic_empty_state_identity = 0x7f0802dd;

  public static final int ic_empty_state_income_tax = 0x7f0802de;

  public static final int ic_empty_state_language = 0x7f0802df;

  public static final int ic_empty_state_medical = 0x7f0802e0;

  public static final int ic_empty_state_notification = 0x7f0802e1;

  public static final int ic_empty_state_pay_package = 0x7f0802e2;

  public static final int ic_empty_state_payroll = 0x7f0802e3;

  public static final int ic_empty_state_payslip = 0x7f0802e4;

  public static final int ic_empty_state_reporting_office = 0x7f0802e5;

  public static final int ic_empty_state_request_center = 0x7f0802e6;

  public static final int ic_empty_state_reviews = 0x7f0802e7;

  public static final int ic_empty_state_skill = 0x7f0802e8;

  public static final int ic_emty_state_current_employment = 0x7f0802e9;

  public static final int ic_error = 0x7f0802ea;

  /**
   * Twenty-four ic_expense_ entries from 0x7f0802eb to 0x7f080302, one per expense kind, plus
   * ic_expense_gray_24dp and ic_expense_request_24dp among them. Any mapping from kind to icon
   * names each constant.
   */
  public static final int ic_expense_advance_request = 0x7f0802eb;

  public static final int ic_expense_airfare = 0x7f0802ec;

  public static final int ic_expense_bus = 0x7f0802ed;

  public static final int ic_expense_claim_request = 0x7f0802ee;

  public static final int ic_expense_conference = 0x7f0802ef;

  public static final int ic_expense_cooking_gas = 0x7f0802f0;

  public static final int ic_expense_education_traning = 0x7f0802f1;

  public static final int ic_expense_electricity = 0x7f0802f2;

  public static final int ic_expense_entertainment = 0x7f0802f3;

  public static final int ic_expense_fuel = 0x7f0802f4;

  public static final int ic_expense_gray_24dp = 0x7f0802f5;

  public static final int ic_expense_health = 0x7f0802f6;

  public static final int ic_expense_hotel_accomodation = 0x7f0802f7;

  public static final int ic_expense_internet = 0x7f0802f8;

  public static final int ic_expense_other = 0x7f0802f9;

  public static final int ic_expense_parking = 0x7f0802fa;

  public static final int ic_expense_phone_bill = 0x7f0802fb;

  public static final int ic_expense_request_24dp = 0x7f0802fc;

  public static final int ic_expense_restaurant = 0x7f0802fd;

  public static final int ic_expense_self_driven = 0x7f0802fe;

  public static final int ic_expense_stationary = 0x7f0802ff;

  public static final int ic_expense_taxi = 0x7f080300;

  public static final int ic_expense_train = 0x7f080301;

  public static final int ic_expense_vehicle_repair = 0x7f080302;

  public static final int ic_eye_hide_16dp = 0x7f080303;

  public static final int ic_eye_show_16_dp = 0x7f080304;

  public static final int ic_fantacy = 0x7f080305;

  public static final int ic_faq = 0x7f080306;

  public static final int ic_faq_white = 0x7f080307;

  public static final int ic_favorite_and_lock = 0x7f080308;

  public static final int ic_favorite_and_shared = 0x7f080309;

  public static final int ic_favorites = 0x7f08030a;

  public static final int ic_favorites_folder = 0x7f08030b;

  public static final int ic_feedback_attendance = 0x7f08030c;

  public static final int ic_feedback_expense = 0x7f08030d;

  public static final int ic_feedback_general = 0x7f08030e;

  public static final int ic_feedback_hris = 0x7f08030f;

  public static final int ic_feedback_leave = 0x7f080310;

  public static final int ic_filter_outline_16dp = 0x7f080311;

  public static final int ic_filter_selected_white_24dp = 0x7f080312;

  public static final int ic_filter_white_24dp = 0x7f080313;

  public static final int ic_folder = 0x7f080314;

  public static final int ic_folder_16dp = 0x7f080315;

  public static final int ic_folder_ixnodor = 0x7f080316;

  public static final int ic_generate_green_24dp = 0x7f080317;

  public static final int ic_gift_color_primary_24dp = 0x7f080318;

  public static final int ic_global_default = 0x7f080319;

  public static final int ic_gps_punch = 0x7f08031a;

  public static final int ic_graduate_black_24dp = 0x7f08031b;

  public static final int ic_gsuite = 0x7f08031c;

  public static final int ic_helptext = 0x7f08031d;

  public static final int ic_high_priority_attention = 0x7f08031e;

  public static final int ic_home_black_24dp = 0x7f08031f;

  public static final int ic_hrms = 0x7f080320;

  public static final int ic_info_16dp = 0x7f080321;

  public static final int ic_interest_activity = 0x7f080322;

  public static final int ic_interest_food = 0x7f080323;

  public static final int ic_interest_organisation = 0x7f080324;

  public static final int ic_interest_people = 0x7f080325;

  public static final int ic_interest_philosophy = 0x7f080326;

  public static final int ic_interest_primarydarkcolor_24dp = 0x7f080327;

  public static final int ic_jupiter = 0x7f080328;

  public static final int ic_jupiter_referral = 0x7f080329;

  public static final int ic_jupiter_white = 0x7f08032a;

  public static final int ic_key_16_dp = 0x7f08032b;

  public static final int ic_keyboard_black_24dp = 0x7f08032c;

  public static final int ic_last_login_blue_24dp = 0x7f08032d;

  public static final int ic_leave_request_24dp = 0x7f08032e;

  public static final int ic_line_arrow_right_primary_color = 0x7f08032f;

  public static final int ic_link_16dp = 0x7f080330;

  public static final int ic_location_black_24dp = 0x7f080331;

  public static final int ic_locked = 0x7f080332;

  public static final int ic_log_in_enter_16dp = 0x7f080333;

  public static final int ic_logo_placeholder = 0x7f080334;

  public static final int ic_logo_tagline = 0x7f080335;

  public static final int ic_logo_tagline_white = 0x7f080336;

  public static final int ic_logout_black_24dp = 0x7f080337;

  public static final int ic_logout_white_24dp = 0x7f080338;

  public static final int ic_m3_chip_check = 0x7f080339;

  public static final int ic_m3_chip_checked_circle = 0x7f08033a;

  public static final int ic_m3_chip_close = 0x7f08033b;

  public static final int ic_mail_16dp = 0x7f08033c;

  public static final int ic_map_card = 0x7f08033d;

  public static final int ic_map_skeleton_image = 0x7f08033e;

  public static final int ic_marker_blue = 0x7f08033f;

  public static final int ic_marker_green = 0x7f080340;

  public static final int ic_media_file_16dp = 0x7f080341;

  public static final int ic_menu_approve = 0x7f080342;

  public static final int ic_menu_reject = 0x7f080343;

  public static final int ic_message_16dp = 0x7f080344;

  public static final int ic_mistery = 0x7f080345;

  public static final int ic_mobile_16dp = 0x7f080346;

  public static final int ic_mobile_gps = 0x7f080347;

  public static final int ic_mobile_outline_16px = 0x7f080348;

  public static final int ic_more_24dp = 0x7f080349;

  public static final int ic_more_three_dot_24dp = 0x7f08034a;

  public static final int ic_more_white_24dp = 0x7f08034b;

  public static final int ic_movie_action = 0x7f08034c;

  public static final int ic_movie_animation = 0x7f08034d;

  public static final int ic_movie_family = 0x7f08034e;

  public static final int ic_movie_primarycolor_24dp = 0x7f08034f;

  public static final int ic_mtrl_checked_circle = 0x7f080350;

  public static final int ic_mtrl_chip_checked_black = 0x7f080351;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080352;

  public static final int ic_mtrl_chip_close_circle = 0x7f080353;

  /**
   * Thirteen ic_music_ entries from 0x7f080354 to 0x7f080360, including ic_music_primarycolor_24dp
   * at 0x35d. A range test over the music values would also take in that entry.
   */
  public static final int ic_music_blues = 0x7f080354;

  public static final int ic_music_classical = 0x7f080355;

  public static final int ic_music_country = 0x7f080356;

  public static final int ic_music_disco_music = 0x7f080357;

  public static final int ic_music_fusion = 0x7f080358;

  public static final int ic_music_hip_hop = 0x7f080359;

  public static final int ic_music_jazz = 0x7f08035a;

  public static final int ic_music_metel = 0x7f08035b;

  public static final int ic_music_pop = 0x7f08035c;

  public static final int ic_music_primarycolor_24dp = 0x7f08035d;

  public static final int ic_music_reggae = 0x7f08035e;

  public static final int ic_music_rock = 0x7f08035f;

  public static final int ic_music_sufi = 0x7f080360;

  public static final int ic_new_req_24dp = 0x7f080361;

  public static final int ic_new_tab_16dp = 0x7f080362;

  public static final int ic_no_attendance_policy = 0x7f080363;

  public static final int ic_no_checklist_data = 0x7f080364;

  public static final int ic_no_expense_data = 0x7f080365;

  public static final int ic_no_holiday_assigned = 0x7f080366;

  public static final int ic_no_leave_policy = 0x7f080367;

  public static final int ic_normal_clock_in_illustration = 0x7f080368;

  public static final int ic_notification_info = 0x7f080369;

  public static final int ic_notification_request_center = 0x7f08036a;

  public static final int ic_notification_transparent = 0x7f08036b;

  public static final int ic_notification_white_24dp = 0x7f08036c;

  public static final int ic_notifications_black_24dp = 0x7f08036d;

  public static final int ic_office_365 = 0x7f08036e;

  public static final int ic_office_location = 0x7f08036f;

  public static final int ic_okta = 0x7f080370;

  public static final int ic_onelogin = 0x7f080371;

  public static final int ic_others = 0x7f080372;

  public static final int ic_otp_16_dp = 0x7f080373;

  public static final int ic_owner_black_24dp = 0x7f080374;

  public static final int ic_password_24dp = 0x7f080375;

  /**
   * The ten ic_payroll_ entries hold 0x7f080376 to 0x7f08037f (2131231606 to 2131231615). Every
   * suffix differs, so each screen must pick its icon by exact name.
   */
  public static final int ic_payroll_fbp_24dp = 0x7f080376;

  public static final int ic_payroll_form12b_24dp = 0x7f080377;

  public static final int ic_payroll_incometax_24dp = 0x7f080378;

  public static final int ic_payroll_it_declaration = 0x7f080379;

  public static final int ic_payroll_it_submission = 0x7f08037a;

  public static final int ic_payroll_pay_package_24dp = 0x7f08037b;

  public static final int ic_payroll_payslip_24dp = 0x7f08037c;

  public static final int ic_payroll_request_center_24dp = 0x7f08037d;

  public static final int ic_payroll_salary_advance_24dp = 0x7f08037e;

  public static final int ic_payroll_taxsheet = 0x7f08037f;

  public static final int ic_person_24dp = 0x7f080380;

  /**
   * Eleven ic_personal_tab_ entries from 0x7f080381 to 0x7f08038b, one per tab. A tab index i maps
   * to ic_personal_tab_about_white_24dp + i with these values, for i from 0 to 10.
   */
  public static final int ic_personal_tab_about_white_24dp = 0x7f080381;

  public static final int ic_personal_tab_address_white_24dp = 0x7f080382;

  public static final int ic_personal_tab_bank_white_24dp = 0x7f080383;

  public static final int ic_personal_tab_biodata_white_24dp = 0x7f080384;

  public static final int ic_personal_tab_contact_white_24dp = 0x7f080385;

  public static final int ic_personal_tab_dependents_white_24dp = 0x7f080386;

  public static final int ic_personal_tab_identity_white_24dp = 0x7f080387;

  public static final int ic_personal_tab_imp_dates_white_24dp = 0x7f080388;

  public static final int ic_personal_tab_language_white_24dp = 0x7f080389;

  public static final int ic_personal_tab_medical_white_24dp = 0x7f08038a;

  public static final int ic_personal_tab_skills_white_24dp = 0x7f08038b;

  public static final int ic_petrol_gray_24dp = 0x7f08038c;

  public static final int ic_phone_12dp = 0x7f08038d;

  public static final int ic_phone_16dp = 0x7f08038e;

  public static final int ic_phone_bill_glyph_24dp = 0x7f08038f;

  public static final int ic_phone_black_16dp = 0x7f080390;

  public static final int ic_phone_white_16dp = 0x7f080391;

  public static final int ic_pingid = 0x7f080392;

  public static final int ic_policies = 0x7f080393;

  public static final int ic_policy = 0x7f080394;

  public static final int ic_post_graducte = 0x7f080395;

  public static final int ic_profile_16dp = 0x7f080396;

  public static final int ic_profile_complete = 0x7f080397;

  public static final int ic_progress_streak = 0x7f080398;

  public static final int ic_rating = 0x7f080399;

  public static final int ic_redirect_to_compensate_24dp = 0x7f08039a;

  public static final int ic_refresh_16dp = 0x7f08039b;

  public static final int ic_refresh_24dp = 0x7f08039c;

  public static final int ic_refresh_white_24dp = 0x7f08039d;

  public static final int ic_regularize_attendance = 0x7f08039e;

  public static final int ic_repetitive = 0x7f08039f;

  public static final int ic_reporting_office_24dp = 0x7f0803a0;

  public static final int ic_request_centre_16dp = 0x7f0803a1;

  public static final int ic_right_arrow_primary_color = 0x7f0803a2;

  public static final int ic_right_chevron_primary_color = 0x7f0803a3;

  public static final int ic_romantic = 0x7f0803a4;

  public static final int ic_rsa = 0x7f0803a5;

  public static final int ic_sallary = 0x7f0803a6;

  public static final int ic_scan_gray_24dp = 0x7f0803a7;

  public static final int ic_school_black_24dp = 0x7f0803a8;

  public static final int ic_sci_fyi = 0x7f0803a9;

  public static final int ic_search_white_24dp = 0x7f0803aa;

  public static final int ic_seat_blue_24dp = 0x7f0803ab;

  public static final int ic_security = 0x7f0803ac;

  public static final int ic_select = 0x7f0803ad;

  public static final int ic_selfie = 0x7f0803ae;

  public static final int ic_send_24dp = 0x7f0803af;

  public static final int ic_share_feedback_24dp = 0x7f0803b0;

  public static final int ic_shared = 0x7f0803b1;

  public static final int ic_shared_and_lock = 0x7f0803b2;

  public static final int ic_shared_favorite_lock = 0x7f0803b3;

  public static final int ic_shared_folder = 0x7f0803b4;

  public static final int ic_signup_success = 0x7f0803b5;

  public static final int ic_spider_graph = 0x7f0803b6;

  public static final int ic_splash_image = 0x7f0803b7;

  public static final int ic_star_border = 0x7f0803b8;

  public static final int ic_star_primary_color_12dp = 0x7f0803b9;

  public static final int ic_star_primarycolor_24dp = 0x7f0803ba;

  public static final int ic_star_yellow = 0x7f0803bb;

  public static final int ic_subscriptions_black_24dp = 0x7f0803bc;

  public static final int ic_subscriptions_blue_24dp = 0x7f0803bd;

  public static final int ic_task_16dp = 0x7f0803be;

  public static final int ic_technology = 0x7f0803bf;

  public static final int ic_thriller = 0x7f0803c0;

  public static final int ic_todays_clockin = 0x7f0803c1;

  public static final int ic_undergarduate_black_24dp = 0x7f0803c2;

  public static final int ic_up_arrow_12dp = 0x7f0803c3;

  public static final int ic_upcoming_holidays_16dp = 0x7f0803c4;

  public static final int ic_upcoming_leaves_16dp = 0x7f0803c5;

  public static final int ic_upload_16dp = 0x7f0803c6;

  public static final int ic_upload_successful_24dp = 0x7f0803c7;

  public static final int ic_validity_blue_24dp = 0x7f0803c8;

  public static final int ic_wallet_gray_24dp = 0x7f0803c9;

  public static final int ic_wallet_primary_24dp = 0x7f0803ca;

  public static final int ic_warning_24dp = 0x7f0803cb;

  public static final int ic_web_punch = 0x7f0803cc;

  public static final int ic_white_filter_outline_16_dp = 0x7f0803cd;

  public static final int ic_work_details_24dp = 0x7f0803ce;

  public static final int ic_work_from_home = 0x7f0803cf;

  public static final int ic_work_profile_16dp = 0x7f0803d0;

  /**
   * Last ic_ entry, 0x7f0803d1 (2131231697), followed directly by line_divider at 0x3d2. So the
   * ic_ run ends on this field with no gap before the next group.
   */
  public static final int ic_work_profile_24dp = 0x7f0803d1;

  public static final int line_divider = 0x7f0803d2;

  /**
   * Eight m3_ entries, from 0x7f0803d3 (2131231699) to 0x7f0803da (2131231706). The prefix begins
   * with a digit after the letter, which is legal anywhere but the first character of a Java
   * identifier.
   */
  public static final int m3_appbar_background = 0x7f0803d3;

  public static final int m3_popupmenu_background_overlay = 0x7f0803d4;

  public static final int m3_radiobutton_ripple = 0x7f0803d5;

  public static final int m3_selection_control_ripple = 0x7f0803d6;

  public static final int m3_tabs_background = 0x7f0803d7;

  public static final int m3_tabs_line_indicator = 0x7f0803d8;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0803d9;

  public static final int m3_tabs_transparent_background = 0x7f0803da;

  public static final int manwhat = 0x7f0803db;

  /**
   * Ten material_ entries from 0x7f0803dc to 0x7f0803e5, with left and right arrows at 0x3e0 and
   * 0x3e3 and previous and next at 0x3e2 and 0x3e1. These are not in the order their meanings
   * might suggest, so no arithmetic between them is safe.
   */
  public static final int material_cursor_drawable = 0x7f0803dc;

  public static final int material_ic_calendar_black_24dp = 0x7f0803dd;

  public static final int material_ic_clear_black_24dp = 0x7f0803de;

  public static final int material_ic_edit_black_24dp = 0x7f0803df;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803e0;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803e1;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803e2;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803e3;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803e4;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803e5;

  /**
   * Thirteen md_ entries from 0x7f0803e6 (2131231718) to 0x7f0803f2 (2131231730), several in plain
   * and _dark pairs one apart. Code choosing by theme must name both members of each pair.
   */
  public static final int md_btn_selected = 0x7f0803e6;

  public static final int md_btn_selected_dark = 0x7f0803e7;

  public static final int md_btn_selector = 0x7f0803e8;

  public static final int md_btn_selector_dark = 0x7f0803e9;

  public static final int md_btn_selector_ripple = 0x7f0803ea;

  public static final int md_btn_selector_ripple_dark = 0x7f0803eb;

  public static final int md_btn_shape = 0x7f0803ec;

  public static final int md_item_selected = 0x7f0803ed;

  public static final int md_item_selected_dark = 0x7f0803ee;

  public static final int md_nav_back = 0x7f0803ef;

  public static final int md_selector = 0x7f0803f0;

  public static final int md_selector_dark = 0x7f0803f1;

  public static final int md_transparent = 0x7f0803f2;

  public static final int minionwhat = 0x7f0803f3;

  public static final int month_ripplr = 0x7f0803f4;

  /**
   * Ten mtrl_ entries from 0x7f0803f5 to 0x7f0803fe. Their names share the prefix with the
   * ic_mtrl_ entries higher up, but the values belong to different runs: 0x350 to 0x353 for those,
   * 0x3f5 onward here.
   */
  public static final int mtrl_dialog_background = 0x7f0803f5;

  public static final int mtrl_dropdown_arrow = 0x7f0803f6;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0803f7;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0803f8;

  public static final int mtrl_ic_cancel = 0x7f0803f9;

  public static final int mtrl_ic_error = 0x7f0803fa;

  public static final int mtrl_navigation_bar_item_background = 0x7f0803fb;

  public static final int mtrl_popupmenu_background = 0x7f0803fc;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0803fd;

  public static final int mtrl_tabs_default_indicator = 0x7f0803fe;

  public static final int my_message_view = 0x7f0803ff;

  public static final int navigation_empty_icon = 0x7f080400;

  /**
   * Eleven notification_ entries from 0x7f080401 (2131231745) to 0x7f08040b (2131231755). The
   * notify_panel_ entry after them, at 0x40c, has a different prefix and falls outside a range
   * test on these eleven.
   */
  public static final int notification_action_background = 0x7f080401;

  public static final int notification_bg = 0x7f080402;

  public static final int notification_bg_low = 0x7f080403;

  public static final int notification_bg_low_normal = 0x7f080404;

  public static final int notification_bg_low_pressed = 0x7f080405;

  public static final int notification_bg_normal = 0x7f080406;

  public static final int notification_bg_normal_pressed = 0x7f080407;

  public static final int notification_icon_background = 0x7f080408;

  public static final int notification_template_icon_bg = 0x7f080409;

  public static final int notification_template_icon_low_bg = 0x7f08040a;

  public static final int notification_tile_bg = 0x7f08040b;

  public static final int notify_panel_notification_icon_bg = 0x7f08040c;

  public static final int obamawhat = 0x7f08040d;

  public static final int otp_edittext = 0x7f08040e;

  public static final int password_image = 0x7f08040f;

  public static final int passwordtoggle = 0x7f080410;

  public static final int ripple_effect = 0x7f080411;

  public static final int rounded_dialog = 0x7f080412;

  public static final int side_nav_bar = 0x7f080413;

  /**
   * The entry tenor_1 follows this one at 0x7f080415, one above this 0x7f080414. The suffix makes
   * it a separate constant, not an index into this one.
   */
  public static final int tenor = 0x7f080414;

  public static final int tenor_1 = 0x7f080415;

  public static final int test_custom_background = 0x7f080416;

  public static final int test_level_drawable = 0x7f080417;

  public static final int textviewround = 0x7f080418;

  /**
   * The two tooltip_frame_ entries are the last values in the class, 0x7f080419 and 0x7f08041a
   * (2131231769 and 2131231770). A maintainer checking that a logged id belongs here can test
   * 2131230853 <= id <= 2131231770.
   */
  public static final int tooltip_frame_dark = 0x7f080419;

  public static final int tooltip_frame_light = 0x7f08041a;

  /**
   * The private constructor is the only one declared, so no code outside this class can create an
   * instance, and no code inside calls it. Together with final on the class, this leaves the
   * static constants as the class's only use.
   */
  private R$drawable() {}
}
