/*
 * Connects an HRADetailsActivity to a layout so that taps on four views call the activity's city
 * picker, start-date, end-date and save handlers. No data values are bound into views; the
 * activity is the only binding variable. The constructor creates one ClickHandler per source id,
 * and invalidateAll schedules the pass in which executeBindings attaches them. After that,
 * setActivity only changes which activity the handlers call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.payroll.view.hradetails.HRADetailsActivity;

public class HraDetailsBinding2 extends HraDetailsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 5 to 19 of the bindings array are found by these ids, and slots 0 to 4 come from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.forwardIcon, 6);
        sViewsWithIds.put(R.id.user_avatar, 7);
        sViewsWithIds.put(R.id.next_icon, 8);
        sViewsWithIds.put(R.id.statusKey, 9);
        sViewsWithIds.put(R.id.statusValue, 10);
        sViewsWithIds.put(R.id.location_icon, 11);
        sViewsWithIds.put(R.id.locationText, 12);
        sViewsWithIds.put(R.id.spinner, 13);
        sViewsWithIds.put(R.id.endDateInput, 14);
        sViewsWithIds.put(R.id.endDateLayout, 15);
        sViewsWithIds.put(R.id.startDateInput, 16);
        sViewsWithIds.put(R.id.startDateLayout, 17);
        sViewsWithIds.put(R.id.phoneInput, 18);
        sViewsWithIds.put(R.id.phoneNumberWrapper, 19);
    }

    private final LinearLayout rootLayout;

    private final View.OnClickListener fourthClickListener;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener secondClickListener;

    /**
     * Bit 0x1 means the activity changed and 0x2 a full rebind. It starts at -1 until
     * invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public HraDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count, covering indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HraDetailsBinding2(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Slots are cast in the parameter order of the superclass constructor. A view of a
        // different type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4],
                (ImageView) bindings[11], (ImageView) bindings[8],
                (ImageView) bindings[6], (LinearLayout) bindings[2],
                (LinearLayout) bindings[1], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[3], (Spinner) bindings[13],
                (TextInputEditText) bindings[17], (TextInputEditText) bindings[19],
                (TextInputEditText) bindings[15], (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[18], (TextInputLayout) bindings[14],
                (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10],
                (TextView) bindings[5]);
        this.hra.setTag(null);
        this.llBottomLayoutTwo.setTag(null);
        this.llParentLay1.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlHraHeader.setTag(null);
        setRootTag(root);
        // The field names do not follow the ids. fourthClickListener carries id 3 and
        // secondClickListener carries id 4. The id passed here chooses the switch branch.
        this.fourthClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 2);
        this.secondClickListener = new ClickHandler(this, 4);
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
            // Sets only 0x2, the one bit that executeBindings acts on.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setActivity(HRADetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // executeBindings tests only 0x2, so this bit leads to a pass that changes no views.
            // The handlers read mActivity directly when a tap arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a concurrent setter's bit is kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // This is the resulting routing. hra uses id 4 and calls onSaveClicked. llBottomLayoutTwo
        // uses id 2 and calls onEndDateClicked. llParentLay1 uses id 1 and calls openCityPicker.
        // rlHraHeader uses id 3 and calls onStartDateClicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hra.setOnClickListener(this.secondClickListener);
            this.llBottomLayoutTwo.setOnClickListener(this.thirdClickListener);
            this.llParentLay1.setOnClickListener(this.firstClickListener);
            this.rlHraHeader.setOnClickListener(this.fourthClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch does nothing while mActivity is null, and ids outside 1 to 4 are ignored.
        switch (sourceId) {
            case 1: {
                HRADetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.openCityPicker();
                }
                break;
            }
            case 2: {
                HRADetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.onEndDateClicked();
                }
                break;
            }
            case 3: {
                HRADetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.onStartDateClicked();
                }
                break;
            }
            case 4: {
                HRADetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.onSaveClicked();
                }
                break;
            }
        }
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the only id accepted, and it matches the id that setActivity reports.
        if (35 == variableId) {
            setActivity((HRADetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }
}
