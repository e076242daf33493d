/*
 * Binds an employee row of lsv_checklist_dalnevan_employee: it maps the root and the avatar and
 * name views, hands the latter two to AvatarItemBinding, and declares no variables. The
 * constructor maps the tree and calls invalidateAll to set the single dirty bit and schedule a
 * pass; executeBindings clears that bit without writing to any view. The static inflate and bind
 * methods create or attach the binding with the default binding component.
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

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Implementation of AvatarItemBinding for R.layout.lsv_checklist_dalnevan_employee (an employee a shared checklist
 * activity is shared with), as the mapper creates it.
 */
public class LsvChecklistDalnevanEmployeeBinding extends AvatarItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // avatarImage takes slot 1 and nameText slot 2, the order in which the parent constructor
    // receives them.
    sViewsWithIds.put(R.id.avatarImage, 1);
    sViewsWithIds.put(R.id.nameText, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvChecklistDalnevanEmployeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, avatar and name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvChecklistDalnevanEmployeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CircleImageView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's mapping tag once the reference is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no variables, 0x1 is the invalidateAll bit.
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
    // No variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LsvChecklistDalnevanEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and returns the binding made for it; attachToRoot decides whether the
    // row is added to root.
    return ViewDataBinding.<LsvChecklistDalnevanEmployeeBinding>inflateInternal(inflater, R.layout.lsv_checklist_dalnevan_employee, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvChecklistDalnevanEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is not attached; the caller places the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvChecklistDalnevanEmployeeBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout.
    return (LsvChecklistDalnevanEmployeeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_checklist_dalnevan_employee);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clears the flag under the lock; there is nothing to bind.
      mDirtyFlags = 0;
    }

  }
}
