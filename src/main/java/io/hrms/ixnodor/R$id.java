/*
 * Holds one named int id per view, tag or option name, each as a public static final field, with
 * no methods and no mutable state. Every value shares the upper half 0x7f0a, and the lower half
 * rises by one per field in declaration order, from ALT at 0x7f0a0000 to zero_corner_chip at
 * 0x7f0a0a26, so no two fields share a number. Each initializer is a constant expression, so the
 * Java compiler copies the number into every class that names the field, and a changed value
 * reaches those classes only once they are recompiled. Many names differ only in case, an
 * underscore or one letter, and each such variant is its own id.
 */
package io.hrms.ixnodor;

/**
 * '$' is a legal Java identifier character, so R$id is the whole simple name of this top-level
 * class, and its fields are reached as R$id.NAME.
 */
public final class R$id {
  /**
   * The 69 fields whose names start with an uppercase letter, ALT through VOIP, take 0x7f0a0000 to
   * 0x7f0a0044. aboutmeContainer follows at 0x7f0a0045.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int ARABIC = 0x7f0a0001;

  public static final int BENGALI = 0x7f0a0002;

  public static final int BOTTOM_END = 0x7f0a0003;

  public static final int BOTTOM_START = 0x7f0a0004;

  /**
   * CENTER (0x7f0a0005) and center (0x7f0a0135) differ only in letter case, so they are two
   * different ints. A lookup only matches when both sides use the same one.
   */
  public static final int CENTER = 0x7f0a0005;

  public static final int CHINESE_SIMPLIFIED = 0x7f0a0006;

  public static final int CHINESE_TRADITIONAL = 0x7f0a0007;

  public static final int CTRL = 0x7f0a0008;

  public static final int DUTCH = 0x7f0a0009;

  public static final int ENGLISH = 0x7f0a000a;

  public static final int FIXED_LINE = 0x7f0a000b;

  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a000c;

  public static final int FRENCH = 0x7f0a000d;

  public static final int FUNCTION = 0x7f0a000e;

  public static final int GERMAN = 0x7f0a000f;

  public static final int GUJARATI = 0x7f0a0010;

  public static final int HEBREW = 0x7f0a0011;

  public static final int HINDI = 0x7f0a0012;

  public static final int INDONESIA = 0x7f0a0013;

  public static final int ITALIAN = 0x7f0a0014;

  public static final int JAPANESE = 0x7f0a0015;

  public static final int KOREAN = 0x7f0a0016;

  /**
   * LEFT (0x7f0a0017) and left (0x7f0a034f) are separate ids despite naming the same direction.
   * Swapping one for the other changes which view or option matches.
   */
  public static final int LEFT = 0x7f0a0017;

  public static final int LOCALE_NETWORK = 0x7f0a0018;

  public static final int LOCALE_NETWORK_SIM = 0x7f0a0019;

  public static final int LOCALE_ONLY = 0x7f0a001a;

  public static final int LOCALE_SIM = 0x7f0a001b;

  public static final int LOCALE_SIM_NETWORK = 0x7f0a001c;

  /**
   * LinearLayoutMarkAttendance (0x7f0a001d) is a different id from linearLayoutMarkAttendanceView
   * (0x7f0a03b7). The capital L and the missing View suffix each make it a separate name.
   */
  public static final int LinearLayoutMarkAttendance = 0x7f0a001d;

  /**
   * Location (0x7f0a001e) stands alone, and ids such as textViewLocation (0x7f0a088a) and
   * textInputEditLocation (0x7f0a06a7) are unrelated numbers. Code must pick the exact field a
   * layout uses.
   */
  public static final int Location = 0x7f0a001e;

  public static final int META = 0x7f0a001f;

  public static final int MOBILE = 0x7f0a0020;

  public static final int NETWORK_LOCALE = 0x7f0a0021;

  public static final int NETWORK_LOCALE_SIM = 0x7f0a0022;

  public static final int NETWORK_ONLY = 0x7f0a0023;

  public static final int NETWORK_SIM = 0x7f0a0024;

  public static final int NETWORK_SIM_LOCALE = 0x7f0a0025;

  public static final int NO_DEBUG = 0x7f0a0026;

  public static final int PAGER = 0x7f0a0027;

  public static final int PERSONAL_NUMBER = 0x7f0a0028;

  public static final int PORTUGUESE = 0x7f0a0029;

  public static final int PREMIUM_RATE = 0x7f0a002a;

  public static final int PUNJABI = 0x7f0a002b;

  /**
   * RIGHT (0x7f0a002c) and right (0x7f0a05d7) are separate ints, in the same way as CENTER and
   * center.
   */
  public static final int RIGHT = 0x7f0a002c;

  public static final int RUSSIAN = 0x7f0a002d;

  public static final int SHARED_COST = 0x7f0a002e;

  public static final int SHIFT = 0x7f0a002f;

  public static final int SHOW_ALL = 0x7f0a0030;

  public static final int SHOW_PATH = 0x7f0a0031;

  public static final int SHOW_PROGRESS = 0x7f0a0032;

  public static final int SIM_LOCALE = 0x7f0a0033;

  public static final int SIM_LOCALE_NETWORK = 0x7f0a0034;

  public static final int SIM_NETWORK = 0x7f0a0035;

  public static final int SIM_NETWORK_LOCALE = 0x7f0a0036;

  public static final int SIM_ONLY = 0x7f0a0037;

  public static final int SPANISH = 0x7f0a0038;

  public static final int SWEDISH = 0x7f0a0039;

  public static final int SYM = 0x7f0a003a;

  public static final int TOLL_FREE = 0x7f0a003b;

  public static final int TOP_END = 0x7f0a003c;

  public static final int TOP_START = 0x7f0a003d;

  public static final int TURKISH = 0x7f0a003e;

  /**
   * TextViewAdditionalDetails (0x7f0a003f) and linearLayoutAdditionalDetails (0x7f0a035a) share
   * the AdditionalDetails part of their names but are unrelated numbers. Renaming one does not
   * affect the other.
   */
  public static final int TextViewAdditionalDetails = 0x7f0a003f;

  public static final int UAN = 0x7f0a0040;

  public static final int UKRAINIAN = 0x7f0a0041;

  public static final int UNKNOWN = 0x7f0a0042;

  public static final int VOICEMAIL = 0x7f0a0043;

  public static final int VOIP = 0x7f0a0044;

  public static final int aboutmeContainer = 0x7f0a0045;

  public static final int accelerate = 0x7f0a0046;

  public static final int accessibility_action_clickable_span = 0x7f0a0047;

  /**
   * The numeric suffixes of accessibility_custom_action_N follow character order, not numeric
   * order. For example, _0 is 0x7f0a0048, _1 is 0x7f0a0049, _10 is 0x7f0a004a and _2 only comes
   * after _19 at 0x7f0a0054. The id for N cannot be worked out as a base value plus N.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0048;

  public static final int accessibility_custom_action_1 = 0x7f0a0049;

  public static final int accessibility_custom_action_10 = 0x7f0a004a;

  public static final int accessibility_custom_action_11 = 0x7f0a004b;

  public static final int accessibility_custom_action_12 = 0x7f0a004c;

  public static final int accessibility_custom_action_13 = 0x7f0a004d;

  public static final int accessibility_custom_action_14 = 0x7f0a004e;

  public static final int accessibility_custom_action_15 = 0x7f0a004f;

  public static final int accessibility_custom_action_16 = 0x7f0a0050;

  public static final int accessibility_custom_action_17 = 0x7f0a0051;

  public static final int accessibility_custom_action_18 = 0x7f0a0052;

  public static final int accessibility_custom_action_19 = 0x7f0a0053;

  /**
   * _2 at 0x7f0a0054 follows _19 at 0x7f0a0053, and _20 comes next at 0x7f0a0055. For example, N=2
   * lies 12 steps above N=0, not 2.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0054;

  public static final int accessibility_custom_action_20 = 0x7f0a0055;

  public static final int accessibility_custom_action_21 = 0x7f0a0056;

  public static final int accessibility_custom_action_22 = 0x7f0a0057;

  public static final int accessibility_custom_action_23 = 0x7f0a0058;

  public static final int accessibility_custom_action_24 = 0x7f0a0059;

  public static final int accessibility_custom_action_25 = 0x7f0a005a;

  public static final int accessibility_custom_action_26 = 0x7f0a005b;

  public static final int accessibility_custom_action_27 = 0x7f0a005c;

  public static final int accessibility_custom_action_28 = 0x7f0a005d;

  public static final int accessibility_custom_action_29 = 0x7f0a005e;

  /**
   * _3 at 0x7f0a005f sits between _29 (0x7f0a005e) and _30 (0x7f0a0060). _31 at 0x7f0a0061 closes
   * the two-digit run before _4 at 0x7f0a0062.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a005f;

  public static final int accessibility_custom_action_30 = 0x7f0a0060;

  public static final int accessibility_custom_action_31 = 0x7f0a0061;

  public static final int accessibility_custom_action_4 = 0x7f0a0062;

  public static final int accessibility_custom_action_5 = 0x7f0a0063;

  public static final int accessibility_custom_action_6 = 0x7f0a0064;

  public static final int accessibility_custom_action_7 = 0x7f0a0065;

  public static final int accessibility_custom_action_8 = 0x7f0a0066;

  /**
   * _9 at 0x7f0a0067 is the last of the 32 custom action ids, 0 through 31, which span 0x7f0a0048
   * to 0x7f0a0067 with no gaps.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0067;

  public static final int action0 = 0x7f0a0068;

  public static final int action_bar = 0x7f0a0069;

  public static final int action_bar_activity_content = 0x7f0a006a;

  public static final int action_bar_container = 0x7f0a006b;

  public static final int action_bar_root = 0x7f0a006c;

  public static final int action_bar_spinner = 0x7f0a006d;

  public static final int action_bar_subtitle = 0x7f0a006e;

  public static final int action_bar_title = 0x7f0a006f;

  public static final int action_btn_lay = 0x7f0a0070;

  public static final int action_compensator_search = 0x7f0a0071;

  public static final int action_container = 0x7f0a0072;

  public static final int action_context_bar = 0x7f0a0073;

  public static final int action_directory_search = 0x7f0a0074;

  public static final int action_divider = 0x7f0a0075;

  public static final int action_emp_req_approve = 0x7f0a0076;

  /**
   * action_emp_req_filter (0x7f0a0077) and action_emp_req_filter_selected (0x7f0a0078) are two
   * distinct ids. Code that switches between the two forms must check both values.
   */
  public static final int action_emp_req_filter = 0x7f0a0077;

  public static final int action_emp_req_filter_selected = 0x7f0a0078;

  public static final int action_emp_req_reject = 0x7f0a0079;

  public static final int action_emp_req_search = 0x7f0a007a;

  public static final int action_emp_req_selectall = 0x7f0a007b;

  public static final int action_emp_req_unselectall = 0x7f0a007c;

  public static final int action_example = 0x7f0a007d;

  public static final int action_image = 0x7f0a007e;

  public static final int action_menu_divider = 0x7f0a007f;

  public static final int action_menu_presenter = 0x7f0a0080;

  public static final int action_mode_bar = 0x7f0a0081;

  public static final int action_mode_bar_stub = 0x7f0a0082;

  public static final int action_mode_close_button = 0x7f0a0083;

  public static final int action_new_request = 0x7f0a0084;

  public static final int action_notification = 0x7f0a0085;

  public static final int action_payroll_cycle = 0x7f0a0086;

  public static final int action_recipient_search = 0x7f0a0087;

  public static final int action_review = 0x7f0a0088;

  public static final int action_settings = 0x7f0a0089;

  public static final int action_text = 0x7f0a008a;

  public static final int actions = 0x7f0a008b;

  public static final int activitiesContainer = 0x7f0a008c;

  public static final int activityDetailsContainer = 0x7f0a008d;

  public static final int activity_chooser_view_content = 0x7f0a008e;

  public static final int add = 0x7f0a008f;

  public static final int addImageView = 0x7f0a0090;

  public static final int addNewFileFolder = 0x7f0a0091;

  public static final int addNewRequest = 0x7f0a0092;

  public static final int addedOptinalRecyclerView = 0x7f0a0093;

  public static final int addnewemployeeContainer = 0x7f0a0094;

  public static final int addressContainer = 0x7f0a0095;

  public static final int addressRecyclerView = 0x7f0a0096;

  public static final int adjust_height = 0x7f0a0097;

  public static final int adjust_width = 0x7f0a0098;

  public static final int advanceRequestContainer = 0x7f0a0099;

  public static final int alertTitle = 0x7f0a009a;

  public static final int aligned = 0x7f0a009b;

  public static final int all = 0x7f0a009c;

  public static final int always = 0x7f0a009d;

  public static final int amu_text = 0x7f0a009e;

  public static final int anchored = 0x7f0a009f;

  public static final int animateToEnd = 0x7f0a00a0;

  public static final int animateToStart = 0x7f0a00a1;

  /**
   * appBarNewDashboard (0x7f0a00a2), appbar (0x7f0a00a7) and appbarBrireRiaFloor (0x7f0a00a8) are
   * three separate ids. Case differences in the "appBar"/"appbar" prefix do not make them
   * interchangeable.
   */
  public static final int appBarNewDashboard = 0x7f0a00a2;

  /**
   * The four appCompactCheckBox ids run consecutively from ClockedIn at 0x7f0a00a3 to OnLeave at
   * 0x7f0a00a6, one per name.
   */
  public static final int appCompactCheckBoxClockedIn = 0x7f0a00a3;

  public static final int appCompactCheckBoxClockedOut = 0x7f0a00a4;

  public static final int appCompactCheckBoxNotClockedIn = 0x7f0a00a5;

  public static final int appCompactCheckBoxOnLeave = 0x7f0a00a6;

  public static final int appbar = 0x7f0a00a7;

  public static final int appbarBrireRiaFloor = 0x7f0a00a8;

  public static final int applyhourlycontainer = 0x7f0a00a9;

  public static final int applymultipledaycontainer = 0x7f0a00aa;

  public static final int applysingledaycontainer = 0x7f0a00ab;

  public static final int approverDesignation = 0x7f0a00ac;

  public static final int approverFullName = 0x7f0a00ad;

  public static final int approverPic = 0x7f0a00ae;

  public static final int arc = 0x7f0a00af;

  public static final int asConfigured = 0x7f0a00b0;

  public static final int assetsContainer = 0x7f0a00b1;

  public static final int assetsLoadContainer = 0x7f0a00b2;

  public static final int assetsRequestListContainer = 0x7f0a00b3;

  public static final int async = 0x7f0a00b4;

  public static final int attendanceClockinRequestContainer = 0x7f0a00b5;

  public static final int attendanceLogsSwipeRefreshLayout = 0x7f0a00b6;

  public static final int attendanceRegularizeRequestContainer = 0x7f0a00b7;

  public static final int attendanceWorkRequestContainer = 0x7f0a00b8;

  public static final int attendanceworkContainer = 0x7f0a00b9;

  public static final int auto = 0x7f0a00ba;

  public static final int autoComplete = 0x7f0a00bb;

  public static final int autoCompleteTextView = 0x7f0a00bc;

  public static final int autoCompleteToEnd = 0x7f0a00bd;

  public static final int autoCompleteToStart = 0x7f0a00be;

  public static final int autoRequestAttendanceContainer = 0x7f0a00bf;

  public static final int autoRequestContainer = 0x7f0a00c0;

  public static final int bankNameContainer = 0x7f0a00c1;

  public static final int bankdetailschildeditcontainer = 0x7f0a00c2;

  public static final int bankdetailscontainer = 0x7f0a00c3;

  public static final int bankdetailseditcontainer = 0x7f0a00c4;

  public static final int bankingContiner = 0x7f0a00c5;

  public static final int bankingRecyclerView = 0x7f0a00c6;

  public static final int barrier = 0x7f0a00c7;

  public static final int baseline = 0x7f0a00c8;

  public static final int beginOnFirstDraw = 0x7f0a00c9;

  public static final int beginning = 0x7f0a00ca;

  /**
   * binding1 to binding4 take consecutive values 0x7f0a00cb to 0x7f0a00ce. Since every suffix here
   * is a single digit, suffix order and value order agree.
   */
  public static final int binding1 = 0x7f0a00cb;

  public static final int binding2 = 0x7f0a00cc;

  public static final int binding3 = 0x7f0a00cd;

  public static final int binding4 = 0x7f0a00ce;

  public static final int biodataChildeditcontainer = 0x7f0a00cf;

  public static final int biodatacontainer = 0x7f0a00d0;

  public static final int biodataeditcontainer = 0x7f0a00d1;

  public static final int blocking = 0x7f0a00d2;

  public static final int booksEditContainer = 0x7f0a00d3;

  public static final int booksEditRecyclerView = 0x7f0a00d4;

  public static final int bottom = 0x7f0a00d5;

  public static final int bottomDivider = 0x7f0a00d6;

  public static final int bottomNavigationView = 0x7f0a00d7;

  public static final int bottomSheetContainer = 0x7f0a00d8;

  public static final int bottom_sheet = 0x7f0a00d9;

  public static final int bounce = 0x7f0a00da;

  public static final int btnChangePassword = 0x7f0a00db;

  /**
   * btnLogin (0x7f0a00dc), buttonLogin (0x7f0a00f9) and buttonLoginOTP (0x7f0a00fa) are three
   * different ids. A click handler keyed on one will not react to a view tagged with another.
   */
  public static final int btnLogin = 0x7f0a00dc;

  public static final int btnResendOtp = 0x7f0a00dd;

  public static final int btnVerifyOtp = 0x7f0a00de;

  public static final int businesstypeRecyclerView = 0x7f0a00df;

  public static final int buttonAddSave = 0x7f0a00e0;

  public static final int buttonAddTag = 0x7f0a00e1;

  public static final int buttonApply = 0x7f0a00e2;

  public static final int buttonApplyLeave = 0x7f0a00e3;

  /**
   * Because these fields are constant variables, they can serve as case labels in a switch over a
   * view's id. For example, case R$id.buttonApprove compiles to a match on 0x7f0a00e4.
   */
  public static final int buttonApprove = 0x7f0a00e4;

  public static final int buttonApproved = 0x7f0a00e5;

  public static final int buttonAssign = 0x7f0a00e6;

  public static final int buttonAvailableBal = 0x7f0a00e7;

  public static final int buttonCancel = 0x7f0a00e8;

  public static final int buttonClockIn = 0x7f0a00e9;

  public static final int buttonClockOut = 0x7f0a00ea;

  public static final int buttonCompansate = 0x7f0a00eb;

  public static final int buttonConfirm = 0x7f0a00ec;

  public static final int buttonCreateFolder = 0x7f0a00ed;

  public static final int buttonCreateNewExpense = 0x7f0a00ee;

  public static final int buttonDiscard = 0x7f0a00ef;

  public static final int buttonDoItLater = 0x7f0a00f0;

  public static final int buttonDone = 0x7f0a00f1;

  public static final int buttonDownload = 0x7f0a00f2;

  public static final int buttonExtended = 0x7f0a00f3;

  public static final int buttonGenerate = 0x7f0a00f4;

  public static final int buttonGenerateApprove = 0x7f0a00f5;

  public static final int buttonGetStarted = 0x7f0a00f6;

  public static final int buttonGoBack = 0x7f0a00f7;

  public static final int buttonJupiter = 0x7f0a00f8;

  public static final int buttonLogin = 0x7f0a00f9;

  public static final int buttonLoginOTP = 0x7f0a00fa;

  public static final int buttonMove = 0x7f0a00fb;

  public static final int buttonNewFolder = 0x7f0a00fc;

  public static final int buttonNext = 0x7f0a00fd;

  public static final int buttonPanel = 0x7f0a00fe;

  public static final int buttonProcess = 0x7f0a00ff;

  public static final int buttonPunch = 0x7f0a0100;

  public static final int buttonRefresh = 0x7f0a0101;

  public static final int buttonReject = 0x7f0a0102;

  public static final int buttonRejectedReq = 0x7f0a0103;

  public static final int buttonRetry = 0x7f0a0104;

  public static final int buttonRevoke = 0x7f0a0105;

  /**
   * buttonSave (0x7f0a0106) and buttonsave (0x7f0a0112) differ only in the case of the S, so they
   * are separate ints. buttonSaveOptionalHoliday (0x7f0a0107) is a third id.
   */
  public static final int buttonSave = 0x7f0a0106;

  public static final int buttonSaveOptionalHoliday = 0x7f0a0107;

  public static final int buttonSaveTag = 0x7f0a0108;

  public static final int buttonScanNewReciept = 0x7f0a0109;

  public static final int buttonSend = 0x7f0a010a;

  public static final int buttonSendReq = 0x7f0a010b;

  public static final int buttonShare = 0x7f0a010c;

  public static final int buttonStartGeoFencing = 0x7f0a010d;

  /**
   * buttonSubmit (0x7f0a010e) and buttonsubmit (0x7f0a0113) are two ids in the same way as
   * buttonSave and buttonsave.
   */
  public static final int buttonSubmit = 0x7f0a010e;

  public static final int buttonUndo = 0x7f0a010f;

  public static final int buttonView = 0x7f0a0110;

  public static final int buttonViewAllLogs = 0x7f0a0111;

  public static final int buttonsave = 0x7f0a0112;

  public static final int buttonsubmit = 0x7f0a0113;

  public static final int buttonupload = 0x7f0a0114;

  public static final int cancel_action = 0x7f0a0115;

  public static final int cancel_button = 0x7f0a0116;

  /**
   * carViewCompensator begins with "car", not "card", so it takes 0x7f0a0117, just before
   * cardViewAddress at 0x7f0a0118. It sits outside the cardView run that follows.
   */
  public static final int carViewCompensator = 0x7f0a0117;

  public static final int cardViewAddress = 0x7f0a0118;

  public static final int cardViewAssets = 0x7f0a0119;

  public static final int cardViewAttendance = 0x7f0a011a;

  public static final int cardViewAttendanceStreak = 0x7f0a011b;

  public static final int cardViewAutoRequest = 0x7f0a011c;

  public static final int cardViewBottom = 0x7f0a011d;

  public static final int cardViewContainer = 0x7f0a011e;

  public static final int cardViewDashboard = 0x7f0a011f;

  public static final int cardViewData = 0x7f0a0120;

  public static final int cardViewDeclarationWindow = 0x7f0a0121;

  public static final int cardViewEmployee = 0x7f0a0122;

  public static final int cardViewExpense = 0x7f0a0123;

  public static final int cardViewHardWork = 0x7f0a0124;

  public static final int cardViewLeave = 0x7f0a0125;

  public static final int cardViewLeaves = 0x7f0a0126;

  public static final int cardViewMove = 0x7f0a0127;

