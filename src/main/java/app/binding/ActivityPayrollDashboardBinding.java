/*
 * Data binding for activity_payroll_dashboard that declares no variables. It fills the root
 * ConstraintLayout and RecyclerView fields of RecyclerLayoutBinding from a two-slot array built by
 * mapBindings. The dirty-flag machinery is present, but executeBindings writes nothing to any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.activity_payroll_dashboard as the mapper creates it. RecyclerLayoutBinding.inflate casts
 * it to RecyclerLayoutBinding: the root ConstraintLayout is the container, and the list is found by its id.
 */
public class ActivityPayrollDashboardBinding extends RecyclerLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the recyclerView id to slot 1 of the bindings array; the root takes slot 0, which is
    // why mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityPayrollDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityPayrollDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
    // The root has been mapped and stored, so its binding tag is cleared.
    this.container.setTag(null);
    // Stores this binding on the root view so that a later bind call on the same view can find it.
    setRootTag(root);
    // Sets the dirty flag and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit in use, because with no variables the invalidateAll bit is the first
      // bit.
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
    // No variables are declared, so every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ActivityPayrollDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the data binding runtime using the default component, which builds this
    // class through its public constructor.
    return ViewDataBinding.<ActivityPayrollDashboardBinding>inflateInternal(inflater, R.layout.activity_payroll_dashboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayrollDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollDashboardBinding bind(@NonNull View view) {
    // The cast holds only if the view is the root of activity_payroll_dashboard.
    return (ActivityPayrollDashboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_payroll_dashboard);
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the only effect of a pass; after it, hasPendingBindings
    // returns false.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
