/*
 * Binds a profile_card_7 view whose fifteen slots hold fourteen views plus the binding of an
 * included approve/reject layout. That child binding is registered as contained, and each method
 * that tracks pending work forwards to it: invalidateAll invalidates it, hasPendingBindings asks
 * it when this binding has nothing pending, and executeBindings runs it after clearing this
 * binding's flag.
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
 * Binding for R.layout.profile_card_7, the row of the leave, optional-holiday and gift request
 * lists: photo, seven texts, header/body/footer/action layouts and the approve/reject strip
 * (R.layout.layout_request_approve_reject, slot 14). The other views are tagged binding_0 to binding_13.
 */
public class ProfileCardBinding7Impl extends ProfileCardBinding7 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Declares that the view in slot 0 holds one include of layout_request_approve_reject, whose
    // binding mapBindings stores in slot 14.
    sIncludes.setIncludes(0, new String[] {"layout_request_approve_reject"}, new int[] {14}, new int[] {R.layout.layout_request_approve_reject});
    sViewsWithIds = null;
  }

  // one bit for invalidateAll; there are no variables
  private long mDirtyFlags = -1L;

  public ProfileCardBinding7Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ProfileCardBinding7Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // super takes actionLayout, imageIcon, titleBinding, bodyLayout, layoutFooter, layoutHeader,
    // rootLayout, cardView, then text1 to text7.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[13],
        (CircleImageView) bindings[3],
        (IconTextBinding) bindings[14],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[0],
        (MaterialCardView) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11]);
    // Stops at 14 because slot 14 holds a binding, not a View, so casting it would fail; slots 0
    // to 13 have their binding tags cleared.
    for (int i = 0; i < 14; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending when either this binding's flag is set or the included layout still has work.
    return titleBinding.hasPendingBindings();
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass as this one.
    executeBindingsOn(titleBinding);
  }
}
