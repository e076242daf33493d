/*
 * Data binding for a layout that holds a list and two buttons, keeping two variables (the list
 * adapter as model, and the hosting activity) plus a bitmask of pending changes. Each setter
 * stores its variable, sets its dirty bit and requests a rebind; executeBindings later takes and
 * clears the mask under the lock and applies only what the set bits call for. The two buttons get
 * click listeners tagged 1 and 2, and clicks go through _internalCallbackOnClick, which reads the
 * current activity at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hrms.adapter.HraDetailsAdapter;
import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.payroll.view.hradetails.view.HRADetailListActivity;

public class HraDetailListBinding2 extends HraDetailListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the view with id container in slot 4 of the array mapBindings fills; the constructor
     * passes that slot to the superclass as its LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout4;
    private final com.google.android.material.button.MaterialButton firstButton;
    private final com.google.android.material.button.MaterialButton secondButton;
    private final android.view.View.OnClickListener secondListener;
    private final android.view.View.OnClickListener firstListener;

    public HraDetailListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 5 slots, indices 0 to 4, which the private constructor
        // casts: 0 root layout, 1 list, 2 and 3 buttons, 4 container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HraDetailListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout4 = (android.widget.RelativeLayout) bindings[0];
        // The tag of each bound view is cleared after mapping; the list's tag is cleared through
        // the inherited detailList field.
        this.rootLayout4.setTag(null);
        this.firstButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.secondButton.setTag(null);
        this.detailList.setTag(null);
        setRootTag(root);
        // listeners
        this.secondListener = new ClickHandler(this, 2);
        // The numbers 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 for
        // the first button, 2 for the second.
        this.firstListener = new ClickHandler(this, 1);
        // Sets the mask to 4 and requests a rebind, so the first executeBindings attaches both
        // listeners and the adapter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1 (all bits set) and only executeBindings zeroes it, so this
            // reports true from construction until the first bind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 stands for a full rebind; it replaces the mask rather than being or-ed in,
                // and executeBindings treats it as covering both the listeners and the adapter.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setModel(HraDetailsAdapter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 2 marks the model; 1 is the variable id that setVariable maps back to this
            // setter.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setActivity(HRADetailListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 1 marks the activity, yet executeBindings tests only bits 4 and 2, because the
            // activity is read only when a button is clicked.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                HRADetailListActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set the click is ignored; otherwise the first button calls
                // returnLockedResult.
                if (activityJavaLangObjectNull) {



                    activity.returnLockedResult();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                HRADetailListActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                // The second button calls openNewDetails, likewise only when an activity is set.
                if (activityJavaLangObjectNull) {



                    activity.openNewDetails();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so a setter running while bindings
            // apply sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        HraDetailsAdapter model = this.mModel;

        // Listeners are set only on a full rebind (bit 4), since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(this.firstListener);
            this.secondButton.setOnClickListener(this.secondListener);
        }
        // 0x6 covers bits 4 and 2, so the adapter is reapplied after setModel or a full rebind;
        // e.g. after setModel alone the mask is 2, 2 & 6 is nonzero and 2 & 4 is zero, so only the
        // adapter is set. A null model sets a null adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                this.detailList.setAdapter(model);
        }
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((HraDetailsAdapter) variable);
        }
        else if (35 == variableId) {
            setActivity((HRADetailListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }
}
