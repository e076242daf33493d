/*
 * Binds an employee request header that includes layout_request_approve_reject. The nested binding
 * from slot 3 reaches the superclass and is used here as mSummaryCard. Views in slots 1, 2 and 4
 * to 9 are found by id, and slot 0 is the root. Every invalidation, pending check and rebind is
 * passed on to mSummaryCard after this binding handles its own flag. No variables are declared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Implementation of ProfileHeaderBinding for R.layout.lsv_emp_request, as the mapper creates it.
 */
public class LsvEmpRequestBinding extends ProfileHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Ten slots; slot 3 is reserved for the included layout's binding, so the id map leaves it
    // out.
    sIncludes.setIncludes(0, new String[] {"layout_request_approve_reject"}, new int[] {3}, new int[] {R.layout.layout_request_approve_reject});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.ivOpen, 2);
    sViewsWithIds.put(R.id.reviewFDT, 4);
    sViewsWithIds.put(R.id.reviewFDTDead, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvQuickRole, 7);
    sViewsWithIds.put(R.id.tvQuickSub3, 8);
    sViewsWithIds.put(R.id.tvQuickSub4, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvEmpRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 10 matches the IncludedLayouts size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LsvEmpRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (CircleImageView) bindings[2],
        (IconTextBinding) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of mSummaryCard, so the nested binding's rebinds run
    // through this one.
    setContainedBinding(this.mSummaryCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Forwarding keeps the nested binding fully redrawn whenever this one is.
    mSummaryCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flags, so the nested binding is asked only when this one
    // has no pending work.
    if (mSummaryCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // No view of this layout reads the flags; the pass only drives the nested binding.
    executeBindingsOn(mSummaryCard);
  }
}
