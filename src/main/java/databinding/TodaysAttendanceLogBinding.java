/*
 * Holds typed references to the todays_attendance_log layout: a RecyclerView for the day's logs, a
 * LinearLayout for the no-logs state, a view-all MaterialButton and a nested ListHeaderBinding for
 * the layoutNoInternet view. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and builds the binding only when all four are present. The nested part is found as a
 * plain View and then passed to ListHeaderBinding.bind, and the resulting binding is what gets
 * stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ListHeaderBinding;
import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of todays_attendance_log.
 */
public final class TodaysAttendanceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTodaysLogs;

  @NonNull
  public final LinearLayout layoutNoLogs;

  @NonNull
  public final MaterialButton btnViewAllLogs;

  /**
   * This field holds a binding object rather than a view.
   */
  @NonNull
  public final ListHeaderBinding layoutNoInternet;

  private TodaysAttendanceLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTodaysLogs,
      @NonNull LinearLayout layoutNoLogs,
      @NonNull MaterialButton btnViewAllLogs,
      @NonNull ListHeaderBinding layoutNoInternet) {
    this.rootView = rootView;
    this.rvTodaysLogs = rvTodaysLogs;
    this.layoutNoLogs = layoutNoLogs;
    this.btnViewAllLogs = btnViewAllLogs;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysAttendanceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysAttendanceLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.todays_attendance_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysAttendanceLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTodaysLogs;
      RecyclerView rvTodaysLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvTodaysLogs == null) {
        break missingId;
      }

      id = R.id.layoutNoLogs;
      LinearLayout layoutNoLogs = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLogs == null) {
        break missingId;
      }

      id = R.id.btnViewAllLogs;
      MaterialButton btnViewAllLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllLogs == null) {
        break missingId;
      }

      // This id is checked like the others. A missing container therefore fails here under its own
      // name, before ListHeaderBinding.bind is ever called.
      id = R.id.layoutNoInternet;
      View layoutNoInternetView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetView == null) {
        break missingId;
      }
      ListHeaderBinding layoutNoInternet = ListHeaderBinding.bind(layoutNoInternetView);

      return new TodaysAttendanceLogBinding((LinearLayout) rootView, rvTodaysLogs, layoutNoLogs, btnViewAllLogs, layoutNoInternet);
    }
    // This line is reached only through a break, and id then holds the first of the four ids whose
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
