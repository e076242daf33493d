/*
 * Binds the floor list screen's layout to two variables: a fragment that receives clicks on the
 * search field's clear icon, and a query string shown in the empty-list text. Each setter stores
 * its value, sets its dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views whose bits are set. The clear icon's listener is
 * a ClickHandler that calls back into this binding, and the binding reads the fragment field when
 * the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.dashboard.brireria.view.BrireRiaFloorFragment;

/**
 * Implementation of SearchBinding for R.layout.fragment_my_desk_floor, as the mapper creates it.
 */
public class FragmentBrireRiaFloorBinding extends SearchBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root. Slot
    // 5, the clear icon, is not in this map, so it is located by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemList, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.searchInput, 3);
    sViewsWithIds.put(R.id.emptyText, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView5;
  private final View.OnClickListener mCallback1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public FragmentBrireRiaFloorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: the root, the four views with IDs and the clear icon. The casts in the
    // private constructor fail if the layout's view types differ.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBrireRiaFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields tracked, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (RelativeLayout) bindings[2],
        (TextInputEditText) bindings[3],
        (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag the mapper used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Source ID 1 is passed back to _internalCallbackOnClick, which ignores it because only one
    // view is clickable.
    this.mCallback1 = new ClickHandler(this, 1);
    // Replaces the initial all-ones flags with just the invalidate bit, so the first
    // executeBindings sets both the empty text and the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: the invalidate bit 0x4 is in both masks of executeBindings, so
      // every binding runs anyway.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including one that no view reads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an ID this layout does not declare, so the caller can tell the variable
    // was not taken. A value of the wrong type for a known ID fails the cast.
    boolean variableSet = true;
    if (BR.selection == variableId) {
      setSelection((BrireRiaFloorFragment) variable);
    }
    else if (BR.query == variableId) {
      setQuery((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelection(@Nullable BrireRiaFloorFragment selection) {
    this.selection = selection;
    synchronized (this) {
      // Bit 0x1 is in no mask of executeBindings. It only keeps hasPendingBindings true until the
      // next pass, because the click handler reads the field itself.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selection);
    super.requestRebind();
  }

  @Override
  public void setQuery(@Nullable String query) {
    this.query = query;
    synchronized (this) {
      // Example: flags of 0x2 after this call give 0x2 & 0x6 = 0x2 and 0x2 & 0x4 = 0, so the next
      // pass resets only the empty text, not the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.query);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The clear icon of the search field; with no fragment set, the click does nothing.
    BrireRiaFloorFragment selection = this.selection;
    if (selection != null) {
      selection.clearSearch();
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
      // The flags are read and cleared under the same lock the setters use. A setter that runs
      // after this snapshot therefore sets a fresh bit and requests another pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The tab's title is the text shown when its list is empty.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, this.query);
    }
    // The fragment is read at click time, so the listener is set once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView5.setOnClickListener(mCallback1);
    }
  }
}
