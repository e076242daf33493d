/*
 * Data binding that fills an employee card from detailModel and routes taps on its call and email
 * actions to stateModel. The photo, name, designation, department, phone and email views take
 * their values from detailModel. Each setter sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then updates only the views that
 * belong to the bits that were set. Two ClickHandler listeners, created with source ids 1 and 2,
 * call back into _internalCallbackOnClick, which reads stateModel at the moment of the click. The
 * phone and email image views are passed to the ImagePairBinding superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.attendance4.EmployeeCardSheet;
import callback.ClickHandler;
import app.ui.binding.ViewBindingsKt;
import employee.dashboard.EmployeeCardInfoModel;
import io.hrms.ixnodor.R;

public class DetailBinding3 extends ImagePairBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two image views that have ids to slots 9 and 10 of the bindings array;
        // mapBindings fills slots 0 to 8 with the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPhone, 9);
        sViewsWithIds.put(R.id.imageViewEmail, 10);
    }
    // bit 0 (0x1L): detailModel, bit 1 (0x2L): stateModel, bit 2 (0x4L): initial bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView photoImage;
    @NonNull
    private final TextView fullNameText;
    @NonNull
    private final TextView designationText;
    @NonNull
    private final TextView departmentText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView callAction;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView emailAction;
    /**
     * Built once in the constructor and attached only during the initial bind, because the same
     * instances serve for every stateModel.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (imageViewEmail) and slot 9 (imageViewPhone) are handed to the superclass in
        // that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once its reference has been taken.
        this.rootLayout.setTag(null);
        this.photoImage = (ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.fullNameText = (TextView) bindings[2];
        this.fullNameText.setTag(null);
        this.designationText = (TextView) bindings[3];
        this.designationText.setTag(null);
        this.departmentText = (TextView) bindings[4];
        this.departmentText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.callAction = (TextView) bindings[6];
        this.callAction.setTag(null);
        this.emailText = (TextView) bindings[7];
        this.emailText.setTag(null);
        this.emailAction = (TextView) bindings[8];
        this.emailAction.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // Source id 1 leads to callEmployee and source id 2 to emailEmployee in
        // _internalCallbackOnClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the initial-bind bit, so the first executeBindings fills the detail views and
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void setStateModel(@Nullable EmployeeCardSheet stateModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.stateModel = stateModel;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. Clicks read the current stateModel when they
            // happen, so a new stateModel takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        // 35 is the id that setVariable maps back to setStateModel.
        notifyPropertyChanged(35);
        // Schedules executeBindings; it is not run synchronously here.
        super.requestRebind();
    }

    @Override
    public void setDetailModel(@Nullable EmployeeCardInfoModel detailModel) {
        this.detailModel = detailModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Matches the source ids given to the two ClickHandler instances. A click is dropped when
        // stateModel is null, and any other id does nothing.
        switch (sourceId) {
            case 1: {
                EmployeeCardSheet stateModel = this.stateModel;
                if (stateModel != null) {
                    stateModel.callEmployee();
                }
                break;
            }
            case 2: {
                EmployeeCardSheet stateModel = this.stateModel;
                if (stateModel != null) {
                    stateModel.emailEmployee();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and clearing them in one locked step means a setter that runs during
            // the update sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass uses one model even if the setter is
        // called during the pass.
        EmployeeCardInfoModel detailModel = this.detailModel;
        String detailModelImagePath = null;
        String detailModelEmailID = null;
        String detailModelDesignationName = null;
        String detailModelFullName = null;
        String detailModelDepartmentName = null;
        String phoneNumberText = null;

        // 0x5 combines the detailModel bit (0x1) and the initial-bind bit (0x4), so the first bind
        // fills these views as well.
        if ((dirtyFlags & 0x5L) != 0) {
            int detailModelCallingCode = 0;
            long detailModelPrimaryMobile = 0;
            // With a null detailModel the strings stay null and both numbers stay 0, so the text
            // views are cleared and the phone text reads "+0 0".
            if (detailModel != null) {
                detailModelImagePath = detailModel.getImagePath();
                detailModelEmailID = detailModel.getEmailID();
                detailModelDesignationName = detailModel.getDesignationName();
                detailModelCallingCode = detailModel.getCallingCode();
                detailModelFullName = detailModel.getFullName();
                detailModelDepartmentName = detailModel.getDepartmentName();
                detailModelPrimaryMobile = detailModel.getPrimaryMobile();
            }
            // A calling code of 44 and a mobile number of 1234567 give "+44 1234567". The mobile
            // number is a long, so it is printed without leading zeros.
            phoneNumberText = "+" + detailModelCallingCode + " " + detailModelPrimaryMobile;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The image path, which may be null, is handed to loadDocumentIcon.
            ViewBindingsKt.loadDocumentIcon(this.photoImage, detailModelImagePath);
            TextViewBindingAdapter.setText(this.fullNameText, detailModelFullName);
            TextViewBindingAdapter.setText(this.designationText, detailModelDesignationName);
            TextViewBindingAdapter.setText(this.departmentText, detailModelDepartmentName);
            TextViewBindingAdapter.setText(this.phoneText, phoneNumberText);
            TextViewBindingAdapter.setText(this.emailText, detailModelEmailID);
        }
        // Only the initial bind attaches the listeners, since mCallback1 and mCallback2 never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.callAction.setOnClickListener(mCallback1);
            this.emailAction.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from a setter or from invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them. Because 0x4 falls inside the 0x5 mask,
            // the detail views are still refreshed on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any unknown id. A variable of the wrong type makes the cast in the
        // chosen branch throw ClassCastException.
        boolean variableSet = true;
        if (35 == variableId) {
            setStateModel((EmployeeCardSheet) variable);
        }
        else if (66 == variableId) {
            setDetailModel((EmployeeCardInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
