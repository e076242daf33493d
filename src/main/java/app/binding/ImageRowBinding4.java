/*
 * Binds lsv_employee_drive, the drive's file and folder row, to the LinearIconCardBinding fields:
 * the root container, three icons, a details layout and its text. The layout declares no
 * variables, so setVariable and onFieldChange return false and executeBindings only resets the
 * dirty flag. Instances come from the two inflate methods, from bind on an already inflated view,
 * or from the public constructor. That constructor maps the six views and schedules one rebind.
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
 * Binding for R.layout.lsv_employee_drive as the mapper creates it: the drive's file and folder row
 * that SelectableDocumentAdapter inflates as LinearIconCardBinding.
 */
public class ImageRowBinding4 extends LinearIconCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fills slots 1 to 5 of the bindings array; mapBindings puts the root in slot 0 itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftIcon, 1);
    sViewsWithIds.put(R.id.centerIcon, 2);
    sViewsWithIds.put(R.id.rightIcon, 3);
    sViewsWithIds.put(R.id.detailsLayout, 4);
    sViewsWithIds.put(R.id.detailsText, 5);
  }

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ImageRowBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImageRowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root itself is the first view passed, so the base's first field and root are one
    // LinearLayout.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[4],
        (TextView) bindings[5]);
    // Clears the layout tag that mapBindings read on container, the root passed first above.
    // setRootTag then records this binding on the root so later lookups find it.
    this.container.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until that pass
    // runs.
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

  @NonNull
  public static ImageRowBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ImageRowBinding4>inflateInternal(inflater, R.layout.lsv_employee_drive, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageRowBinding4 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRowBinding4 bind(@NonNull View view) {
    // Binds a view inflated from lsv_employee_drive and casts the result to this class.
    return (ImageRowBinding4) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_employee_drive);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Resets the flags under the same lock that invalidateAll uses, so the two never interleave.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
