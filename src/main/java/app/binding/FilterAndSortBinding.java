/*
 * Binds a filter-and-sort layout of 22 view slots to a FilterAndSortActivity and routes its taps
 * to that activity. The constructor takes views out of the array built by mapBindings, clears
 * their tags and creates seven numbered ClickHandler listeners. It then calls invalidateAll so the
 * next executeBindings pass attaches those listeners. A tap comes back through
 * _internalCallbackOnClick, which reads mActivity at that moment and calls the activity method for
 * that number. mDirtyFlags, accessed while synchronized on this, holds pending work: bit 0x1 for a
 * new activity and bit 0x2 for a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity;

import callback.ClickHandler;
import io.hrms.ixnodor.R;

public class FilterAndSortBinding extends FilterAndSortBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding indices
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 21 are views found by id; slots 0 to 7 are the tagged views the private
        // constructor reads and then untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewSelectEmp, 8);
        sViewsWithIds.put(R.id.imageViewEmpArrow, 9);
        sViewsWithIds.put(R.id.flexyLayouytEmpData, 10);
        sViewsWithIds.put(R.id.textViewFromDate, 11);
        sViewsWithIds.put(R.id.imageViewRequestDate, 12);
        sViewsWithIds.put(R.id.textviewToDate, 13);
        sViewsWithIds.put(R.id.textViewDepartment, 14);
        sViewsWithIds.put(R.id.textViewSelectDepartment, 15);
        sViewsWithIds.put(R.id.imageViewDepartmentArrow, 16);
        sViewsWithIds.put(R.id.flexyLayoutDepartment, 17);
        sViewsWithIds.put(R.id.textViewLocation, 18);
        sViewsWithIds.put(R.id.textViewSelectLocation, 19);
        sViewsWithIds.put(R.id.imageViewLocationArrow, 20);
        sViewsWithIds.put(R.id.flexyLayoutLocation, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final TextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each listener carries the number it was built with in the constructor, and that number alone
     * picks the case in _internalCallbackOnClick; for example mCallback6 sits on the Button in
     * slot 6 and leads to applyFilter(true).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;

    public FilterAndSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one entry for each index 0 to 21 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock and reports variable id 35, the id
     * setVariable maps back here. executeBindings tests only bit 0x2, so a pass carrying just this
     * bit only clears it; taps still reach the new activity because every case reads mActivity
     * when it fires.
     */
    @Override
    public void setActivity(@Nullable FilterAndSortActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Each case copies mActivity into a local so the null check and the call use the same
     * reference; a tap before setActivity, or after it is set to null, does nothing. Numbers
     * outside 1 to 7 fall to default and are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.showEmployeePicker();
                }
                break;
            }
            case 2: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.openDatePickerFor(firstOptionsLabel);
                }
                break;
            }
            case 3: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.onDateFieldClicked(secondOptionsLabel);
                }
                break;
            }
            case 4: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.showDepartmentPicker();
                }
                break;
            }
            case 5: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.showLocationPicker();
                }
                break;
            }
            case 6: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.applyFilter(true);
                }
                break;
            }
            case 7: {
                FilterAndSortActivity activity = mActivity;
                if (activity != null) {
                    activity.finishWithResult(false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during this pass sets
        // a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are exactly 0x2, so the first pass attaches all seven
        // listeners. Passes caused only by setActivity carry 0x1 and skip this block, and the
        // handler objects never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstOptionsLayout.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.middleRow.setOnClickListener(mCallback4);
            this.topRow.setOnClickListener(mCallback1);
            this.bottomRow.setOnClickListener(mCallback5);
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
                // Assigns rather than ORs, leaving 0x2 as the only bit; that is the bit
                // executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FilterAndSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed fields, in line with onFieldChange returning false.
        // The casts hand slots to the base class in its parameter order, so slot indices, cast
        // types and sViewsWithIds must change together.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (FlexboxLayout) bindings[17]
            , (FlexboxLayout) bindings[21]
            , (FlexboxLayout) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[20]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            );
        this.scrollView.setTag(null);
        this.firstOptionsLayout.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.middleRow.setTag(null);
        this.topRow.setTag(null);
        this.bottomRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 7);
        mCallback5 = new ClickHandler(this, 5);
        // Runs last so the seven handlers exist before the pass it requests attaches them. It also
        // replaces the all-ones value that the mDirtyFlags initializer set when super returned,
        // leaving 0x2.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 35 returns false without touching the binding; a non-null value of
        // another type makes the cast throw ClassCastException.
        if (35 == variableId) {
            setActivity((FilterAndSortActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false because this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
