/*
 * Holds typed references to the views of one inflated current_shift_policy layout so callers avoid
 * repeated findViewById calls. Both inflate overloads build the view tree and pass it to bind,
 * which resolves each required child by id in a fixed order. It either constructs the object or
 * throws for the first id it cannot find. The root stays private behind getRoot; the other
 * references are public final fields set once by the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ListHeaderBinding;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of current_shift_policy (CurrentShiftPolicyActivity): the shift
 * name, start and end, the attendance, device and week-off policy names, the content panel and
 * the no-internet panel with its retry button.
 */
public final class DriveListener implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvShiftStart;

  @NonNull
  public final TextView tvShiftEnd;

  @NonNull
  public final TextView tvAttendancePolicy;

  @NonNull
  public final TextView tvDevicePolicy;

  @NonNull
  public final TextView tvWeekOffPolicy;

  /**
   * A nested binding rather than a plain view: bind finds the included block by its id and hands
   * it to ListHeaderBinding.bind, so views inside that block are reached through this field.
   */
  @NonNull
  public final ListHeaderBinding layoutNoInternet;

  private DriveListener(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvShiftName, @NonNull TextView tvShiftStart, @NonNull TextView tvShiftEnd,
      @NonNull TextView tvAttendancePolicy, @NonNull TextView tvDevicePolicy,
      @NonNull TextView tvWeekOffPolicy, @NonNull ListHeaderBinding layoutNoInternet) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvShiftName = tvShiftName;
    this.tvShiftStart = tvShiftStart;
    this.tvShiftEnd = tvShiftEnd;
    this.tvAttendancePolicy = tvAttendancePolicy;
    this.tvDevicePolicy = tvDevicePolicy;
    this.tvWeekOffPolicy = tvWeekOffPolicy;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveListener inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; the parent,
    // when given, still supplies layout params. Attaching then happens by hand, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.current_shift_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveListener bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error code below; reaching the
    // return means all eight views were found.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvShiftName;
      TextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tvShiftStart;
      TextView tvShiftStart = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftStart == null) {
        break missingId;
      }

      id = R.id.tvShiftEnd;
      TextView tvShiftEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftEnd == null) {
        break missingId;
      }

      id = R.id.tvAttendancePolicy;
      TextView tvAttendancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendancePolicy == null) {
        break missingId;
      }

      id = R.id.tvDevicePolicy;
      TextView tvDevicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePolicy == null) {
        break missingId;
      }

      id = R.id.tvWeekOffPolicy;
      TextView tvWeekOffPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOffPolicy == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternetView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetView == null) {
        break missingId;
      }
      ListHeaderBinding layoutNoInternet = ListHeaderBinding.bind(layoutNoInternetView);

      // The root is cast only after every lookup succeeds, so a layout whose top view is not a
      // LinearLayout fails here with ClassCastException.
      return new DriveListener((LinearLayout) rootView, layoutContent, tvShiftName, tvShiftStart,
          tvShiftEnd, tvAttendancePolicy, tvDevicePolicy, tvWeekOffPolicy, layoutNoInternet);
    }
    // Each lookup sets id before searching, so id names the view that failed. Example: if
    // tvShiftEnd is absent, id holds R.id.tvShiftEnd and getResourceName gives a name like
    // "<package>:id/tvShiftEnd". tvAttendancePolicy and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
