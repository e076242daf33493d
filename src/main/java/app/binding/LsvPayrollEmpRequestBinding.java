/*
 * Binds one employee payroll request row: a root LinearLayout and seven id-mapped views, among
 * them an avatar, three texts and two icons. The setters store the request data or the action
 * listener, set a dirty bit and request a rebind. executeBindings fills the avatar and texts
 * through ViewBindingsKt helpers when the data or full-invalidation bit is dirty. It also attaches
 * three ClickHandler callbacks on a full invalidation. Each tap comes back through
 * _internalCallbackOnClick with its source id, which reads the current fields and calls the
 * listener.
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

import adapter2.RequestActionListener;
import app.submission.PayrollEmpRequestListData;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of ProfileCardBinding6 for R.layout.lsv_payroll_emp_request, as the mapper creates it.
 */
public class LsvPayrollEmpRequestBinding extends ProfileCardBinding6 implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 7 follow this order, and the private constructor casts them in the same order for
    // the superclass, so both lists must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageFirst, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.imageSecond, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.subtitleText, 6);
    sViewsWithIds.put(R.id.footerText, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  // the row opens the request (1), its icons approve (2) or reject (3) it
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;

  public LsvPayrollEmpRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root in slot 0 plus seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LsvPayrollEmpRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (CircleImageView) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The numbers 1, 2 and 3 given here come back as sourceId in _internalCallbackOnClick. They
    // are built before invalidateAll so the first executeBindings can attach them.
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 replaces the -1L start value, leaving only the full-invalidation bit set.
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
    // Any other id is refused with false and changes nothing.
    if (BR.firstModel == variableId) {
      setFirstModel((PayrollEmpRequestListData) variable);
    }
    else if (BR.secondModel == variableId) {
      setSecondModel((RequestActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstModel(@Nullable PayrollEmpRequestListData firstModel) {
    // Bit 0x1 is the one executeBindings tests, together with 0x4, to refresh the avatar and
    // texts.
    this.firstModel = firstModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.firstModel);
    super.requestRebind();
  }

  @Override
  public void setSecondModel(@Nullable RequestActionListener secondModel) {
    this.secondModel = secondModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondModel);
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
    PayrollEmpRequestListData item = firstModel;
    // 0x5 is the data bit (0x1) or the full bit (0x4); a new listener alone (0x2) refreshes
    // nothing. Null data leaves the previous texts and avatar.
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
      ViewBindingsKt.loadAvatar(this.avatar, item.getImagePath());
      ViewBindingsKt.setRequestMessage(this.titleText, item.getDeclarationTypeId(), item.getEmployeeId(), item.getSenderId(),
          item.getEmployeeName(), item.getSenderName());
      ViewBindingsKt.setRangeText(this.subtitleText, item.getPayrollCycleStartDate(), item.getPayrollCycleEndDate());
      ViewBindingsKt.setRequestedOnText(this.footerText, item.getReqAddedDate());
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The callbacks are fixed objects that read firstModel and secondModel only when tapped, so
      // attaching them once stays correct after later setter calls.
      this.mboundView0.setOnClickListener(mCallback1);
      this.imageFirst.setOnClickListener(mCallback2);
      this.imageSecond.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    RequestActionListener listener = secondModel;
    // A tap while either field is null is dropped without effect.
    if (listener == null || firstModel == null) return;
    // Source 1 opens the request; any other source becomes an action code, 2 for source 2 and 4
    // otherwise, so a tap on the second icon (source 3) passes 4.
    if (sourceId == 1) listener.onRequestSelected(firstModel);
    else listener.onRequestAction(firstModel, sourceId == 2 ? 2 : 4);
  }
}
