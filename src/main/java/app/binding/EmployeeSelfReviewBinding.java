/*
 * Binds the self-review list screen. It maps six view slots from the inflated layout, including an
 * included empty-state layout and a RecyclerView, and wires three click listeners that forward to
 * the activity variable. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views those
 * bits cover. Bit 0x8 means a full rebind and is the only bit set after construction, so the first
 * pass attaches every listener and sets the subheading text. The included empty-state binding is
 * invalidated, checked and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.reviews.view.EmployeeSelfReviewListActivity;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmployeeSelfReviewBinding extends EmployeeSelfReviewListBinding implements ClickHandler.Listener {

  /**
   * Static lookup tables, shared by all instances, that mapBindings reads in the public
   * constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 (the root) contains the include of layout_empty_state, and that include's binding
    // goes into slot 4 of the six-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        0
        , new String[] {"layout_empty_state"}
        , new int[] {4}
        , new int[] {R.layout.layout_empty_state});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView with this id is put in slot 5.
    sViewsWithIds.put(R.id.rv_employeeselfreviewlist, 5);
  }
  // listeners
  private final View.OnClickListener mCallback3;
  /**
   * Each ClickHandler carries a source id that _internalCallbackOnClick switches on: 1 for the
   * kebab menu, 2 for the subheading and 3 for the plus button, as executeBindings attaches them.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public EmployeeSelfReviewBinding(DataBindingComponent bindingComponent,
  View root) {
    // mapBindings walks the root once and returns a six-element array, and the private constructor
    // below picks views out of it by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private EmployeeSelfReviewBinding(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    // The 1 is the local field count passed to ViewDataBinding. The casts fix the type each slot
    // must hold, so a view of another type at a slot fails here with ClassCastException.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[3]
        , (EmptyStateBinding2) bindings[4]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these views.
    this.ivKebabMenu.setTag(null);
    this.ivPlus.setTag(null);
    // Makes this binding the parent of the included one, so rebinds requested there are routed
    // through this binding.
    setContainedBinding(this.emptyState);
    this.linearLayoutSelfReviewListContainer.setTag(null);
    this.tvSubHeading.setTag(null);
    // Stores this binding on the root view so it can be found from the view later, as
    // DataBindingUtil.getBinding does.
    setRootTag(root);
    // listeners
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending activity or status-text bits are replaced by
      // the full-rebind bit. executeBindings treats that bit as covering both.
      mDirtyFlags = 0x8L;
    }
    // A full rebind here must also refresh the included empty-state binding.
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here.
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setStatusText(String StatusText) {
    // Example: with no bits pending, this leaves mDirtyFlags at 0x4. The next executeBindings then
    // sets the subheading text, because 0x4 & 0xc is nonzero, and skips the listeners, because 0x4
    // & 0x8 is zero.
    this.mStatusText = StatusText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setActivity(EmployeeSelfReviewListActivity Activity) {
    // This sets only bit 0x2, and executeBindings changes no view for it. The click handler reads
    // mActivity when a click arrives, so a new activity takes effect on the next click.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The field is read once into a local, so the null check and the call use the same reference
    // even if setActivity runs in between.
    EmployeeSelfReviewListActivity mActivity = this.mActivity;
    // activity != null
    boolean mActivityJavaLangObjectNull = false;



    mActivityJavaLangObjectNull = (mActivity) != (null);
    // A click does nothing when no activity is set, and an unknown source id matches no case.
    switch(sourceId) {
      case 1: {
        // callback_1
        if (mActivityJavaLangObjectNull) {

          mActivity.showPreviousReview();
        }
        break;
      }
      case 2: {
        // callback_2
        if (mActivityJavaLangObjectNull) {

          mActivity.showCycleFilterDialog();
        }
        break;
      }
      case 3: {
        // callback_3
        if (mActivityJavaLangObjectNull) {

          mActivity.showFirstReview();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a setter that runs during this pass sets
    // fresh bits and asks for another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mStatusText = this.mStatusText;
    // 0x4: status text changed, 0x8: full rebind
    long dirtyFlagsAnd0xcL = dirtyFlags & 0xcL;
    // Listeners are attached on a full rebind only, not on a status-text change.
    if ((dirtyFlags & 0x8L) != 0) {

      this.ivKebabMenu.setOnClickListener(mCallback1);
      this.ivPlus.setOnClickListener(mCallback3);
      this.tvSubHeading.setOnClickListener(mCallback2);
    }
    // True after setStatusText (0x4) or after a full rebind (0x8).
    if ((dirtyFlagsAnd0xcL) != 0) {

      TextViewBindingAdapter.setText(this.tvSubHeading, mStatusText);
    }
    // Runs the included binding's pending work in the same pass.
    ViewDataBinding.executeBindingsOn(emptyState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id leaves this false, telling the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (15 == variableId) {
            setStatusText((String) variable);
        }
        else if (62 == variableId) {
            setActivity((EmployeeSelfReviewListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as needing no rebind.
        return false;
    }
}
