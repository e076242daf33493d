/*
 * Gives each of 665 named color entries its own distinct int constant, which callers pick by field
 * name. All values share the upper half 0x7f06, and the lower half rises by exactly one per field,
 * from 0x0000 to 0x0298. The fields appear in the order of their names sorted by character code,
 * so uppercase letters and digits come before the underscore, and the underscore comes before
 * lowercase letters. To get a value from a name, find the name's zero-based position p in that
 * order and add p to 0x7f060000. For example, colorAccent is at position 47, which gives
 * 0x7f06002f. Nothing here holds state or defines behaviour, so callers need no call order and
 * nothing to initialise.
 */
package io.hrms.ixnodor;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated;
 * the class exists only as a holder for static fields. Each field is a static final int with a
 * literal initializer, which makes it a constant variable. The Java compiler therefore copies the
 * number into every class that reads it, and these constants can be used as switch case labels. A
 * class compiled against earlier values keeps those old numbers until it is itself recompiled.
 */
public final class R$color {
    /**
     * Lowest value in the run: 0x7f060000, which is 2131099648 in decimal. It sorts first because
     * the capital N (0x4E) ranks below every lowercase letter, including the a that starts abc_.
     * Every later field equals this value plus its distance from here. For example,
     * abc_tint_default is 21 places on and holds 0x7f060015.
     */
    public static final int NewdividerColor = 0x7f060000;
    /**
     * The abc_ entries fill offsets 0x01 through 0x19, which is 25 consecutive values ending at
     * abc_tint_switch_track. Their order comes purely from the text after the prefix: background,
     * btn, color, decor, hint, primary, search, secondary, tint.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    /**
     * Names that differ only in a trailing _dark or _light sit side by side with dark first,
     * because d ranks below l. Here that gives 0x0a and 0x0b. The same pairing recurs throughout,
     * for example accent_material_dark and accent_material_light at 0x1a and 0x1b.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    /**
     * A name that is a prefix of another sorts before it. So abc_search_url_text takes 0x0e, and
     * its _normal, _pressed and _selected extensions follow at 0x0f, 0x10 and 0x11, ordered among
     * themselves by n, p and s.
     */
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    /**
     * Six abc_tint_ entries occupy 0x14 to 0x19. btn_checkable comes first because b ranks below
     * d, e and s, and seek_thumb precedes spinner and switch_track because e ranks below p and w
     * at the second letter.
     */
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    /**
     * The androidx_ entries fall between accent_ and background_ because n ranks above c and the a
     * of androidx ranks below b. They take 0x1c and 0x1d.
     */
    public static final int androidx_core_ripple_material_light = 0x7f06001c;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;
    public static final int background_floating_material_dark = 0x7f06001e;
    public static final int background_floating_material_light = 0x7f06001f;
    public static final int background_material_dark = 0x7f060020;
    public static final int background_material_light = 0x7f060021;
    public static final int bright_foreground_disabled_material_dark = 0x7f060022;
    public static final int bright_foreground_disabled_material_light = 0x7f060023;
    public static final int bright_foreground_inverse_material_dark = 0x7f060024;
    public static final int bright_foreground_inverse_material_light = 0x7f060025;
    public static final int bright_foreground_material_dark = 0x7f060026;
    public static final int bright_foreground_material_light = 0x7f060027;
    public static final int button_material_dark = 0x7f060028;
    public static final int button_material_light = 0x7f060029;
    public static final int cardview_dark_background = 0x7f06002a;
    public static final int cardview_light_background = 0x7f06002b;
    /**
     * cardview_shadow_end_color (0x2c) precedes cardview_shadow_start_color (0x2d) only because e
     * ranks below s. The relative size of two values says nothing beyond the spelling of their
     * names.
     */
    public static final int cardview_shadow_end_color = 0x7f06002c;
    public static final int cardview_shadow_start_color = 0x7f06002d;
    public static final int checkbox_themeable_attribute_color = 0x7f06002e;
    /**
     * The camelCase color entries span 0x2f through 0x4f, which is 33 names. They compare by exact
     * character code, so colorApprove follows colorAccent because p outranks c after colorA, and
     * the Background pair follows because B ranks above A.
     */
    public static final int colorAccent = 0x7f06002f;
    public static final int colorApprove = 0x7f060030;
    public static final int colorBackgroundActivity = 0x7f060031;
    public static final int colorBackgroundBottomText = 0x7f060032;
    /**
     * colorDisable (0x33) precedes colorDisableNew (0x34) by the prefix rule. colorGenerate then
     * follows at 0x35 because G ranks above D.
     */
    public static final int colorDisable = 0x7f060033;
    public static final int colorDisableNew = 0x7f060034;
    public static final int colorGenerate = 0x7f060035;
    public static final int colorJupiter = 0x7f060036;
    /**
     * The colorOn entries occupy 0x37 through 0x40, which is ten names. Case is significant: the
     * capital letter after colorOn sets the order, and ties are broken by the letters after it, as
     * with colorOnOffice, colorOnOkta and colorOnOnelogin.
     */
    public static final int colorOnCATechnologies = 0x7f060037;
    public static final int colorOnFailure = 0x7f060038;
    public static final int colorOnGsuit = 0x7f060039;
    public static final int colorOnMessage = 0x7f06003a;
    public static final int colorOnOffice = 0x7f06003b;
    public static final int colorOnOkta = 0x7f06003c;
    public static final int colorOnOnelogin = 0x7f06003d;
    public static final int colorOnPingIdentity = 0x7f06003e;
    public static final int colorOnRSA = 0x7f06003f;
    public static final int colorOnSuccess = 0x7f060040;
    /**
     * colorPrimary, colorPrimaryDark and colorPrimaryDarkOpacity take 0x41, 0x42 and 0x43 because
     * each name extends the one before it. colorProcessTextViewBackground follows at 0x44 because
     * o outranks i after colorPr.
     */
    public static final int colorPrimary = 0x7f060041;
    public static final int colorPrimaryDark = 0x7f060042;
    public static final int colorPrimaryDarkOpacity = 0x7f060043;
    public static final int colorProcessTextViewBackground = 0x7f060044;
    public static final int colorRejectRevokeCancel = 0x7f060045;
    public static final int colorResubmitReturn = 0x7f060046;
    public static final int colorSkeletonImage = 0x7f060047;
    public static final int colorSkeletonText = 0x7f060048;
    public static final int colorSpiner = 0x7f060049;
    public static final int colorSupportiveTextView = 0x7f06004a;
    /**
     * colorTextView (0x4b) comes before its four extensions, which follow at 0x4c to 0x4f in the
     * order of their suffixes: Border, Disable, Secondary, Unselectable. colorSupportiveTextView
     * sits just before them at 0x4a because u ranks below capital-to-lowercase T? No: S ranks
     * below T.
     */
    public static final int colorTextView = 0x7f06004b;
    public static final int colorTextViewBorder = 0x7f06004c;
    public static final int colorTextViewDisable = 0x7f06004d;
    public static final int colorTextViewSecondary = 0x7f06004e;
    public static final int colorTextViewUnselectable = 0x7f06004f;
    /**
     * The common_ entries start here at 0x50, right after colorTextViewUnselectable, because m
     * outranks l at the third letter. These eleven names end with the tint entry at 0x5a, and each
     * _dark name with its variants precedes the matching _light group.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060050;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060051;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060052;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060053;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060054;
    public static final int common_google_signin_btn_text_light = 0x7f060055;
    public static final int common_google_signin_btn_text_light_default = 0x7f060056;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060057;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060058;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060059;
    public static final int common_google_signin_btn_tint = 0x7f06005a;
    public static final int defaultBorderFlagColor = 0x7f06005b;
    public static final int defaultContentColor = 0x7f06005c;
    /**
     * The design_ entries fill 0x5d through 0x82. design_bottom precedes design_box because t
     * ranks below x after design_bo.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f06005d;
    public static final int design_box_stroke_color = 0x7f06005e;
    /**
     * design_dark_default_color_ (0x5f to 0x6b) and design_default_color_ (0x6c to 0x78) each hold
     * the same thirteen suffixes in the same order. A dark entry's value is therefore its
     * counterpart's minus 13. For example, design_dark_default_color_primary is 0x66 and
     * design_default_color_primary is 0x73.
     */
    public static final int design_dark_default_color_background = 0x7f06005f;
    public static final int design_dark_default_color_error = 0x7f060060;
    public static final int design_dark_default_color_on_background = 0x7f060061;
    public static final int design_dark_default_color_on_error = 0x7f060062;
    public static final int design_dark_default_color_on_primary = 0x7f060063;
    public static final int design_dark_default_color_on_secondary = 0x7f060064;
    public static final int design_dark_default_color_on_surface = 0x7f060065;
    public static final int design_dark_default_color_primary = 0x7f060066;
    public static final int design_dark_default_color_primary_dark = 0x7f060067;
    public static final int design_dark_default_color_primary_variant = 0x7f060068;
    public static final int design_dark_default_color_secondary = 0x7f060069;
    public static final int design_dark_default_color_secondary_variant = 0x7f06006a;
    public static final int design_dark_default_color_surface = 0x7f06006b;
    public static final int design_default_color_background = 0x7f06006c;
    public static final int design_default_color_error = 0x7f06006d;
    public static final int design_default_color_on_background = 0x7f06006e;
    public static final int design_default_color_on_error = 0x7f06006f;
    public static final int design_default_color_on_primary = 0x7f060070;
    public static final int design_default_color_on_secondary = 0x7f060071;
    public static final int design_default_color_on_surface = 0x7f060072;
    public static final int design_default_color_primary = 0x7f060073;
    public static final int design_default_color_primary_dark = 0x7f060074;
    public static final int design_default_color_primary_variant = 0x7f060075;
    public static final int design_default_color_secondary = 0x7f060076;
    public static final int design_default_color_secondary_variant = 0x7f060077;
    public static final int design_default_color_surface = 0x7f060078;
    public static final int design_error = 0x7f060079;
    /**
     * The three design_fab_shadow_ entries sort end, mid, start (0x7a to 0x7c). The four stroke
     * entries sort end_inner, end_outer, top_inner, top_outer (0x7d to 0x80). As with the card
     * shadows, the order follows spelling and not position along any edge.
     */
    public static final int design_fab_shadow_end_color = 0x7f06007a;
    public static final int design_fab_shadow_mid_color = 0x7f06007b;
    public static final int design_fab_shadow_start_color = 0x7f06007c;
    public static final int design_fab_stroke_end_inner_color = 0x7f06007d;
    public static final int design_fab_stroke_end_outer_color = 0x7f06007e;
    public static final int design_fab_stroke_top_inner_color = 0x7f06007f;
    public static final int design_fab_stroke_top_outer_color = 0x7f060080;
    public static final int design_icon_tint = 0x7f060081;
    public static final int design_snackbar_background_color = 0x7f060082;
    /**
     * dim_ sorts after design_ because i ranks above e, and before dividerColor because m ranks
     * below v. Within dim_, the two foreground_disabled names (0x83, 0x84) precede the two
     * foreground_material names (0x85, 0x86).
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f060083;
    public static final int dim_foreground_disabled_material_light = 0x7f060084;
    public static final int dim_foreground_material_dark = 0x7f060085;
    public static final int dim_foreground_material_light = 0x7f060086;
    /**
     * dividerColor at 0x87 and NewdividerColor at 0x7f060000 are separate fields with unrelated
     * values 135 places apart. Java names are case-sensitive, and here the names also differ by
     * the New prefix.
     */
    public static final int dividerColor = 0x7f060087;
    /**
     * Similar-looking names are not grouped together. error_color_material_dark and _light sit at
     * 0x88 and 0x89, well apart from design_error at 0x79, mtrl_error at 0x254 and the
     * m3_sys_color_ error entries, because grouping depends only on leading text.
     */
    public static final int error_color_material_dark = 0x7f060088;
    public static final int error_color_material_light = 0x7f060089;
    /**
     * The four font names combine Black or White with Disable or Enable at 0x8a to 0x8d. Black
     * precedes White and, within each, Disable precedes Enable.
     */
    public static final int fontBlackDisable = 0x7f06008a;
    public static final int fontBlackEnable = 0x7f06008b;
    public static final int fontWhiteDisable = 0x7f06008c;
    public static final int fontWhiteEnable = 0x7f06008d;
    public static final int foreground_material_dark = 0x7f06008e;
    public static final int foreground_material_light = 0x7f06008f;
    public static final int highlighted_text_material_dark = 0x7f060090;
    public static final int highlighted_text_material_light = 0x7f060091;
    /**
     * ic_launcher_background at 0x92 is the only ic_ entry. It falls between highlighted_ and the
     * m3_ block because c ranks above a at the second letter and i ranks below m at the first.
     */
    public static final int ic_launcher_background = 0x7f060092;
    /**
     * The m3_ block is the longest run, from 0x93 to 0x1d0, which is 318 consecutive values. It
     * ends before material_ because the digit 3 (0x33) ranks below any lowercase letter.
     */
    public static final int m3_appbar_overlay_color = 0x7f060093;
    public static final int m3_assist_chip_icon_tint_color = 0x7f060094;
    public static final int m3_assist_chip_stroke_color = 0x7f060095;
    public static final int m3_button_background_color_selector = 0x7f060096;
    public static final int m3_button_foreground_color_selector = 0x7f060097;
    public static final int m3_button_outline_color_selector = 0x7f060098;
    public static final int m3_button_ripple_color = 0x7f060099;
    public static final int m3_button_ripple_color_selector = 0x7f06009a;
    public static final int m3_calendar_item_disabled_text = 0x7f06009b;
    public static final int m3_calendar_item_stroke_color = 0x7f06009c;
    public static final int m3_card_foreground_color = 0x7f06009d;
    public static final int m3_card_ripple_color = 0x7f06009e;
    public static final int m3_card_stroke_color = 0x7f06009f;
    public static final int m3_chip_assist_text_color = 0x7f0600a0;
    public static final int m3_chip_background_color = 0x7f0600a1;
    public static final int m3_chip_ripple_color = 0x7f0600a2;
    public static final int m3_chip_stroke_color = 0x7f0600a3;
    public static final int m3_chip_text_color = 0x7f0600a4;
    /**
     * m3_dark_ (0xa5 to 0xa9), m3_default_ (0xaa, 0xab) and m3_dynamic_ (0xac to 0xb5) form
     * separate runs, so the plain form of a name is not beside its dark form. For example,
     * m3_dark_highlighted_text is 0xa7, while m3_highlighted_text is 0xb7, sixteen places on.
     */
    public static final int m3_dark_default_color_primary_text = 0x7f0600a5;
    public static final int m3_dark_default_color_secondary_text = 0x7f0600a6;
    public static final int m3_dark_highlighted_text = 0x7f0600a7;
    public static final int m3_dark_hint_foreground = 0x7f0600a8;
    public static final int m3_dark_primary_text_disable_only = 0x7f0600a9;
    public static final int m3_default_color_primary_text = 0x7f0600aa;
    public static final int m3_default_color_secondary_text = 0x7f0600ab;
    /**
     * Inside m3_dynamic_, the dark_ names (0xac to 0xb0) come before the default_ names (0xb1,
     * 0xb2), which come before the unqualified highlighted, hint and primary names (0xb3 to 0xb5).
     * This follows from comparing dark, default, highlighted, hint and primary as text.
     */
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0600ac;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0600ad;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f0600ae;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f0600af;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0600b0;
    public static final int m3_dynamic_default_color_primary_text = 0x7f0600b1;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f0600b2;
    public static final int m3_dynamic_highlighted_text = 0x7f0600b3;
    public static final int m3_dynamic_hint_foreground = 0x7f0600b4;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f0600b5;
    public static final int m3_elevated_chip_background_color = 0x7f0600b6;
    public static final int m3_highlighted_text = 0x7f0600b7;
    public static final int m3_hint_foreground = 0x7f0600b8;
    /**
     * m3_navigation_bar_ (0xb9 to 0xbb) precedes m3_navigation_item_ (0xbc to 0xbf) because b
     * ranks below i. The ripple selector of the bar group follows its two tint names because r
     * ranks above i.
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0600b9;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0600ba;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f0600bb;
    public static final int m3_navigation_item_background_color = 0x7f0600bc;
    public static final int m3_navigation_item_icon_tint = 0x7f0600bd;
    public static final int m3_navigation_item_ripple_color = 0x7f0600be;
    public static final int m3_navigation_item_text_color = 0x7f0600bf;
    public static final int m3_popupmenu_overlay_color = 0x7f0600c0;
    public static final int m3_primary_text_disable_only = 0x7f0600c1;
    public static final int m3_radiobutton_ripple_tint = 0x7f0600c2;
    /**
     * The palette names end in plain decimal tone numbers, which sort as text and not by size. The
     * thirteen tones in each family therefore run 0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95,
     * 99, so tone 100 is always third in its family. black opens the palette run at 0xc3 because b
     * ranks below every family's first letter.
     */
    public static final int m3_ref_palette_black = 0x7f0600c3;
    /**
     * Each palette family holds the same thirteen tones, so the start of each family is 13 above
     * the start of the one before. For example, dynamic_neutral0 is at 0xc4,
     * dynamic_neutral_variant0 at 0xd1 and dynamic_primary0 at 0xde.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f0600c4;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f0600c5;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f0600c6;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f0600c7;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f0600c8;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f0600c9;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f0600ca;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f0600cb;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f0600cc;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f0600cd;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f0600ce;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f0600cf;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f0600d0;
    /**
     * neutral_variant sorts after all the plain neutral tones because the digit 9 (0x39) ranks
     * below the underscore (0x5f). So dynamic_neutral99 at 0xd0 is directly followed by
     * dynamic_neutral_variant0 at 0xd1.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0600d1;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0600d2;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0600d3;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0600d4;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0600d5;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0600d6;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0600d7;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0600d8;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0600d9;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0600da;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0600db;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0600dc;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0600dd;
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f0600de;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f0600df;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f0600e0;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f0600e1;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f0600e2;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f0600e3;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f0600e4;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f0600e5;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f0600e6;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f0600e7;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f0600e8;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f0600e9;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f0600ea;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f0600eb;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f0600ec;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f0600ed;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f0600ee;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f0600ef;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0600f0;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0600f1;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0600f2;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0600f3;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0600f4;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0600f5;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0600f6;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0600f7;
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0600f8;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0600f9;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0600fa;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0600fb;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0600fc;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0600fd;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0600fe;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0600ff;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060100;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f060101;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060102;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060103;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060104;
    /**
     * The non-dynamic families come after the five dynamic families because d ranks below e, n, p,
     * s and t. Starting from error0 at 0x105 the same 13-step spacing gives neutral0 at 0x112,
     * neutral_variant0 at 0x11f, primary0 at 0x12c, secondary0 at 0x139 and tertiary0 at 0x146.
     * There is no dynamic error family, so error has nothing to pair with.
     */
    public static final int m3_ref_palette_error0 = 0x7f060105;
    public static final int m3_ref_palette_error10 = 0x7f060106;
    public static final int m3_ref_palette_error100 = 0x7f060107;
    public static final int m3_ref_palette_error20 = 0x7f060108;
    public static final int m3_ref_palette_error30 = 0x7f060109;
    public static final int m3_ref_palette_error40 = 0x7f06010a;
    public static final int m3_ref_palette_error50 = 0x7f06010b;
    public static final int m3_ref_palette_error60 = 0x7f06010c;
    public static final int m3_ref_palette_error70 = 0x7f06010d;
    public static final int m3_ref_palette_error80 = 0x7f06010e;
    public static final int m3_ref_palette_error90 = 0x7f06010f;
    public static final int m3_ref_palette_error95 = 0x7f060110;
    public static final int m3_ref_palette_error99 = 0x7f060111;
    public static final int m3_ref_palette_neutral0 = 0x7f060112;
    public static final int m3_ref_palette_neutral10 = 0x7f060113;
    public static final int m3_ref_palette_neutral100 = 0x7f060114;
    public static final int m3_ref_palette_neutral20 = 0x7f060115;
    public static final int m3_ref_palette_neutral30 = 0x7f060116;
    public static final int m3_ref_palette_neutral40 = 0x7f060117;
    public static final int m3_ref_palette_neutral50 = 0x7f060118;
    public static final int m3_ref_palette_neutral60 = 0x7f060119;
    public static final int m3_ref_palette_neutral70 = 0x7f06011a;
    public static final int m3_ref_palette_neutral80 = 0x7f06011b;
    public static final int m3_ref_palette_neutral90 = 0x7f06011c;
    public static final int m3_ref_palette_neutral95 = 0x7f06011d;
    public static final int m3_ref_palette_neutral99 = 0x7f06011e;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f06011f;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f060120;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f060121;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f060122;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f060123;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f060124;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f060125;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f060126;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f060127;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f060128;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f060129;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f06012a;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f06012b;
    public static final int m3_ref_palette_primary0 = 0x7f06012c;
    public static final int m3_ref_palette_primary10 = 0x7f06012d;
    public static final int m3_ref_palette_primary100 = 0x7f06012e;
    public static final int m3_ref_palette_primary20 = 0x7f06012f;
    public static final int m3_ref_palette_primary30 = 0x7f060130;
    public static final int m3_ref_palette_primary40 = 0x7f060131;
    public static final int m3_ref_palette_primary50 = 0x7f060132;
    public static final int m3_ref_palette_primary60 = 0x7f060133;
    public static final int m3_ref_palette_primary70 = 0x7f060134;
    public static final int m3_ref_palette_primary80 = 0x7f060135;
    public static final int m3_ref_palette_primary90 = 0x7f060136;
    public static final int m3_ref_palette_primary95 = 0x7f060137;
    public static final int m3_ref_palette_primary99 = 0x7f060138;
    public static final int m3_ref_palette_secondary0 = 0x7f060139;
    public static final int m3_ref_palette_secondary10 = 0x7f06013a;
    public static final int m3_ref_palette_secondary100 = 0x7f06013b;
    public static final int m3_ref_palette_secondary20 = 0x7f06013c;
    public static final int m3_ref_palette_secondary30 = 0x7f06013d;
    public static final int m3_ref_palette_secondary40 = 0x7f06013e;
    public static final int m3_ref_palette_secondary50 = 0x7f06013f;
    public static final int m3_ref_palette_secondary60 = 0x7f060140;
    public static final int m3_ref_palette_secondary70 = 0x7f060141;
    public static final int m3_ref_palette_secondary80 = 0x7f060142;
    public static final int m3_ref_palette_secondary90 = 0x7f060143;
    public static final int m3_ref_palette_secondary95 = 0x7f060144;
    public static final int m3_ref_palette_secondary99 = 0x7f060145;
    public static final int m3_ref_palette_tertiary0 = 0x7f060146;
    public static final int m3_ref_palette_tertiary10 = 0x7f060147;
    public static final int m3_ref_palette_tertiary100 = 0x7f060148;
    public static final int m3_ref_palette_tertiary20 = 0x7f060149;
    public static final int m3_ref_palette_tertiary30 = 0x7f06014a;
    public static final int m3_ref_palette_tertiary40 = 0x7f06014b;
    public static final int m3_ref_palette_tertiary50 = 0x7f06014c;
    public static final int m3_ref_palette_tertiary60 = 0x7f06014d;
    public static final int m3_ref_palette_tertiary70 = 0x7f06014e;
    public static final int m3_ref_palette_tertiary80 = 0x7f06014f;
    public static final int m3_ref_palette_tertiary90 = 0x7f060150;
    public static final int m3_ref_palette_tertiary95 = 0x7f060151;
    public static final int m3_ref_palette_tertiary99 = 0x7f060152;
    /**
     * white closes the palette run at 0x153, directly after tertiary99 at 0x152, because w ranks
     * above the first letter of every family name.
     */
    public static final int m3_ref_palette_white = 0x7f060153;
    public static final int m3_selection_control_button_tint = 0x7f060154;
    public static final int m3_selection_control_ripple_color_selector = 0x7f060155;
    public static final int m3_slider_active_track_color = 0x7f060156;
    public static final int m3_slider_halo_color = 0x7f060157;
    public static final int m3_slider_inactive_track_color = 0x7f060158;
    public static final int m3_slider_thumb_color = 0x7f060159;
    public static final int m3_switch_thumb_tint = 0x7f06015a;
    public static final int m3_switch_track_tint = 0x7f06015b;
    /**
     * The m3_sys_color_ entries form four groups in the order dark, dynamic_dark, dynamic_light,
     * light. The dark group (0x15c to 0x175) and the light group (0x1a2 to 0x1bb) have 26 names
     * each. The two dynamic groups have 22 each, because error, error_container, on_error and
     * on_error_container appear only in the non-dynamic groups.
     */
    public static final int m3_sys_color_dark_background = 0x7f06015c;
    public static final int m3_sys_color_dark_error = 0x7f06015d;
    public static final int m3_sys_color_dark_error_container = 0x7f06015e;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06015f;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f060160;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f060161;
    public static final int m3_sys_color_dark_on_background = 0x7f060162;
    public static final int m3_sys_color_dark_on_error = 0x7f060163;
    public static final int m3_sys_color_dark_on_error_container = 0x7f060164;
    public static final int m3_sys_color_dark_on_primary = 0x7f060165;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f060166;
    public static final int m3_sys_color_dark_on_secondary = 0x7f060167;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f060168;
    public static final int m3_sys_color_dark_on_surface = 0x7f060169;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f06016a;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f06016b;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f06016c;
    public static final int m3_sys_color_dark_outline = 0x7f06016d;
    public static final int m3_sys_color_dark_primary = 0x7f06016e;
    public static final int m3_sys_color_dark_primary_container = 0x7f06016f;
    public static final int m3_sys_color_dark_secondary = 0x7f060170;
    public static final int m3_sys_color_dark_secondary_container = 0x7f060171;
    public static final int m3_sys_color_dark_surface = 0x7f060172;
    public static final int m3_sys_color_dark_surface_variant = 0x7f060173;
    public static final int m3_sys_color_dark_tertiary = 0x7f060174;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f060175;
    /**
     * dynamic_dark and dynamic_light share one 22-name suffix list, so twins are a steady 22
     * apart, for example background at 0x176 and at 0x18c. Twins in the dark and light groups are
     * 70 apart (0x15c to 0x1a2), which is 26 plus 22 plus 22.
     */
    public static final int m3_sys_color_dynamic_dark_background = 0x7f060176;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060177;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060178;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060179;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f06017a;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f06017b;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06017c;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f06017d;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06017e;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06017f;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060180;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060181;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060182;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f060183;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f060184;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060185;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060186;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060187;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f060188;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060189;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f06018a;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06018b;
    public static final int m3_sys_color_dynamic_light_background = 0x7f06018c;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06018d;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f06018e;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06018f;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f060190;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060191;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060192;
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060193;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060194;
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060195;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060196;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060197;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060198;
    public static final int m3_sys_color_dynamic_light_outline = 0x7f060199;
    public static final int m3_sys_color_dynamic_light_primary = 0x7f06019a;
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f06019b;
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f06019c;
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f06019d;
    public static final int m3_sys_color_dynamic_light_surface = 0x7f06019e;
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06019f;
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0601a0;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0601a1;
    /**
     * Offsets within a group are not the same across groups. dark_on_primary is 9 past
     * dark_background, but dynamic_dark_on_primary is only 5 past its background, because the four
     * error names sit in between only in the non-dynamic groups.
     */
    public static final int m3_sys_color_light_background = 0x7f0601a2;
    public static final int m3_sys_color_light_error = 0x7f0601a3;
    public static final int m3_sys_color_light_error_container = 0x7f0601a4;
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f0601a5;
    public static final int m3_sys_color_light_inverse_primary = 0x7f0601a6;
    public static final int m3_sys_color_light_inverse_surface = 0x7f0601a7;
    public static final int m3_sys_color_light_on_background = 0x7f0601a8;
    public static final int m3_sys_color_light_on_error = 0x7f0601a9;
    public static final int m3_sys_color_light_on_error_container = 0x7f0601aa;
    public static final int m3_sys_color_light_on_primary = 0x7f0601ab;
    public static final int m3_sys_color_light_on_primary_container = 0x7f0601ac;
    public static final int m3_sys_color_light_on_secondary = 0x7f0601ad;
    public static final int m3_sys_color_light_on_secondary_container = 0x7f0601ae;
    public static final int m3_sys_color_light_on_surface = 0x7f0601af;
    public static final int m3_sys_color_light_on_surface_variant = 0x7f0601b0;
    public static final int m3_sys_color_light_on_tertiary = 0x7f0601b1;
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f0601b2;
    public static final int m3_sys_color_light_outline = 0x7f0601b3;
    public static final int m3_sys_color_light_primary = 0x7f0601b4;
    public static final int m3_sys_color_light_primary_container = 0x7f0601b5;
    public static final int m3_sys_color_light_secondary = 0x7f0601b6;
    public static final int m3_sys_color_light_secondary_container = 0x7f0601b7;
    public static final int m3_sys_color_light_surface = 0x7f0601b8;
    public static final int m3_sys_color_light_surface_variant = 0x7f0601b9;
    public static final int m3_sys_color_light_tertiary = 0x7f0601ba;
    public static final int m3_sys_color_light_tertiary_container = 0x7f0601bb;
    public static final int m3_tabs_icon_color = 0x7f0601bc;
    public static final int m3_tabs_ripple_color = 0x7f0601bd;
    /**
     * m3_text_button_ (0x1be to 0x1c0) precedes m3_textfield_ (0x1c1 to 0x1c5) because the
     * underscore after text ranks below f.
     */
    public static final int m3_text_button_background_color_selector = 0x7f0601be;
    public static final int m3_text_button_foreground_color_selector = 0x7f0601bf;
    public static final int m3_text_button_ripple_color_selector = 0x7f0601c0;
    public static final int m3_textfield_filled_background_color = 0x7f0601c1;
    public static final int m3_textfield_indicator_text_color = 0x7f0601c2;
    public static final int m3_textfield_input_text_color = 0x7f0601c3;
    public static final int m3_textfield_label_color = 0x7f0601c4;
    public static final int m3_textfield_stroke_color = 0x7f0601c5;
    public static final int m3_timepicker_button_background_color = 0x7f0601c6;
    public static final int m3_timepicker_button_ripple_color = 0x7f0601c7;
    public static final int m3_timepicker_button_text_color = 0x7f0601c8;
    public static final int m3_timepicker_clock_text_color = 0x7f0601c9;
    public static final int m3_timepicker_display_background_color = 0x7f0601ca;
    public static final int m3_timepicker_display_ripple_color = 0x7f0601cb;
    public static final int m3_timepicker_display_stroke_color = 0x7f0601cc;
    public static final int m3_timepicker_display_text_color = 0x7f0601cd;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0601ce;
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0601cf;
    /**
     * m3_tonal_button_ripple_color_selector, at 0x1d0, is the last m3_ value. It follows the
     * timepicker entries because o ranks above i at the second letter.
     */
    public static final int m3_tonal_button_ripple_color_selector = 0x7f0601d0;
    /**
     * Opens the material names at 0x1d1, ahead of material_blue_grey_800, because capital D (0x44)
     * ranks below the underscore (0x5f). Any camelCase name continuing material therefore sorts
     * before all the underscored ones.
     */
    public static final int materialDialogUnselectedHeader = 0x7f0601d1;
    public static final int material_blue_grey_800 = 0x7f0601d2;
    public static final int material_blue_grey_900 = 0x7f0601d3;
    public static final int material_blue_grey_950 = 0x7f0601d4;
    public static final int material_cursor_color = 0x7f0601d5;
    public static final int material_deep_teal_200 = 0x7f0601d6;
    public static final int material_deep_teal_500 = 0x7f0601d7;
    public static final int material_divider_color = 0x7f0601d8;
    /**
     * The material_dynamic_ families use the same thirteen tones in text order, and each family
     * starts 13 above the previous one. neutral0 is at 0x1d9, neutral_variant0 at 0x1e6, primary0
     * at 0x1f3, secondary0 at 0x200 and tertiary0 at 0x20d; the run ends with tertiary99 at 0x219.
     */
    public static final int material_dynamic_neutral0 = 0x7f0601d9;
    public static final int material_dynamic_neutral10 = 0x7f0601da;
    public static final int material_dynamic_neutral100 = 0x7f0601db;
    public static final int material_dynamic_neutral20 = 0x7f0601dc;
    public static final int material_dynamic_neutral30 = 0x7f0601dd;
    public static final int material_dynamic_neutral40 = 0x7f0601de;
    public static final int material_dynamic_neutral50 = 0x7f0601df;
    public static final int material_dynamic_neutral60 = 0x7f0601e0;
    public static final int material_dynamic_neutral70 = 0x7f0601e1;
    public static final int material_dynamic_neutral80 = 0x7f0601e2;
    public static final int material_dynamic_neutral90 = 0x7f0601e3;
    public static final int material_dynamic_neutral95 = 0x7f0601e4;
    public static final int material_dynamic_neutral99 = 0x7f0601e5;
    public static final int material_dynamic_neutral_variant0 = 0x7f0601e6;
    public static final int material_dynamic_neutral_variant10 = 0x7f0601e7;
    public static final int material_dynamic_neutral_variant100 = 0x7f0601e8;
    public static final int material_dynamic_neutral_variant20 = 0x7f0601e9;
    public static final int material_dynamic_neutral_variant30 = 0x7f0601ea;
    public static final int material_dynamic_neutral_variant40 = 0x7f0601eb;
    public static final int material_dynamic_neutral_variant50 = 0x7f0601ec;
    public static final int material_dynamic_neutral_variant60 = 0x7f0601ed;
    public static final int material_dynamic_neutral_variant70 = 0x7f0601ee;
    public static final int material_dynamic_neutral_variant80 = 0x7f0601ef;
    public static final int material_dynamic_neutral_variant90 = 0x7f0601f0;
    public static final int material_dynamic_neutral_variant95 = 0x7f0601f1;
    public static final int material_dynamic_neutral_variant99 = 0x7f0601f2;
    public static final int material_dynamic_primary0 = 0x7f0601f3;
    public static final int material_dynamic_primary10 = 0x7f0601f4;
    public static final int material_dynamic_primary100 = 0x7f0601f5;
    public static final int material_dynamic_primary20 = 0x7f0601f6;
    public static final int material_dynamic_primary30 = 0x7f0601f7;
    public static final int material_dynamic_primary40 = 0x7f0601f8;
    public static final int material_dynamic_primary50 = 0x7f0601f9;
    public static final int material_dynamic_primary60 = 0x7f0601fa;
    public static final int material_dynamic_primary70 = 0x7f0601fb;
    public static final int material_dynamic_primary80 = 0x7f0601fc;
    public static final int material_dynamic_primary90 = 0x7f0601fd;
    public static final int material_dynamic_primary95 = 0x7f0601fe;
    public static final int material_dynamic_primary99 = 0x7f0601ff;
    public static final int material_dynamic_secondary0 = 0x7f060200;
    public static final int material_dynamic_secondary10 = 0x7f060201;
    public static final int material_dynamic_secondary100 = 0x7f060202;
    public static final int material_dynamic_secondary20 = 0x7f060203;
    public static final int material_dynamic_secondary30 = 0x7f060204;
    public static final int material_dynamic_secondary40 = 0x7f060205;
    public static final int material_dynamic_secondary50 = 0x7f060206;
    public static final int material_dynamic_secondary60 = 0x7f060207;
    public static final int material_dynamic_secondary70 = 0x7f060208;
    public static final int material_dynamic_secondary80 = 0x7f060209;
    public static final int material_dynamic_secondary90 = 0x7f06020a;
    public static final int material_dynamic_secondary95 = 0x7f06020b;
    public static final int material_dynamic_secondary99 = 0x7f06020c;
    public static final int material_dynamic_tertiary0 = 0x7f06020d;
    public static final int material_dynamic_tertiary10 = 0x7f06020e;
    public static final int material_dynamic_tertiary100 = 0x7f06020f;
    public static final int material_dynamic_tertiary20 = 0x7f060210;
    public static final int material_dynamic_tertiary30 = 0x7f060211;
    public static final int material_dynamic_tertiary40 = 0x7f060212;
    public static final int material_dynamic_tertiary50 = 0x7f060213;
    public static final int material_dynamic_tertiary60 = 0x7f060214;
    public static final int material_dynamic_tertiary70 = 0x7f060215;
    public static final int material_dynamic_tertiary80 = 0x7f060216;
    public static final int material_dynamic_tertiary90 = 0x7f060217;
    public static final int material_dynamic_tertiary95 = 0x7f060218;
    public static final int material_dynamic_tertiary99 = 0x7f060219;
    /**
     * The grey shades also sort as text: 100, 300, 50, 600, 800, 850, 900 at 0x21a to 0x220. So
     * grey_50 lands between grey_300 and grey_600 rather than first.
     */
    public static final int material_grey_100 = 0x7f06021a;
    public static final int material_grey_300 = 0x7f06021b;
    public static final int material_grey_50 = 0x7f06021c;
    public static final int material_grey_600 = 0x7f06021d;
    public static final int material_grey_800 = 0x7f06021e;
    public static final int material_grey_850 = 0x7f06021f;
    public static final int material_grey_900 = 0x7f060220;
    public static final int material_harmonized_color_error = 0x7f060221;
    public static final int material_harmonized_color_error_container = 0x7f060222;
    public static final int material_harmonized_color_on_error = 0x7f060223;
    public static final int material_harmonized_color_on_error_container = 0x7f060224;
    public static final int material_on_background_disabled = 0x7f060225;
    public static final int material_on_background_emphasis_high_type = 0x7f060226;
    public static final int material_on_background_emphasis_medium = 0x7f060227;
    public static final int material_on_primary_disabled = 0x7f060228;
    public static final int material_on_primary_emphasis_high_type = 0x7f060229;
    public static final int material_on_primary_emphasis_medium = 0x7f06022a;
    public static final int material_on_surface_disabled = 0x7f06022b;
    public static final int material_on_surface_emphasis_high_type = 0x7f06022c;
    public static final int material_on_surface_emphasis_medium = 0x7f06022d;
    public static final int material_on_surface_stroke = 0x7f06022e;
    public static final int material_slider_active_tick_marks_color = 0x7f06022f;
    public static final int material_slider_active_track_color = 0x7f060230;
    public static final int material_slider_halo_color = 0x7f060231;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060232;
    public static final int material_slider_inactive_track_color = 0x7f060233;
    public static final int material_slider_thumb_color = 0x7f060234;
    public static final int material_timepicker_button_background = 0x7f060235;
    public static final int material_timepicker_button_stroke = 0x7f060236;
    public static final int material_timepicker_clock_text_color = 0x7f060237;
    public static final int material_timepicker_clockface = 0x7f060238;
    public static final int material_timepicker_modebutton_tint = 0x7f060239;
    /**
     * The md_ entries (0x23a to 0x240) come after the material_ names because d outranks a after
     * the m. mtrl_ then follows from 0x241 because t outranks d.
     */
    public static final int md_btn_selected = 0x7f06023a;
    public static final int md_btn_selected_dark = 0x7f06023b;
    public static final int md_divider_black = 0x7f06023c;
    public static final int md_divider_white = 0x7f06023d;
    public static final int md_edittext_error = 0x7f06023e;
    public static final int md_material_blue_600 = 0x7f06023f;
    public static final int md_material_blue_800 = 0x7f060240;
    /**
     * The mtrl_ entries run from 0x241 to 0x273, which is 51 values. Within them,
     * mtrl_btn_text_btn_bg_color_selector (0x244) precedes mtrl_btn_text_color_disabled (0x246)
     * because b ranks below c after btn_text_.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f060241;
    public static final int mtrl_btn_ripple_color = 0x7f060242;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060243;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060244;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060245;
    public static final int mtrl_btn_text_color_disabled = 0x7f060246;
    public static final int mtrl_btn_text_color_selector = 0x7f060247;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060248;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060249;
    public static final int mtrl_calendar_selected_range = 0x7f06024a;
    public static final int mtrl_card_view_foreground = 0x7f06024b;
    public static final int mtrl_card_view_ripple = 0x7f06024c;
    /**
     * mtrl_chip_ (0x24d to 0x250) precedes mtrl_choice_chip_ (0x251 to 0x253) because i ranks
     * below o after ch.
     */
    public static final int mtrl_chip_background_color = 0x7f06024d;
    public static final int mtrl_chip_close_icon_tint = 0x7f06024e;
    public static final int mtrl_chip_surface_color = 0x7f06024f;
    public static final int mtrl_chip_text_color = 0x7f060250;
    public static final int mtrl_choice_chip_background_color = 0x7f060251;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060252;
    public static final int mtrl_choice_chip_text_color = 0x7f060253;
    public static final int mtrl_error = 0x7f060254;
    public static final int mtrl_fab_bg_color_selector = 0x7f060255;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f060256;
    public static final int mtrl_fab_ripple_color = 0x7f060257;
    public static final int mtrl_filled_background_color = 0x7f060258;
    public static final int mtrl_filled_icon_tint = 0x7f060259;
    public static final int mtrl_filled_stroke_color = 0x7f06025a;
    public static final int mtrl_indicator_text_color = 0x7f06025b;
    /**
     * In mtrl_navigation_bar_, the colored_ pair (0x25c, 0x25d) sorts before item_tint and
     * ripple_color (0x25e, 0x25f). Each colored form is two places below its plain twin, for
     * example colored_item_tint at 0x25c and item_tint at 0x25e.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f06025c;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f06025d;
    public static final int mtrl_navigation_bar_item_tint = 0x7f06025e;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f06025f;
    public static final int mtrl_navigation_item_background_color = 0x7f060260;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060261;
    public static final int mtrl_navigation_item_text_color = 0x7f060262;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060263;
    public static final int mtrl_on_surface_ripple_color = 0x7f060264;
    public static final int mtrl_outlined_icon_tint = 0x7f060265;
    public static final int mtrl_outlined_stroke_color = 0x7f060266;
    public static final int mtrl_popupmenu_overlay_color = 0x7f060267;
    public static final int mtrl_scrim_color = 0x7f060268;
    /**
     * mtrl_tabs_colored_ripple_color (0x269) comes first because c ranks below i.
     * mtrl_tabs_icon_color_selector (0x26a) then precedes its _colored extension (0x26b) by the
     * prefix rule.
     */
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060269;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06026a;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06026b;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06026c;
    public static final int mtrl_tabs_ripple_color = 0x7f06026d;
    /**
     * mtrl_text_btn_text_color_selector at 0x26e precedes the five mtrl_textinput_ names (0x26f to
     * 0x273) because the underscore ranks below i. Within those five, the order default, disabled,
     * filled, focused, hovered comes from their leading letters.
     */
    public static final int mtrl_text_btn_text_color_selector = 0x7f06026e;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06026f;
    public static final int mtrl_textinput_disabled_color = 0x7f060270;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060271;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060272;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060273;
    /**
     * newColorAcent, newColorPrimary and newColorPrimaryDark take 0x274 to 0x276. As with
     * colorPrimary, a name precedes any longer name it begins.
     */
    public static final int newColorAcent = 0x7f060274;
    public static final int newColorPrimary = 0x7f060275;
    public static final int newColorPrimaryDark = 0x7f060276;
    public static final int notification_action_color_filter = 0x7f060277;
    public static final int notification_icon_bg_color = 0x7f060278;
    public static final int notification_material_background_media_default_color = 0x7f060279;
    /**
     * pressed_bg (0x27a) sits before primary_dark_material_dark because e ranks below i at the
     * third letter. The primary_ names then run through 0x282, with dark_ before material_ before
     * text_.
     */
    public static final int pressed_bg = 0x7f06027a;
    public static final int primary_dark_material_dark = 0x7f06027b;
    public static final int primary_dark_material_light = 0x7f06027c;
    public static final int primary_material_dark = 0x7f06027d;
    public static final int primary_material_light = 0x7f06027e;
    public static final int primary_text_default_material_dark = 0x7f06027f;
    public static final int primary_text_default_material_light = 0x7f060280;
    public static final int primary_text_disabled_material_dark = 0x7f060281;
    public static final int primary_text_disabled_material_light = 0x7f060282;
    public static final int radiobutton_themeable_attribute_color = 0x7f060283;
    public static final int ripple_material_dark = 0x7f060284;
    public static final int ripple_material_light = 0x7f060285;
    /**
     * The three round_corner_progress_bar_ defaults occupy 0x286 to 0x288, ordered background,
     * progress, secondary_progress by the word that follows the common prefix.
     */
    public static final int round_corner_progress_bar_background_default = 0x7f060286;
    public static final int round_corner_progress_bar_progress_default = 0x7f060287;
    public static final int round_corner_progress_bar_secondary_progress_default = 0x7f060288;
    public static final int secondary_text_default_material_dark = 0x7f060289;
    public static final int secondary_text_default_material_light = 0x7f06028a;
    public static final int secondary_text_disabled_material_dark = 0x7f06028b;
    public static final int secondary_text_disabled_material_light = 0x7f06028c;
    /**
     * Six switch_thumb_ entries at 0x28d to 0x292 pair a dark and a light name for each of
     * disabled, material and normal, in that alphabetical order.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f06028d;
    public static final int switch_thumb_disabled_material_light = 0x7f06028e;
    public static final int switch_thumb_material_dark = 0x7f06028f;
    public static final int switch_thumb_material_light = 0x7f060290;
    public static final int switch_thumb_normal_material_dark = 0x7f060291;
    public static final int switch_thumb_normal_material_light = 0x7f060292;
    /**
     * test, test_color, test_mtrl_calendar_day and test_mtrl_calendar_day_selected occupy 0x293 to
     * 0x296. Each name is placed by the prefix rule and then by the letter after test_.
     */
    public static final int test = 0x7f060293;
    public static final int test_color = 0x7f060294;
    public static final int test_mtrl_calendar_day = 0x7f060295;
    public static final int test_mtrl_calendar_day_selected = 0x7f060296;
    public static final int tooltip_background_dark = 0x7f060297;
    /**
     * Last and highest value: 0x7f060298, which is 2131100312 in decimal and 664 above the first
     * field. Every value here is below 0x80000000, so each is a positive int with no sign-bit
     * surprises when compared or widened.
     */
    public static final int tooltip_background_light = 0x7f060298;

    /**
     * The only constructor, and it is private, so no code outside the class can create an
     * instance. The class has no instance fields, so an instance would carry nothing.
     */
    private R$color() {
    }
}
