/*
 * Binds one attachment row of lsv_attachment: a title text and two images, the primary of which
 * gets a click listener. title, selected and viewModel are set directly or by id through
 * setVariable; each setter stores its value, sets its own bit and schedules a rebind.
 * executeBindings writes the title and, only on a full invalidation, attaches the click listener,
 * a ClickHandler whose Listener is this binding; _internalCallbackOnClick passes the current title
 * and selected flag to the view model's onSubmit.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter2.OnTextSubmitListener;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import callback.ClickHandler;

/**
 * Implementation of ImagePairBinding2 for R.layout.lsv_attachment, as the mapper creates it.
 */
public class LsvAttachmentBinding extends ImagePairBinding2 implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2; the title view has no id and is found by its binding tag in slot 3.
    sViewsWithIds.put(R.id.primaryImage, 1);
    sViewsWithIds.put(R.id.secondaryImage, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;
  // the attachment's path; tapping its image hands it to viewModel (to open, or to remove when selected)
  @NonNull
  private final TextView mboundView3;
  private final View.OnClickListener mCallback1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvAttachmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Built once, with this binding as listener and source id 1; the same instance is attached on
    // each full rebind.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the invalidateAll bit, after title 0x1, selected 0x2 and viewModel 0x4.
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
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.selected == variableId) {
      // A value of the wrong type fails the cast with ClassCastException.
      setSelected((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((OnTextSubmitListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    // Changes no view: bit 0x2 is outside both masks in executeBindings, and the value is read
    // only in the click callback.
    this.mSelected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable OnTextSubmitListener viewModel) {
    // Also read only at click time, so a new view model applies to the next tap without any view
    // being rewritten.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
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
    // 0x9 is title or invalidateAll; a null title clears the text.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, mTitle);
    }
    // Only a full invalidation attaches the listener; since mCallback1 never changes, later setter
    // calls need not attach it again.
    if ((dirtyFlags & 0x8L) != 0) {
      this.primaryImage.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // sourceId is not checked, as this binding creates one callback. A null selected counts as
    // false, and with no view model nothing happens; e.g. title "a.pdf" with selected null gives
    // onSubmit("a.pdf", false).
    if (mViewModel != null) mViewModel.onSubmit(mTitle, mSelected != null && mSelected);
  }
}
