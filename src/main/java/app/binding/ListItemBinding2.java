/*
 * Inflates or binds the employee exit request layout and exposes its buttons, profile image,
 * layouts, approver list, comment input and text views as final fields. bind looks up twenty-one
 * children by ID in a fixed order and stops at the first absent one, throwing with its resource
 * name; otherwise the private constructor stores each view, mostly under two field names that
 * point at the same object. The root LinearLayout is reached through getRoot and also through
 * headerLayout and contentLayout.
 */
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
import io.hrms.ixnodor.R;

public final class ListItemBinding2 {

   // The exit request screen reads the views under the second names.

   public final MaterialButton firstButton, approveButton;

   /**
    * Each button pair holds one view: firstButton/approveButton the buttonApprove view,
    * secondButton/cancelButton buttonCancel, thirdButton/rejectButton buttonReject,
    * fourthButton/revokeButton buttonRevoke.
    */
   public final MaterialButton secondButton, cancelButton;

   public final MaterialButton thirdButton, rejectButton;

   public final MaterialButton fourthButton, revokeButton;

   /**
    * Both names hold the imageViewProfileImage view.
    */
   public final CircleImageView avatarView, profileImage;

   /**
    * This is the root view itself, not a separate child. It and getRoot return the same
    * LinearLayout.
    */
   public final LinearLayout headerLayout, contentLayout;

   /**
    * Both names hold the linearLayoutData view.
    */
   public final LinearLayout footerLayout, actionButtonsLayout;

   /**
    * Both names hold the linearLayoutReviseDate view.
    */
   public final LinearLayout bodyLayout, revisedDateLayout;

   /**
    * Both names hold the recyclerViewApproverWorkflow list.
    */
   public final RecyclerView recycler, approverRecyclerView;

   /**
    * Both names hold textInputEditmessage; its layout, textInputLayoutMessage, is inputLayout,
    * which has only one name.
    */
   public final TextInputEditText inputText, commentEditText;

   public final TextInputLayout inputLayout;

   private final LinearLayout rootView;

   /**
    * Both names hold textViewDateofExit.
    */
   public final TextView text1, exitDateText;

   /**
    * Holds textViewMessage and, like text11, has no second name.
    */
   public final TextView text2;

   /**
    * Both names hold textViewName.
    */
   public final TextView text3, employeeNameText;

   /**
    * Both names hold textViewNote.
    */
   public final TextView text4, revisedNoticeText;

   /**
    * Both names hold textViewNoticePeriodDays.
    */
   public final TextView text5, noticePeriodText;

   /**
    * Both names hold textViewReason.
    */
   public final TextView text6, reasonText;

   /**
    * Both names hold textViewRecipient; recipientsButton is typed TextView, matching the lookup.
    */
   public final TextView text7, recipientsButton;

   /**
    * Both names hold textViewRemainingWorkingDays.
    */
   public final TextView text8, remainingDaysText;

   /**
    * Both names hold textViewRequestedDate.
    */
   public final TextView text9, revisedDateText;

   /**
    * Both names hold textViewResignationDate.
    */
   public final TextView text10, reportDateText;

   /**
    * Holds textViewReviseDate under a single name.
    */
   public final TextView text11;

   /**
    * Both names hold textViewSendername.
    */
   public final TextView text12, requestTitleText;

   /**
    * Both names hold textviewDateOfExitLable.
    */
   public final TextView text13, exitDateLabel;

   /**
    * Both names hold textviewRequesteddateLable.
    */
   public final TextView text14, revisedDateLabel;

   /**
    * Takes one parameter per view, not per field; each aliased pair is filled from a single
    * argument, so the two names can never refer to different views.
    */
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
    // Chained assignment sets approveButton first, then firstButton to the same value, so each
    // final field is still assigned exactly once.
    this.firstButton = this.approveButton = firstButton;
    this.secondButton = this.cancelButton = secondButton;
    this.thirdButton = this.rejectButton = thirdButton;
    this.fourthButton = this.revokeButton = fourthButton;
    this.avatarView = this.profileImage = avatarView;
    this.headerLayout = this.contentLayout = headerLayout;
    this.footerLayout = this.actionButtonsLayout = footerLayout;
    this.bodyLayout = this.revisedDateLayout = bodyLayout;
    this.recycler = this.approverRecyclerView = recycler;
    this.inputText = this.commentEditText = inputText;
    this.inputLayout = inputLayout;
    this.text1 = this.exitDateText = text1;
    this.text2 = text2;
    this.text3 = this.employeeNameText = text3;
    this.text4 = this.revisedNoticeText = text4;
    this.text5 = this.noticePeriodText = text5;
    this.text6 = this.reasonText = text6;
    this.text7 = this.recipientsButton = text7;
    this.text8 = this.remainingDaysText = text8;
    this.text9 = this.revisedDateText = text9;
    this.text10 = this.reportDateText = text10;
    this.text11 = text11;
    this.text12 = this.requestTitleText = text12;
    this.text13 = this.exitDateLabel = text13;
    this.text14 = this.revisedDateLabel = text14;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ListItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // as addView is called on it.
    View root = inflater.inflate(R.layout.activity_employee_exit_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked before the next one runs, so a missing view ends the block at once and
   * later views are not searched.
   */
  public static ListItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonApprove;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.buttonRevoke;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.imageViewProfileImage;
      CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The cast comes after the five buttons and the profile image are found; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.linearLayoutData;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutReviseDate;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewApproverWorkflow;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textInputEditmessage;
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMessage;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textViewDateofExit;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.textViewNoticePeriodDays;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textViewReason;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textViewRecipient;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.textViewRemainingWorkingDays;
      TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.textViewRequestedDate;
      TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.textViewResignationDate;
      TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.textViewReviseDate;
      TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.textViewSendername;
      TextView text12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.textviewDateOfExitLable;
      TextView text13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.textviewRequesteddateLable;
      TextView text14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      // rootView_ is passed twice, as the root and as headerLayout, which is how headerLayout,
      // contentLayout and getRoot end up as the same view.
      return new ListItemBinding2(rootView_, firstButton, secondButton, thirdButton,
          fourthButton, avatarView, rootView_, footerLayout, bodyLayout, recycler, inputText,
          inputLayout, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11,
          text12, text13, text14);
    }
    // id still holds the last ID tried; for example, if buttonReject is missing, id is
    // R.id.buttonReject and buttonRevoke onward were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
