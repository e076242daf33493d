/*
 * Shows one DeclaredValueLog as a date, an amount and an attachment icon, under StateBinding, and
 * reports taps on the icon. Three variables drive it: state on bit 0x1, enabled on 0x2 and option,
 * an ItemClickListener, on 0x4, with 0x8 for invalidateAll. executeBindings writes the text and
 * the icon's visibility, and attaches the click object only on a full pass.
 * _internalCallbackOnClick reads option and state at the moment it runs, not at bind time.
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

import app.adapter5.ReviewItemAdapter;
import app.adapter5.ReviewItemAdapter.ItemClickListener;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.DeclaredValueLog;

/**
 * Implementation of StateBinding for R.layout.lsv_sub_fbp_logs: one declared value with its
 * date. When enabled, the attachment icon shows and a tap on it hands the entry to
 * option.onItemClick.
 */
public class LsvSubFbpLogsBinding extends StateBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ImageView mboundView3;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  /**
   * A single click object for the icon, built in the constructor and never replaced. Changing
   * option therefore needs no new listener on the view.
   */
  private final View.OnClickListener mCallback1;

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    ReviewItemAdapter.ItemClickListener option = this.option;
    DeclaredValueLog state = this.state;
    if (option != null && state != null) {
      option.onItemClick(state);
    }
  }

  public LsvSubFbpLogsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root, date text, amount text and icon. With no id map, none of them is
    // found by view id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvSubFbpLogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The handler gets id 1 and this binding as its listener. It is created before invalidateAll
    // so the full pass has an object to attach.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 sits above the three variable bits, and it is the only bit that attaches the click
      // object.
      mDirtyFlags = 0x8L;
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
    // state, enabled and option are routed to their setters; anything else returns false.
    if (BR.state == variableId) {
      setState((DeclaredValueLog) variable);
    }
    else if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.option == variableId) {
      setOption((ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable DeclaredValueLog state) {
    this.state = state;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setOption(@Nullable ItemClickListener option) {
    // Setting option marks 0x4, which neither block of executeBindings tests. The click callback
    // reads this field when the tap happens, so no view needs rewriting.
    this.option = option;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.option);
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
    // 0xb is state, enabled and invalidate. For example, setEnabled(false) on a bound row gives
    // 0x2; since 0x2 & 0xb is nonzero, the icon hides and the text is rewritten from the same
    // state.
    if ((dirtyFlags & 0xbL) != 0) {
      DeclaredValueLog state = this.state;
      // safeUnbox turns a null enabled into false, so the icon stays hidden until enabled is set
      // to true.
      boolean enabled = safeUnbox(this.enabled);
      ViewBindingsKt.setDateText(this.mboundView1, state != null ? state.getDate() : null);
      // A null state shows a null date and an amount of 0.
      ViewBindingsKt.setAmountText(this.mboundView2, state != null ? state.getDeclaredValue() : 0);
      this.mboundView3.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
    // Only a full pass attaches the handler. Later variable changes keep using the one already
    // set.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView3.setOnClickListener(mCallback1);
    }
  }
}
