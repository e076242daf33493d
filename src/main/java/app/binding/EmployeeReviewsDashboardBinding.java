/*
 * Binds the reviews dashboard, where each of four cards opens a different list or page in
 * EmployeeReviewsDashboardActivity. The constructor maps the view tree into a nine-slot array,
 * creates one ClickHandler per card and calls invalidateAll. The flag invalidateAll sets makes
 * executeBindings attach the handlers. Taps come back through _internalCallbackOnClick, which
 * reads mActivity at tap time, so a null activity makes taps do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.reviews.view.EmployeeReviewsDashboardActivity;

public class EmployeeReviewsDashboardBinding extends ReviewsDashboardBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views with ids but no binding tag go to slots 5 to 8. Slots 0 to 4 hold the root and the
        // four cards, which are cast and have their tags cleared below.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvAppDeshTitle, 5);
        VIEWS_WITH_IDS.put(R.id.tvAppDeshTitleValues, 6);
        VIEWS_WITH_IDS.put(R.id.tvPeopleViewTitle, 7);
        VIEWS_WITH_IDS.put(R.id.tvPeopleViewTitleMonth, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full rebind. Starting at -1 sets every bit,
     * so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public EmployeeReviewsDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: five tagged views plus four id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private EmployeeReviewsDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views go up in slot order 8, 7, 5, 6; changing this order would put the wrong
        // text view in each parent field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new ClickHandler(this, 3);
        // Each handler's id selects a case in _internalCallbackOnClick. mCallback32 carries 3,
        // mCallback30 carries 1, mCallback31 carries 2 and mCallback29 carries 4, so the field
        // numbers do not follow the ids.
        mCallback30 = new ClickHandler(this, 1);
        mCallback31 = new ClickHandler(this, 2);
        mCallback29 = new ClickHandler(this, 4);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable EmployeeReviewsDashboardActivity Activity) {
        this.mActivity = Activity;
        // Only bit 0x1 is set, and executeBindings ignores it, so the listeners are not
        // reattached. Each tap still reads the new mActivity. 62 is the id setVariable matches for
        // this variable.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id the card's ClickHandler was created with
        switch(sourceId) {
            // Id 1 is mboundView1's handler, which calls openSelfReviewList(false); id 2 is
            // mboundView2's, which calls openSelfReviewList(true).
            case 1: {
                EmployeeReviewsDashboardActivity activity = mActivity;
                if (activity != null) {
                    activity.openSelfReviewList(false);
                }
                break;
            }
            case 2: {
                EmployeeReviewsDashboardActivity activity = mActivity;
                if (activity != null) {
                    activity.openSelfReviewList(true);
                }
                break;
            }
            case 3: {
                EmployeeReviewsDashboardActivity activity = mActivity;
                if (activity != null) {
                    activity.openUnderReviewList();
                }
                break;
            }
            case 4: {
                EmployeeReviewsDashboardActivity activity = mActivity;
                if (activity != null) {
                    activity.openPreferences();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so bits set while binding stay set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the full-rebind bit from invalidateAll is present.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback30);
            this.mboundView2.setOnClickListener(mCallback31);
            this.mboundView3.setOnClickListener(mCallback32);
            this.mboundView4.setOnClickListener(mCallback29);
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
            // Assigns rather than ORs, replacing any pending 0x1 bit with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // A value of another type throws ClassCastException here. Any other id leaves the
            // binding unchanged and returns false.
            setActivity((EmployeeReviewsDashboardActivity) variable);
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