  public static final int cardViewMyProfile = 0x7f0a0128;

  public static final int cardViewOptionalHoliday = 0x7f0a0129;

  public static final int cardViewOther = 0x7f0a012a;

  public static final int cardViewPayroll = 0x7f0a012b;

  public static final int cardViewPreferences = 0x7f0a012c;

  public static final int cardViewRequest = 0x7f0a012d;

  public static final int cardViewSubmit = 0x7f0a012e;

  public static final int cardViewTodaysAttendanceLogs = 0x7f0a012f;

  public static final int cardViewattendanceContainer = 0x7f0a0130;

  public static final int cardViewclockin = 0x7f0a0131;

  public static final int cardViewclockout = 0x7f0a0132;

  public static final int cardViewlinearLayoutLateMark = 0x7f0a0133;

  /**
   * carviewBalance (0x7f0a0134) has a lowercase v and no d, so it falls after every cardView name.
   * A search for the cardView prefix will not find it.
   */
  public static final int carviewBalance = 0x7f0a0134;

  public static final int center = 0x7f0a0135;

  public static final int centerCrop = 0x7f0a0136;

  public static final int centerInside = 0x7f0a0137;

  public static final int center_horizontal = 0x7f0a0138;

  public static final int center_vertical = 0x7f0a0139;

  public static final int chain = 0x7f0a013a;

  public static final int chains = 0x7f0a013b;

  public static final int changePasswordContainer = 0x7f0a013c;

  /**
   * checkBox (0x7f0a013d) and checkbox (0x7f0a0142) are two different ids that differ only in the
   * case of the B.
   */
  public static final int checkBox = 0x7f0a013d;

  public static final int checkBoxExcludeEmp = 0x7f0a013e;

  public static final int checkBoxExtedProbation = 0x7f0a013f;

  public static final int checkBoxRevisedDate = 0x7f0a0140;

  public static final int checkListConatiner = 0x7f0a0141;

  public static final int checkbox = 0x7f0a0142;

  public static final int checkboxEmpName = 0x7f0a0143;

  public static final int checkboxIsDefault = 0x7f0a0144;

  public static final int checkboxRead = 0x7f0a0145;

  public static final int checkboxSpeak = 0x7f0a0146;

  public static final int checkboxWrite = 0x7f0a0147;

  public static final int checked = 0x7f0a0148;

  public static final int childView = 0x7f0a0149;

  /**
   * chip (0x7f0a014a), chip1 to chip3 (0x7f0a014b to 0x7f0a014d) and chip_group (0x7f0a014e) are
   * five separate ids. chip alone does not stand for any of the numbered ones.
   */
  public static final int chip = 0x7f0a014a;

  public static final int chip1 = 0x7f0a014b;

  public static final int chip2 = 0x7f0a014c;

  public static final int chip3 = 0x7f0a014d;

  public static final int chip_group = 0x7f0a014e;

  public static final int chooseRegimContainer = 0x7f0a014f;

  public static final int chronometer = 0x7f0a0150;

  public static final int circleImageViewBook = 0x7f0a0151;

  public static final int circleImageViewIntrest = 0x7f0a0152;

  public static final int circleImageViewMovie = 0x7f0a0153;

  public static final int circleImageViewMusic = 0x7f0a0154;

  public static final int circle_center = 0x7f0a0155;

  public static final int circular = 0x7f0a0156;

  public static final int circularImageProfile = 0x7f0a0157;

  public static final int circularImageViewProfilePic = 0x7f0a0158;

  public static final int circularProgressbar = 0x7f0a0159;

  public static final int claimReqConfirmationContainer = 0x7f0a015a;

  public static final int claimRequestContainer = 0x7f0a015b;

  public static final int clear_text = 0x7f0a015c;

  public static final int clip_horizontal = 0x7f0a015d;

  public static final int clip_vertical = 0x7f0a015e;

  public static final int clockInContainer = 0x7f0a015f;

  public static final int clockInEditTextMessage = 0x7f0a0160;

  public static final int clockinRequestContainer = 0x7f0a0161;

  public static final int clockwise = 0x7f0a0162;

  public static final int collapseActionView = 0x7f0a0163;

  public static final int collapsed = 0x7f0a0164;

  public static final int column = 0x7f0a0165;

  public static final int column_reverse = 0x7f0a0166;

  public static final int compensatedContainer = 0x7f0a0167;

  public static final int compensatorContainer = 0x7f0a0168;

  public static final int compensatorListSwipeRefreshLayout = 0x7f0a0169;

  public static final int compress = 0x7f0a016a;

  public static final int confirm_button = 0x7f0a016b;

  public static final int contactContainer = 0x7f0a016c;

  public static final int contactRecyclerView = 0x7f0a016d;

  /**
   * container (0x7f0a016e) is separate from containerFrame (0x7f0a017a), containerFrameLayout
   * (0x7f0a017c), frame_container (0x7f0a025b) and main_container (0x7f0a0407). Each name holds
   * its own number.
   */
  public static final int container = 0x7f0a016e;

  public static final int containerAttendanceLogs = 0x7f0a016f;

  public static final int containerCategory = 0x7f0a0170;

  public static final int containerChat = 0x7f0a0171;

  public static final int containerCompesateReq = 0x7f0a0172;

  public static final int containerDocument = 0x7f0a0173;

  public static final int containerEditEmployment = 0x7f0a0174;

  public static final int containerExit = 0x7f0a0175;

  public static final int containerFBPDetails = 0x7f0a0176;

  public static final int containerFeedback = 0x7f0a0177;

  public static final int containerFeedbackForm = 0x7f0a0178;

  public static final int containerFilter = 0x7f0a0179;

  public static final int containerFrame = 0x7f0a017a;

  public static final int containerFrameDashboardFragment = 0x7f0a017b;

  public static final int containerFrameLayout = 0x7f0a017c;

  public static final int containerGiftActivity = 0x7f0a017d;

  public static final int containerHomeFragment = 0x7f0a017e;

  public static final int containerInsertUpdateOtherDoc = 0x7f0a017f;

  public static final int containerParticipants = 0x7f0a0180;

  public static final int containerBelriTor = 0x7f0a0181;

  public static final int containerRegularizelist = 0x7f0a0182;

  public static final int containerRequestCenter = 0x7f0a0183;

  public static final int containerRequestCenterArchived = 0x7f0a0184;

  public static final int containerRequestCenterProcessed = 0x7f0a0185;

  public static final int containerResponse = 0x7f0a0186;

  public static final int containerShareActivity = 0x7f0a0187;

  public static final int containerWallet = 0x7f0a0188;

  public static final int content = 0x7f0a0189;

  public static final int contentNewDashboard = 0x7f0a018a;

  public static final int contentPanel = 0x7f0a018b;

  public static final int contiguous = 0x7f0a018c;

  public static final int coordinator = 0x7f0a018d;

  public static final int cos = 0x7f0a018e;

  public static final int counterclockwise = 0x7f0a018f;

  public static final int countryCodeHolder = 0x7f0a0190;

  public static final int countryCodePicker = 0x7f0a0191;

  public static final int currentShiftPolicyContainer = 0x7f0a0192;

  public static final int currentemploymentEditRecyclerView = 0x7f0a0193;

  public static final int custom = 0x7f0a0194;

  public static final int customDataContainer = 0x7f0a0195;

  public static final int customPanel = 0x7f0a0196;

  public static final int cut = 0x7f0a0197;

  /**
   * cw_0 is 0x7f0a0198, cw_180 is 0x7f0a0199, cw_270 is 0x7f0a019a and cw_90 is 0x7f0a019b. The
   * values follow the suffix text, so a larger angle does not mean a larger id.
   */
  public static final int cw_0 = 0x7f0a0198;

  public static final int cw_180 = 0x7f0a0199;

  public static final int cw_270 = 0x7f0a019a;

  public static final int cw_90 = 0x7f0a019b;

  public static final int dark = 0x7f0a019c;

  public static final int dashboardContainer = 0x7f0a019d;

  public static final int dataBinding = 0x7f0a019e;

  public static final int dateContainer = 0x7f0a019f;

  public static final int date_picker_actions = 0x7f0a01a0;

  public static final int dayContainer = 0x7f0a01a1;

  public static final int daysContainer = 0x7f0a01a2;

  public static final int decelerate = 0x7f0a01a3;

  public static final int decelerateAndComplete = 0x7f0a01a4;

  public static final int decor_content_parent = 0x7f0a01a5;

  public static final int default_activity_button = 0x7f0a01a6;

  public static final int deletedOptionalRecyclerView = 0x7f0a01a7;

  public static final int deltaRelative = 0x7f0a01a8;

  public static final int departmentContainer = 0x7f0a01a9;

  public static final int departmentRecyclerView = 0x7f0a01aa;

  public static final int dependentsContainer = 0x7f0a01ab;

  public static final int dependentsRecyclerView = 0x7f0a01ac;

  public static final int design_bottom_sheet = 0x7f0a01ad;

  public static final int design_menu_item_action_area = 0x7f0a01ae;

  public static final int design_menu_item_action_area_stub = 0x7f0a01af;

  public static final int design_menu_item_text = 0x7f0a01b0;

  /**
   * design_navigation_view (0x7f0a01b1) is unrelated to navView (0x7f0a0485) and nav_view
   * (0x7f0a048f). All three are independent ints.
   */
  public static final int design_navigation_view = 0x7f0a01b1;

  public static final int details = 0x7f0a01b2;

  public static final int dialog_button = 0x7f0a01b3;

  public static final int dimensions = 0x7f0a01b4;

  public static final int direct = 0x7f0a01b5;

  public static final int directoryContainer = 0x7f0a01b6;

  public static final int directoryEmail = 0x7f0a01b7;

  public static final int directoryEmployeeDepartment = 0x7f0a01b8;

  public static final int directoryEmployeeDesignation = 0x7f0a01b9;

  public static final int directoryEmployeeFullName = 0x7f0a01ba;

  public static final int directoryEmployeeName = 0x7f0a01bb;

  public static final int directoryEmployeeNo = 0x7f0a01bc;

  public static final int directoryEmployeePic = 0x7f0a01bd;

  public static final int directoryPhone = 0x7f0a01be;

  public static final int directoryRecyclerView = 0x7f0a01bf;

  public static final int disableHome = 0x7f0a01c0;

  public static final int disablePostScroll = 0x7f0a01c1;

  public static final int disableScroll = 0x7f0a01c2;

  public static final int disjoint = 0x7f0a01c3;

  public static final int displaymap_cardView = 0x7f0a01c4;

  public static final int dragDown = 0x7f0a01c5;

  public static final int dragEnd = 0x7f0a01c6;

  public static final int dragLeft = 0x7f0a01c7;

  public static final int dragRight = 0x7f0a01c8;

  public static final int dragStart = 0x7f0a01c9;

  public static final int dragUp = 0x7f0a01ca;

  public static final int dragView = 0x7f0a01cb;

  /**
   * drawerLayout (0x7f0a01cc) and drawer_layout (0x7f0a01cd) are adjacent but distinct.
   * navigation_drawer (0x7f0a04a0) is a third id.
   */
  public static final int drawerLayout = 0x7f0a01cc;

  public static final int drawer_layout = 0x7f0a01cd;

  public static final int drivedataContainer = 0x7f0a01ce;

  public static final int dropdown_editable = 0x7f0a01cf;

  public static final int dropdown_menu = 0x7f0a01d0;

  public static final int dropdown_noneditable = 0x7f0a01d1;

  public static final int dynamic = 0x7f0a01d2;

  public static final int easeIn = 0x7f0a01d3;

  public static final int easeInOut = 0x7f0a01d4;

  public static final int easeOut = 0x7f0a01d5;

  public static final int editAboutmeChildContainer = 0x7f0a01d6;

  public static final int editAboutmeContainer = 0x7f0a01d7;

  public static final int editContactChildContainer = 0x7f0a01d8;

  public static final int editContactContainer = 0x7f0a01d9;

  public static final int editTextClockIn = 0x7f0a01da;

  public static final int editTextClockInTime = 0x7f0a01db;

  public static final int editTextClockOut = 0x7f0a01dc;

  public static final int editTextContactNumber = 0x7f0a01dd;

  public static final int editTextEmail = 0x7f0a01de;

  public static final int editTextFolderName = 0x7f0a01df;

  /**
   * editTextFour (0x7f0a01e0), editTextOne (0x7f0a01e3), editTextThree (0x7f0a01e6) and
   * editTextTwo (0x7f0a01e8) follow the spelled-out word, not the count. Code that walks the four
   * fields in numeric order must list them by name, not by ascending value.
   */
  public static final int editTextFour = 0x7f0a01e0;

  public static final int editTextFromTime = 0x7f0a01e1;

  public static final int editTextMessage = 0x7f0a01e2;

  public static final int editTextOne = 0x7f0a01e3;

  public static final int editTextPhoneNumber = 0x7f0a01e4;

  /**
   * editTextSearch (0x7f0a01e5), editText_search (0x7f0a01e9), edit_query (0x7f0a01ea) and
   * textInputEditTextSearch (0x7f0a06ed) are four independent ids for search input names.
   */
  public static final int editTextSearch = 0x7f0a01e5;

  public static final int editTextThree = 0x7f0a01e6;

  public static final int editTextToTime = 0x7f0a01e7;

  public static final int editTextTwo = 0x7f0a01e8;

  public static final int editText_search = 0x7f0a01e9;

  public static final int edit_query = 0x7f0a01ea;

  public static final int editaddressChildContainer = 0x7f0a01eb;

  public static final int editaddressContainer = 0x7f0a01ec;

  public static final int editdependentsChildContainer = 0x7f0a01ed;

  public static final int editdependentsContainer = 0x7f0a01ee;

  public static final int edittext_dropdown_editable = 0x7f0a01ef;

  public static final int edittext_dropdown_noneditable = 0x7f0a01f0;

  public static final int educationDivider = 0x7f0a01f1;

  public static final int educationEditContainer = 0x7f0a01f2;

  public static final int educationEditRecyclerView = 0x7f0a01f3;

  public static final int educationRecyclerView = 0x7f0a01f4;

  public static final int educationinsertupdateContainer = 0x7f0a01f5;

  public static final int elastic = 0x7f0a01f6;

  public static final int empBankListContainer = 0x7f0a01f7;

  public static final int empDriveContainer = 0x7f0a01f8;

  public static final int empExitListContainer = 0x7f0a01f9;

  public static final int empListContainer = 0x7f0a01fa;

  public static final int empNameContainer = 0x7f0a01fb;

  public static final int empPreferenceMainContainer = 0x7f0a01fc;

  public static final int empProbationListContainer = 0x7f0a01fd;

  public static final int empRequestContainer = 0x7f0a01fe;

  public static final int empSubfolderContainer = 0x7f0a01ff;

  public static final int employeeContainer = 0x7f0a0200;

  public static final int employeePic = 0x7f0a0201;

  public static final int employeePolicyContainer = 0x7f0a0202;

  public static final int employeelistDate = 0x7f0a0203;

  public static final int employeelistEmployeeFullName = 0x7f0a0204;

  public static final int employeelistEmployeePic = 0x7f0a0205;

  public static final int employeelistLeaveType = 0x7f0a0206;

  public static final int employeelistViewProfile = 0x7f0a0207;

  public static final int employmentDivider = 0x7f0a0208;

  public static final int employmentEditContainer = 0x7f0a0209;

  public static final int employmentEditRecyclerView = 0x7f0a020a;

  public static final int employmentRecyclerView = 0x7f0a020b;

  public static final int employment_delete = 0x7f0a020c;

  public static final int employment_edit = 0x7f0a020d;

  public static final int employmentinsertupdateContainer = 0x7f0a020e;

  public static final int end = 0x7f0a020f;

  public static final int endToStart = 0x7f0a0210;

  public static final int end_padder = 0x7f0a0211;

  public static final int enddateContainer = 0x7f0a0212;

  public static final int enterAlways = 0x7f0a0213;

  public static final int enterAlwaysCollapsed = 0x7f0a0214;

  public static final int errorlottiee = 0x7f0a0215;

  public static final int existingOTPContainer = 0x7f0a0216;

  public static final int existingProfileContainer = 0x7f0a0217;

  public static final int exitUntilCollapsed = 0x7f0a0218;

  public static final int expand_activities_button = 0x7f0a0219;

  public static final int expandableLayout = 0x7f0a021a;

  public static final int expanded = 0x7f0a021b;

  public static final int expanded_menu = 0x7f0a021c;

  public static final int expenseDashboardContainer = 0x7f0a021d;

  public static final int expenseFieldlistRecyclerView = 0x7f0a021e;

  public static final int expenseadvanceAmountContainer = 0x7f0a021f;

  public static final int extraDeductionContainer = 0x7f0a0220;

  public static final int extraDeductionMainContainer = 0x7f0a0221;

  public static final int extraPaymentContainer = 0x7f0a0222;

  public static final int extraPaymentMainContainer = 0x7f0a0223;

  public static final int fab = 0x7f0a0224;

  public static final int fabAddCustomData = 0x7f0a0225;

  public static final int fabAddEditAboutMe = 0x7f0a0226;

  public static final int fabAddEditBioData = 0x7f0a0227;

  public static final int fabAddEditIdentity = 0x7f0a0228;

  public static final int fabAddEditSyriNix = 0x7f0a0229;

  public static final int fabAddIdentity = 0x7f0a022a;

  public static final int fabAddOtherDocument = 0x7f0a022b;

  public static final int fabChangeOptional = 0x7f0a022c;

  public static final int fabNewAddress = 0x7f0a022d;

  public static final int fabNewBanking = 0x7f0a022e;

  public static final int fabNewBooks = 0x7f0a022f;

  public static final int fabNewContact = 0x7f0a0230;

  public static final int fabNewDependents = 0x7f0a0231;

  public static final int fabNewEducation = 0x7f0a0232;

  public static final int fabNewEmployment = 0x7f0a0233;

  public static final int fabNewInterest = 0x7f0a0234;

  public static final int fabNewLanguage = 0x7f0a0235;

  public static final int fabNewMedical = 0x7f0a0236;

  public static final int fabNewMovie = 0x7f0a0237;

  public static final int fabNewMusic = 0x7f0a0238;

  public static final int fabNewSkills = 0x7f0a0239;

  public static final int fade = 0x7f0a023a;

  public static final int fastscroll = 0x7f0a023b;

  public static final int fbpLogsContainer = 0x7f0a023c;

  public static final int fill = 0x7f0a023d;

  public static final int fill_horizontal = 0x7f0a023e;

  public static final int fill_vertical = 0x7f0a023f;

  public static final int filled = 0x7f0a0240;

  public static final int fitCenter = 0x7f0a0241;

  public static final int fitEnd = 0x7f0a0242;

  public static final int fitStart = 0x7f0a0243;

  public static final int fitToContents = 0x7f0a0244;

  public static final int fitXY = 0x7f0a0245;

  public static final int fixed = 0x7f0a0246;

  public static final int flex_end = 0x7f0a0247;

  public static final int flex_start = 0x7f0a0248;

  public static final int flexboxLayoutEmoji = 0x7f0a0249;

  public static final int flexboxLayoutNumber = 0x7f0a024a;

  public static final int flexboxLayoutStar = 0x7f0a024b;

  public static final int flexibleBenefitContainer = 0x7f0a024c;

  public static final int flexiblebenefitMainContainer = 0x7f0a024d;

  public static final int flexyLayoutDepartment = 0x7f0a024e;

  public static final int flexyLayoutExclude = 0x7f0a024f;

  public static final int flexyLayoutLocation = 0x7f0a0250;

  public static final int flexyLayouytBusnessUnit = 0x7f0a0251;

  public static final int flexyLayouytEmpData = 0x7f0a0252;

  public static final int flip = 0x7f0a0253;

  public static final int floating = 0x7f0a0254;

  public static final int folderclickcontainer = 0x7f0a0255;

  public static final int follow_system = 0x7f0a0256;

  public static final int forever = 0x7f0a0257;

  public static final int forgotPasswordContainer = 0x7f0a0258;

  public static final int form12bContainer = 0x7f0a0259;

  /**
   * fragment_container_view_tag (0x7f0a025a), like the tag_ family at 0x7f0a0685 onward, is a
   * plain int like every other field. Nothing in this class marks which ids name views and which
   * name tags.
   */
  public static final int fragment_container_view_tag = 0x7f0a025a;

  public static final int frame_container = 0x7f0a025b;

  public static final int fromdayCalender = 0x7f0a025c;

  public static final int fullscreen_header = 0x7f0a025d;

  public static final int ghost_view = 0x7f0a025e;

  public static final int ghost_view_holder = 0x7f0a025f;

  public static final int obraVoRequestContainer = 0x7f0a0260;

  public static final int gone = 0x7f0a0261;

  public static final int graph = 0x7f0a0262;

  public static final int graph_wrap = 0x7f0a0263;

  public static final int group_divider = 0x7f0a0264;

  public static final int groups = 0x7f0a0265;

  public static final int guideline = 0x7f0a0266;

  public static final int header = 0x7f0a0267;

  public static final int header_title = 0x7f0a0268;

  public static final int hidden = 0x7f0a0269;

  public static final int hideable = 0x7f0a026a;

  public static final int holidayListContainer = 0x7f0a026b;

  public static final int holidayListSwipeRefreshLayout = 0x7f0a026c;

  /**
   * home (0x7f0a026d), nav_home (0x7f0a0489) and navigation_home (0x7f0a04a2) are three separate
   * ids. homeAsUp (0x7f0a026e) is a fourth.
   */
  public static final int home = 0x7f0a026d;

  public static final int homeAsUp = 0x7f0a026e;

  public static final int honorRequest = 0x7f0a026f;

  public static final int horizontal = 0x7f0a0270;

  public static final int hybrid = 0x7f0a0271;

  public static final int icometaxSlabMainContainer = 0x7f0a0272;

  public static final int icon = 0x7f0a0273;

  public static final int icon_group = 0x7f0a0274;

  public static final int icon_only = 0x7f0a0275;

  public static final int identityContainer = 0x7f0a0276;

  public static final int identityeditChildcontainer = 0x7f0a0277;

  public static final int identityeditcontainer = 0x7f0a0278;

  public static final int ifRoom = 0x7f0a0279;

  public static final int ignore = 0x7f0a027a;

  public static final int ignoreRequest = 0x7f0a027b;

  public static final int image = 0x7f0a027c;

  public static final int imageView = 0x7f0a027d;

  public static final int imageViewApprove = 0x7f0a027e;

  public static final int imageViewArrow = 0x7f0a027f;

  public static final int imageViewArrowAssignShift = 0x7f0a0280;

  public static final int imageViewArrowAttendancePolicy = 0x7f0a0281;

  public static final int imageViewArrowBack = 0x7f0a0282;

