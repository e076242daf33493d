/*
 * Holds the views of the attendance request row for data binding, each under every name the lists
 * use for it. It also holds the binding of the included approve/reject strip. The constructor
 * takes fourteen views and that one included binding, and stores most of them under several
 * fields. The root, card and profile image each have four names, and the message text has three,
 * so all names reach one view. The static inflate and bind methods create instances from
 * R.layout.lsv_attendance_request through ViewDataBinding, with the default binding component
 * unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_attendance_request, the request row of the attendance and approval
 * lists: requester photo, message, dates and times, comment, and the approve/reject strip
 * (R.layout.layout_request_approve_reject). The lists reach the same views by different
 * names; each alias below is the view it names.
 */
public abstract class ItemAttendanceRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same LinearLayout as rootLayout, as are rowLayout and layoutCard.
   */
  @NonNull
  public final LinearLayout fvBackground;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final MaterialCardView itemContainer;

  /**
   * Same card as itemContainer, as are cardView and layoutItem.
   */
  @NonNull
  public final MaterialCardView detailsView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView layoutItem;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Same CircleImageView as imgProfile, as are imageAvatar and imageViewProfile.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same TextView as tvTitle, as is textViewMessage.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Same LinearLayout as detailsLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView tvDates;

  /**
   * Same TextView as tvDates, as is textViewDate.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final TextView timeText;

  /**
   * Same TextView as timeText.
   */
  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final LinearLayout layoutEndTime;

  /**
   * Has only this one name, unlike the start time view.
   */
  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView txtComment;

  /**
   * Same TextView as txtComment.
   */
  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Same LinearLayout as footerLayout, as is actionLayout.
   */
  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Binding of the included approve/reject strip; actionsLayout and twoImages hold the same
   * object.
   */
  @NonNull
  public final IconTextBinding layoutActions;

  @NonNull
  public final IconTextBinding actionsLayout;

  @NonNull
  public final IconTextBinding twoImages;

  /**
   * Each parameter fills its own field and then every alias of it. Several parameters share a
   * type, so callers must keep this exact order; a swap would still compile.
   */
  protected ItemAttendanceRequestBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout rootLayout,
      MaterialCardView itemContainer,
      CircleImageView imgProfile,
      ImageView imgCheck,
      TextView tvTitle,
      LinearLayout detailsLayout,
      LinearLayout layoutDate,
      TextView tvDates,
      LinearLayout layoutStartTime,
      TextView timeText,
      LinearLayout layoutEndTime,
      TextView textViewEndTime,
      TextView txtComment,
      LinearLayout footerLayout,
      IconTextBinding layoutActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // All aliases are final and set from the same argument here, so they cannot point at different
    // views later.
    this.fvBackground = rootLayout;
    this.rowLayout = rootLayout;
    this.layoutCard = rootLayout;
    this.itemContainer = itemContainer;
    this.detailsView = itemContainer;
    this.cardView = itemContainer;
    this.layoutItem = itemContainer;
    this.imgProfile = imgProfile;
    this.avatarImage = imgProfile;
    this.imageAvatar = imgProfile;
    this.imageViewProfile = imgProfile;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
    this.descriptionText = tvTitle;
    this.textViewMessage = tvTitle;
    this.detailsLayout = detailsLayout;
    this.llContainer = detailsLayout;
    this.layoutDate = layoutDate;
    this.tvDates = tvDates;
    this.dateText = tvDates;
    this.textViewDate = tvDates;
    this.layoutStartTime = layoutStartTime;
    this.timeText = timeText;
    this.textViewStartTime = timeText;
    this.layoutEndTime = layoutEndTime;
    this.textViewEndTime = textViewEndTime;
    this.txtComment = txtComment;
    this.commentText = txtComment;
    this.footerLayout = footerLayout;
    this.statusContainer = footerLayout;
    this.actionLayout = footerLayout;
    this.layoutActions = layoutActions;
    this.actionsLayout = layoutActions;
    this.twoImages = layoutActions;
  }

  @NonNull
  public static ItemAttendanceRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lsv_attendance_request and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemAttendanceRequestBinding>inflateInternal(inflater, R.layout.lsv_attendance_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttendanceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: no container layout parameters and no attachment.
    return ViewDataBinding.<ItemAttendanceRequestBinding>inflateInternal(inflater, R.layout.lsv_attendance_request, null, false, component);
  }

  public static ItemAttendanceRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttendanceRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from lsv_attendance_request and casts the result to this type.
    return (ItemAttendanceRequestBinding) bind(component, view, R.layout.lsv_attendance_request);
  }
}
