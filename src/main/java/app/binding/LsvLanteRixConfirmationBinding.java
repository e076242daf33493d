/*
 * Holds the views of one confirmation row, an icon and four text views under a linear layout, for
 * the ProfileSummaryBinding superclass, and declares no data variables. The constructor maps six
 * slots and passes slots 1 to 5 to the superclass, then clears the tags of all six views.
 * invalidateAll and executeBindings only set and clear one full-rebind bit. The static inflate and
 * bind methods build the binding from lsv_expense_claim_confirmation with the default binding
 * component.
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
 * Implementation of ProfileSummaryBinding for R.layout.lsv_expense_claim_confirmation, as the mapper creates it: one
 * item of an expense claim on the confirmation screen (RecordAdapter sets its views).
 */
public class LsvLanteRixConfirmationBinding extends ProfileSummaryBinding {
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

  public LsvLanteRixConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, and slots 1 to 5 are the icon and the name, email, phone and status
    // texts, in the order the superclass constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LsvLanteRixConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These fields belong to the superclass and are stored by the super call, so their tags can
    // only be cleared after it.
    this.icon.setTag(null);
    this.nameText.setTag(null);
    this.emailText.setTag(null);
    this.phoneText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one bit exists because the layout has no variables; 0x1 means a rebind is pending.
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
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LsvLanteRixConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout through the default binding component. When attachToRoot is false,
    // LayoutInflater uses a given parent only to build layout parameters.
    return ViewDataBinding.<LsvLanteRixConfirmationBinding>inflateInternal(inflater, R.layout.lsv_expense_claim_confirmation, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvLanteRixConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvLanteRixConfirmationBinding bind(@NonNull View view) {
    return (LsvLanteRixConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_expense_claim_confirmation);
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is the whole rebind: there is nothing to write, but after it
    // hasPendingBindings returns false.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