  public static final int imageViewArrowDevice = 0x7f0a0283;

  public static final int imageViewArrowExtraTimePolicy = 0x7f0a0284;

  public static final int imageViewArrowGrade = 0x7f0a0285;

  public static final int imageViewArrowHolidayPolicy = 0x7f0a0286;

  public static final int imageViewArrowLeavePolicy = 0x7f0a0287;

  public static final int imageViewArrowTeam = 0x7f0a0288;

  public static final int imageViewArrowWeeklyOff = 0x7f0a0289;

  public static final int imageViewAscClockIn = 0x7f0a028a;

  public static final int imageViewAscClockOut = 0x7f0a028b;

  public static final int imageViewAscDate = 0x7f0a028c;

  public static final int imageViewAscHolidayName = 0x7f0a028d;

  public static final int imageViewAscStatus = 0x7f0a028e;

  public static final int imageViewAssets = 0x7f0a028f;

  public static final int imageViewAssignee = 0x7f0a0290;

  public static final int imageViewAttachment = 0x7f0a0291;

  public static final int imageViewBankNameArrow = 0x7f0a0292;

  public static final int imageViewBuisnessUnitArrow = 0x7f0a0293;

  /**
   * imageViewCalendar (0x7f0a0294) and imageViewCalender (0x7f0a0295) differ by one letter and are
   * two ids. The same split shows in linearLayoutCalendar (0x7f0a0366) and
   * linearLayoutCalenderContainer (0x7f0a0367).
   */
  public static final int imageViewCalendar = 0x7f0a0294;

  public static final int imageViewCalender = 0x7f0a0295;

  public static final int imageViewCamera = 0x7f0a0296;

  public static final int imageViewCelebrations = 0x7f0a0297;

  public static final int imageViewCityArrow = 0x7f0a0298;

  public static final int imageViewClear = 0x7f0a0299;

  public static final int imageViewClearMarriegeAnniverayDate = 0x7f0a029a;

  public static final int imageViewClearPassportExpiryDate = 0x7f0a029b;

  public static final int imageViewClockIn = 0x7f0a029c;

  public static final int imageViewClose = 0x7f0a029d;

  public static final int imageViewCloseActivity = 0x7f0a029e;

  public static final int imageViewCloseFragment = 0x7f0a029f;

  public static final int imageViewClosePreviewImage = 0x7f0a02a0;

  public static final int imageViewCompanyLogo = 0x7f0a02a1;

  public static final int imageViewContactTagTypeIcon = 0x7f0a02a2;

  public static final int imageViewContactType = 0x7f0a02a3;

  public static final int imageViewCountryArrow = 0x7f0a02a4;

  public static final int imageViewDateClear = 0x7f0a02a5;

  public static final int imageViewDelete = 0x7f0a02a6;

  public static final int imageViewDepartmentArrow = 0x7f0a02a7;

  public static final int imageViewDescClockIn = 0x7f0a02a8;

  public static final int imageViewDescClockOut = 0x7f0a02a9;

  public static final int imageViewDescDate = 0x7f0a02aa;

  public static final int imageViewDescHolidayName = 0x7f0a02ab;

  public static final int imageViewDescStatus = 0x7f0a02ac;

  public static final int imageViewDesignationArrow = 0x7f0a02ad;

  public static final int imageViewDiscard = 0x7f0a02ae;

  public static final int imageViewDocument = 0x7f0a02af;

  public static final int imageViewDownlaod = 0x7f0a02b0;

  public static final int imageViewDrawer = 0x7f0a02b1;

  public static final int imageViewEdit = 0x7f0a02b2;

  public static final int imageViewEditEducation = 0x7f0a02b3;

  public static final int imageViewEditEmployment = 0x7f0a02b4;

  public static final int imageViewEducation = 0x7f0a02b5;

  public static final int imageViewEducationIcon = 0x7f0a02b6;

  public static final int imageViewEmail = 0x7f0a02b7;

  /**
   * imageViewEmoji1 to imageViewEmoji5 run from 0x7f0a02b8 to 0x7f0a02bc, in suffix order with
   * single digits. For example, index k maps to 0x7f0a02b7 + k for k from 1 to 5.
   */
  public static final int imageViewEmoji1 = 0x7f0a02b8;

  public static final int imageViewEmoji2 = 0x7f0a02b9;

  public static final int imageViewEmoji3 = 0x7f0a02ba;

  public static final int imageViewEmoji4 = 0x7f0a02bb;

  public static final int imageViewEmoji5 = 0x7f0a02bc;

  public static final int imageViewEmpArrow = 0x7f0a02bd;

  public static final int imageViewEmployment = 0x7f0a02be;

  public static final int imageViewEmptyRecyclerview = 0x7f0a02bf;

  public static final int imageViewEmptyState = 0x7f0a02c0;

  public static final int imageViewEndDate = 0x7f0a02c1;

  public static final int imageViewExcludeEmployeeArrow = 0x7f0a02c2;

  public static final int imageViewExitDate = 0x7f0a02c3;

  public static final int imageViewFavorite = 0x7f0a02c4;

  public static final int imageViewFeature = 0x7f0a02c5;

  public static final int imageViewFeatureName = 0x7f0a02c6;

  public static final int imageViewFileIcon = 0x7f0a02c7;

  public static final int imageViewFolderIcon = 0x7f0a02c8;

  public static final int imageViewFromSelectDate = 0x7f0a02c9;

  public static final int imageViewFutureRequest = 0x7f0a02ca;

  public static final int imageViewGenerate = 0x7f0a02cb;

  public static final int imageViewGenerateAndApprove = 0x7f0a02cc;

  public static final int imageViewGeoFence = 0x7f0a02cd;

  public static final int imageViewGeoTracking = 0x7f0a02ce;

  public static final int imageViewGiftRequest = 0x7f0a02cf;

  public static final int imageViewGrade = 0x7f0a02d0;

  public static final int imageViewHolidays = 0x7f0a02d1;

  public static final int imageViewIcon = 0x7f0a02d2;

  public static final int imageViewJoiningDate = 0x7f0a02d3;

  public static final int imageViewJupiterIcon = 0x7f0a02d4;

  public static final int imageViewLanguageArrow = 0x7f0a02d5;

  public static final int imageViewLeaveRequest = 0x7f0a02d6;

  public static final int imageViewLeftArrow = 0x7f0a02d7;

  public static final int imageViewLocationArrow = 0x7f0a02d8;

  public static final int imageViewLock = 0x7f0a02d9;

  public static final int imageViewLogin = 0x7f0a02da;

  public static final int imageViewLogoSSO = 0x7f0a02db;

  public static final int imageViewLogout = 0x7f0a02dc;

  public static final int imageViewManagerArrow = 0x7f0a02dd;

  public static final int imageViewMore = 0x7f0a02de;

  public static final int imageViewNewRequest = 0x7f0a02df;

  public static final int imageViewNextQuestion = 0x7f0a02e0;

  public static final int imageViewNoticeBoard = 0x7f0a02e1;

  public static final int imageViewNotification = 0x7f0a02e2;

  public static final int imageViewOptional = 0x7f0a02e3;

  public static final int imageViewPayrollComponent = 0x7f0a02e4;

  public static final int imageViewPersonal = 0x7f0a02e5;

  public static final int imageViewPhone = 0x7f0a02e6;

  public static final int imageViewPolicy = 0x7f0a02e7;

  public static final int imageViewPreviewImage = 0x7f0a02e8;

  public static final int imageViewPreviousQuestion = 0x7f0a02e9;

  /**
   * imageViewProfileImage (0x7f0a02ea), imageViewProfilePic (0x7f0a02eb) and
   * imageViewProfilePicture (0x7f0a02ec) are three different ids. circularImageProfile
   * (0x7f0a0157) and circularImageViewProfilePic (0x7f0a0158) are two more.
   */
  public static final int imageViewProfileImage = 0x7f0a02ea;

  public static final int imageViewProfilePic = 0x7f0a02eb;

  public static final int imageViewProfilePicture = 0x7f0a02ec;

  public static final int imageViewReasonArrow = 0x7f0a02ed;

  public static final int imageViewRedirect = 0x7f0a02ee;

  public static final int imageViewReferral = 0x7f0a02ef;

  public static final int imageViewReject = 0x7f0a02f0;

  public static final int imageViewRequestDate = 0x7f0a02f1;

  public static final int imageViewRightArrow = 0x7f0a02f2;

  public static final int imageViewSecurity = 0x7f0a02f3;

  public static final int imageViewSelect = 0x7f0a02f4;

  /**
   * imageViewSelectClockInDate (0x7f0a02f5) and imageViewclockinSelectDate (0x7f0a0313) use the
   * same words in a different order and case, and they are separate ints.
   */
  public static final int imageViewSelectClockInDate = 0x7f0a02f5;

  public static final int imageViewSelectDate = 0x7f0a02f6;

  public static final int imageViewSelected = 0x7f0a02f7;

  public static final int imageViewSend = 0x7f0a02f8;

  public static final int imageViewShowPassword = 0x7f0a02f9;

  public static final int imageViewSplash = 0x7f0a02fa;

  /**
   * imageViewStar1 to imageViewStar5 take 0x7f0a02fb to 0x7f0a02ff in order. The spelled-out set,
   * imageViewStarOne to imageViewStarFive, is a different group of five ids.
   */
  public static final int imageViewStar1 = 0x7f0a02fb;

  public static final int imageViewStar2 = 0x7f0a02fc;

  public static final int imageViewStar3 = 0x7f0a02fd;

  public static final int imageViewStar4 = 0x7f0a02fe;

  public static final int imageViewStar5 = 0x7f0a02ff;

  /**
   * The spelled-out star ids follow the word, not the count. StarFive is 0x7f0a0300, StarFour is
   * 0x7f0a0301, StarOne is 0x7f0a0303, StarThree is 0x7f0a0304 and StarTwo is 0x7f0a0305, with
   * imageViewStarLinearLayout at 0x7f0a0302 in the middle of them.
   */
  public static final int imageViewStarFive = 0x7f0a0300;

  public static final int imageViewStarFour = 0x7f0a0301;

  public static final int imageViewStarLinearLayout = 0x7f0a0302;

  public static final int imageViewStarOne = 0x7f0a0303;

  public static final int imageViewStarThree = 0x7f0a0304;

  public static final int imageViewStarTwo = 0x7f0a0305;

  public static final int imageViewStartDate = 0x7f0a0306;

  public static final int imageViewStateArrow = 0x7f0a0307;

  public static final int imageViewStatus = 0x7f0a0308;

  public static final int imageViewSubCategory = 0x7f0a0309;

  public static final int imageViewSubFileIcon = 0x7f0a030a;

  public static final int imageViewSubFolderIcon = 0x7f0a030b;

  public static final int imageViewToSelectDate = 0x7f0a030c;

  public static final int imageViewTodaysClockIn = 0x7f0a030d;

  public static final int imageViewUpArrow = 0x7f0a030e;

  public static final int imageViewUpdatePastAttendance = 0x7f0a030f;

  public static final int imageViewWorkProfile = 0x7f0a0310;

  public static final int imageViewSydezaArrow = 0x7f0a0311;

  /**
   * imageView_arrow sorts after every imageView name with an uppercase next letter, such as
   * imageViewSydezaArrow, and before those with a lowercase next letter, such as
   * imageViewclockinSelectDate, because '_' sits between the two letter cases. It is a different
   * id from imageViewArrow at 0x7f0a027f.
   */
  public static final int imageView_arrow = 0x7f0a0312;

  public static final int imageViewclockinSelectDate = 0x7f0a0313;

  public static final int imageViewclockoutSelectDate = 0x7f0a0314;

  public static final int imageViewlogo = 0x7f0a0315;

  public static final int imageViewmedical = 0x7f0a0316;

  public static final int image_flag = 0x7f0a0317;

  public static final int imageviewHighPriority = 0x7f0a0318;

  public static final int imageviewNoData = 0x7f0a0319;

  public static final int img_clear_query = 0x7f0a031a;

  public static final int img_dismiss = 0x7f0a031b;

  public static final int syriNixContainer = 0x7f0a031c;

  public static final int importantdateseditcontainer = 0x7f0a031d;

  public static final int incomTaxSlabContainer = 0x7f0a031e;

  public static final int info = 0x7f0a031f;

  public static final int infoAndVersionContainer = 0x7f0a0320;

  public static final int inputDesignDOB = 0x7f0a0321;

  public static final int insertUpdateCustomdataContainer = 0x7f0a0322;

  public static final int insertUpdateIdentityContainer = 0x7f0a0323;

  public static final int insertupdateContainer = 0x7f0a0324;

  public static final int interestEditContainer = 0x7f0a0325;

  public static final int interestEditRecyclerView = 0x7f0a0326;

  public static final int invisible = 0x7f0a0327;

  public static final int inward = 0x7f0a0328;

  public static final int itDeclarationContainer = 0x7f0a0329;

  public static final int itDeclarationDetailsContainer = 0x7f0a032a;

  public static final int itDeclarationFormContainer = 0x7f0a032b;

  public static final int itSubmissionDetailsContainer = 0x7f0a032c;

  public static final int itSubmissionFormContainer = 0x7f0a032d;

  public static final int italic = 0x7f0a032e;

  public static final int item_cities_search = 0x7f0a032f;

  public static final int item_delete = 0x7f0a0330;

  public static final int item_edit = 0x7f0a0331;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0332;

  public static final int iv_progress_icon = 0x7f0a0333;

  public static final int jumpToEnd = 0x7f0a0334;

  public static final int jumpToStart = 0x7f0a0335;

  public static final int jupiterBanner = 0x7f0a0336;

  public static final int labeled = 0x7f0a0337;

  public static final int lableAttachment = 0x7f0a0338;

  public static final int languageContainer = 0x7f0a0339;

  public static final int languageEditContainer = 0x7f0a033a;

  public static final int languageEditRecyclerView = 0x7f0a033b;

  public static final int languageRecyclerView = 0x7f0a033c;

  public static final int languagesEditContainer = 0x7f0a033d;

  public static final int lastmodified_sorting = 0x7f0a033e;

  public static final int layout = 0x7f0a033f;

  public static final int layoutApprovers = 0x7f0a0340;

  public static final int layoutCheckList = 0x7f0a0341;

  public static final int layoutEmptyState = 0x7f0a0342;

  public static final int layoutNoInternet = 0x7f0a0343;

  public static final int layoutNoPolicy = 0x7f0a0344;

  public static final int layoutRequestApproveReject = 0x7f0a0345;

  public static final int layoutTransactionData = 0x7f0a0346;

  public static final int layout_background = 0x7f0a0347;

  public static final int layout_progress = 0x7f0a0348;

  public static final int layout_progress_holder = 0x7f0a0349;

  public static final int layout_secondary_progress = 0x7f0a034a;

  public static final int leaveBalanceContainer = 0x7f0a034b;

  public static final int leaveBalanceSwipeRefreshLayout = 0x7f0a034c;

  public static final int leaveGiftRequestContainer = 0x7f0a034d;

  public static final int leaveRequestContainer = 0x7f0a034e;

  public static final int left = 0x7f0a034f;

  public static final int leftToRight = 0x7f0a0350;

  public static final int light = 0x7f0a0351;

  public static final int line1 = 0x7f0a0352;

  public static final int line3 = 0x7f0a0353;

  public static final int linear = 0x7f0a0354;

  public static final int linearLayout = 0x7f0a0355;

  public static final int linearLayoutAction = 0x7f0a0356;

  public static final int linearLayoutAddNewLog = 0x7f0a0357;

  public static final int linearLayoutAddTag = 0x7f0a0358;

  public static final int linearLayoutAdded = 0x7f0a0359;

  public static final int linearLayoutAdditionalDetails = 0x7f0a035a;

  public static final int linearLayoutAddress = 0x7f0a035b;

  public static final int linearLayoutAssignedBy = 0x7f0a035c;

  public static final int linearLayoutAttachement = 0x7f0a035d;

  public static final int linearLayoutAttachementInfo = 0x7f0a035e;

  public static final int linearLayoutAttachment = 0x7f0a035f;

  public static final int linearLayoutAttendanceStreak = 0x7f0a0360;

  public static final int linearLayoutBankingInfo = 0x7f0a0361;

  public static final int linearLayoutBirthdate = 0x7f0a0362;

  public static final int linearLayoutBirthdayData = 0x7f0a0363;

  public static final int linearLayoutBookInfo = 0x7f0a0364;

  public static final int linearLayoutBottomshhet = 0x7f0a0365;

  public static final int linearLayoutCalendar = 0x7f0a0366;

  public static final int linearLayoutCalenderContainer = 0x7f0a0367;

  public static final int linearLayoutCarryForWordAmount = 0x7f0a0368;

  public static final int linearLayoutCategory = 0x7f0a0369;

  public static final int linearLayoutCheckBox = 0x7f0a036a;

  public static final int linearLayoutChooseRegime = 0x7f0a036b;

  public static final int linearLayoutClaimAmount = 0x7f0a036c;

  public static final int linearLayoutClockIn = 0x7f0a036d;

  /**
   * linearLayoutClockInDate (0x7f0a036e) and linearLayoutClockindate (0x7f0a0371) differ only in
   * the case of two letters and are two ids.
   */
  public static final int linearLayoutClockInDate = 0x7f0a036e;

  public static final int linearLayoutClockOut = 0x7f0a036f;

  public static final int linearLayoutClockOutDate = 0x7f0a0370;

  public static final int linearLayoutClockindate = 0x7f0a0371;

  public static final int linearLayoutClosingDate = 0x7f0a0372;

  public static final int linearLayoutContainerCOmpanyCode = 0x7f0a0373;

  public static final int linearLayoutCreateFolder = 0x7f0a0374;

  public static final int linearLayoutCredited = 0x7f0a0375;

  public static final int linearLayoutCurrentMonth = 0x7f0a0376;

  public static final int linearLayoutCustomDataInfo = 0x7f0a0377;

  public static final int linearLayoutDOJ = 0x7f0a0378;

  /**
   * linearLayoutDashBoardData (0x7f0a0379), linearLayoutDashboard (0x7f0a037a) and
   * linearLayoutDashboardData (0x7f0a037b) are three ids. The first and third differ only in the
   * case of the B.
   */
  public static final int linearLayoutDashBoardData = 0x7f0a0379;

  public static final int linearLayoutDashboard = 0x7f0a037a;

  public static final int linearLayoutDashboardData = 0x7f0a037b;

  public static final int linearLayoutData = 0x7f0a037c;

  public static final int linearLayoutDataConainer = 0x7f0a037d;

  public static final int linearLayoutDate = 0x7f0a037e;

  public static final int linearLayoutDeductionDetails = 0x7f0a037f;

  public static final int linearLayoutDelete = 0x7f0a0380;

  public static final int linearLayoutDeleteData = 0x7f0a0381;

  public static final int linearLayoutDeleted = 0x7f0a0382;

  public static final int linearLayoutDependentInfo = 0x7f0a0383;

  public static final int linearLayoutDirectoryProfileSkeleton = 0x7f0a0384;

  public static final int linearLayoutDisplayEmptyState = 0x7f0a0385;

  public static final int linearLayoutDisplayMessage = 0x7f0a0386;

  public static final int linearLayoutDisplayNoPolicy = 0x7f0a0387;

  public static final int linearLayoutDocandFolder = 0x7f0a0388;

  public static final int linearLayoutDocumentInfo = 0x7f0a0389;

  public static final int linearLayoutDownload = 0x7f0a038a;

  public static final int linearLayoutEducation = 0x7f0a038b;

  public static final int linearLayoutEducationInfo = 0x7f0a038c;

  public static final int linearLayoutEmpDetails = 0x7f0a038d;

  public static final int linearLayoutEmployerPerquisites = 0x7f0a038e;

  public static final int linearLayoutEmploymenteInfo = 0x7f0a038f;

  public static final int linearLayoutEnd = 0x7f0a0390;

  public static final int linearLayoutEndCalender = 0x7f0a0391;

  public static final int linearLayoutEndDate = 0x7f0a0392;

  public static final int linearLayoutError = 0x7f0a0393;

  public static final int linearLayoutErrorMessage = 0x7f0a0394;

  public static final int linearLayoutExistingProfile = 0x7f0a0395;

  public static final int linearLayoutExitDate = 0x7f0a0396;

  public static final int linearLayoutFQA = 0x7f0a0397;

  public static final int linearLayoutFavorite = 0x7f0a0398;

  public static final int linearLayoutFields = 0x7f0a0399;

  public static final int linearLayoutFirstName = 0x7f0a039a;

  public static final int linearLayoutForm12BLayout = 0x7f0a039b;

  public static final int linearLayoutForshare = 0x7f0a039c;

  public static final int linearLayoutFromDate = 0x7f0a039d;

  public static final int linearLayoutHardWork = 0x7f0a039e;

  public static final int linearLayoutHeader = 0x7f0a039f;

  public static final int linearLayoutHolidayListContainer = 0x7f0a03a0;

  public static final int linearLayoutHolidayName = 0x7f0a03a1;

  public static final int linearLayoutIFSC = 0x7f0a03a2;

  public static final int linearLayoutIdentityInfo = 0x7f0a03a3;

  public static final int linearLayoutInOut = 0x7f0a03a4;

  public static final int linearLayoutInTime = 0x7f0a03a5;

  public static final int linearLayoutIncome80tta = 0x7f0a03a6;

  public static final int linearLayoutIncome80ttb = 0x7f0a03a7;

  public static final int linearLayoutInfo = 0x7f0a03a8;

  public static final int linearLayoutInsertData = 0x7f0a03a9;

  public static final int linearLayoutIntrestInfo = 0x7f0a03aa;

  public static final int linearLayoutJoiningDate = 0x7f0a03ab;

  public static final int linearLayoutLanguageInfo = 0x7f0a03ac;

  public static final int linearLayoutLateMark = 0x7f0a03ad;

  public static final int linearLayoutLeaveDeduction = 0x7f0a03ae;

  public static final int linearLayoutLeaveGifted = 0x7f0a03af;

  public static final int linearLayoutLeaveType = 0x7f0a03b0;

  public static final int linearLayoutLeavecashment = 0x7f0a03b1;

  public static final int linearLayoutLeaves = 0x7f0a03b2;

  public static final int linearLayoutLifeEvent = 0x7f0a03b3;

  public static final int linearLayoutLink = 0x7f0a03b4;

  public static final int linearLayoutLock = 0x7f0a03b5;

  public static final int linearLayoutLogs = 0x7f0a03b6;

  public static final int linearLayoutMarkAttendanceView = 0x7f0a03b7;

  public static final int linearLayoutMedicalInfo = 0x7f0a03b8;

  public static final int linearLayoutMessage = 0x7f0a03b9;

  public static final int linearLayoutMobileNumber = 0x7f0a03ba;

