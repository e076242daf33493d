/*
 * Binds an employee expense request card that embeds the layout_request_approve_reject layout as a
 * nested binding. The include is mapped to slot 3, so bindings[3] is a binding object rather than
 * a view, and it reaches the superclass as headerItem. The other ten slots are views found by id,
 * plus the root at slot 0. Invalidation, pending checks and rebinding are all forwarded to
 * headerItem, keeping the nested layout in step with this one. This binding has no variables of
 * its own.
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

import com.google.android.material.card.MaterialCardView;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Implementation of ProfileCardBinding5 for R.layout.lsv_emp_expense_request, as the mapper creates it.
 */
public class LsvEmpExpenseRequestBinding extends ProfileCardBinding5 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots. setIncludes says the view in slot 0 includes one layout whose binding goes in
    // slot 3, which is why the id map skips index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"layout_request_approve_reject"}, new int[] {3}, new int[] {R.layout.layout_request_approve_reject});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.avatarImage, 2);
    sViewsWithIds.put(R.id.firstRowLayout, 4);
    sViewsWithIds.put(R.id.secondRowLayout, 5);
    sViewsWithIds.put(R.id.thirdRowLayout, 6);
    sViewsWithIds.put(R.id.cardView, 7);
    sViewsWithIds.put(R.id.firstText, 8);
    sViewsWithIds.put(R.id.secondText, 9);
    sViewsWithIds.put(R.id.thirdText, 10);
    sViewsWithIds.put(R.id.fourthText, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvEmpExpenseRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must equal the IncludedLayouts size of 12: slot 0 is the root, slot 3 is the
    // include, and slots 1, 2 and 4 to 11 are found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LsvEmpExpenseRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (CircleImageView) bindings[2],
        (IconTextBinding) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (MaterialCardView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers headerItem as contained in this binding, so its rebinds are run as part of this
    // one.
    setContainedBinding(this.headerItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the nested binding too makes both redraw on the next pass.
    headerItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are clear.
    if (headerItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are handled at this level.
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

    // Runs the nested binding's pending work within this pass; no view of this layout reads the
    // flags.
    executeBindingsOn(headerItem);
  }
}
