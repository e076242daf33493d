/*
 * Concrete binding for a claim list row. The library's mapper creates it from the row's root, and
 * mapBindings collects the root and five views into one array whose slots follow the id table. The
 * five views go to the superclass by slot, and since no variables are declared, the binding pass
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Implementation of LinearIconItemBinding for R.layout.lsv_claim_request (a claim of the claim list,
 * adapter/CategoryAdapter), as the mapper creates it.
 */
public class CardItemBinding4 extends LinearIconItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so these
    // start at 1.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.leftIcon, 2);
    sViewsWithIds.put(R.id.rightIcon, 3);
    sViewsWithIds.put(R.id.primaryText, 4);
    sViewsWithIds.put(R.id.secondaryText, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public CardItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus the five ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout carries so setRootTag can store this binding on the root for later
    // lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no variables, 0x1 is the only bit; any non-zero value keeps hasPendingBindings true
      // until executeBindings runs.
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
    // No variables are declared, so every id is rejected with false.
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
      // Copied and cleared under the lock so a change made during the pass stays pending for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