  public static final int linearLayoutMonthSelect = 0x7f0a03bb;

  public static final int linearLayoutMove = 0x7f0a03bc;

  public static final int linearLayoutMovieInfo = 0x7f0a03bd;

  public static final int linearLayoutMusicInfo = 0x7f0a03be;

  public static final int linearLayoutNewEmployee = 0x7f0a03bf;

  public static final int linearLayoutNewSlabAmount = 0x7f0a03c0;

  public static final int linearLayoutNoData = 0x7f0a03c1;

  public static final int linearLayoutNoDataMessage = 0x7f0a03c2;

  public static final int linearLayoutNoInterneteMessage = 0x7f0a03c3;

  public static final int linearLayoutNoRequest = 0x7f0a03c4;

  public static final int linearLayoutOldSlabAmount = 0x7f0a03c5;

  public static final int linearLayoutOtpLogin = 0x7f0a03c6;

  public static final int linearLayoutOutTime = 0x7f0a03c7;

  public static final int linearLayoutPassword = 0x7f0a03c8;

  public static final int linearLayoutPreview = 0x7f0a03c9;

  public static final int linearLayoutPreviousGratuity = 0x7f0a03ca;

  public static final int linearLayoutPreviousGrossSalary = 0x7f0a03cb;

  public static final int linearLayoutPrivacyMessage = 0x7f0a03cc;

  public static final int linearLayoutProbationPeriod = 0x7f0a03cd;

  public static final int linearLayoutProfileSkeleton = 0x7f0a03ce;

  public static final int linearLayoutProgress = 0x7f0a03cf;

  public static final int linearLayoutPunchTime = 0x7f0a03d0;

  public static final int linearLayoutRating = 0x7f0a03d1;

  public static final int linearLayoutRename = 0x7f0a03d2;

  public static final int linearLayoutReplace = 0x7f0a03d3;

  public static final int linearLayoutRequest = 0x7f0a03d4;

  public static final int linearLayoutReviseDate = 0x7f0a03d5;

  public static final int linearLayoutSelectDate = 0x7f0a03d6;

  public static final int linearLayoutSelfReviewListContainer = 0x7f0a03d7;

  public static final int linearLayoutShare = 0x7f0a03d8;

  public static final int linearLayoutShiftDetails = 0x7f0a03d9;

  public static final int linearLayoutSize = 0x7f0a03da;

  public static final int linearLayoutSkeleton = 0x7f0a03db;

  public static final int linearLayoutSkillInfo = 0x7f0a03dc;

  public static final int linearLayoutSorting = 0x7f0a03dd;

  public static final int linearLayoutStart = 0x7f0a03de;

  public static final int linearLayoutStartCalender = 0x7f0a03df;

  public static final int linearLayoutStartDate = 0x7f0a03e0;

  public static final int linearLayoutStatus = 0x7f0a03e1;

  public static final int linearLayoutSuccess = 0x7f0a03e2;

  public static final int linearLayoutTaxsheet = 0x7f0a03e3;

  public static final int linearLayoutTime = 0x7f0a03e4;

  public static final int linearLayoutToDate = 0x7f0a03e5;

  public static final int linearLayoutToInform = 0x7f0a03e6;

  public static final int linearLayoutTotalAdvance = 0x7f0a03e7;

  public static final int linearLayoutTotalExtraPayment = 0x7f0a03e8;

  public static final int linearLayoutTotalLoan = 0x7f0a03e9;

  public static final int linearLayoutTotalPeriod = 0x7f0a03ea;

  public static final int linearLayoutType = 0x7f0a03eb;

  public static final int linearLayoutUpdateData = 0x7f0a03ec;

  public static final int linearLayoutUploadFile = 0x7f0a03ed;

  public static final int linearLayoutWalletAmount = 0x7f0a03ee;

  public static final int linearLayoutWithOTP = 0x7f0a03ef;

  public static final int linearLayoutWithPassword = 0x7f0a03f0;

  public static final int linearLayoutWorkExperience = 0x7f0a03f1;

  public static final int linearLayoutcontent = 0x7f0a03f2;

  public static final int linearLayoutphoneNumber = 0x7f0a03f3;

  public static final int linearLayoutsingleDayCalender = 0x7f0a03f4;

  public static final int linearLayouttodateCalender = 0x7f0a03f5;

  public static final int linearLyaoutExpense = 0x7f0a03f6;

  public static final int linear_flag_border = 0x7f0a03f7;

  public static final int linear_flag_holder = 0x7f0a03f8;

  public static final int lineraLayoutCompensatorData = 0x7f0a03f9;

  /**
   * linkWebView (0x7f0a03fa) is separate from webview (0x7f0a0a18), webViewForm16 (0x7f0a0a17) and
   * webviewSSO (0x7f0a0a19).
   */
  public static final int linkWebView = 0x7f0a03fa;

  public static final int listMode = 0x7f0a03fb;

  public static final int list_item = 0x7f0a03fc;

  public static final int listview = 0x7f0a03fd;

  public static final int loadingLottiee = 0x7f0a03fe;

  public static final int loanContainer = 0x7f0a03ff;

  public static final int loanMainContainer = 0x7f0a0400;

  /**
   * loginContainer (0x7f0a0401), otplogincontainer (0x7f0a04c5), passwordLoginContainer
   * (0x7f0a04cf) and passwordloginContainer (0x7f0a04d1) are four distinct ids.
   */
  public static final int loginContainer = 0x7f0a0401;

  public static final int lottieFingerPrint = 0x7f0a0402;

  public static final int lottie_layer_name = 0x7f0a0403;

  public static final int lsv_version = 0x7f0a0404;

  public static final int mainContent = 0x7f0a0405;

  public static final int mainLayout = 0x7f0a0406;

  public static final int main_container = 0x7f0a0407;

  public static final int mandatoryHolidayContainer = 0x7f0a0408;

  public static final int mandatoryRecyclerView = 0x7f0a0409;

  public static final int map = 0x7f0a040a;

  public static final int mapHomeFragment = 0x7f0a040b;

  public static final int mapMarkAttendanceBSFragment = 0x7f0a040c;

  public static final int markattendancecontainer = 0x7f0a040d;

  public static final int masked = 0x7f0a040e;

  public static final int materialButtonDelete = 0x7f0a040f;

  public static final int materialCardViewAI = 0x7f0a0410;

  public static final int materialCardViewAdvanceReq = 0x7f0a0411;

  public static final int materialCardViewAssetsList = 0x7f0a0412;

  public static final int materialCardViewAttendanceList = 0x7f0a0413;

  public static final int materialCardViewAttendanceLogs = 0x7f0a0414;

  public static final int materialCardViewAutoList = 0x7f0a0415;

  public static final int materialCardViewBug = 0x7f0a0416;

  public static final int materialCardViewClaimReq = 0x7f0a0417;

  public static final int materialCardViewDirectory = 0x7f0a0418;

  public static final int materialCardViewFutureRequest = 0x7f0a0419;

  public static final int materialCardViewGeneral = 0x7f0a041a;

  public static final int materialCardViewGeoFencing = 0x7f0a041b;

  public static final int materialCardViewGeoTracking = 0x7f0a041c;

  public static final int materialCardViewHolidayList = 0x7f0a041d;

  public static final int materialCardViewLeaveBalance = 0x7f0a041e;

  public static final int materialCardViewLeaveList = 0x7f0a041f;

  public static final int materialCardViewLeaveRequest = 0x7f0a0420;

  public static final int materialCardViewMarkAttendance = 0x7f0a0421;

  public static final int materialCardViewPastRequest = 0x7f0a0422;

  public static final int materialCardViewProfile = 0x7f0a0423;

  public static final int materialCardViewRating = 0x7f0a0424;

  public static final int materialCardViewRequestCenter = 0x7f0a0425;

  public static final int materialCardViewSuggesion = 0x7f0a0426;

  public static final int materialCardViewTodaysClockin = 0x7f0a0427;

  public static final int materialCardViewUpdateAttendance = 0x7f0a0428;

  public static final int material_clock_display = 0x7f0a0429;

  public static final int material_clock_face = 0x7f0a042a;

  public static final int material_clock_hand = 0x7f0a042b;

  public static final int material_clock_period_am_button = 0x7f0a042c;

  public static final int material_clock_period_pm_button = 0x7f0a042d;

  public static final int material_clock_period_toggle = 0x7f0a042e;

  public static final int material_hour_text_input = 0x7f0a042f;

  public static final int material_hour_tv = 0x7f0a0430;

  public static final int material_label = 0x7f0a0431;

  public static final int material_minute_text_input = 0x7f0a0432;

  public static final int material_minute_tv = 0x7f0a0433;

  public static final int material_textinput_timepicker = 0x7f0a0434;

  public static final int material_timepicker_cancel_button = 0x7f0a0435;

  public static final int material_timepicker_container = 0x7f0a0436;

  public static final int material_timepicker_edit_text = 0x7f0a0437;

  public static final int material_timepicker_mode_button = 0x7f0a0438;

  public static final int material_timepicker_ok_button = 0x7f0a0439;

  public static final int material_timepicker_view = 0x7f0a043a;

  public static final int material_value_index = 0x7f0a043b;

  public static final int matrix = 0x7f0a043c;

  public static final int md_buttonDefaultNegative = 0x7f0a043d;

  public static final int md_buttonDefaultNeutral = 0x7f0a043e;

  public static final int md_buttonDefaultPositive = 0x7f0a043f;

  public static final int md_content = 0x7f0a0440;

  public static final int md_contentListViewFrame = 0x7f0a0441;

  public static final int md_contentRecyclerView = 0x7f0a0442;

  public static final int md_contentScrollView = 0x7f0a0443;

  public static final int md_control = 0x7f0a0444;

  public static final int md_customViewFrame = 0x7f0a0445;

  public static final int md_icon = 0x7f0a0446;

  public static final int md_label = 0x7f0a0447;

  public static final int md_minMax = 0x7f0a0448;

  public static final int md_promptCheckbox = 0x7f0a0449;

  public static final int md_root = 0x7f0a044a;

  public static final int md_title = 0x7f0a044b;

  public static final int md_titleFrame = 0x7f0a044c;

  public static final int media_actions = 0x7f0a044d;

  public static final int medicalContainer = 0x7f0a044e;

  public static final int medicalEditChildContainer = 0x7f0a044f;

  public static final int medicalEditContainer = 0x7f0a0450;

  public static final int medicalRecyclerView = 0x7f0a0451;

  public static final int menu_calender = 0x7f0a0452;

  public static final int menu_filter = 0x7f0a0453;

  public static final int menu_logout = 0x7f0a0454;

  public static final int message = 0x7f0a0455;

  public static final int middle = 0x7f0a0456;

  public static final int mini = 0x7f0a0457;

  public static final int month = 0x7f0a0458;

  public static final int monthPicker = 0x7f0a0459;

  public static final int month_grid = 0x7f0a045a;

  public static final int month_navigation_bar = 0x7f0a045b;

  public static final int month_navigation_fragment_toggle = 0x7f0a045c;

  public static final int month_navigation_next = 0x7f0a045d;

  public static final int month_navigation_previous = 0x7f0a045e;

  public static final int month_title = 0x7f0a045f;

  public static final int motion_base = 0x7f0a0460;

  public static final int movieEditContainer = 0x7f0a0461;

  public static final int movieEditRecyclerView = 0x7f0a0462;

  public static final int mtrl_anchor_parent = 0x7f0a0463;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0464;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0465;

  public static final int mtrl_calendar_frame = 0x7f0a0466;

  public static final int mtrl_calendar_main_pane = 0x7f0a0467;

  public static final int mtrl_calendar_months = 0x7f0a0468;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0469;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a046a;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a046b;

  public static final int mtrl_card_checked_layer_id = 0x7f0a046c;

  public static final int mtrl_child_content_container = 0x7f0a046d;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a046e;

  public static final int mtrl_motion_snapshot_view = 0x7f0a046f;

  public static final int mtrl_picker_fullscreen = 0x7f0a0470;

  public static final int mtrl_picker_header = 0x7f0a0471;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0472;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0473;

  public static final int mtrl_picker_header_toggle = 0x7f0a0474;

  public static final int mtrl_picker_text_input_date = 0x7f0a0475;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0476;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0477;

  public static final int mtrl_picker_title_text = 0x7f0a0478;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0479;

  /**
   * multipleCardView (0x7f0a047a) and singleCardView (0x7f0a0619) are independent ids, as are the
   * date-picker pairs multipleDayStartCalender (0x7f0a047c) and singleDayCalender (0x7f0a061a).
   */
  public static final int multipleCardView = 0x7f0a047a;

  public static final int multipleDayEndCalender = 0x7f0a047b;

  public static final int multipleDayStartCalender = 0x7f0a047c;

  public static final int multiplelottiee = 0x7f0a047d;

  public static final int multiply = 0x7f0a047e;

  public static final int musicEditContainer = 0x7f0a047f;

  public static final int musicEditRecyclerView = 0x7f0a0480;

  public static final int myChecklistContainer = 0x7f0a0481;

  public static final int brireRiaContainer = 0x7f0a0482;

  public static final int name_resignation = 0x7f0a0483;

  public static final int name_sorting = 0x7f0a0484;

  /**
   * navView (0x7f0a0485), nav_view (0x7f0a048f) and navigationViewNewDashboard (0x7f0a0492) are
   * three separate ids. Code must use the one its layout declares.
   */
  public static final int navView = 0x7f0a0485;

  public static final int nav_camera = 0x7f0a0486;

  public static final int nav_change_password = 0x7f0a0487;

  public static final int nav_gallery = 0x7f0a0488;

  public static final int nav_home = 0x7f0a0489;

  public static final int nav_logout = 0x7f0a048a;

  public static final int nav_manage = 0x7f0a048b;

  public static final int nav_request_center = 0x7f0a048c;

  public static final int nav_share_feedback = 0x7f0a048d;

  public static final int nav_slideshow = 0x7f0a048e;

  public static final int nav_view = 0x7f0a048f;

  public static final int navigation = 0x7f0a0490;

  public static final int navigationCompanyBrand = 0x7f0a0491;

  public static final int navigationViewNewDashboard = 0x7f0a0492;

  /**
   * In this run the values follow character order after the shared "navigation_" prefix. The
   * uppercase-initial names take navigation_Lock at 0x7f0a0493 through navigation_UnMarkFavorite
   * at 0x7f0a0497, and navigation_bar_item_active_indicator_view follows at 0x7f0a0498.
   */
  public static final int navigation_Lock = 0x7f0a0493;

  public static final int navigation_MarkFavorite = 0x7f0a0494;

  public static final int navigation_Move = 0x7f0a0495;

  public static final int navigation_UnLock = 0x7f0a0496;

  public static final int navigation_UnMarkFavorite = 0x7f0a0497;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0498;

  public static final int navigation_bar_item_icon_container = 0x7f0a0499;

  public static final int navigation_bar_item_icon_view = 0x7f0a049a;

  public static final int navigation_bar_item_labels_group = 0x7f0a049b;

  public static final int navigation_bar_item_large_label_view = 0x7f0a049c;

  public static final int navigation_bar_item_small_label_view = 0x7f0a049d;

  public static final int navigation_dashboard = 0x7f0a049e;

  public static final int navigation_directory = 0x7f0a049f;

  public static final int navigation_drawer = 0x7f0a04a0;

  public static final int navigation_header_container = 0x7f0a04a1;

  public static final int navigation_home = 0x7f0a04a2;

  public static final int navigation_notifications = 0x7f0a04a3;

  public static final int navigation_owner = 0x7f0a04a4;

  public static final int navigation_profile = 0x7f0a04a5;

  public static final int navigation_request_center = 0x7f0a04a6;

  public static final int navigation_subscription = 0x7f0a04a7;

  public static final int nestedRecyclerView = 0x7f0a04a8;

  public static final int nestedScrollView = 0x7f0a04a9;

  public static final int never = 0x7f0a04aa;

  public static final int newEmployeeComtainer = 0x7f0a04ab;

  public static final int newExpenseRequestContainer = 0x7f0a04ac;

  public static final int newReqContainer = 0x7f0a04ad;

  public static final int noScroll = 0x7f0a04ae;

  public static final int none = 0x7f0a04af;

  public static final int normal = 0x7f0a04b0;

  public static final int notificationContainer = 0x7f0a04b1;

  public static final int notification_background = 0x7f0a04b2;

  public static final int notification_main_column = 0x7f0a04b3;

  public static final int notification_main_column_container = 0x7f0a04b4;

  public static final int nowrap = 0x7f0a04b5;

  public static final int off = 0x7f0a04b6;

  public static final int ok_action = 0x7f0a04b7;

  public static final int on = 0x7f0a04b8;

  public static final int onAttachStateChangeListener = 0x7f0a04b9;

  public static final int onDateChanged = 0x7f0a04ba;

  /**
   * optionHolidayContainer (0x7f0a04bb), optionHolidaysContainer (0x7f0a04bc),
   * optionalHolidayContainer (0x7f0a04bd) and optionalHolidayListContainer (0x7f0a04be) are four
   * consecutive but unrelated ids.
   */
  public static final int optionHolidayContainer = 0x7f0a04bb;

  public static final int optionHolidaysContainer = 0x7f0a04bc;

  public static final int optionalHolidayContainer = 0x7f0a04bd;

  public static final int optionalHolidayListContainer = 0x7f0a04be;

  public static final int optionalLeaveRequestContainer = 0x7f0a04bf;

  public static final int optionalRecyclerView = 0x7f0a04c0;

  public static final int otherDocContainer = 0x7f0a04c1;

  public static final int other_delete = 0x7f0a04c2;

  public static final int other_download = 0x7f0a04c3;

  public static final int other_edit = 0x7f0a04c4;

  public static final int otplogincontainer = 0x7f0a04c5;

  public static final int outline = 0x7f0a04c6;

  public static final int outward = 0x7f0a04c7;

  public static final int packed = 0x7f0a04c8;

  public static final int parallax = 0x7f0a04c9;

  public static final int parent = 0x7f0a04ca;

  public static final int parentPanel = 0x7f0a04cb;

  public static final int parentRelative = 0x7f0a04cc;

  public static final int parent_matrix = 0x7f0a04cd;

  public static final int passBookSwipeRefreshLayout = 0x7f0a04ce;

  /**
   * passwordLoginContainer (0x7f0a04cf) and passwordloginContainer (0x7f0a04d1) differ only in the
   * case of the L, with password_toggle (0x7f0a04d0) between them.
   */
  public static final int passwordLoginContainer = 0x7f0a04cf;

  public static final int password_toggle = 0x7f0a04d0;

  public static final int passwordloginContainer = 0x7f0a04d1;

  public static final int pastemploymentEditRecyclerView = 0x7f0a04d2;

  public static final int path = 0x7f0a04d3;

  public static final int pathRelative = 0x7f0a04d4;

  public static final int payPackageContainer = 0x7f0a04d5;

  public static final int payPackageMainContainer = 0x7f0a04d6;

  public static final int paySlipContainer = 0x7f0a04d7;

  public static final int paySlipMainContainer = 0x7f0a04d8;

  public static final int payrollDashboardContainer = 0x7f0a04d9;

  public static final int payrollReqListContainer = 0x7f0a04da;

  public static final int peekHeight = 0x7f0a04db;

  public static final int pendingContainer = 0x7f0a04dc;

  public static final int percent = 0x7f0a04dd;

  public static final int phoneNumberBorder = 0x7f0a04de;

  public static final int phoneNumberDivider = 0x7f0a04df;

  public static final int physicalAssetsContainer = 0x7f0a04e0;

  public static final int picker_view = 0x7f0a04e1;

  public static final int pin = 0x7f0a04e2;

  public static final int position = 0x7f0a04e3;

  public static final int postLayout = 0x7f0a04e4;

  public static final int preferenceDivider = 0x7f0a04e5;

  public static final int probationconfirmationcontainer = 0x7f0a04e6;

  public static final int profileContainer = 0x7f0a04e7;

  public static final int profileFragmentContainer = 0x7f0a04e8;

  public static final int profileProgressBar = 0x7f0a04e9;

  public static final int progressBar = 0x7f0a04ea;

  public static final int progressBarJupiterFAQ = 0x7f0a04eb;

  public static final int progress_circular = 0x7f0a04ec;

  public static final int progress_horizontal = 0x7f0a04ed;

  public static final int dorraNixRequestContainer = 0x7f0a04ee;

  public static final int punchlogsContainer = 0x7f0a04ef;

  public static final int radarChart = 0x7f0a04f0;

  public static final int radial = 0x7f0a04f1;

  public static final int radio = 0x7f0a04f2;

  public static final int radioButton = 0x7f0a04f3;

  public static final int radioButtonDirectReports = 0x7f0a04f4;

  public static final int radioButtonMyDepartment = 0x7f0a04f5;

  /**
   * radioButtonNo (0x7f0a04f6) and radioButtonYes (0x7f0a04fa) are not adjacent. Code that maps
   * the two answers must name each field rather than derive one value from the other.
   */
  public static final int radioButtonNo = 0x7f0a04f6;

  public static final int radioButtonOrganization = 0x7f0a04f7;

  public static final int radioButtonSlabYearCurrent = 0x7f0a04f8;

  public static final int radioButtonSlabYearPrev = 0x7f0a04f9;

  public static final int radioButtonYes = 0x7f0a04fa;

  public static final int radioGroup = 0x7f0a04fb;

  public static final int radioGroupBrireRiaFloor = 0x7f0a04fc;

  public static final int radioGroupReview = 0x7f0a04fd;

  public static final int radioGroupSelfService = 0x7f0a04fe;

  public static final int ratingBar = 0x7f0a04ff;

  public static final int ratio = 0x7f0a0500;

  public static final int reasontypeContainer = 0x7f0a0501;

  public static final int recently_sorting = 0x7f0a0502;

  public static final int recipientlistContainer = 0x7f0a0503;

  public static final int rectangles = 0x7f0a0504;

  /**
   * recyclerView (0x7f0a0505) is a generic id, separate from every named recyclerViewX and
   * recyclerviewX field that follows.
   */
  public static final int recyclerView = 0x7f0a0505;

  public static final int recyclerViewActivities = 0x7f0a0506;

  public static final int recyclerViewAllComment = 0x7f0a0507;

  public static final int recyclerViewAllVotes = 0x7f0a0508;

  public static final int recyclerViewApprovalWorkflow = 0x7f0a0509;

  public static final int recyclerViewApproverWorkflow = 0x7f0a050a;

  public static final int recyclerViewApprovers = 0x7f0a050b;

  public static final int recyclerViewArchivedNoticeBoard = 0x7f0a050c;

  public static final int recyclerViewAssets = 0x7f0a050d;

