/*
 * Shows a list of review logs with a header TextView. The header holds the component name from a
 * ViewLogsResult2, and the RecyclerView is given a ReviewItemAdapter. setAdapter sets bit 0x1 and
 * setLogsResult sets bit 0x2, each requesting a rebind, while 0x4 means invalidate all.
 * executeBindings tests each view against its own mask, so a new adapter does not rewrite the text
 * and a new result does not re-attach the adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter5.ReviewItemAdapter;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.ViewLogsResult2;

/**
 * Implementation of ListBinding2 for R.layout.lsv_fbp_logs, as the mapper creates it.
 */
public class LsvFbpLogsBinding extends ListBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list is mapped by ID. The TextView at index 2 is found by its binding tag, which is
    // why mapBindings is asked for three slots.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvFbpLogsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvFbpLogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ListBinding2 receives only the RecyclerView, and the header text view is kept in this class.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 sits above the two variable bits, so both masks in executeBindings include it.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      // A value that is not a ReviewItemAdapter under BR.adapter throws a ClassCastException.
      setAdapter((ReviewItemAdapter) variable);
    }
    else if (BR.logsResult == variableId) {
      // A non-ViewLogsResult2 value under BR.logsResult fails this cast.
      setLogsResult((ViewLogsResult2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable ReviewItemAdapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLogsResult(@Nullable ViewLogsResult2 logsResult) {
    this.logsResult = logsResult;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of BR.logsResult are told now, and the header changes on the requested rebind.
    notifyPropertyChanged(BR.logsResult);
    super.requestRebind();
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
    // 0x6 means logsResult (0x2) or invalidate (0x4). On the first pass the flags are 0x4, so the
    // header is set, to null if no result has arrived yet.
    if ((dirtyFlags & 0x6L) != 0) {
      // The salary component whose declared values are logged below.
      TextViewBindingAdapter.setText(this.mboundView2, logsResult == null ? null : logsResult.getComponentName());
    }
    // 0x5 means adapter (0x1) or invalidate (0x4). With a null adapter setSubAdapter is not
    // called, so the list keeps whatever adapter it already had.
    if ((dirtyFlags & 0x5L) != 0 && adapter != null) {
      ViewBindingsKt.setSubAdapter(this.recyclerView, adapter);
    }

  }
}
