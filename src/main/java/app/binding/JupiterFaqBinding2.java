/*
 * Binds a FaqAdapter as the adapter of the FAQ RecyclerView, and makes a tap on the header image
 * call the activity's closeScreen. setPresenter and setActivity each set their own dirty bit and
 * request a rebind. executeBindings attaches the listener only on a full rebind and sets the
 * adapter on a full rebind or after a presenter change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.FaqAdapter;
import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterFAQActivity;

public class JupiterFaqBinding2 extends JupiterFaqBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 and 4 are found by these ids, and slots 0 to 2 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.searchProgress, 4);
    }

    private final RelativeLayout root;

    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 means the activity changed, 0x2 the presenter changed and 0x4 a full rebind. The
     * initial -1 is replaced by 4 in invalidateAll.
     */
    private long dirtyFlags = -1L;

    public JupiterFaqBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private JupiterFaqBinding2(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Casts slots 1 to 4 in the superclass parameter order, and slot 0 becomes the root field
        // below.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (ContentLoadingProgressBar) bindings[4], (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        this.ivHeaderImage.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rlFAQ.setTag(null);
        // Here root is the constructor parameter, because the field of the same name is shadowed
        // inside this constructor.
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(app.adapters2.FaqAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setActivity(JupiterFAQActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // executeBindings never tests 0x1, since closeScreen is looked up on mActivity at tap
        // time.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and zeroes the flags in one locked step.
            this.dirtyFlags = 0;
        }
        app.adapters2.FaqAdapter presenter = this.mPresenter;

        if ((dirtyFlags & 0x4L) != 0) {
            this.ivHeaderImage.setOnClickListener(this.clickListener);
        }
        // Worked case: after setPresenter the flags are 0x2. Since 0x2 & 0x6 is nonzero, the
        // adapter is set. Since 0x2 & 0x4 is zero, the click listener is left untouched. Passing a
        // null presenter sets a null adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rlFAQ.setAdapter(presenter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Only one click source is registered, so the id is not checked.
        JupiterFAQActivity activity = this.mActivity;
        boolean activityNull = false;
        activityNull = (activity) != (null);
        if (activityNull) {

            activity.closeScreen();
        }
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 matches the id that setPresenter reports, and 35 the one that setActivity
            // reports. Any other id returns false.
            setPresenter((app.adapters2.FaqAdapter) variable);
        }
        else if (35 == variableId) {
            setActivity((JupiterFAQActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}
