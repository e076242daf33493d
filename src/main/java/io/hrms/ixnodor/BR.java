package io.hrms.ixnodor;

/**
 * Stands in for the BR class the data-binding compiler generates: one id per variable name the
 * app's binding classes declare, used by their setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int date = 2;

  public static final int detail = 3;

  public static final int enabled = 4;

  public static final int item = 5;

  public static final int itemOptions = 6;

  public static final int itemState = 7;

  public static final int label = 8;

  public static final int listener = 9;

  public static final int meter = 10;

  public static final int notice = 11;

  public static final int statusText = 12;

  public static final int subtitle = 13;

  public static final int title = 14;

  public static final int viewModel = 15;

  public static final int visible = 16;
}
