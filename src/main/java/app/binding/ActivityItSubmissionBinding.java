/*
 * Data-binding implementation for the IT submission screen: it maps the root and seven views found
 * by id into SubmissionBinding, then wires them to an ITSubmissionActivity and a visibility flag.
 * setActivity and setVisible each set one dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the views those bits select.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.payroll.view.ITSubmissionActivity;

/**
 * Implementation of SubmissionBinding for R.layout.activity_i_t_submission, as the mapper creates it.
 */
public class ActivityItSubmissionBinding extends SubmissionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 follow this order and must match the casts in the private constructor.
    sViewsWithIds.put(R.id.materialButton, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.relativeLayout1, 3);
    sViewsWithIds.put(R.id.recyclerView1, 4);
    sViewsWithIds.put(R.id.recyclerView2, 5);
    sViewsWithIds.put(R.id.relativeLayout2, 6);
    sViewsWithIds.put(R.id.textView, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityItSubmissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityItSubmissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (MaterialButton) bindings[1],
        (ImageView) bindings[2],
        (RelativeLayout) bindings[3],
        (RecyclerView) bindings[4],
        (RecyclerView) bindings[5],
        (RelativeLayout) bindings[6],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is invalidate-all; activity is 0x1 and visible 0x2.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((ITSubmissionActivity) variable);
    }
    else if (BR.visible == variableId) {
      // A value that is not a Boolean throws ClassCastException here.
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ITSubmissionActivity activity) {
    this.activity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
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
    // Read once into a local so both click lambdas act on the same activity, even if setActivity
    // runs again before the next pass.
    final ITSubmissionActivity activityValue = activity;
    // Runs on an activity change or invalidate-all (0x1 | 0x4); a null activity removes both click
    // listeners.
    if ((dirtyFlags & 0x5L) != 0) {
      this.submitButton.setOnClickListener(activityValue == null ? null : v -> activityValue.submitIfValid());
      this.iconImage.setOnClickListener(activityValue == null ? null : v -> activityValue.goBack());
    }
    // Runs on a visibility change or invalidate-all (0x2 | 0x4). safeUnbox maps null to false, so
    // a null or false visible shows the button and true hides it.
    if ((dirtyFlags & 0x6L) != 0) {
      // visible carries isExpired: an expired window takes no proofs.
      this.submitButton.setVisibility(safeUnbox(visible) ? View.GONE : View.VISIBLE);
    }
  }
}