  public static final int recyclerViewAssetsRequestList = 0x7f0a050e;

  public static final int recyclerViewAttachment = 0x7f0a050f;

  public static final int recyclerViewAttendance = 0x7f0a0510;

  public static final int recyclerViewAttendanceLogs = 0x7f0a0511;

  public static final int recyclerViewAttendanceRequest = 0x7f0a0512;

  public static final int recyclerViewAutoRequest = 0x7f0a0513;

  public static final int recyclerViewAutoRequestList = 0x7f0a0514;

  public static final int recyclerViewCategory = 0x7f0a0515;

  public static final int recyclerViewChangeOptionalHolidayList = 0x7f0a0516;

  public static final int recyclerViewCheckList = 0x7f0a0517;

  public static final int recyclerViewClaimData = 0x7f0a0518;

  public static final int recyclerViewDalnevan = 0x7f0a0519;

  public static final int recyclerViewCompanyPolicy = 0x7f0a051a;

  public static final int recyclerViewCompensatedList = 0x7f0a051b;

  public static final int recyclerViewComponents = 0x7f0a051c;

  public static final int recyclerViewCustomData = 0x7f0a051d;

  public static final int recyclerViewData = 0x7f0a051e;

  public static final int recyclerViewDeduction = 0x7f0a051f;

  public static final int recyclerViewDeductionChart = 0x7f0a0520;

  public static final int recyclerViewDelete = 0x7f0a0521;

  public static final int recyclerViewDepartment = 0x7f0a0522;

  public static final int recyclerViewDocAndFolder = 0x7f0a0523;

  public static final int recyclerViewDocuments = 0x7f0a0524;

  public static final int recyclerViewEmpList = 0x7f0a0525;

  public static final int recyclerViewEmpRequest = 0x7f0a0526;

  public static final int recyclerViewEmployee = 0x7f0a0527;

  public static final int recyclerViewEmployeeList = 0x7f0a0528;

  public static final int recyclerViewEmployeeName = 0x7f0a0529;

  public static final int recyclerViewExitReason = 0x7f0a052a;

  public static final int recyclerViewExpense = 0x7f0a052b;

  public static final int recyclerViewExpenseBook = 0x7f0a052c;

  public static final int recyclerViewExpensePassBook = 0x7f0a052d;

  public static final int recyclerViewExpenseRequest = 0x7f0a052e;

  public static final int recyclerViewExtraPayComponents = 0x7f0a052f;

  public static final int recyclerViewFAQ = 0x7f0a0530;

  public static final int recyclerViewFBPLogs = 0x7f0a0531;

  public static final int recyclerViewFeatureList = 0x7f0a0532;

  public static final int recyclerViewFeatures = 0x7f0a0533;

  public static final int recyclerViewField = 0x7f0a0534;

  public static final int recyclerViewFileList = 0x7f0a0535;

  public static final int recyclerViewHRADetails = 0x7f0a0536;

  public static final int recyclerViewHolidayList = 0x7f0a0537;

  public static final int recyclerViewHrmsPolicy = 0x7f0a0538;

  public static final int recyclerViewITDeclarationRequest = 0x7f0a0539;

  public static final int recyclerViewITSubmissionRequest = 0x7f0a053a;

  public static final int recyclerViewIdentity = 0x7f0a053b;

  public static final int recyclerViewIncome = 0x7f0a053c;

  public static final int recyclerViewIncomeTaxComponent = 0x7f0a053d;

  public static final int recyclerViewIncomeTaxSlab = 0x7f0a053e;

  public static final int recyclerViewInsert = 0x7f0a053f;

  public static final int recyclerViewJupiterAssets = 0x7f0a0540;

  public static final int recyclerViewLeave = 0x7f0a0541;

  public static final int recyclerViewLeaveBalance = 0x7f0a0542;

  public static final int recyclerViewLeaveRequest = 0x7f0a0543;

  public static final int recyclerViewLogs = 0x7f0a0544;

  public static final int recyclerViewMasterTaxGroup = 0x7f0a0545;

  public static final int recyclerViewMasterTaxGroupName = 0x7f0a0546;

  public static final int recyclerViewMultipleSubscrition = 0x7f0a0547;

  public static final int recyclerViewMyCheckList = 0x7f0a0548;

  public static final int recyclerViewBrireRiaFloor = 0x7f0a0549;

  public static final int recyclerViewNewEmployee = 0x7f0a054a;

  public static final int recyclerViewNoPunch = 0x7f0a054b;

  public static final int recyclerViewNoticeBoard = 0x7f0a054c;

  public static final int recyclerViewNotification = 0x7f0a054d;

  public static final int recyclerViewOnLeave = 0x7f0a054e;

  public static final int recyclerViewOtherDocument = 0x7f0a054f;

  public static final int recyclerViewParticpantList = 0x7f0a0550;

  public static final int recyclerViewPayPackage = 0x7f0a0551;

  public static final int recyclerViewPaySlip = 0x7f0a0552;

  public static final int recyclerViewPayroll = 0x7f0a0553;

  public static final int recyclerViewPayrollCycle = 0x7f0a0554;

  public static final int recyclerViewPayrollDashboard = 0x7f0a0555;

  public static final int recyclerViewPendingList = 0x7f0a0556;

  public static final int recyclerViewPhysicalAssets = 0x7f0a0557;

  public static final int recyclerViewPreference = 0x7f0a0558;

  public static final int recyclerViewProfileImages = 0x7f0a0559;

  public static final int recyclerViewPunchIn = 0x7f0a055a;

  public static final int recyclerViewPunchOut = 0x7f0a055b;

  public static final int recyclerViewQuetionsList = 0x7f0a055c;

  public static final int recyclerViewRatingScale = 0x7f0a055d;

  public static final int recyclerViewRecipient = 0x7f0a055e;

  public static final int recyclerViewRecipientSelected = 0x7f0a055f;

  public static final int recyclerViewRejected = 0x7f0a0560;

  public static final int recyclerViewRejectedSubmissionDetails = 0x7f0a0561;

  public static final int recyclerViewReportingOffice = 0x7f0a0562;

  public static final int recyclerViewFenvaRix = 0x7f0a0563;

  public static final int recyclerViewRetry = 0x7f0a0564;

  public static final int recyclerViewSelectedFile = 0x7f0a0565;

  public static final int recyclerViewSelfReview = 0x7f0a0566;

  public static final int recyclerViewShareCheckList = 0x7f0a0567;

  public static final int recyclerViewShiftDetails = 0x7f0a0568;

  public static final int recyclerViewSubmissionDetails = 0x7f0a0569;

  public static final int recyclerViewTaxGroupHead = 0x7f0a056a;

  public static final int recyclerViewTaxPreviousComponent = 0x7f0a056b;

  public static final int recyclerViewTodaysAttendanceLog = 0x7f0a056c;

  public static final int recyclerViewTransTimeline = 0x7f0a056d;

  public static final int recyclerViewUpcomingCelebrations = 0x7f0a056e;

  public static final int recyclerViewUpcomingEvent = 0x7f0a056f;

  public static final int recyclerViewUpcomingHoliday = 0x7f0a0570;

  public static final int recyclerViewUpcomingLeaves = 0x7f0a0571;

  public static final int recyclerViewUpdate = 0x7f0a0572;

  public static final int recyclerViewViewLogs = 0x7f0a0573;

  public static final int recyclerViewSydeza = 0x7f0a0574;

  public static final int recycler_countryDialog = 0x7f0a0575;

  public static final int recyclerviewShareEmp = 0x7f0a0576;

  public static final int recyclerviewSubcategory = 0x7f0a0577;

  public static final int recyclerviewVersion = 0x7f0a0578;

  public static final int regularizeAttendanceContainer = 0x7f0a0579;

  public static final int regularizeRecyclerView = 0x7f0a057a;

  public static final int regularizeRequestContainer = 0x7f0a057b;

  public static final int relativeAddressType = 0x7f0a057c;

  public static final int relativeArchivedType = 0x7f0a057d;

  public static final int relativeAssets = 0x7f0a057e;

  public static final int relativeBloodGroup = 0x7f0a057f;

  public static final int relativeBusinessUnit = 0x7f0a0580;

  public static final int relativeCityType = 0x7f0a0581;

  public static final int relativeContactTag = 0x7f0a0582;

  public static final int relativeContactType = 0x7f0a0583;

  public static final int relativeContainer = 0x7f0a0584;

  public static final int relativeDependents = 0x7f0a0585;

  public static final int relativeDocument = 0x7f0a0586;

  public static final int relativeEmployeeType = 0x7f0a0587;

  public static final int relativeFeedbackType = 0x7f0a0588;

  public static final int relativeGender = 0x7f0a0589;

  public static final int relativeLayout = 0x7f0a058a;

  public static final int relativeLayoutApprovalWorkflow = 0x7f0a058b;

  public static final int relativeLayoutAssignShift = 0x7f0a058c;

  public static final int relativeLayoutAttachment = 0x7f0a058d;

  public static final int relativeLayoutAttendancePolicy = 0x7f0a058e;

  public static final int relativeLayoutBankName = 0x7f0a058f;

  public static final int relativeLayoutBuisnessUnit = 0x7f0a0590;

  public static final int relativeLayoutCategory = 0x7f0a0591;

  public static final int relativeLayoutCity = 0x7f0a0592;

  public static final int relativeLayoutComment = 0x7f0a0593;

  public static final int relativeLayoutCountry = 0x7f0a0594;

  public static final int relativeLayoutCurrency = 0x7f0a0595;

  public static final int relativeLayoutData = 0x7f0a0596;

  public static final int relativeLayoutDate = 0x7f0a0597;

  public static final int relativeLayoutDepartment = 0x7f0a0598;

  public static final int relativeLayoutDesignation = 0x7f0a0599;

  public static final int relativeLayoutDevice = 0x7f0a059a;

  public static final int relativeLayoutDocument = 0x7f0a059b;

  public static final int relativeLayoutEmp = 0x7f0a059c;

  public static final int relativeLayoutEndDate = 0x7f0a059d;

  public static final int relativeLayoutExcludeEmployee = 0x7f0a059e;

  public static final int relativeLayoutExtraTimePolicy = 0x7f0a059f;

  public static final int relativeLayoutFbp = 0x7f0a05a0;

  public static final int relativeLayoutFutureRequest = 0x7f0a05a1;

  public static final int relativeLayoutGrade = 0x7f0a05a2;

  public static final int relativeLayoutHeader = 0x7f0a05a3;

  public static final int relativeLayoutHolidayPolicy = 0x7f0a05a4;

  public static final int relativeLayoutLanguage = 0x7f0a05a5;

  public static final int relativeLayoutLeavePolicy = 0x7f0a05a6;

  public static final int relativeLayoutLeaveRequest = 0x7f0a05a7;

  public static final int relativeLayoutLink = 0x7f0a05a8;

  public static final int relativeLayoutLocation = 0x7f0a05a9;

  public static final int relativeLayoutManager = 0x7f0a05aa;

  public static final int relativeLayoutMapView = 0x7f0a05ab;

  public static final int relativeLayoutMarkAttendanceBG = 0x7f0a05ac;

  public static final int relativeLayoutMarriageDate = 0x7f0a05ad;

  public static final int relativeLayoutMediaFile = 0x7f0a05ae;

  public static final int relativeLayoutMove = 0x7f0a05af;

  public static final int relativeLayoutNewWay = 0x7f0a05b0;

  public static final int relativeLayoutNoticeBoard = 0x7f0a05b1;

  public static final int relativeLayoutOldWay = 0x7f0a05b2;

  public static final int relativeLayoutParagraphForm = 0x7f0a05b3;

  public static final int relativeLayoutPassword = 0x7f0a05b4;

  public static final int relativeLayoutPastRequest = 0x7f0a05b5;

  public static final int relativeLayoutPreviewImage = 0x7f0a05b6;

  public static final int relativeLayoutPunchButton = 0x7f0a05b7;

  public static final int relativeLayoutReason = 0x7f0a05b8;

  public static final int relativeLayoutSearchView = 0x7f0a05b9;

  public static final int relativeLayoutShiftPolicy = 0x7f0a05ba;

  public static final int relativeLayoutSortForm = 0x7f0a05bb;

  public static final int relativeLayoutSpinner = 0x7f0a05bc;

  public static final int relativeLayoutStartYourDay = 0x7f0a05bd;

  public static final int relativeLayoutState = 0x7f0a05be;

  public static final int relativeLayoutTeam = 0x7f0a05bf;

  public static final int relativeLayoutTodaysClockin = 0x7f0a05c0;

  public static final int relativeLayoutTodaysLogs = 0x7f0a05c1;

  public static final int relativeLayoutUpdateAttendance = 0x7f0a05c2;

  public static final int relativeLayoutUpload = 0x7f0a05c3;

  public static final int relativeLayoutVersion = 0x7f0a05c4;

  public static final int relativeLayoutViewMyProfile = 0x7f0a05c5;

  public static final int relativeLayoutWeeklyOff = 0x7f0a05c6;

  public static final int relativeLayoutWithSSO = 0x7f0a05c7;

  public static final int relativeLayoutSydeza = 0x7f0a05c8;

  public static final int relativeLayoutmessageTask = 0x7f0a05c9;

  public static final int relativeMaritialStatus = 0x7f0a05ca;

  public static final int relativeOfficeAddress = 0x7f0a05cb;

  public static final int relativePersonal = 0x7f0a05cc;

  public static final int relativeProbation = 0x7f0a05cd;

  public static final int relativeProcessedType = 0x7f0a05ce;

  public static final int relativeRequestType = 0x7f0a05cf;

  public static final int relativeSalutationType = 0x7f0a05d0;

  public static final int relativeSelectGroup = 0x7f0a05d1;

  public static final int relativeWorkProfile = 0x7f0a05d2;

  public static final int requestCenterContainer = 0x7f0a05d3;

  public static final int restart = 0x7f0a05d4;

  public static final int reverse = 0x7f0a05d5;

  public static final int reverseSawtooth = 0x7f0a05d6;

  public static final int right = 0x7f0a05d7;

  public static final int rightToLeft = 0x7f0a05d8;

  public static final int right_icon = 0x7f0a05d9;

  public static final int right_side = 0x7f0a05da;

  public static final int rlClickConsumer = 0x7f0a05db;

  public static final int rl_holder = 0x7f0a05dc;

  public static final int rl_query_holder = 0x7f0a05dd;

  public static final int rl_title = 0x7f0a05de;

  public static final int roleRecyclerView = 0x7f0a05df;

  public static final int rounded = 0x7f0a05e0;

  public static final int row = 0x7f0a05e1;

  public static final int row_index_key = 0x7f0a05e2;

  public static final int row_reverse = 0x7f0a05e3;

  public static final int salaryAdvanceFragment = 0x7f0a05e4;

  public static final int salaryAdvanceMainContainer = 0x7f0a05e5;

  public static final int satellite = 0x7f0a05e6;

  public static final int save_non_transition_alpha = 0x7f0a05e7;

  public static final int save_overlay_view = 0x7f0a05e8;

  public static final int sawtooth = 0x7f0a05e9;

  public static final int scale = 0x7f0a05ea;

  public static final int scatterChart = 0x7f0a05eb;

  public static final int screen = 0x7f0a05ec;

  public static final int scroll = 0x7f0a05ed;

  public static final int scrollIndicatorDown = 0x7f0a05ee;

  public static final int scrollIndicatorUp = 0x7f0a05ef;

  public static final int scrollView = 0x7f0a05f0;

  public static final int scrollViewAttendanceLogsSkeleton = 0x7f0a05f1;

  public static final int scrollViewClockin = 0x7f0a05f2;

  public static final int scrollViewDashboardData = 0x7f0a05f3;

  public static final int scrollViewDashboardSkeleton = 0x7f0a05f4;

  public static final int scrollViewHolidayListSkeleton = 0x7f0a05f5;

  public static final int scrollViewHomeFragment = 0x7f0a05f6;

  public static final int scrollViewLeaveBalanceSkeleton = 0x7f0a05f7;

  public static final int scrollViewRegularize = 0x7f0a05f8;

  public static final int scrollViewRequestCenter = 0x7f0a05f9;

  public static final int scrollViewSkeleton = 0x7f0a05fa;

  public static final int scrollViewWorkRequest = 0x7f0a05fb;

  public static final int scrollable = 0x7f0a05fc;

  public static final int scrollingPagerIndicator = 0x7f0a05fd;

  public static final int search_badge = 0x7f0a05fe;

  public static final int search_bar = 0x7f0a05ff;

  public static final int search_button = 0x7f0a0600;

  public static final int search_close_btn = 0x7f0a0601;

  public static final int search_edit_frame = 0x7f0a0602;

  public static final int search_go_btn = 0x7f0a0603;

  public static final int search_mag_icon = 0x7f0a0604;

  public static final int search_plate = 0x7f0a0605;

  public static final int search_src_text = 0x7f0a0606;

  public static final int search_voice_btn = 0x7f0a0607;

  public static final int section_label = 0x7f0a0608;

  public static final int select_dialog_listview = 0x7f0a0609;

  public static final int selected = 0x7f0a060a;

  public static final int selectedFilesRecyclerView = 0x7f0a060b;

  public static final int selecteddocContainer = 0x7f0a060c;

  public static final int selection_type = 0x7f0a060d;

  public static final int seprationDot = 0x7f0a060e;

  public static final int shareChecklistContainer = 0x7f0a060f;

  public static final int shareContainer = 0x7f0a0610;

  /**
   * shimmerViewContainer (0x7f0a0611) and shimmer_view_container (0x7f0a0612) are adjacent but
   * distinct ints.
   */
  public static final int shimmerViewContainer = 0x7f0a0611;

  public static final int shimmer_view_container = 0x7f0a0612;

  public static final int shortcut = 0x7f0a0613;

  public static final int showCustom = 0x7f0a0614;

  public static final int showHome = 0x7f0a0615;

  public static final int showTitle = 0x7f0a0616;

  public static final int signUpContainer = 0x7f0a0617;

  public static final int sin = 0x7f0a0618;

  public static final int singleCardView = 0x7f0a0619;

  public static final int singleDayCalender = 0x7f0a061a;

  public static final int singlelottiee = 0x7f0a061b;

  /**
   * skillsContainer (0x7f0a061c), skillsEditContainer (0x7f0a061d) and skillseditContainer
   * (0x7f0a0620) are three ids. The last two differ only in the case of the E.
   */
  public static final int skillsContainer = 0x7f0a061c;

  public static final int skillsEditContainer = 0x7f0a061d;

  public static final int skillsEditRecyclerView = 0x7f0a061e;

  public static final int skillsRecyclerView = 0x7f0a061f;

  public static final int skillseditContainer = 0x7f0a0620;

  public static final int skipCollapsed = 0x7f0a0621;

  public static final int slide = 0x7f0a0622;

  public static final int slidingLayout = 0x7f0a0623;

  public static final int slidingUpLayoutITDeclaration = 0x7f0a0624;

  public static final int sliding_tabs = 0x7f0a0625;

  public static final int snackbar_action = 0x7f0a0626;

  public static final int snackbar_text = 0x7f0a0627;

  public static final int snap = 0x7f0a0628;

  public static final int snapMargins = 0x7f0a0629;

  public static final int space_around = 0x7f0a062a;

  public static final int space_between = 0x7f0a062b;

  public static final int space_evenly = 0x7f0a062c;

  public static final int spacer = 0x7f0a062d;

  public static final int special_effects_controller_view_tag = 0x7f0a062e;

  public static final int spinner = 0x7f0a062f;

  public static final int spinnerAccountType = 0x7f0a0630;

  public static final int spinnerAddressType = 0x7f0a0631;

  public static final int spinnerArchivedType = 0x7f0a0632;

  public static final int spinnerBloodGroup = 0x7f0a0633;

  public static final int spinnerBusinessUnit = 0x7f0a0634;

  public static final int spinnerCheckListType = 0x7f0a0635;

  public static final int spinnerCityType = 0x7f0a0636;

  public static final int spinnerContactTag = 0x7f0a0637;

  public static final int spinnerContactType = 0x7f0a0638;

  public static final int spinnerCurrency = 0x7f0a0639;

  public static final int spinnerCustomType = 0x7f0a063a;

  public static final int spinnerDependents = 0x7f0a063b;

  public static final int spinnerEmployeeType = 0x7f0a063c;

  public static final int spinnerFeedbackType = 0x7f0a063d;

  public static final int spinnerGender = 0x7f0a063e;

  public static final int spinnerGenre = 0x7f0a063f;

  public static final int spinnerGrade = 0x7f0a0640;

  public static final int spinnerIFSC = 0x7f0a0641;

  public static final int spinnerIdentityType = 0x7f0a0642;

  public static final int spinnerMaritialStatus = 0x7f0a0643;

  public static final int spinnerOfficeAddress = 0x7f0a0644;

  public static final int spinnerPaymentmode = 0x7f0a0645;

  public static final int spinnerProbation = 0x7f0a0646;

  public static final int spinnerProcessedType = 0x7f0a0647;

  public static final int spinnerRequestType = 0x7f0a0648;

  public static final int spinnerSalutationType = 0x7f0a0649;

  public static final int spinnerSelectExitType = 0x7f0a064a;

  public static final int spinnerSelectGroup = 0x7f0a064b;

  public static final int spinnerShift = 0x7f0a064c;

  public static final int spinnerShiftName = 0x7f0a064d;

  public static final int spinnerWorkTypeRequest = 0x7f0a064e;

  public static final int spline = 0x7f0a064f;

  public static final int split_action_bar = 0x7f0a0650;

  public static final int spread = 0x7f0a0651;

  public static final int spread_inside = 0x7f0a0652;

  public static final int square = 0x7f0a0653;

  public static final int src_atop = 0x7f0a0654;

  public static final int src_in = 0x7f0a0655;

  public static final int src_over = 0x7f0a0656;

  public static final int standard = 0x7f0a0657;

  public static final int start = 0x7f0a0658;

  public static final int startHorizontal = 0x7f0a0659;

  public static final int startToEnd = 0x7f0a065a;

  public static final int startVertical = 0x7f0a065b;

  public static final int staticLayout = 0x7f0a065c;

  public static final int staticPostLayout = 0x7f0a065d;

  public static final int status_bar_latest_event_content = 0x7f0a065e;

  public static final int stop = 0x7f0a065f;

  public static final int stretch = 0x7f0a0660;

  public static final int submenuarrow = 0x7f0a0661;

  public static final int submit_area = 0x7f0a0662;

  public static final int successlottiee = 0x7f0a0663;

  /**
   * The swipeToRefresh group runs consecutively from the bare swipeToRefresh (0x7f0a0664) to
   * swipeToRefreshSkills (0x7f0a0673). Each suffix has its own value, and the bare name matches
   * none of the suffixed ones.
   */
  public static final int swipeToRefresh = 0x7f0a0664;

