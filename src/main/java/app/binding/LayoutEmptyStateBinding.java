/*
 * Binds layout_empty_state, the empty and no-data panel, to the fields of EmptyStateBinding2: the
 * root panel, image, title, message, action button and content view. The root is both the base's
 * first view and the private mboundView0. No variables exist, so setVariable refuses every id.
 * executeBindings only resets the flags that invalidateAll sets.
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

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.layout_empty_state, the empty and no-data panel. The screens that include it
 * call the panel, its icon, title and message by several names; each name below is the same view.
 */
public class LayoutEmptyStateBinding extends EmptyStateBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fills slots 1 to 5 with the five child ids; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.emptyStateAction, 4);
    sViewsWithIds.put(R.id.contentView, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LayoutEmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] goes to the base here and to mboundView0 below: two references to the one root.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (MaterialButton) bindings[4],
        (LinearLayout) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings matched, before setRootTag records the binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings is true.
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

  }
}
