/*
 * Data-binding class for fragment_income_tax_slab with four variables: two header strings, the
 * fragment and an income tax slab. Each setter stores its value, sets its own dirty bit and asks
 * for a rebind. executeBindings then takes and clears the bits and refreshes only the views whose
 * inputs changed. Nine views are found by id and passed to the superclass, while the root and the
 * two header TextViews in slots 10 and 11 are found by tag and kept here.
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
import androidx.recyclerview.widget.RecyclerView;

import app.payroll.ui.IncomeTaxSlabFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.IncomeTaxSlab;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implementation of ScrollingPagerBinding for R.layout.fragment_income_tax_slab, as the mapper creates it.
 */
public class SlidingPanelBinding6 extends ScrollingPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 9 come from ids, leaving slots 0, 10 and 11 for views found by their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 1);
    sViewsWithIds.put(R.id.linearLayout2, 2);
    sViewsWithIds.put(R.id.linearLayout3, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.recyclerView2, 5);
    sViewsWithIds.put(R.id.recyclerView3, 6);
    sViewsWithIds.put(R.id.pagerIndicator, 7);
    sViewsWithIds.put(R.id.slidingPanel, 8);
    sViewsWithIds.put(R.id.textView, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView10;

  @NonNull
  private final TextView mboundView11;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public SlidingPanelBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, indices 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SlidingPanelBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[4],
        (RecyclerView) bindings[5],
        (RecyclerView) bindings[6],
        (ScrollingPagerIndicator) bindings[7],
        (SlidingUpPanelLayout) bindings[8],
        (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags on bound views are cleared after mapping; setRootTag below puts this binding on the
    // root.
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the bit after the four variable bits (0x1 firstText, 0x2 secondText, 0x4 fragment,
      // 0x8 incomeTaxSlab). Every check in executeBindings includes 0x10, so each one passes on a
      // full rebind.
      mDirtyFlags = 0x10L;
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
    // A value of the wrong type for its id throws ClassCastException; an unknown id returns false.
    if (BR.firstText == variableId) {
      setFirstText((String) variable);
    }
    else if (BR.secondText == variableId) {
      setSecondText((String) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((IncomeTaxSlabFragment) variable);
    }
    else if (BR.incomeTaxSlab == variableId) {
      setIncomeTaxSlab((IncomeTaxSlab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstText(@Nullable String firstText) {
    this.firstText = firstText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs this binding's observers. requestRebind only schedules
    // executeBindings rather than running it here.
    notifyPropertyChanged(BR.firstText);
    super.requestRebind();
  }

  @Override
  public void setSecondText(@Nullable String secondText) {
    this.secondText = secondText;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondText);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable IncomeTaxSlabFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setIncomeTaxSlab(@Nullable IncomeTaxSlab incomeTaxSlab) {
    this.incomeTaxSlab = incomeTaxSlab;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.incomeTaxSlab);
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
      // Taking and zeroing the flags under the lock means a setter called during this pass sets
      // its bit again and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The headers above the two slab lists, and the link that opens the regime choice.
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, firstText);
    }
    // Example: after only setSecondText the flags are 0x2. Then 0x2 & 0x11 is 0, so the first
    // header is left alone, while 0x2 & 0x12 is 0x2, so the second header is set.
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, secondText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The fragment is copied to a local so the listener keeps the fragment seen in this pass. A
      // null fragment removes the click listener.
      final IncomeTaxSlabFragment fragmentView = fragment;
      this.textView.setOnClickListener(fragmentView == null ? null : v -> fragmentView.openTaxRegimeChooser());
    }
  }
}
