/*
 * Data-binding class for the single_text layout, which declares no variables. The constructor maps
 * the views, stores this binding on the root and schedules one rebind, after which executeBindings
 * only clears the dirty flag. The TextView with id label goes to the superclass, while the root
 * LinearLayout is kept here.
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

import io.hrms.ixnodor.R;

/**
 * Implementation of SingleTextBinding2 for R.layout.single_text, as the mapper creates it.
 */
public class SingleTextBinding2Impl extends SingleTextBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the label id to slot 1 of the bindings array. Slot 0 is the root, which is found by its
    // binding tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit for invalidateAll
  private long mDirtyFlags = -1L;

  public SingleTextBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 for the root and index 1 for label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SingleTextBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag removes the layout tag used during mapping; setRootTag then stores this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
