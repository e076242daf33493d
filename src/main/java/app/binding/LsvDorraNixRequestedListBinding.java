/*
 * Binds a three-label row of the lsv_punch_log_requested_list layout; the labels are passed to the
 * superclass as labelOne, labelTwo and labelThree. No id map is given, so the root and the labels
 * are found in slots 0 to 3 through mapBindings alone. The binding has no variables and only
 * clears its dirty flag. Callers create it through the static inflate and bind methods.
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
 * Implementation of TripleLabelBinding for R.layout.lsv_punch_log_requested_list, as the mapper creates it: one punch
 * of a punch-log request (LogSummaryAdapter sets its location, time and message).
 */
public class LsvDorraNixRequestedListBinding extends TripleLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvDorraNixRequestedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, then the three labels at 1, 2 and 3 in the order the constructor
    // passes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvDorraNixRequestedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These lines read the superclass fields, so they rely on the super call having stored the
    // three views first.
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit, standing for a full invalidation.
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
    // Refuses every id, as the row binds no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LsvDorraNixRequestedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates lsv_punch_log_requested_list through the default component with the given parent
    // and attach flag.
    return ViewDataBinding.<LsvDorraNixRequestedListBinding>inflateInternal(inflater, R.layout.lsv_punch_log_requested_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvDorraNixRequestedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvDorraNixRequestedListBinding bind(@NonNull View view) {
    // The cast holds for a view whose root was inflated from lsv_punch_log_requested_list.
    return (LsvDorraNixRequestedListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_punch_log_requested_list);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // No view depends on the flags, so the pass ends after clearing them.
      mDirtyFlags = 0;
    }

  }
}
