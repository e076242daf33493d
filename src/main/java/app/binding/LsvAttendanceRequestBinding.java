/*
 * Binds the attendance request row together with its included approve/reject strip. mapBindings
 * fills fifteen slots: the root at 0, the id-mapped views at 1 to 13 and the included layout's
 * binding at 14, all handed to ItemAttendanceRequestBinding, where the strip is layoutActions. The
 * row has no variables, so its own dirty bit records only a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the strip's binding, so row and strip
 * are invalidated, checked and executed together.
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

import com.google.android.material.card.MaterialCardView;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_attendance_request, the request row of the attendance and approval
 * lists: requester photo, message, dates and times, comment, and the approve/reject strip
 * (R.layout.layout_request_approve_reject). The lists reach the same views by different
 * names; each alias below is the view it names.
 */
public class LsvAttendanceRequestBinding extends ItemAttendanceRequestBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fifteen slots in the bindings array. The include sits inside the view at slot 0, the root,
    // under the tag layout_request_approve_reject, and its binding goes to slot 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, new String[] {"layout_request_approve_reject"}, new int[] {14}, new int[] {R.layout.layout_request_approve_reject});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemContainer, 1);
    sViewsWithIds.put(R.id.imgProfile, 2);
    sViewsWithIds.put(R.id.imgCheck, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.detailsLayout, 5);
    sViewsWithIds.put(R.id.layoutDate, 6);
    sViewsWithIds.put(R.id.tvDates, 7);
    sViewsWithIds.put(R.id.layoutStartTime, 8);
    sViewsWithIds.put(R.id.timeText, 9);
    sViewsWithIds.put(R.id.layoutEndTime, 10);
    sViewsWithIds.put(R.id.textViewEndTime, 11);
    sViewsWithIds.put(R.id.txtComment, 12);
    sViewsWithIds.put(R.id.footerLayout, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvAttendanceRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Must match the size given to IncludedLayouts, so that slot 14 exists for the included
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LsvAttendanceRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is passed to the parent as its first view and is also kept below as mboundView0.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (MaterialCardView) bindings[1],
        (CircleImageView) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (TextView) bindings[7],
        (LinearLayout) bindings[8],
        (TextView) bindings[9],
        (LinearLayout) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (LinearLayout) bindings[13],
        (IconTextBinding) bindings[14]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks the strip's binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutActions);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The strip is invalidated as well, so a full rebind of the row also redoes the strip's
    // bindings.
    layoutActions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A row with nothing of its own pending still reports pending work while the strip has some.
    if (layoutActions.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No row-level variables, so every id is refused here.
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

    // Runs the strip's pending bindings within this pass, after the row's own flags have been
    // cleared.
    executeBindingsOn(layoutActions);
  }
}
