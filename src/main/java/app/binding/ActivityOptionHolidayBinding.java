/*
 * Holds typed references to the views of the activity_option_holiday layout, whose root must be a
 * LinearLayout. Callers either inflate the layout with inflate, which hands the new view tree to
 * bind, or pass an existing tree straight to bind. bind looks up sixteen child views by id in a
 * fixed order and builds the object only when every one is found. The first id that is not found
 * stops the lookup and raises a NullPointerException naming that id's resource name, so a
 * half-filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_option_holiday.
 */
public final class ActivityOptionHolidayBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; getRoot returns it, and it is the view
   * to hand to setContentView or to add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout approvedSection;

  @NonNull
  public final RecyclerView approvedRecycler;

  @NonNull
  public final LinearLayout deletedSection;

  @NonNull
  public final RecyclerView deletedRecycler;

  @NonNull
  public final RecyclerView approverRecycler;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRevoke;

  /**
   * Despite the button-style name, this view is looked up and stored as a TextView, so the layout
   * may use any TextView subclass for it.
   */
  @NonNull
  public final TextView btnRecipient;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * sixteen lookups returned non-null views.
   */
  private ActivityOptionHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView,
      @NonNull TextView nameText,
      @NonNull TextView descriptionText,
      @NonNull LinearLayout approvedSection,
      @NonNull RecyclerView approvedRecycler,
      @NonNull LinearLayout deletedSection,
      @NonNull RecyclerView deletedRecycler,
      @NonNull RecyclerView approverRecycler,
      @NonNull EditText commentInput,
      @NonNull LinearLayout actionButtonsLayout,
      @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnRevoke,
      @NonNull TextView btnRecipient) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.approvedSection = approvedSection;
    this.approvedRecycler = approvedRecycler;
    this.deletedSection = deletedSection;
    this.deletedRecycler = deletedRecycler;
    this.approverRecycler = approverRecycler;
    this.commentInput = commentInput;
    this.actionButtonsLayout = actionButtonsLayout;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnCancel = btnCancel;
    this.btnRevoke = btnRevoke;
    this.btnRecipient = btnRecipient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the layout root's
    // layout parameters, and the view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is used only to resolve layout
    // parameters and the returned root is the layout's own root. Attaching is then done by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_option_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionHolidayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below; the only
    // normal exit from the block is the return at its end.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the views below rootView for the id and returns null when
      // nothing matches.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.approvedSection;
      LinearLayout approvedSection = ViewBindings.findChildViewById(rootView, id);
      if (approvedSection == null) {
        break missingId;
      }

      id = R.id.approvedRecycler;
      RecyclerView approvedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (approvedRecycler == null) {
        break missingId;
      }

      id = R.id.deletedSection;
      LinearLayout deletedSection = ViewBindings.findChildViewById(rootView, id);
      if (deletedSection == null) {
        break missingId;
      }

      id = R.id.deletedRecycler;
      RecyclerView deletedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deletedRecycler == null) {
        break missingId;
      }

      id = R.id.approverRecycler;
      RecyclerView approverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (approverRecycler == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.actionButtonsLayout;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRevoke;
      MaterialButton btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.btnRecipient;
      TextView btnRecipient = ViewBindings.findChildViewById(rootView, id);
      if (btnRecipient == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root of any type other than
      // LinearLayout throws ClassCastException at this point.
      return new ActivityOptionHolidayBinding((LinearLayout) rootView, contentLayout, imageView, nameText, descriptionText, approvedSection, approvedRecycler, deletedSection, deletedRecycler, approverRecycler, commentInput, actionButtonsLayout, btnApprove, btnReject, btnCancel, btnRevoke, btnRecipient);
    }
    // Turns the numeric id into its resource name for the message. For example, if btnRevoke is
    // absent, the exception text ends with btnRevoke's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