  public static final int swipeToRefreshAddress = 0x7f0a0665;

  public static final int swipeToRefreshArchived = 0x7f0a0666;

  public static final int swipeToRefreshBanking = 0x7f0a0667;

  public static final int swipeToRefreshContact = 0x7f0a0668;

  public static final int swipeToRefreshCustomData = 0x7f0a0669;

  public static final int swipeToRefreshDependents = 0x7f0a066a;

  public static final int swipeToRefreshDirectory = 0x7f0a066b;

  public static final int swipeToRefreshDocument = 0x7f0a066c;

  public static final int swipeToRefreshIdentity = 0x7f0a066d;

  public static final int swipeToRefreshLanguage = 0x7f0a066e;

  public static final int swipeToRefreshMedical = 0x7f0a066f;

  public static final int swipeToRefreshMyChecklist = 0x7f0a0670;

  public static final int swipeToRefreshProcessed = 0x7f0a0671;

  public static final int swipeToRefreshShareChecklist = 0x7f0a0672;

  public static final int swipeToRefreshSkills = 0x7f0a0673;

  public static final int synchronous_taxsheet = 0x7f0a0674;

  public static final int tab = 0x7f0a0675;

  /**
   * Each screen suffix in this group appears in three families with unrelated values. For example,
   * tabLayoutLoan is 0x7f0a067c, toolbarLoan is 0x7f0a09dd and viewPagerLoan is 0x7f0a0a09.
   */
  public static final int tabLayoutAssets = 0x7f0a0676;

  public static final int tabLayoutEmpPreference = 0x7f0a0677;

  public static final int tabLayoutExtraDeduction = 0x7f0a0678;

  public static final int tabLayoutExtraPayment = 0x7f0a0679;

  public static final int tabLayoutFlexibleBenefit = 0x7f0a067a;

  public static final int tabLayoutIncometaxSlab = 0x7f0a067b;

  public static final int tabLayoutLoan = 0x7f0a067c;

  public static final int tabLayoutBrireRiaFloor = 0x7f0a067d;

  public static final int tabLayoutPayPackage = 0x7f0a067e;

  public static final int tabLayoutPaySlip = 0x7f0a067f;

  public static final int tabLayoutSalaryAdvance = 0x7f0a0680;

  public static final int tabMode = 0x7f0a0681;

  public static final int tableLayoutColumnHeader = 0x7f0a0682;

  public static final int tableLayoutDetails = 0x7f0a0683;

  public static final int tagContainer = 0x7f0a0684;

  /**
   * The tag_ ids run from 0x7f0a0685 to 0x7f0a0691. They are ordinary ints in this class and are
   * not linked to any view id of similar name.
   */
  public static final int tag_accessibility_actions = 0x7f0a0685;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0686;

  public static final int tag_accessibility_heading = 0x7f0a0687;

  public static final int tag_accessibility_pane_title = 0x7f0a0688;

  public static final int tag_on_apply_window_listener = 0x7f0a0689;

  public static final int tag_on_receive_content_listener = 0x7f0a068a;

  public static final int tag_on_receive_content_mime_types = 0x7f0a068b;

  public static final int tag_screen_reader_focusable = 0x7f0a068c;

  public static final int tag_state_description = 0x7f0a068d;

  public static final int tag_transition_group = 0x7f0a068e;

  public static final int tag_unhandled_key_event_manager = 0x7f0a068f;

  public static final int tag_unhandled_key_listeners = 0x7f0a0690;

  public static final int tag_window_insets_animation_callback = 0x7f0a0691;

  public static final int taxSheetContainer = 0x7f0a0692;

  public static final int terrain = 0x7f0a0693;

  public static final int test_checkbox_android_button_tint = 0x7f0a0694;

  public static final int test_checkbox_app_button_tint = 0x7f0a0695;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0696;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0697;

  /**
   * tetxViewSectionName (0x7f0a0698) is a separate id from textViewSectionName (0x7f0a0921). The
   * swapped letters keep it out of the textView run.
   */
  public static final int tetxViewSectionName = 0x7f0a0698;

  public static final int texViewVersion = 0x7f0a0699;

  /**
   * text (0x7f0a069a) and text2 (0x7f0a069b) are adjacent ids, and neither is related to textView1
   * at 0x7f0a076f.
   */
  public static final int text = 0x7f0a069a;

  public static final int text2 = 0x7f0a069b;

  public static final int textEnd = 0x7f0a069c;

  public static final int textInputDate = 0x7f0a069d;

  public static final int textInputEditDocumentName = 0x7f0a069e;

  public static final int textInputEditEmployeePF = 0x7f0a069f;

  public static final int textInputEditExistingPassword = 0x7f0a06a0;

  public static final int textInputEditFeedback = 0x7f0a06a1;

  public static final int textInputEditGratuity = 0x7f0a06a2;

  public static final int textInputEditGrossSalary = 0x7f0a06a3;

  public static final int textInputEditHRAExemption = 0x7f0a06a4;

  public static final int textInputEditIncomeTax = 0x7f0a06a5;

  public static final int textInputEditLeaveEncashment = 0x7f0a06a6;

  public static final int textInputEditLocation = 0x7f0a06a7;

  public static final int textInputEditMedicalInsurance = 0x7f0a06a8;

  public static final int textInputEditMedicalInsuranceParents = 0x7f0a06a9;

  public static final int textInputEditMedicalInsuranceSeniorCitizen = 0x7f0a06aa;

  /**
   * textInputEditMessage (0x7f0a06ab), textInputEditTextMessage (0x7f0a06e0) and
   * textInputEditmessage (0x7f0a06ff) are three distinct ids.
   */
  public static final int textInputEditMessage = 0x7f0a06ab;

  public static final int textInputEditNameOfEmployer = 0x7f0a06ac;

  public static final int textInputEditNewPassword = 0x7f0a06ad;

  public static final int textInputEditPANNumber = 0x7f0a06ae;

  public static final int textInputEditParagraph = 0x7f0a06af;

  public static final int textInputEditPerquisites = 0x7f0a06b0;

  public static final int textInputEditProfessionalTax = 0x7f0a06b1;

  public static final int textInputEditRegisteredOffice = 0x7f0a06b2;

  public static final int textInputEditRemark = 0x7f0a06b3;

  public static final int textInputEditSort = 0x7f0a06b4;

  public static final int textInputEditTANNumber = 0x7f0a06b5;

  public static final int textInputEditTextAadhaarCardNumber = 0x7f0a06b6;

  public static final int textInputEditTextAadhaarEnrollmentNumber = 0x7f0a06b7;

  public static final int textInputEditTextAboutYourSelf = 0x7f0a06b8;

  public static final int textInputEditTextAccountHolderName = 0x7f0a06b9;

  public static final int textInputEditTextAccountNumber = 0x7f0a06ba;

  public static final int textInputEditTextActivities = 0x7f0a06bb;

  public static final int textInputEditTextAddressLineOne = 0x7f0a06bc;

  public static final int textInputEditTextAddressLineTwo = 0x7f0a06bd;

  public static final int textInputEditTextAdvAmount = 0x7f0a06be;

  public static final int textInputEditTextAmount = 0x7f0a06bf;

  public static final int textInputEditTextBirthDate = 0x7f0a06c0;

  public static final int textInputEditTextBranchName = 0x7f0a06c1;

  public static final int textInputEditTextChallenged = 0x7f0a06c2;

  public static final int textInputEditTextClaimAmount = 0x7f0a06c3;

  /**
   * textInputEditTextComment (0x7f0a06c4) and textInputEditTextcomment (0x7f0a06fd) differ only in
   * the case of the C and are two ints.
   */
  public static final int textInputEditTextComment = 0x7f0a06c4;

  public static final int textInputEditTextCompanyAddress = 0x7f0a06c5;

  public static final int textInputEditTextCompanyName = 0x7f0a06c6;

  public static final int textInputEditTextConditionName = 0x7f0a06c7;

  public static final int textInputEditTextDOB = 0x7f0a06c8;

  public static final int textInputEditTextDetails = 0x7f0a06c9;

  public static final int textInputEditTextDrivingLicense = 0x7f0a06ca;

  public static final int textInputEditTextESIAccountNumber = 0x7f0a06cb;

  public static final int textInputEditTextESINumber = 0x7f0a06cc;

  public static final int textInputEditTextEmail = 0x7f0a06cd;

  public static final int textInputEditTextEmailID = 0x7f0a06ce;

  public static final int textInputEditTextEmployeeId = 0x7f0a06cf;

  public static final int textInputEditTextEndDate = 0x7f0a06d0;

  public static final int textInputEditTextExpenseDate = 0x7f0a06d1;

  public static final int textInputEditTextFirstName = 0x7f0a06d2;

  public static final int textInputEditTextFromDate = 0x7f0a06d3;

  public static final int textInputEditTextGenderPronoun = 0x7f0a06d4;

  public static final int textInputEditTextHeadName = 0x7f0a06d5;

  public static final int textInputEditTextHealthIssue = 0x7f0a06d6;

  public static final int textInputEditTextIFSCCode = 0x7f0a06d7;

  public static final int textInputEditTextInstituteName = 0x7f0a06d8;

  public static final int textInputEditTextLandlordName = 0x7f0a06d9;

  public static final int textInputEditTextLandlordPAN = 0x7f0a06da;

  public static final int textInputEditTextLastName = 0x7f0a06db;

  public static final int textInputEditTextLeaveCount = 0x7f0a06dc;

  public static final int textInputEditTextLocation = 0x7f0a06dd;

  public static final int textInputEditTextMarriage = 0x7f0a06de;

  public static final int textInputEditTextMerchantName = 0x7f0a06df;

  public static final int textInputEditTextMessage = 0x7f0a06e0;

  public static final int textInputEditTextMiddleName = 0x7f0a06e1;

  public static final int textInputEditTextMonthlyAmount = 0x7f0a06e2;

  public static final int textInputEditTextName = 0x7f0a06e3;

  public static final int textInputEditTextPFAccountNumber = 0x7f0a06e4;

  public static final int textInputEditTextPFNomineesName = 0x7f0a06e5;

  public static final int textInputEditTextPFNumber = 0x7f0a06e6;

  public static final int textInputEditTextPanCardNumber = 0x7f0a06e7;

  public static final int textInputEditTextPassportExpiryDate = 0x7f0a06e8;

  public static final int textInputEditTextPassportNumber = 0x7f0a06e9;

  public static final int textInputEditTextPhoneNumber = 0x7f0a06ea;

  public static final int textInputEditTextPostalCode = 0x7f0a06eb;

  public static final int textInputEditTextPreferredName = 0x7f0a06ec;

  public static final int textInputEditTextSearch = 0x7f0a06ed;

  public static final int textInputEditTextSearchDepartment = 0x7f0a06ee;

  public static final int textInputEditTextSearchEmployee = 0x7f0a06ef;

  public static final int textInputEditTextSearchEmployeeName = 0x7f0a06f0;

  public static final int textInputEditTextSearchExitReason = 0x7f0a06f1;

  public static final int textInputEditTextSearchSydeza = 0x7f0a06f2;

  public static final int textInputEditTextSkillsName = 0x7f0a06f3;

  public static final int textInputEditTextSpousePartnerName = 0x7f0a06f4;

  public static final int textInputEditTextStartDate = 0x7f0a06f5;

  public static final int textInputEditTextStudyField = 0x7f0a06f6;

  public static final int textInputEditTextStudyLevel = 0x7f0a06f7;

  public static final int textInputEditTextThought = 0x7f0a06f8;

  public static final int textInputEditTextToDate = 0x7f0a06f9;

  public static final int textInputEditTextUniversalAccountNumber = 0x7f0a06fa;

  public static final int textInputEditTextUniversityName = 0x7f0a06fb;

  public static final int textInputEditTextVoterIDNumber = 0x7f0a06fc;

  public static final int textInputEditTextcomment = 0x7f0a06fd;

  public static final int textInputEditTextpartnerDOB = 0x7f0a06fe;

  public static final int textInputEditmessage = 0x7f0a06ff;

  public static final int textInputEditpassword = 0x7f0a0700;

  public static final int textInputID = 0x7f0a0701;

  public static final int textInputLayoutAadhaarCardNumber = 0x7f0a0702;

  public static final int textInputLayoutAadhaarEnrollmentNumber = 0x7f0a0703;

  public static final int textInputLayoutAboutYourSelf = 0x7f0a0704;

  public static final int textInputLayoutAccountHolderName = 0x7f0a0705;

  public static final int textInputLayoutAccountNumber = 0x7f0a0706;

  public static final int textInputLayoutActivities = 0x7f0a0707;

  public static final int textInputLayoutAddressLineOne = 0x7f0a0708;

  public static final int textInputLayoutAddressLineTwo = 0x7f0a0709;

  public static final int textInputLayoutAdvAmount = 0x7f0a070a;

  public static final int textInputLayoutAmount = 0x7f0a070b;

  public static final int textInputLayoutBirthDate = 0x7f0a070c;

  public static final int textInputLayoutBranchName = 0x7f0a070d;

  public static final int textInputLayoutChallenged = 0x7f0a070e;

  public static final int textInputLayoutComment = 0x7f0a070f;

  public static final int textInputLayoutCompanyAddress = 0x7f0a0710;

  public static final int textInputLayoutCompanyCode = 0x7f0a0711;

  public static final int textInputLayoutCompanyName = 0x7f0a0712;

  public static final int textInputLayoutConditionName = 0x7f0a0713;

  public static final int textInputLayoutDOB = 0x7f0a0714;

  public static final int textInputLayoutDate = 0x7f0a0715;

  public static final int textInputLayoutDetails = 0x7f0a0716;

  public static final int textInputLayoutDocumentName = 0x7f0a0717;

  public static final int textInputLayoutESIAccountNumber = 0x7f0a0718;

  public static final int textInputLayoutESINumber = 0x7f0a0719;

  public static final int textInputLayoutEditTextCompanyName = 0x7f0a071a;

  public static final int textInputLayoutEditTextContactNumber = 0x7f0a071b;

  public static final int textInputLayoutEditTextEmail = 0x7f0a071c;

  public static final int textInputLayoutEditTextEmailID = 0x7f0a071d;

  /**
   * textInputLayoutEditTextExistingPwd (0x7f0a071e), textInputLayoutExistingPassword (0x7f0a0726)
   * and textInputLayoutExistingPwd (0x7f0a0727) are three separate ids.
   */
  public static final int textInputLayoutEditTextExistingPwd = 0x7f0a071e;

  public static final int textInputLayoutEditTextMessage = 0x7f0a071f;

  /**
   * textInputLayoutEditTextPassword (0x7f0a0720), textInputLayoutPassword (0x7f0a074c) and
   * textInputLayoutpassword (0x7f0a0767) are three ids. The last two differ only in the case of
   * the P.
   */
  public static final int textInputLayoutEditTextPassword = 0x7f0a0720;

  public static final int textInputLayoutEmail = 0x7f0a0721;

  public static final int textInputLayoutEmailID = 0x7f0a0722;

  public static final int textInputLayoutEmployeeId = 0x7f0a0723;

  public static final int textInputLayoutEmployeePF = 0x7f0a0724;

  public static final int textInputLayoutEndDate = 0x7f0a0725;

  public static final int textInputLayoutExistingPassword = 0x7f0a0726;

  public static final int textInputLayoutExistingPwd = 0x7f0a0727;

  public static final int textInputLayoutExpenseDate = 0x7f0a0728;

  public static final int textInputLayoutFeedback = 0x7f0a0729;

  public static final int textInputLayoutFirstName = 0x7f0a072a;

  public static final int textInputLayoutFromDate = 0x7f0a072b;

  public static final int textInputLayoutGenderPronoun = 0x7f0a072c;

  public static final int textInputLayoutGratuity = 0x7f0a072d;

  public static final int textInputLayoutGrossSalary = 0x7f0a072e;

  public static final int textInputLayoutHRAExemption = 0x7f0a072f;

  public static final int textInputLayoutHealthIssue = 0x7f0a0730;

  public static final int textInputLayoutID = 0x7f0a0731;

  public static final int textInputLayoutIFSCCode = 0x7f0a0732;

  public static final int textInputLayoutIncomeTax = 0x7f0a0733;

  public static final int textInputLayoutInstituteName = 0x7f0a0734;

  public static final int textInputLayoutLandlordName = 0x7f0a0735;

  public static final int textInputLayoutLandlordPAN = 0x7f0a0736;

  /**
   * textInputLayoutLastName (0x7f0a0737) and textInputLayoutLasttName (0x7f0a0738) differ by one
   * letter and are two ids.
   */
  public static final int textInputLayoutLastName = 0x7f0a0737;

  public static final int textInputLayoutLasttName = 0x7f0a0738;

  public static final int textInputLayoutLeaveEncashment = 0x7f0a0739;

  public static final int textInputLayoutMarriage = 0x7f0a073a;

  public static final int textInputLayoutMedicalInsurance = 0x7f0a073b;

  public static final int textInputLayoutMedicalInsuranceParents = 0x7f0a073c;

  public static final int textInputLayoutMedicalInsuranceSeniorCitizen = 0x7f0a073d;

  public static final int textInputLayoutMerchantName = 0x7f0a073e;

  public static final int textInputLayoutMessage = 0x7f0a073f;

  public static final int textInputLayoutMiddleName = 0x7f0a0740;

  public static final int textInputLayoutMonthlyAmount = 0x7f0a0741;

  public static final int textInputLayoutName = 0x7f0a0742;

  public static final int textInputLayoutNameOfEmployer = 0x7f0a0743;

  public static final int textInputLayoutNewPassword = 0x7f0a0744;

  public static final int textInputLayoutPANNumber = 0x7f0a0745;

  public static final int textInputLayoutPFAccountNumber = 0x7f0a0746;

  public static final int textInputLayoutPFNomineesName = 0x7f0a0747;

  public static final int textInputLayoutPanCardNumber = 0x7f0a0748;

  public static final int textInputLayoutParagraph = 0x7f0a0749;

  public static final int textInputLayoutPassportExpiryDate = 0x7f0a074a;

  public static final int textInputLayoutPassportNumber = 0x7f0a074b;

  public static final int textInputLayoutPassword = 0x7f0a074c;

  public static final int textInputLayoutPerquisites = 0x7f0a074d;

  public static final int textInputLayoutPostalCode = 0x7f0a074e;

  public static final int textInputLayoutPreferredName = 0x7f0a074f;

  public static final int textInputLayoutProfessionalTax = 0x7f0a0750;

  public static final int textInputLayoutRegisteredOffice = 0x7f0a0751;

  /**
   * textInputLayoutRemark (0x7f0a0752), textInputLayoutRemarks (0x7f0a0753) and textInputRemarks
   * (0x7f0a0769) are three distinct ids.
   */
  public static final int textInputLayoutRemark = 0x7f0a0752;

  public static final int textInputLayoutRemarks = 0x7f0a0753;

  public static final int textInputLayoutSkillsName = 0x7f0a0754;

  public static final int textInputLayoutSort = 0x7f0a0755;

  public static final int textInputLayoutStartDate = 0x7f0a0756;

  public static final int textInputLayoutStudyField = 0x7f0a0757;

  public static final int textInputLayoutStudyLevel = 0x7f0a0758;

  public static final int textInputLayoutTANNumber = 0x7f0a0759;

  public static final int textInputLayoutTextPFNumber = 0x7f0a075a;

  public static final int textInputLayoutThought = 0x7f0a075b;

  public static final int textInputLayoutToDate = 0x7f0a075c;

  public static final int textInputLayoutUniversalAccountNumber = 0x7f0a075d;

  public static final int textInputLayoutUniversityName = 0x7f0a075e;

  public static final int textInputLayoutVoterIDNumber = 0x7f0a075f;

  public static final int textInputLayouteditTextSearch = 0x7f0a0760;

  public static final int textInputLayouteditTextSearchDepartment = 0x7f0a0761;

  public static final int textInputLayouteditTextSearchEmployee = 0x7f0a0762;

  public static final int textInputLayouteditTextSearchEmployeeName = 0x7f0a0763;

  public static final int textInputLayouteditTextSearchExitReason = 0x7f0a0764;

  public static final int textInputLayouteditTextSearchSydeza = 0x7f0a0765;

  public static final int textInputLayoutpartnerDOB = 0x7f0a0766;

  public static final int textInputLayoutpassword = 0x7f0a0767;

  public static final int textInputLayouttDrivingLicenseNumber = 0x7f0a0768;

  public static final int textInputRemarks = 0x7f0a0769;

  public static final int textInputSpousePartnerName = 0x7f0a076a;

  public static final int textSpacerNoButtons = 0x7f0a076b;

  public static final int textSpacerNoTitle = 0x7f0a076c;

  public static final int textStart = 0x7f0a076d;

  public static final int textTop = 0x7f0a076e;

  /**
   * textView1 is 0x7f0a076f, textView10 is 0x7f0a0770 and textView2 is 0x7f0a0771, with
   * textView360Reviews at 0x7f0a0773 between textView3 and textView4. The id for textViewN is not
   * 0x7f0a076e + N for every N.
   */
  public static final int textView1 = 0x7f0a076f;

  public static final int textView10 = 0x7f0a0770;

  public static final int textView2 = 0x7f0a0771;

  public static final int textView3 = 0x7f0a0772;

  public static final int textView360Reviews = 0x7f0a0773;

  public static final int textView4 = 0x7f0a0774;

  public static final int textView5 = 0x7f0a0775;

  public static final int textView6 = 0x7f0a0776;

  public static final int textView7 = 0x7f0a0777;

  public static final int textView8 = 0x7f0a0778;

  public static final int textView9 = 0x7f0a0779;

  public static final int textViewAboutYourself = 0x7f0a077a;

  public static final int textViewAboutYourselfLabel = 0x7f0a077b;

  public static final int textViewAccHolderName = 0x7f0a077c;

  public static final int textViewAccNumber = 0x7f0a077d;

  public static final int textViewAccountType = 0x7f0a077e;

  public static final int textViewAck = 0x7f0a077f;

  public static final int textViewActivities = 0x7f0a0780;

  public static final int textViewAddAttachement = 0x7f0a0781;

  public static final int textViewAddRecipient = 0x7f0a0782;

  public static final int textViewAddress1 = 0x7f0a0783;

  public static final int textViewAddressType = 0x7f0a0784;

  public static final int textViewAddressTypeText = 0x7f0a0785;

  public static final int textViewAddressone = 0x7f0a0786;

  public static final int textViewAdvanceCreated = 0x7f0a0787;

  public static final int textViewAdvanceCreatedOn = 0x7f0a0788;

  public static final int textViewAdvanceDate = 0x7f0a0789;

  public static final int textViewAmount = 0x7f0a078a;

