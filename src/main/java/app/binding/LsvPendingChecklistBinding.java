/*
 * Binds a pending-checklist row with no variables. The root LinearLayout, an icon and two texts
 * found by id are handed to ImageRowBinding3, whose containerLayout field then holds the root.
 * Static inflate and bind helpers create or attach the binding for this layout through the default
 * component. The dirty-flag cycle runs without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Implementation of ImageRowBinding3 for R.layout.lsv_pending_checklist (a checklist activity row), as the
 * mapper creates it.
 */
public class LsvPendingChecklistBinding extends ImageRowBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 must match the casts in the private constructor; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
  }

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvPendingChecklistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvPendingChecklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    // The root is reached through the superclass field because this class keeps no root field of
    // its own; setRootTag then marks the root with this binding.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit is the full-invalidation bit; hasPendingBindings reports true until
      // executeBindings clears it.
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
    // No variables exist here, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LsvPendingChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates this layout and returns its binding; with attachToRoot false the root is not added
    // to the parent.
    return ViewDataBinding.<LsvPendingChecklistBinding>inflateInternal(inflater, R.layout.lsv_pending_checklist, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvPendingChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvPendingChecklistBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return (LsvPendingChecklistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_pending_checklist);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Nothing is bound, so taking and clearing the flag is all that happens.
      mDirtyFlags = 0;
    }

  }
}
