/*
 * Holds typed references to the 22 views of one inflated form layout plus its LinearLayout root.
 * inflate builds the view tree and passes it to bind, which looks up each child by id in a fixed
 * order. bind returns a binding only when every lookup succeeds, and otherwise throws naming the
 * first id it could not find. Every field is final and set once, so the binding reflects the tree
 * as it stood when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

public final class RadioFormBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are filled from ids in this order: buttonApprove, buttonCancel, buttonReject,
   * buttonRevoke.
   */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  /**
   * Looked up with id imageViewAttachment.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Not looked up: bind passes the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Comes from id linearLayoutData; footerContainer below comes from linearLayoutTime.
   */
  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Comes from id recyclerViewApproverWorkflow.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Comes from id textInputEditMessage, while inputField comes from textInputEditmessage; the two
   * ids differ only in the case of one letter and are separate R fields.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * The nine text views are filled from ids in this order: textViewDate, textViewDuration,
   * textViewLeaveBalance, textViewName, textViewReason, textViewRecipient, textViewRequestedDate,
   * textViewSendername, textViewTime, matching primaryText through valueText as declared.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private RadioFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton, @NonNull ImageView avatarImage,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout bodyContainer, @NonNull LinearLayout footerContainer,
      @NonNull RadioGroup optionGroup, @NonNull RecyclerView itemList,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputField,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView detailText,
      @NonNull TextView statusText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView noteText, @NonNull TextView tagText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.avatarImage = avatarImage;
    this.profileImage = profileImage;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.footerContainer = footerContainer;
    this.optionGroup = optionGroup;
    this.itemList = itemList;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so bind always receives the layout's
    // own root; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the id that failed. Lookups run top to bottom
    // and stop at the first miss, so if both buttonApprove and buttonCancel were absent only
    // buttonApprove is reported.
    missingId: {
      id = R.id.buttonApprove;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.buttonRevoke;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.imageViewAttachment;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imageViewProfileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the root is not a
      // LinearLayout, before any later id is checked.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.linearLayoutData;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutTime;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewApproverWorkflow;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.textInputEditMessage;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditmessage;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.textViewLeaveBalance;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textViewReason;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.textViewRecipient;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textViewRequestedDate;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.textViewSendername;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and headerContainer are the same
      // object.
      return new RadioFormBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton,
          fourthButton, avatarImage, profileImage, headerContainer, bodyContainer, footerContainer,
          optionGroup, itemList, inputLayout, inputField, primaryText, secondaryText, detailText,
          statusText, amountText, dateText, noteText, tagText, valueText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