  public static final int textViewAmountPending = 0x7f0a078b;

  public static final int textViewAmountRepaid = 0x7f0a078c;

  public static final int textViewAnswer = 0x7f0a078d;

  public static final int textViewAppPrivacyPolicy = 0x7f0a078e;

  public static final int textViewAppVersion = 0x7f0a078f;

  public static final int textViewApprovalWorkflow = 0x7f0a0790;

  public static final int textViewApprove = 0x7f0a0791;

  public static final int textViewApprover = 0x7f0a0792;

  public static final int textViewApproverName = 0x7f0a0793;

  public static final int textViewAssetDescription = 0x7f0a0794;

  public static final int textViewAssetId = 0x7f0a0795;

  public static final int textViewAssetName = 0x7f0a0796;

  public static final int textViewAssetsName = 0x7f0a0797;

  public static final int textViewAssetsValue = 0x7f0a0798;

  public static final int textViewAssignShift = 0x7f0a0799;

  public static final int textViewAssignedOn = 0x7f0a079a;

  public static final int textViewAssigneeDesignation = 0x7f0a079b;

  public static final int textViewAssigneeName = 0x7f0a079c;

  public static final int textViewAttachmentCount = 0x7f0a079d;

  public static final int textViewAttendanceName = 0x7f0a079e;

  public static final int textViewAttendancePolicy = 0x7f0a079f;

  public static final int textViewAttendanceValue = 0x7f0a07a0;

  public static final int textViewAutoRequestName = 0x7f0a07a1;

  public static final int textViewAutoRequestValue = 0x7f0a07a2;

  public static final int textViewAvailableBalance = 0x7f0a07a3;

  public static final int textViewBankName = 0x7f0a07a4;

  public static final int textViewBloodGroup = 0x7f0a07a5;

  public static final int textViewBloodGroupLabel = 0x7f0a07a6;

  public static final int textViewBookName = 0x7f0a07a7;

  public static final int textViewBooksName = 0x7f0a07a8;

  public static final int textViewBusinessUnit = 0x7f0a07a9;

  public static final int textViewBusinessUnitLable = 0x7f0a07aa;

  public static final int textViewCTCYearly = 0x7f0a07ab;

  public static final int textViewCarryForWordAmount = 0x7f0a07ac;

  public static final int textViewCategoryName = 0x7f0a07ad;

  public static final int textViewChallenged = 0x7f0a07ae;

  public static final int textViewChallengedLabel = 0x7f0a07af;

  public static final int textViewCheckListName = 0x7f0a07b0;

  public static final int textViewCity = 0x7f0a07b1;

  public static final int textViewCityAndPin = 0x7f0a07b2;

  public static final int textViewClaimAmount = 0x7f0a07b3;

  public static final int textViewClockInDate = 0x7f0a07b4;

  /**
   * textViewClockInTime (0x7f0a07b5), textViewClockinTime (0x7f0a07bd) and textViewClockintime
   * (0x7f0a07be) differ only in letter case and are three ids.
   */
  public static final int textViewClockInTime = 0x7f0a07b5;

  public static final int textViewClockOutDate = 0x7f0a07b6;

  public static final int textViewClockOutTime = 0x7f0a07b7;

  public static final int textViewClockedIn = 0x7f0a07b8;

  public static final int textViewClockedOut = 0x7f0a07b9;

  public static final int textViewClockin = 0x7f0a07ba;

  public static final int textViewClockinDate = 0x7f0a07bb;

  public static final int textViewClockinLocation = 0x7f0a07bc;

  public static final int textViewClockinTime = 0x7f0a07bd;

  public static final int textViewClockintime = 0x7f0a07be;

  public static final int textViewClockout = 0x7f0a07bf;

  public static final int textViewClockoutDate = 0x7f0a07c0;

  public static final int textViewClockouttime = 0x7f0a07c1;

  public static final int textViewClosingDate = 0x7f0a07c2;

  public static final int textViewDalnevanLable = 0x7f0a07c3;

  public static final int textViewComensateSuccessfully = 0x7f0a07c4;

  public static final int textViewComment = 0x7f0a07c5;

  public static final int textViewCommentValue = 0x7f0a07c6;

  public static final int textViewCompansatAmount = 0x7f0a07c7;

  public static final int textViewCompansatedName = 0x7f0a07c8;

  public static final int textViewCompanyName = 0x7f0a07c9;

  public static final int textViewCompeledLable = 0x7f0a07ca;

  public static final int textViewCompensatedAmount = 0x7f0a07cb;

  public static final int textViewCompletedDate = 0x7f0a07cc;

  public static final int textViewComponentMonthlyAmount = 0x7f0a07cd;

  public static final int textViewComponentName = 0x7f0a07ce;

  public static final int textViewComponentYearlyAmount = 0x7f0a07cf;

  public static final int textViewCondition = 0x7f0a07d0;

  public static final int textViewConsistentStreak = 0x7f0a07d1;

  public static final int textViewConsistentStreakEmoji = 0x7f0a07d2;

  public static final int textViewContactNumber = 0x7f0a07d3;

  public static final int textViewContactTag = 0x7f0a07d4;

  public static final int textViewContactType = 0x7f0a07d5;

  public static final int textViewContactTypeName = 0x7f0a07d6;

  public static final int textViewContacttagText = 0x7f0a07d7;

  public static final int textViewContinue = 0x7f0a07d8;

  public static final int textViewCount = 0x7f0a07d9;

  public static final int textViewCountry = 0x7f0a07da;

  public static final int textViewCreated = 0x7f0a07db;

  public static final int textViewCreatedLabel = 0x7f0a07dc;

  public static final int textViewCreatedOn = 0x7f0a07dd;

  public static final int textViewCreditOnDate = 0x7f0a07de;

  public static final int textViewCurrentEMI = 0x7f0a07df;

  public static final int textViewCurrentMonthAmount = 0x7f0a07e0;

  /**
   * textViewDOJ (0x7f0a07e1), textViewDoj (0x7f0a07fa) and textViewdoj (0x7f0a09a8) are three ids.
   * textViewDateOfJoining (0x7f0a07e5) and textViewJoiningDate (0x7f0a0863) are two more.
   */
  public static final int textViewDOJ = 0x7f0a07e1;

  public static final int textViewData = 0x7f0a07e2;

  public static final int textViewDataError = 0x7f0a07e3;

  public static final int textViewDate = 0x7f0a07e4;

  public static final int textViewDateOfJoining = 0x7f0a07e5;

  public static final int textViewDateofConfirmation = 0x7f0a07e6;

  public static final int textViewDateofConfirmationLabel = 0x7f0a07e7;

  public static final int textViewDateofExit = 0x7f0a07e8;

  public static final int textViewDays = 0x7f0a07e9;

  public static final int textViewDeductionCreated = 0x7f0a07ea;

  public static final int textViewDeductionDate = 0x7f0a07eb;

  public static final int textViewDeductionStart = 0x7f0a07ec;

  public static final int textViewDeductionclosing = 0x7f0a07ed;

  public static final int textViewDepartment = 0x7f0a07ee;

  public static final int textViewDepartmentLable = 0x7f0a07ef;

  public static final int textViewDependant = 0x7f0a07f0;

  public static final int textViewDependantName = 0x7f0a07f1;

  public static final int textViewDependents = 0x7f0a07f2;

  public static final int textViewDescription = 0x7f0a07f3;

  public static final int textViewDesignation = 0x7f0a07f4;

  public static final int textViewDesignationLable = 0x7f0a07f5;

  public static final int textViewDevice = 0x7f0a07f6;

  public static final int textViewDevicePolicy = 0x7f0a07f7;

  public static final int textViewDocName = 0x7f0a07f8;

  public static final int textViewDocumentName = 0x7f0a07f9;

  public static final int textViewDoj = 0x7f0a07fa;

  public static final int textViewDojLabel = 0x7f0a07fb;

  public static final int textViewDollarWithWings = 0x7f0a07fc;

  public static final int textViewDone = 0x7f0a07fd;

  public static final int textViewDownload = 0x7f0a07fe;

  public static final int textViewDrivingLicense = 0x7f0a07ff;

  public static final int textViewDrivingLicenseLabel = 0x7f0a0800;

  public static final int textViewDuration = 0x7f0a0801;

  public static final int textViewESIAccountNumber = 0x7f0a0802;

  public static final int textViewESIAccountNumberLabel = 0x7f0a0803;

  public static final int textViewESINumber = 0x7f0a0804;

  public static final int textViewESINumberLabel = 0x7f0a0805;

  public static final int textViewEducation = 0x7f0a0806;

  public static final int textViewEducationLevel = 0x7f0a0807;

  public static final int textViewEffectiveFrom = 0x7f0a0808;

  public static final int textViewEmailID = 0x7f0a0809;

  public static final int textViewEmailIDLable = 0x7f0a080a;

  public static final int textViewEmailLoginLable = 0x7f0a080b;

  public static final int textViewEmoji = 0x7f0a080c;

  /**
   * textViewEmoji (0x7f0a080c) precedes textViewEmoji1 to textViewEmoji5 (0x7f0a080d to
   * 0x7f0a0811), and textviewEmoji (0x7f0a09c3) is another id.
   */
  public static final int textViewEmoji1 = 0x7f0a080d;

  public static final int textViewEmoji2 = 0x7f0a080e;

  public static final int textViewEmoji3 = 0x7f0a080f;

  public static final int textViewEmoji4 = 0x7f0a0810;

  public static final int textViewEmoji5 = 0x7f0a0811;

  public static final int textViewEmpName = 0x7f0a0812;

  public static final int textViewEmployeeId = 0x7f0a0813;

  public static final int textViewEmployeeIdLabel = 0x7f0a0814;

  public static final int textViewEmployeeName = 0x7f0a0815;

  public static final int textViewEmployeeType = 0x7f0a0816;

  public static final int textViewEmployeeTypeLabel = 0x7f0a0817;

  public static final int textViewEmployeesName = 0x7f0a0818;

  public static final int textViewEmployeesValue = 0x7f0a0819;

  public static final int textViewEmploymentGrade = 0x7f0a081a;

  public static final int textViewEmploymentGradeLabel = 0x7f0a081b;

  public static final int textViewEmploymentStage = 0x7f0a081c;

  public static final int textViewEmploymentStageLabel = 0x7f0a081d;

  public static final int textViewEmploymentType = 0x7f0a081e;

  public static final int textViewEmploymentTypeLabel = 0x7f0a081f;

  public static final int textViewEmptyRecyclerView = 0x7f0a0820;

  public static final int textViewEmptyState = 0x7f0a0821;

  public static final int textViewEmptyStateHeader = 0x7f0a0822;

  public static final int textViewEndDate = 0x7f0a0823;

  public static final int textViewEndFullDay = 0x7f0a0824;

  public static final int textViewEndPunch = 0x7f0a0825;

  public static final int textViewErrorMessage = 0x7f0a0826;

  public static final int textViewEventDate = 0x7f0a0827;

  public static final int textViewExitDate = 0x7f0a0828;

  public static final int textViewExpYear = 0x7f0a0829;

  public static final int textViewExpYearCount = 0x7f0a082a;

  public static final int textViewExpenseName = 0x7f0a082b;

  public static final int textViewExpenseValue = 0x7f0a082c;

  public static final int textViewExtraPayment = 0x7f0a082d;

  public static final int textViewExtraTimePolicy = 0x7f0a082e;

  public static final int textViewFAQ = 0x7f0a082f;

  public static final int textViewFAQsHeader = 0x7f0a0830;

  public static final int textViewFieldname = 0x7f0a0831;

  public static final int textViewFieldvalue = 0x7f0a0832;

  public static final int textViewFileDate = 0x7f0a0833;

  public static final int textViewFileName = 0x7f0a0834;

  public static final int textViewFileStatus = 0x7f0a0835;

  public static final int textViewFiledName = 0x7f0a0836;

  public static final int textViewFirstClockInTime = 0x7f0a0837;

  public static final int textViewFirstName = 0x7f0a0838;

  public static final int textViewFirstNameLabel = 0x7f0a0839;

  public static final int textViewFluency = 0x7f0a083a;

  public static final int textViewFluencyType = 0x7f0a083b;

  public static final int textViewFolderName = 0x7f0a083c;

  public static final int textViewForgotPassword = 0x7f0a083d;

  public static final int textViewFromDate = 0x7f0a083e;

  public static final int textViewFromDuration = 0x7f0a083f;

  public static final int textViewFromSelectDate = 0x7f0a0840;

  public static final int textViewFullAddress = 0x7f0a0841;

  public static final int textViewFullDay = 0x7f0a0842;

  public static final int textViewFullName = 0x7f0a0843;

  public static final int textViewGender = 0x7f0a0844;

  /**
   * textViewGenderLabel (0x7f0a0845) and textViewGenderLable (0x7f0a0846) differ by two swapped
   * letters and are separate ids.
   */
  public static final int textViewGenderLabel = 0x7f0a0845;

  public static final int textViewGenderLable = 0x7f0a0846;

  public static final int textViewGenderPronoun = 0x7f0a0847;

  public static final int textViewGenderPronounLabel = 0x7f0a0848;

  public static final int textViewGenre = 0x7f0a0849;

  public static final int textViewGiftedLeave = 0x7f0a084a;

  public static final int textViewGrade = 0x7f0a084b;

  public static final int textViewGradeName = 0x7f0a084c;

  public static final int textViewGrossPay = 0x7f0a084d;

  public static final int textViewHardWorkOffShift = 0x7f0a084e;

  public static final int textViewHardWorkOffShiftEmoji = 0x7f0a084f;

  public static final int textViewHardWorkOnShift = 0x7f0a0850;

  public static final int textViewHardWorkOnShiftEmoji = 0x7f0a0851;

  public static final int textViewHeader = 0x7f0a0852;

  public static final int textViewHeaderWithEmpName = 0x7f0a0853;

  /**
   * textViewHeading (0x7f0a0854) and textviewHeading (0x7f0a09c4) differ only in the case of the V
   * and are far apart.
   */
  public static final int textViewHeading = 0x7f0a0854;

  public static final int textViewHolidayCount = 0x7f0a0855;

  public static final int textViewHolidayName = 0x7f0a0856;

  public static final int textViewHolidayNameDate = 0x7f0a0857;

  public static final int textViewHolidayPolicy = 0x7f0a0858;

  public static final int textViewIFSC = 0x7f0a0859;

  public static final int textViewInUse = 0x7f0a085a;

  public static final int textViewInstituteName = 0x7f0a085b;

  public static final int textViewInterest = 0x7f0a085c;

  public static final int textViewInterestName = 0x7f0a085d;

  public static final int textViewIntime = 0x7f0a085e;

  public static final int textViewIsDefault = 0x7f0a085f;

  public static final int textViewItemName = 0x7f0a0860;

  public static final int textViewJOText1 = 0x7f0a0861;

  public static final int textViewJOText2 = 0x7f0a0862;

  public static final int textViewJoiningDate = 0x7f0a0863;

  public static final int textViewLOPAmount = 0x7f0a0864;

  /**
   * textViewLabel (0x7f0a0865) and textViewLable (0x7f0a0866) are adjacent but distinct. Code must
   * use whichever its layout declares.
   */
  public static final int textViewLabel = 0x7f0a0865;

  public static final int textViewLable = 0x7f0a0866;

  public static final int textViewLableAction = 0x7f0a0867;

  public static final int textViewLableFavorite = 0x7f0a0868;

  public static final int textViewLableOtp = 0x7f0a0869;

  public static final int textViewLandLordName = 0x7f0a086a;

  public static final int textViewLandLordPan = 0x7f0a086b;

  public static final int textViewLanguage = 0x7f0a086c;

  public static final int textViewLanguageName = 0x7f0a086d;

  public static final int textViewLastName = 0x7f0a086e;

  public static final int textViewLastNameLabel = 0x7f0a086f;

  public static final int textViewLastPunch = 0x7f0a0870;

  public static final int textViewLastUpdated = 0x7f0a0871;

  public static final int textViewLastWorkindDate = 0x7f0a0872;

  public static final int textViewLastWorkindDateLabel = 0x7f0a0873;

  public static final int textViewLastmodified = 0x7f0a0874;

  public static final int textViewLastmodifiedLabel = 0x7f0a0875;

  public static final int textViewLatemark = 0x7f0a0876;

  public static final int textViewLatemarkEmoji = 0x7f0a0877;

  public static final int textViewLeave = 0x7f0a0878;

  public static final int textViewLeaveBalance = 0x7f0a0879;

  public static final int textViewLeaveCount = 0x7f0a087a;

  public static final int textViewLeaveDate = 0x7f0a087b;

  public static final int textViewLeaveDeduction = 0x7f0a087c;

  public static final int textViewLeaveGifted = 0x7f0a087d;

  public static final int textViewLeaveHeading = 0x7f0a087e;

  public static final int textViewLeaveName = 0x7f0a087f;

  public static final int textViewLeavePolicy = 0x7f0a0880;

  public static final int textViewLeaveType = 0x7f0a0881;

  public static final int textViewLeaveValue = 0x7f0a0882;

  public static final int textViewLink = 0x7f0a0883;

  public static final int textViewLinkDescription = 0x7f0a0884;

  public static final int textViewLinkHeader = 0x7f0a0885;

  public static final int textViewLoanCreated = 0x7f0a0886;

  public static final int textViewLoanCredited = 0x7f0a0887;

  public static final int textViewLoanCreditedOn = 0x7f0a0888;

  public static final int textViewLoanDate = 0x7f0a0889;

  public static final int textViewLocation = 0x7f0a088a;

  public static final int textViewLocationLable = 0x7f0a088b;

  public static final int textViewLocationtext = 0x7f0a088c;

  public static final int textViewLockLable = 0x7f0a088d;

  public static final int textViewLogTime = 0x7f0a088e;

  public static final int textViewLogs = 0x7f0a088f;

  public static final int textViewManager = 0x7f0a0890;

  public static final int textViewManagerLable = 0x7f0a0891;

  public static final int textViewMaritialStatus = 0x7f0a0892;

  public static final int textViewMaritialStatusLabel = 0x7f0a0893;

  public static final int textViewMarriageAniversiry = 0x7f0a0894;

  public static final int textViewMarriageAniversiryLabel = 0x7f0a0895;

  public static final int textViewMediaDescription = 0x7f0a0896;

  public static final int textViewMediaHeader = 0x7f0a0897;

  public static final int textViewMerchentName = 0x7f0a0898;

  public static final int textViewMessage = 0x7f0a0899;

  public static final int textViewMessageDescription = 0x7f0a089a;

  public static final int textViewMessageHeader = 0x7f0a089b;

  public static final int textViewMiddleName = 0x7f0a089c;

  public static final int textViewMiddleNameLabel = 0x7f0a089d;

  public static final int textViewMore = 0x7f0a089e;

  public static final int textViewMovieGenre = 0x7f0a089f;

  public static final int textViewMovieName = 0x7f0a08a0;

  public static final int textViewMsg = 0x7f0a08a1;

  public static final int textViewMusicName = 0x7f0a08a2;

  public static final int textViewMusicOne = 0x7f0a08a3;

  public static final int textViewMusicTwo = 0x7f0a08a4;

  public static final int textViewName = 0x7f0a08a5;

  public static final int textViewNewAccountHolderName = 0x7f0a08a6;

  public static final int textViewNewBankAccountNumber = 0x7f0a08a7;

  public static final int textViewNewBankName = 0x7f0a08a8;

  public static final int textViewNewBranchName = 0x7f0a08a9;

  public static final int textViewNewClockinDate = 0x7f0a08aa;

  public static final int textViewNewClockinTime = 0x7f0a08ab;

  public static final int textViewNewClockoutDate = 0x7f0a08ac;

  public static final int textViewNewClockoutTime = 0x7f0a08ad;

  public static final int textViewNewIFSCCode = 0x7f0a08ae;

  public static final int textViewNewLocation = 0x7f0a08af;

  public static final int textViewNewMICRCode = 0x7f0a08b0;

  public static final int textViewNoData = 0x7f0a08b1;

  public static final int textViewNoOfDeduction = 0x7f0a08b2;

  public static final int textViewNoOfRecipients = 0x7f0a08b3;

  public static final int textViewNoOfinstallments = 0x7f0a08b4;

  public static final int textViewNoUpcomingEvent = 0x7f0a08b5;

  public static final int textViewNotClockedIn = 0x7f0a08b6;

  public static final int textViewNote = 0x7f0a08b7;

  public static final int textViewNoticeBoard = 0x7f0a08b8;

  public static final int textViewNoticeDetails = 0x7f0a08b9;

  public static final int textViewNoticePeriodDays = 0x7f0a08ba;

  public static final int textViewNotification = 0x7f0a08bb;

  /**
   * textViewNumber1 is 0x7f0a08bc, textViewNumber10 is 0x7f0a08bd and textViewNumber2 is
   * 0x7f0a08be, up to textViewNumber9 at 0x7f0a08c5. A loop over 1 to 10 cannot add its index to a
   * base value.
   */
  public static final int textViewNumber1 = 0x7f0a08bc;

  public static final int textViewNumber10 = 0x7f0a08bd;

  public static final int textViewNumber2 = 0x7f0a08be;

  public static final int textViewNumber3 = 0x7f0a08bf;

  public static final int textViewNumber4 = 0x7f0a08c0;

  public static final int textViewNumber5 = 0x7f0a08c1;

  public static final int textViewNumber6 = 0x7f0a08c2;

  public static final int textViewNumber7 = 0x7f0a08c3;

  public static final int textViewNumber8 = 0x7f0a08c4;

  public static final int textViewNumber9 = 0x7f0a08c5;

  public static final int textViewNumberLoginLable = 0x7f0a08c6;

  public static final int textViewNumberofinstallments = 0x7f0a08c7;

  public static final int textViewOTPNotRecieveLable = 0x7f0a08c8;

  public static final int textViewOfficeAddress = 0x7f0a08c9;

  public static final int textViewOldAccountHolderName = 0x7f0a08ca;

  public static final int textViewOldBankAccountNumber = 0x7f0a08cb;

  public static final int textViewOldBankName = 0x7f0a08cc;

  public static final int textViewOldBranchName = 0x7f0a08cd;

  public static final int textViewOldClockinDate = 0x7f0a08ce;

  public static final int textViewOldClockinTime = 0x7f0a08cf;

  public static final int textViewOldClockoutDate = 0x7f0a08d0;

  public static final int textViewOldClockoutTime = 0x7f0a08d1;

  public static final int textViewOldHeader = 0x7f0a08d2;

  public static final int textViewOldIFSCCode = 0x7f0a08d3;

  public static final int textViewOldLocation = 0x7f0a08d4;

  public static final int textViewOldMICRCode = 0x7f0a08d5;

