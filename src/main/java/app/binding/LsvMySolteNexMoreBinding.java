/*
 * Binds a two-view row, a LinearLayout root holding one TextView, to a text string and a click
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. A tap on the root goes through a ClickHandler with id 1 to
 * _internalCallbackOnClick, which calls onMoreClick on whatever item is set at that moment.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter3.LimitedAdapter;
import callback.ClickHandler;
import adapter3.LimitedAdapter.OnItemClickListener;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of TextItemBinding for R.layout.lsv_my_floor_desk_more, as the mapper creates it.
 */
public class LsvMySolteNexMoreBinding extends TextItemBinding implements ClickHandler.Listener {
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
  private final View.OnClickListener mCallback1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvMySolteNexMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 2 views with no id map and no includes, so index 0 is the root and
    // index 1 is the TextView, as the constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvMySolteNexMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Created once and attached in executeBindings; the id 1 comes back as sourceId, but the click
    // method does not branch on it.
    this.mCallback1 = new ClickHandler(this, 1);
    // Replaces the initial -1 with 0x4, so the first executeBindings writes the text and attaches
    // the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 sits above the two variable bits, 0x1 for text and 0x2 for item, so both tests in
      // executeBindings pass on a full rebind.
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
    // Any id other than text or item returns false and changes nothing; a value of the wrong type
    // fails at the cast.
    if (BR.text == variableId) {
      setText((String) variable);
    }
    else if (BR.item == variableId) {
      setItem((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable OnItemClickListener item) {
    this.item = item;
    synchronized (this) {
      // Changing only the item updates no view, because executeBindings never reads this.item; the
      // click method picks up the new value on the next tap.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The "+N" cell opens the whole floor; with no listener the click does nothing.
    OnItemClickListener item = this.item;
    if (item != null) {
      item.onMoreClick();
    }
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
      // Copying and clearing under the lock means a setter that runs during the view updates sets
      // a fresh bit and schedules another pass, so its change is not lost.
      mDirtyFlags = 0;
    }
    // 0x5 is the text bit 0x1 plus the full-rebind bit 0x4. For example, setText alone leaves
    // dirtyFlags at 0x1, and 0x1 & 0x5 is nonzero, so the text is written. A null text is passed
    // to the adapter as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, this.text);
    }
    // The listener is read at click time, so it is set once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }
}
