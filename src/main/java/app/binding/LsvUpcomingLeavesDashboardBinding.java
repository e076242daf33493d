/*
 * Binds the root of one upcoming leave row and passes its three TextViews (textFirst, textSecond,
 * textThird) to ThreeTextBinding. No variables are declared, so this binding writes nothing into
 * those views. The static inflate and bind helpers pass the default DataBindingComponent and this
 * layout's id. The constructor marks the binding dirty, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Implementation of ThreeTextBinding for R.layout.lsv_upcoming_leaves_dashboard, as the mapper
 * creates it: one upcoming leave or holiday row (symbol, date, name) for TravelAdapter and
 * LocaleAdapter.
 */
public class LsvUpcomingLeavesDashboardBinding extends ThreeTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textFirst, 1);
    sViewsWithIds.put(R.id.textSecond, 2);
    // The base class receives these three views by position, slots 1 to 3. Changing the numbering
    // changes which field holds which view.
    sViewsWithIds.put(R.id.textThird, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvUpcomingLeavesDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvUpcomingLeavesDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag, because there are no variables to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LsvUpcomingLeavesDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates lsv_upcoming_leaves_dashboard with the default component. When attachToRoot is
    // true, the view is also added to root.
    return ViewDataBinding.<LsvUpcomingLeavesDashboardBinding>inflateInternal(inflater, R.layout.lsv_upcoming_leaves_dashboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvUpcomingLeavesDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view, so no parent-based layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvUpcomingLeavesDashboardBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from lsv_upcoming_leaves_dashboard.
    return (LsvUpcomingLeavesDashboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_upcoming_leaves_dashboard);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Setting the flag to zero is what makes hasPendingBindings return false once this pass has
      // run.
      mDirtyFlags = 0;
    }

  }
}