  public static final int textViewOuttime = 0x7f0a08d6;

  public static final int textViewOwner = 0x7f0a08d7;

  public static final int textViewOwnerLabel = 0x7f0a08d8;

  public static final int textViewOwnerName = 0x7f0a08d9;

  public static final int textViewPFAccountNumber = 0x7f0a08da;

  public static final int textViewPFAccountNumberLabel = 0x7f0a08db;

  public static final int textViewPFNomineeName = 0x7f0a08dc;

  public static final int textViewPFNomineeNameLabel = 0x7f0a08dd;

  public static final int textViewPFNumber = 0x7f0a08de;

  public static final int textViewPFNumberLabel = 0x7f0a08df;

  public static final int textViewPanCardNumber = 0x7f0a08e0;

  public static final int textViewPanCardNumberLabel = 0x7f0a08e1;

  public static final int textViewParagraphValue = 0x7f0a08e2;

  public static final int textViewPartnerName = 0x7f0a08e3;

  public static final int textViewPartnerNameLabel = 0x7f0a08e4;

  public static final int textViewPassportExpiryDate = 0x7f0a08e5;

  public static final int textViewPassportExpiryDateLabel = 0x7f0a08e6;

  public static final int textViewPassportNumber = 0x7f0a08e7;

  public static final int textViewPassportNumberLabel = 0x7f0a08e8;

  public static final int textViewPayrollComponent = 0x7f0a08e9;

  public static final int textViewPayrollCycle = 0x7f0a08ea;

  public static final int textViewPayrollCycleDate = 0x7f0a08eb;

  public static final int textViewPayrollName = 0x7f0a08ec;

  public static final int textViewPayrollValue = 0x7f0a08ed;

  public static final int textViewPendingCheckListSeeAll = 0x7f0a08ee;

  public static final int textViewPendingClaimReq = 0x7f0a08ef;

  public static final int textViewPendingCountAndName = 0x7f0a08f0;

  public static final int textViewPendingReqCount = 0x7f0a08f1;

  public static final int textViewPendingRequest = 0x7f0a08f2;

  public static final int textViewPendingRequestEmoji = 0x7f0a08f3;

  public static final int textViewPercentage = 0x7f0a08f4;

  public static final int textViewPeriod = 0x7f0a08f5;

  public static final int textViewPhoneNumber = 0x7f0a08f6;

  public static final int textViewPhoneNumberLable = 0x7f0a08f7;

  public static final int textViewPolicyDetails = 0x7f0a08f8;

  public static final int textViewPolicyHeader = 0x7f0a08f9;

  public static final int textViewPreferences = 0x7f0a08fa;

  public static final int textViewPreferredName = 0x7f0a08fb;

  public static final int textViewPreferredNameLabel = 0x7f0a08fc;

  public static final int textViewProbation = 0x7f0a08fd;

  public static final int textViewProbationEndDate = 0x7f0a08fe;

  public static final int textViewProbationEndDateLabel = 0x7f0a08ff;

  public static final int textViewProbationLabel = 0x7f0a0900;

  public static final int textViewProbationPeriod = 0x7f0a0901;

  public static final int textViewProfilePercentage = 0x7f0a0902;

  public static final int textViewProfileStrength = 0x7f0a0903;

  public static final int textViewPurpose = 0x7f0a0904;

  public static final int textViewQuestion = 0x7f0a0905;

  public static final int textViewQuestionDescription = 0x7f0a0906;

  public static final int textViewRating = 0x7f0a0907;

  public static final int textViewRatingScale = 0x7f0a0908;

  public static final int textViewReason = 0x7f0a0909;

  public static final int textViewReasonlable = 0x7f0a090a;

  public static final int textViewRecipient = 0x7f0a090b;

  public static final int textViewRecoveryEndMonth = 0x7f0a090c;

  public static final int textViewRecoveryStartMonth = 0x7f0a090d;

  public static final int textViewRedirectUrl = 0x7f0a090e;

  public static final int textViewRemainingWorkingDays = 0x7f0a090f;

  public static final int textViewRemark = 0x7f0a0910;

  public static final int textViewRepaymentclosing = 0x7f0a0911;

  public static final int textViewRepaymentstart = 0x7f0a0912;

  public static final int textViewRequestDate = 0x7f0a0913;

  public static final int textViewRequestedDate = 0x7f0a0914;

  public static final int textViewResignationDate = 0x7f0a0915;

  public static final int textViewResignedOn = 0x7f0a0916;

  public static final int textViewResignedOnLabel = 0x7f0a0917;

  public static final int textViewRestore = 0x7f0a0918;

  public static final int textViewReviseDate = 0x7f0a0919;

  public static final int textViewRole = 0x7f0a091a;

  public static final int textViewSalaryStructure = 0x7f0a091b;

  public static final int textViewSalutation = 0x7f0a091c;

  public static final int textViewSalutationLabel = 0x7f0a091d;

  public static final int textViewSalutationType = 0x7f0a091e;

  public static final int textViewSave = 0x7f0a091f;

  public static final int textViewSaveAsDraft = 0x7f0a0920;

  public static final int textViewSectionName = 0x7f0a0921;

  public static final int textViewSeeAllVotes = 0x7f0a0922;

  public static final int textViewSelectApprovalWorkflow = 0x7f0a0923;

  public static final int textViewSelectAssignShift = 0x7f0a0924;

  public static final int textViewSelectAttendancePolicy = 0x7f0a0925;

  public static final int textViewSelectBankName = 0x7f0a0926;

  public static final int textViewSelectBuisnessUnit = 0x7f0a0927;

  public static final int textViewSelectCity = 0x7f0a0928;

  public static final int textViewSelectCountry = 0x7f0a0929;

  public static final int textViewSelectDate = 0x7f0a092a;

  public static final int textViewSelectDepartment = 0x7f0a092b;

  public static final int textViewSelectDesignation = 0x7f0a092c;

  public static final int textViewSelectDevice = 0x7f0a092d;

  public static final int textViewSelectEmp = 0x7f0a092e;

  public static final int textViewSelectExcludeEmployee = 0x7f0a092f;

  public static final int textViewSelectExtraTimePolicy = 0x7f0a0930;

  public static final int textViewSelectFile = 0x7f0a0931;

  public static final int textViewSelectGrade = 0x7f0a0932;

  public static final int textViewSelectHolidayPolicy = 0x7f0a0933;

  public static final int textViewSelectLanguage = 0x7f0a0934;

  public static final int textViewSelectLeavePolicy = 0x7f0a0935;

  public static final int textViewSelectLimit = 0x7f0a0936;

  public static final int textViewSelectLocation = 0x7f0a0937;

  public static final int textViewSelectManager = 0x7f0a0938;

  public static final int textViewSelectQuestion = 0x7f0a0939;

  public static final int textViewSelectReason = 0x7f0a093a;

  public static final int textViewSelectState = 0x7f0a093b;

  public static final int textViewSelectTeam = 0x7f0a093c;

  public static final int textViewSelectWeeklyOff = 0x7f0a093d;

  public static final int textViewSelectSydeza = 0x7f0a093e;

  public static final int textViewSelectedAudience = 0x7f0a093f;

  public static final int textViewSelectedCycle = 0x7f0a0940;

  public static final int textViewSelectedFiles = 0x7f0a0941;

  public static final int textViewSelfReview = 0x7f0a0942;

  public static final int textViewSelfService = 0x7f0a0943;

  public static final int textViewSelfServiceLabel = 0x7f0a0944;

  public static final int textViewSenderDescription = 0x7f0a0945;

  /**
   * textViewSenderName (0x7f0a0946) and textViewSendername (0x7f0a0947) differ only in the case of
   * the N.
   */
  public static final int textViewSenderName = 0x7f0a0946;

  public static final int textViewSendername = 0x7f0a0947;

  public static final int textViewShareLable = 0x7f0a0948;

  public static final int textViewShiftBeginDate = 0x7f0a0949;

  public static final int textViewShiftEndDate = 0x7f0a094a;

  public static final int textViewShiftName = 0x7f0a094b;

  public static final int textViewShiftTime = 0x7f0a094c;

  /**
   * textViewSignUp (0x7f0a094d), textviewsignup (0x7f0a09ce) and signUpContainer (0x7f0a0617) are
   * three distinct ids.
   */
  public static final int textViewSignUp = 0x7f0a094d;

  public static final int textViewSize = 0x7f0a094e;

  public static final int textViewSizeLabel = 0x7f0a094f;

  public static final int textViewSkillName = 0x7f0a0950;

  public static final int textViewSkills = 0x7f0a0951;

  public static final int textViewSlabYear = 0x7f0a0952;

  public static final int textViewSortValue = 0x7f0a0953;

  public static final int textViewSpendLimit = 0x7f0a0954;

  public static final int textViewStartDate = 0x7f0a0955;

  public static final int textViewState = 0x7f0a0956;

  public static final int textViewStateAndCity = 0x7f0a0957;

  public static final int textViewStats = 0x7f0a0958;

  public static final int textViewStatus = 0x7f0a0959;

  public static final int textViewStatusEmoji = 0x7f0a095a;

  public static final int textViewSubCatWithAmnt = 0x7f0a095b;

  public static final int textViewSubItem = 0x7f0a095c;

  public static final int textViewSubcategoryName = 0x7f0a095d;

  public static final int textViewSubrequestTypeName = 0x7f0a095e;

  public static final int textViewIxnoDor = 0x7f0a095f;

  public static final int textViewTDS = 0x7f0a0960;

  public static final int textViewTagLable = 0x7f0a0961;

  public static final int textViewTaxableIncome = 0x7f0a0962;

  public static final int textViewTeam = 0x7f0a0963;

  public static final int textViewText = 0x7f0a0964;

  public static final int textViewTime = 0x7f0a0965;

  /**
   * textViewTitle (0x7f0a0966), textView_title (0x7f0a0997), textviewTitle (0x7f0a09ca) and title
   * (0x7f0a09d1) are four separate ids.
   */
  public static final int textViewTitle = 0x7f0a0966;

  public static final int textViewToDuration = 0x7f0a0967;

  public static final int textViewToSelectDate = 0x7f0a0968;

  public static final int textViewTodaysAttendanceLog = 0x7f0a0969;

  public static final int textViewTotalDeduction = 0x7f0a096a;

  public static final int textViewTotalExpenseCount = 0x7f0a096b;

  public static final int textViewTotalNetAmount = 0x7f0a096c;

  public static final int textViewTotalPeriod = 0x7f0a096d;

  public static final int textViewTotalrepayableamount = 0x7f0a096e;

  public static final int textViewTransactionAmount = 0x7f0a096f;

  public static final int textViewType = 0x7f0a0970;

  public static final int textViewTypeLabel = 0x7f0a0971;

  public static final int textViewUniversalAccountNumber = 0x7f0a0972;

  public static final int textViewUniversalAccountNumberLabel = 0x7f0a0973;

  public static final int textViewUniversityName = 0x7f0a0974;

  public static final int textViewUpcomingCelebrations = 0x7f0a0975;

  public static final int textViewUpcomingCelebrationsViewAll = 0x7f0a0976;

  public static final int textViewUpcomingHoliday = 0x7f0a0977;

  public static final int textViewUpdatedOn = 0x7f0a0978;

  public static final int textViewUpload = 0x7f0a0979;

  public static final int textViewUploadDescription = 0x7f0a097a;

  public static final int textViewUploadHeader = 0x7f0a097b;

  public static final int textViewValue = 0x7f0a097c;

  public static final int textViewViewAll = 0x7f0a097d;

  public static final int textViewViewAllHolidayList = 0x7f0a097e;

  public static final int textViewViewAttachment = 0x7f0a097f;

  public static final int textViewViewDeductionLogs = 0x7f0a0980;

  public static final int textViewViewLoanLogs = 0x7f0a0981;

  public static final int textViewViewMore = 0x7f0a0982;

  public static final int textViewViewNoLeaves = 0x7f0a0983;

  public static final int textViewViewProfile = 0x7f0a0984;

  public static final int textViewViewSalaryAdvLogs = 0x7f0a0985;

  public static final int textViewViewTransTimeline = 0x7f0a0986;

  public static final int textViewVoterID = 0x7f0a0987;

  public static final int textViewVoterIDLabel = 0x7f0a0988;

  public static final int textViewWalletAmount = 0x7f0a0989;

  public static final int textViewWarrantyDetails = 0x7f0a098a;

  public static final int textViewWarrantyExpiryDate = 0x7f0a098b;

  public static final int textViewWeeklyOff = 0x7f0a098c;

  public static final int textViewWeeklyPolicy = 0x7f0a098d;

  public static final int textViewWorkExperience = 0x7f0a098e;

  public static final int textViewWorkingDays = 0x7f0a098f;

  public static final int textViewYear = 0x7f0a0990;

  public static final int textViewYourBirthDate = 0x7f0a0991;

  public static final int textViewYourResult = 0x7f0a0992;

  /**
   * textView_code through textView_title take 0x7f0a0993 to 0x7f0a0997. Each underscore name is
   * its own id, apart from any textViewX field of similar wording.
   */
  public static final int textView_code = 0x7f0a0993;

  public static final int textView_countryName = 0x7f0a0994;

  public static final int textView_noresult = 0x7f0a0995;

  public static final int textView_selectedCountry = 0x7f0a0996;

  public static final int textView_title = 0x7f0a0997;

  public static final int textViewaadharcardNo = 0x7f0a0998;

  public static final int textViewaadharcardNoLabel = 0x7f0a0999;

  public static final int textViewaadharenrollmentnumber = 0x7f0a099a;

  public static final int textViewaadharenrollmentnumberLabel = 0x7f0a099b;

  public static final int textViewattendanceworkLocation = 0x7f0a099c;

  public static final int textViewbillDate = 0x7f0a099d;

  public static final int textViewclockInDate = 0x7f0a099e;

  public static final int textViewclockin = 0x7f0a099f;

  public static final int textViewclockinSelectDate = 0x7f0a09a0;

  public static final int textViewclockinheading = 0x7f0a09a1;

  public static final int textViewclockout = 0x7f0a09a2;

  public static final int textViewclockoutSelectDate = 0x7f0a09a3;

  public static final int textViewclockoutheading = 0x7f0a09a4;

  public static final int textViewdate = 0x7f0a09a5;

  public static final int textViewdob = 0x7f0a09a6;

  public static final int textViewdobLabel = 0x7f0a09a7;

  public static final int textViewdoj = 0x7f0a09a8;

  public static final int textViewdojLabel = 0x7f0a09a9;

  public static final int textViewfirsthalf = 0x7f0a09aa;

  public static final int textViewfromDate = 0x7f0a09ab;

  public static final int textViewinUseFileDate = 0x7f0a09ac;

  public static final int textViewinUseFileName = 0x7f0a09ad;

  public static final int textViewleaveDate = 0x7f0a09ae;

  public static final int textViewpartnerdob = 0x7f0a09af;

  public static final int textViewpartnerdobLabel = 0x7f0a09b0;

  public static final int textViewsecondhalf = 0x7f0a09b1;

  public static final int textViewstartFullDay = 0x7f0a09b2;

  public static final int textViewtoDate = 0x7f0a09b3;

  public static final int textViewwDocType = 0x7f0a09b4;

  public static final int textWatcher = 0x7f0a09b5;

  public static final int text_input_end_icon = 0x7f0a09b6;

  public static final int text_input_error_icon = 0x7f0a09b7;

  public static final int text_input_start_icon = 0x7f0a09b8;

  public static final int textinput_counter = 0x7f0a09b9;

  public static final int textinput_error = 0x7f0a09ba;

  public static final int textinput_helper_text = 0x7f0a09bb;

  public static final int textinput_placeholder = 0x7f0a09bc;

  public static final int textinput_prefix_text = 0x7f0a09bd;

  public static final int textinput_suffix_text = 0x7f0a09be;

  public static final int textviewBirthdate = 0x7f0a09bf;

  public static final int textviewCategory = 0x7f0a09c0;

  public static final int textviewDateOfExitLable = 0x7f0a09c1;

  public static final int textviewDayNight = 0x7f0a09c2;

  public static final int textviewEmoji = 0x7f0a09c3;

  public static final int textviewHeading = 0x7f0a09c4;

  public static final int textviewMobileNumber = 0x7f0a09c5;

  public static final int textviewRequesteddateLable = 0x7f0a09c6;

  public static final int textviewShiftDate = 0x7f0a09c7;

  public static final int textviewShiftName = 0x7f0a09c8;

  public static final int textviewShiftTime = 0x7f0a09c9;

  public static final int textviewTitle = 0x7f0a09ca;

  public static final int textviewToDate = 0x7f0a09cb;

  public static final int textviewUsedAmount = 0x7f0a09cc;

  public static final int textviewYearCompleted = 0x7f0a09cd;

  public static final int textviewsignup = 0x7f0a09ce;

  public static final int thoughtContainer = 0x7f0a09cf;

  public static final int time = 0x7f0a09d0;

  public static final int title = 0x7f0a09d1;

  public static final int titleDividerNoCustom = 0x7f0a09d2;

  public static final int title_template = 0x7f0a09d3;

  public static final int todateCalender = 0x7f0a09d4;

  public static final int todayslogContainer = 0x7f0a09d5;

  public static final int toggle = 0x7f0a09d6;

  public static final int toolbar = 0x7f0a09d7;

  public static final int toolbarEmpPreference = 0x7f0a09d8;

  public static final int toolbarExtraDeduction = 0x7f0a09d9;

  public static final int toolbarExtraPayment = 0x7f0a09da;

  public static final int toolbarFlexibleBenefit = 0x7f0a09db;

  public static final int toolbarIncometaxSlab = 0x7f0a09dc;

  public static final int toolbarLoan = 0x7f0a09dd;

  public static final int toolbarBrireRiaFloor = 0x7f0a09de;

  public static final int toolbarPayPackage = 0x7f0a09df;

  public static final int toolbarPaySlip = 0x7f0a09e0;

  public static final int toolbarSalaryAdvance = 0x7f0a09e1;

  public static final int top = 0x7f0a09e2;

  public static final int topPanel = 0x7f0a09e3;

  public static final int touch_outside = 0x7f0a09e4;

  public static final int transitionToEnd = 0x7f0a09e5;

  public static final int transitionToStart = 0x7f0a09e6;

  public static final int transition_current_scene = 0x7f0a09e7;

  public static final int transition_layout_save = 0x7f0a09e8;

  public static final int transition_position = 0x7f0a09e9;

  public static final int transition_scene_layoutid_cache = 0x7f0a09ea;

  public static final int transition_transform = 0x7f0a09eb;

  public static final int triangle = 0x7f0a09ec;

  public static final int tv_progress = 0x7f0a09ed;

  public static final int unchecked = 0x7f0a09ee;

  public static final int uniform = 0x7f0a09ef;

  public static final int unlabeled = 0x7f0a09f0;

  public static final int up = 0x7f0a09f1;

  public static final int updateAttendanceContainer = 0x7f0a09f2;

  public static final int updatepwdContainer = 0x7f0a09f3;

  public static final int useLogo = 0x7f0a09f4;

  public static final int version_delete = 0x7f0a09f5;

  public static final int version_download = 0x7f0a09f6;

  public static final int view = 0x7f0a09f7;

  /**
   * view is 0x7f0a09f7, view1 is 0x7f0a09f8 and view10 is 0x7f0a09f9, then view2 to view9 run from
   * 0x7f0a09fa to 0x7f0a0a01. The numeric suffix does not give the offset.
   */
  public static final int view1 = 0x7f0a09f8;

  public static final int view10 = 0x7f0a09f9;

  public static final int view2 = 0x7f0a09fa;

  public static final int view3 = 0x7f0a09fb;

  public static final int view4 = 0x7f0a09fc;

  public static final int view5 = 0x7f0a09fd;

  public static final int view6 = 0x7f0a09fe;

  public static final int view7 = 0x7f0a09ff;

  public static final int view8 = 0x7f0a0a00;

  public static final int view9 = 0x7f0a0a01;

  public static final int viewEmptyRecyclerview = 0x7f0a0a02;

  public static final int viewLogsContainer = 0x7f0a0a03;

  public static final int viewPagerEmpPreference = 0x7f0a0a04;

  public static final int viewPagerExtraDeduction = 0x7f0a0a05;

  public static final int viewPagerExtraPayment = 0x7f0a0a06;

  public static final int viewPagerFlexibleBenefit = 0x7f0a0a07;

  public static final int viewPagerIncometaxSlab = 0x7f0a0a08;

  public static final int viewPagerLoan = 0x7f0a0a09;

  public static final int viewPagerBrireRiaFloor = 0x7f0a0a0a;

  public static final int viewPagerPayPackage = 0x7f0a0a0b;

  public static final int viewPagerPaySlip = 0x7f0a0a0c;

  public static final int viewPagerSalaryAdvance = 0x7f0a0a0d;

  public static final int viewStartDay = 0x7f0a0a0e;

  public static final int viewUnderlineMore = 0x7f0a0a0f;

  public static final int view_offset_helper = 0x7f0a0a10;

  public static final int view_tree_lifecycle_owner = 0x7f0a0a11;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0a12;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0a13;

  public static final int view_tree_view_model_store_owner = 0x7f0a0a14;

  public static final int visible = 0x7f0a0a15;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0a16;

  public static final int webViewForm16 = 0x7f0a0a17;

  /**
   * webview (0x7f0a0a18) sits between webViewForm16 (0x7f0a0a17) and webviewSSO (0x7f0a0a19), and
   * all three are independent ints.
   */
  public static final int webview = 0x7f0a0a18;

  public static final int webviewSSO = 0x7f0a0a19;

  public static final int wide = 0x7f0a0a1a;

  public static final int window = 0x7f0a0a1b;

  public static final int withText = 0x7f0a0a1c;

  public static final int withinBounds = 0x7f0a0a1d;

  public static final int workProfileContainer = 0x7f0a0a1e;

  public static final int workRequestContainer = 0x7f0a0a1f;

  public static final int sydeZaContainer = 0x7f0a0a20;

  /**
   * wrap (0x7f0a0a21), wrap_content (0x7f0a0a22) and wrap_reverse (0x7f0a0a23) are three
   * consecutive but separate ids.
   */
  public static final int wrap = 0x7f0a0a21;

  public static final int wrap_content = 0x7f0a0a22;

  public static final int wrap_reverse = 0x7f0a0a23;

  public static final int year = 0x7f0a0a24;

  public static final int yearView = 0x7f0a0a25;

  /**
   * zero_corner_chip holds the highest value, 0x7f0a0a26.
   */
  public static final int zero_corner_chip = 0x7f0a0a26;

  /**
   * Being private, this constructor keeps code outside the class from creating instances. All use
   * goes through the static fields.
   */
  private R$id() {
  }
}
