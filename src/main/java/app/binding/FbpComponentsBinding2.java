/*
 * Concrete data binding that shows a SubscriptionFbp's component name and its lower and upper
 * limits, and routes three click listeners to FbpComponentsActivity. Each setter stores its
 * variable, sets a bit in dirtyFlags under the object lock, reports the variable id and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * Clicks come back through _internalCallbackOnClick with a source id, and the current activity is
 * read at click time, so calling setActivity later needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.payroll.view.FbpComponentsActivity;
import payroll2.SubscriptionFbp;

public class FbpComponentsBinding2 extends FbpComponentsBinding implements ClickHandler.Listener {
  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of untagged views to slots 7 to 11 of the bindings array; slots 0 to 6 are filled
   * from layout tags, and the constructor clears those tags.
   */
  private static final SparseIntArray sViewsWithIds;

  // 0x1: activity, 0x2: model, 0x4: full rebind
  private long dirtyFlags = -1;

  private final TextView oldValue;

  private final TextView newValue;

  private final LinearLayout actionLayout;

  /**
   * Attached only on a full rebind, to button, imageView and actionLayout; the number each
   * ClickHandler is built with decides which activity method a click reaches.
   */
  private final View.OnClickListener onFirstClickListener, onSecondClickListener, onThirdClickListener;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inputLayout, 7);
    sViewsWithIds.put(R.id.subtransactionId, 8);
    sViewsWithIds.put(R.id.secondSection, 9);
    sViewsWithIds.put(R.id.newValue, 10);
    sViewsWithIds.put(R.id.reasonCheckList, 11);
  }

  public FbpComponentsBinding2(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 to 6 come from tagged views and 7 to 11 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FbpComponentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields because no observable field is watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0, (MaterialButton) bindings[6], (ImageView) bindings[1],
        (LinearLayout) bindings[7], (RecyclerView) bindings[11], (RelativeLayout) bindings[9],
        (RelativeLayout) bindings[0], (TextInputEditText) bindings[8], (TextView) bindings[10],
        (TextView) bindings[2]);
    this.button.setTag(null);
    this.imageView.setTag(null);
    this.oldValue = (TextView) bindings[3];
    this.oldValue.setTag(null);
    this.newValue = (TextView) bindings[4];
    this.newValue.setTag(null);
    this.actionLayout = (LinearLayout) bindings[5];
    this.actionLayout.setTag(null);
    this.relativeLayout2.setTag(null);
    this.textView2.setTag(null);
    // Tags the root with this binding so the binding can later be found from the view.
    setRootTag(root);
    // Source ids: 3 on button reaches onSubmitClick, 1 on imageView reaches closeActivity, 2 on
    // actionLayout reaches onAddAttachmentClick.
    onFirstClickListener = new ClickHandler(this, 3);
    onSecondClickListener = new ClickHandler(this, 1);
    onThirdClickListener = new ClickHandler(this, 2);
    // Leaves only the full-rebind bit set, so the first executeBindings attaches the listeners and
    // reads the model even if no variable was set. With a null model the limits stay 0 and the
    // name stays null.
    invalidateAll();
  }

  @Override
  public void setSubscriptionFbp(@Nullable SubscriptionFbp model) {
    // The field is written outside the lock and only the flag update is synchronized. Id 22 must
    // match the id that setVariable dispatches on.
    this.subscriptionFbp = model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable FbpComponentsActivity activity) {
    // Bit 0x1 on its own changes no view in executeBindings, because click handling reads
    // this.activity when the click happens.
    this.activity = activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    FbpComponentsActivity activity;
    switch(sourceId) {
      case 1:
        if((activity=this.activity) != null) {
          activity.closeActivity();
        }
        break;
      case 2:
        if((activity=this.activity) != null) {
          activity.onAddAttachmentClick();
        }
        break;
      case 3:
        if((activity=this.activity) != null) {
          activity.onSubmitClick();
        }
        break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs meanwhile sets a fresh
    // bit for the next pass instead of having it lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SubscriptionFbp model = this.subscriptionFbp;
    int modelLowerLimit = 0;
    int modelUpperLimit = 0;
    String modelComponentName = null;
    // 0x6 covers both a model change and a full rebind. Example: after only setSubscriptionFbp the
    // flags are 0x2; 0x2 & 0x6 is nonzero, so the texts update, while 0x2 & 0x4 is zero, so the
    // listeners are left alone.
    if ((dirtyFlags & 0x6L) != 0) {
        if (model != null) {
          // read model.componentName
          modelComponentName = model.getComponentName();
          // read model.lowerLimit
          modelLowerLimit = model.getLowerLimit();
          // read model.upperLimit
          modelUpperLimit = model.getUpperLimit();
        }
    }
    // Listeners are fixed objects, so setting them once on full rebind is enough.
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(onFirstClickListener);
      this.imageView.setOnClickListener(onSecondClickListener);
      this.actionLayout.setOnClickListener(onThirdClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      app.ui.binding.ViewBindingsKt.setAmountText(this.oldValue, modelLowerLimit);
      app.ui.binding.ViewBindingsKt.setAmountText(this.newValue, modelUpperLimit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelComponentName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including 0x1 from setActivity, even though executeBindings
    // then changes no view.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing and so drops 0x1 and 0x2; that loses nothing, because 0x4 alone
      // makes executeBindings re-read the model and reattach the listeners.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setSubscriptionFbp((SubscriptionFbp) variable);
        }
        else if (35 == variableId) {
            setActivity((FbpComponentsActivity) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout; a value of the wrong type for a known id throws ClassCastException at
            // the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle here.
        return false;
    }
}
