/*
 * Data binding for a sliding panel with two buttons, a RecyclerView and a pager indicator; it
 * forwards button clicks to a PaySlipFragment presenter. The constructor gathers seven views with
 * mapBindings, creates two ClickHandler listeners with source ids 1 and 2, and schedules a full
 * bind. The first executeBindings attaches those listeners to the buttons.
 * _internalCallbackOnClick, the ClickHandler.Listener method, receives the source id and calls the
 * current presenter. setPresenter and setVariable share variable id 35.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import callback.ClickHandler;
import payroll2.PaySlipDetails;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import app.payroll.ui.PaySlipFragment;
import io.hrms.ixnodor.R;

public class PanelBinding extends SlidingPanelBinding3 implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 6 are listed here; slots 0, 1 and 2, which the constructor casts to a
     * LinearLayout and two Buttons, are not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slidingLayout, 3);
        sViewsWithIds.put(R.id.recyclerViewPaySlip, 4);
        sViewsWithIds.put(R.id.scrollingPagerIndicator, 5);
        sViewsWithIds.put(R.id.dragView, 6);
    }
    /**
     * Each listener is created once per binding and attached by executeBindings; the source id
     * given to its ClickHandler chooses the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public PanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1],
                (LinearLayout) bindings[6], (LinearLayout) bindings[0], (RecyclerView) bindings[4],
                (ScrollingPagerIndicator) bindings[5], (SlidingUpPanelLayout) bindings[3]);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.panelLayout.setTag(null);
        setRootTag(root);
        // Both listeners are created once here and reused. mCallback1 goes on nextButton,
        // mCallback2 on prevButton.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setPresenter(PaySlipFragment presenter) {
        // The presenter is stored before bit 0x1 is set, so any pass scheduled by requestRebind
        // sees the new value.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // Bit 0x1 triggers no view work in executeBindings. The click branches read this.presenter
        // when a click happens, so a new presenter takes effect on the next click even before a
        // rebind.
        super.requestRebind();
    }

    @Override
    public void setViewModel(PaySlipDetails viewModel) {
        // Only stores the field: it sets no dirty bit, requests no rebind, and setVariable does
        // not route to it, so it must be called directly.
        this.viewModel = viewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source id 1 comes from nextButton's listener and calls fetchPaySlip(true); id 2 comes
        // from prevButton's and calls fetchPaySlip(false). Any other id does nothing.
        switch(sourceId) {
            case 1: {
                PaySlipFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // If no presenter has been set, the click is dropped without any effect.
                if (presenterJavaLangObjectNull) {

                    presenter.fetchPaySlip(true);
                }
                break;
            }
            case 2: {
                PaySlipFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.fetchPaySlip(false);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and the views are touched outside it,
        // so a setter that runs in between marks bits for the next pass rather than losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on an invalidate-all pass (bit 0x4), such as the one the
        // constructor schedules; a pass caused only by setPresenter (bit 0x1) skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.prevButton.setOnClickListener(mCallback2);
            this.nextButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in; a pending 0x1 is dropped, which loses
                // nothing because the full pass covers it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flags: 0x1 presenter, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted; every other id returns false and leaves the variable unset.
        if (35 == variableId) {
            setPresenter((PaySlipFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
