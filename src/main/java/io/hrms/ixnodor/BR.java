/*
 * Holds 80 int constants: _all plus one id for each bindable variable name, numbered 0 to 79 with
 * no gap and no repeat. Binding code passes these numbers to setVariable and
 * notifyPropertyChanged, and those methods pick the variable by number alone. If two names shared
 * a number, a setter or change notice could reach the wrong variable. Each id must therefore stay
 * unique across the class.
 */
package io.hrms.ixnodor;

/**
 * Stands in for the BR class the data-binding compiler generates: one id per variable name the
 * app's binding classes declare, used by their setVariable and notifyPropertyChanged.
 */
public class BR {
  /**
   * In data binding, _all (0) is the id for every property at once. Notifying with it asks every
   * binding of an observable to refresh.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int album = 3;

  public static final int albumItem = 4;

  public static final int artistItem = 5;

  public static final int badgeCount = 6;

  public static final int checked = 7;

  public static final int count = 8;

  public static final int data = 9;

  public static final int dataModel = 10;

  public static final int date = 11;

  public static final int detail = 12;

  public static final int emailText = 13;

  public static final int enabled = 14;

  public static final int endTime = 15;

  public static final int extraDeductionLogs = 16;

  public static final int fieldModel = 17;

  public static final int filterModel = 18;

  public static final int firstModel = 19;

  public static final int firstText = 20;

  public static final int fragment = 21;

  public static final int handler = 22;

  public static final int header = 23;

  public static final int hint = 24;

  public static final int incomeTaxSlab = 25;

  public static final int isEarly = 26;

  public static final int isHoliday = 27;

  public static final int isLate = 28;

  public static final int isOff = 29;

  public static final int isOvertime = 30;

  public static final int item = 31;

  public static final int itemOptions = 32;

  public static final int itemState = 33;

  public static final int kind = 34;

  public static final int label = 35;

  public static final int listener = 36;

  public static final int loading = 37;

  public static final int location = 38;

  public static final int logsResult = 39;

  public static final int meter = 40;

  public static final int model = 41;

  public static final int nameText = 42;

  public static final int notice = 43;

  public static final int offerModel = 44;

  public static final int option = 45;

  public static final int phoneText = 46;

  public static final int playlistItem = 47;

  public static final int position = 48;

  public static final int query = 49;

  public static final int rank = 50;

  public static final int record = 51;

  public static final int secondModel = 52;

  public static final int secondText = 53;

  public static final int selected = 54;

  public static final int selectedItem = 55;

  public static final int selection = 56;

  public static final int shiftName = 57;

  public static final int songItem = 58;

  public static final int sortOption = 59;

  public static final int startTime = 60;

  public static final int state = 61;

  public static final int status = 62;

  public static final int statusText = 63;

  public static final int subtitle = 64;

  public static final int summary = 65;

  public static final int text = 66;

  public static final int theme = 67;

  public static final int title = 68;

  public static final int total = 69;

  public static final int track = 70;

  public static final int uiState = 71;

  public static final int user = 72;

  public static final int userModel = 73;

  public static final int value = 74;

  public static final int verified = 75;

  public static final int viewModel = 76;

  public static final int visible = 77;

  /**
   * The ids here are not in name order: actionItem and trackItem come after visible, at 78 and 79.
   * The next free id is therefore 80.
   */
  public static final int actionItem = 78;

  public static final int trackItem = 79;
}
