/*
 * View-binding holder for activity_profile_form with a LinearLayout root. inflate builds the tree,
 * and bind resolves twenty-three required children by ID, in a fixed order, into final typed
 * fields. layoutHeader is not looked up; it is the root itself. If any lookup returns null, bind
 * stops at that child and throws a NullPointerException with its resource name. Field names do not
 * always describe the view they hold, so check the ID used in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ProfileFormBinding {
  /**
   * Same object as layoutHeader; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, cast in bind, not a child lookup.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Holds the view with ID buttonDiscard; buttonCancel holds buttonGenerate, and buttonDelete
   * holds buttonGenerateApprove.
   */
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final CircleImageView avatar;

  /**
   * These five layouts hold, in order, linearLayoutData, linearLayoutInTime,
   * linearLayoutLeaveDeduction, linearLayoutLeaveType and linearLayoutOutTime.
   */
  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * inputLayout and inputText use IDs that differ only in the case of one letter,
   * textInputEditMessage and textInputEditmessage. Resource IDs are case-sensitive, so these are
   * two distinct views.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textAction;

  /**
   * Twenty-five positional arguments, many of the same type (eleven TextViews, six LinearLayouts
   * counting the root, three buttons). Swapping two of one type compiles but silently binds the
   * wrong view.
   */
  private ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHeader,
      @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonDelete, @NonNull CircleImageView avatar,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutNotes, @NonNull RecyclerView recyclerList,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputText,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textLabel,
      @NonNull TextView textValue, @NonNull TextView textHint, @NonNull TextView textError,
      @NonNull TextView textDetail, @NonNull TextView textCount, @NonNull TextView textStatus,
      @NonNull TextView textFooter, @NonNull TextView textAction) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.buttonSave = buttonSave;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.avatar = avatar;
    this.layoutName = layoutName;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutAddress = layoutAddress;
    this.layoutNotes = layoutNotes;
    this.recyclerList = recyclerList;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.textHint = textHint;
    this.textError = textError;
    this.textDetail = textDetail;
    this.textCount = textCount;
    this.textStatus = textStatus;
    this.textFooter = textFooter;
    this.textAction = textAction;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent;
    // attaching is done manually just below.
    View root = inflater.inflate(R.layout.activity_profile_form, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the character order of the IDs, with uppercase before lowercase. When several
    // children are missing, the one reported is the first in that order. A break leaves id holding
    // the failed ID.
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout fails with ClassCastException
      // immediately, before any missing-view check runs.
      LinearLayout layoutHeader = (LinearLayout) rootView;
      id = R.id.buttonDiscard;
      // findChildViewById casts to the declared type, so the view with ID buttonDiscard must be a
      // MaterialButton or the assignment throws ClassCastException; the same holds for every
      // lookup below.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonGenerate;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonGenerateApprove;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.imageViewProfileImage;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.linearLayoutData;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.linearLayoutInTime;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.linearLayoutLeaveDeduction;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.linearLayoutLeaveType;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.linearLayoutOutTime;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      // The list field is bound to recyclerViewApproverWorkflow.
      id = R.id.recyclerViewApproverWorkflow;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.textInputEditMessage;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditmessage;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // textTitle holds textViewIntime, textSubtitle holds textViewLeaveDeduction, textLabel holds
      // textViewLeaveType, and textValue holds textViewName.
      id = R.id.textViewIntime;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textViewLeaveDeduction;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewLeaveType;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // textHint holds textViewOuttime, textError holds textViewReason, textDetail holds
      // textViewRecipient, and textCount holds textViewRequestedDate.
      id = R.id.textViewOuttime;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textViewReason;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textViewRecipient;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.textViewRequestedDate;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // textStatus holds textViewSenderName, textFooter holds textViewSubrequestTypeName, and
      // textAction holds textViewdate, the last lookup in the order.
      id = R.id.textViewSenderName;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textViewSubrequestTypeName;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.textViewdate;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded. The root is passed both as rootView and, already cast,
      // as layoutHeader.
      return new ProfileFormBinding((LinearLayout) rootView, layoutHeader, buttonSave, buttonCancel,
          buttonDelete, avatar, layoutName, layoutEmail, layoutPhone, layoutAddress, layoutNotes,
          recyclerList, inputLayout, inputText, textTitle, textSubtitle, textLabel, textValue,
          textHint, textError, textDetail, textCount, textStatus, textFooter, textAction);
    }
    // Reached only after a break; getResourceName converts the failed numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
