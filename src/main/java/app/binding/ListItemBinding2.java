package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View holder for one list item layout. Every view is required, so any instance that bind returns
 * has all fields set.
 */
public final class ListItemBinding2 {

   public final MaterialButton firstButton;

   public final MaterialButton secondButton;

   public final MaterialButton thirdButton;

   public final MaterialButton fourthButton;

   public final CircleImageView avatarView;

   /**
    * This is the root view itself, not a separate child. It and getRootView return the same
    * LinearLayout.
    */
   public final LinearLayout headerLayout;

   public final LinearLayout footerLayout;

   public final LinearLayout bodyLayout;

   public final RecyclerView recycler;

   public final TextInputEditText inputText;

   public final TextInputLayout inputLayout;

   private final LinearLayout rootView;

   public final TextView text1;

   public final TextView text2;

   public final TextView text3;

   public final TextView text4;

   public final TextView text5;

   public final TextView text6;

   public final TextView text7;

   public final TextView text8;

   public final TextView text9;

   public final TextView text10;

   public final TextView text11;

   public final TextView text12;

   public final TextView text13;

   public final TextView text14;

   private ListItemBinding2(LinearLayout rootView,
       MaterialButton firstButton, MaterialButton secondButton,
       MaterialButton thirdButton, MaterialButton fourthButton,
       CircleImageView avatarView, LinearLayout headerLayout,
       LinearLayout footerLayout, LinearLayout bodyLayout,
       RecyclerView recycler, TextInputEditText inputText,
       TextInputLayout inputLayout, TextView text1, TextView text2,
       TextView text3, TextView text4, TextView text5,
       TextView text6, TextView text7, TextView text8,
       TextView text9, TextView text10, TextView text11,
       TextView text12, TextView text13, TextView text14) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.avatarView = avatarView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.recycler = recycler;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ListItemBinding2 inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ListItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added manually. Layout params still
    // come from parent, and bind gets the inflated root rather than the parent.
    View root = inflater.inflate(2131558484, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order and the first null stops the search. When several views are
   * absent, only the first one is reported.
   */
  public static ListItemBinding2 bind(View rootView) {
    // Holds the id of the lookup in progress. After a break, it names the view that was missing.
    int id;
    missingId: {
      id = 2131362020;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362024;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362050;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362053;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131362538;
      CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // This is not a lookup. The root must itself be a LinearLayout or this cast throws
      // ClassCastException. It fills both rootView and headerLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = 2131362684;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362773;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131363082;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363583;
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131363647;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131363816;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363993;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131364005;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131364023;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131364026;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131364105;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131364107;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131364111;
      TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131364116;
      TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131364117;
      TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = 2131364121;
      TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = 2131364167;
      TextView text12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = 2131364289;
      TextView text13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = 2131364294;
      TextView text14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      return new ListItemBinding2(rootView_, firstButton, secondButton, thirdButton,
          fourthButton, avatarView, rootView_, footerLayout, bodyLayout, recycler, inputText,
          inputLayout, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11,
          text12, text13, text14);
    }
    // Reached only by a break. getResourceName turns the id into its resource name for the
    // message, and it throws NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
