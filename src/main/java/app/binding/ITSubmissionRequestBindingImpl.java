/*
 * Binds a submission request screen: fills the name, date range, request message and document icon
 * from a SubmissionRequestResult, and routes clicks on six views to the activity's actions.
 * Setters mark bits in a dirty mask and ask for a rebind. executeBindings later takes and clears
 * that mask under the lock and updates the views whose bits are set. Click listeners are installed
 * on a full pass, and each click reads the current activity at that moment, so changing the
 * activity needs no view update.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.submission.SubmissionRequestResult;
import app.ui.binding.ViewBindingsKt;
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITSubmissionRequestActivity;
import io.hrms.ixnodor.R;

/**
 * Fills the request views from a SubmissionRequestResult and routes six click sources to the
 * activity. All pending work is tracked in mDirtyFlags and done in executeBindings().
 */
public class ITSubmissionRequestBindingImpl extends ITSubmissionRequestBindingBase implements ClickHandler.Listener {

    /**
     * No included layouts are declared through this table; slot 11 is bound by hand in the
     * constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by tag; for
     * example recyclerViewApprovalWorkflow lands in slot 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutData, 12);
        sViewsWithIds.put(R.id.recyclerViewITSubmissionRequest, 13);
        sViewsWithIds.put(R.id.textInputLayoutMessage, 14);
        sViewsWithIds.put(R.id.textInputEditMessage, 15);
        sViewsWithIds.put(R.id.recyclerViewApprovalWorkflow, 16);
    }
    /**
     * Binding of the included view in slot 11; it is null when the layout has no view there.
     */
    private final TitleLayoutBinding mboundView11;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback1;

    public ITSubmissionRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, giving slots 0 to 16, which matches the highest
        // index in sViewsWithIds and the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ITSubmissionRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so no field listeners are registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer hold layout
        // markers.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        // bind is called only when the slot holds a view; otherwise the field is left null.
        this.mboundView11 = (bindings[11] != null) ? TitleLayoutBinding.bind((View) bindings[11]) : null;
        this.nameText.setTag(null);
        this.rangeText.setTag(null);
        this.recipientsButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries the case number that _internalCallbackOnClick switches on. For
        // example mCallback10 carries 3, so a click on container calls onApproveClick. They are
        // built before invalidateAll() so that any following pass of executeBindings() finds them set.
        mCallback7 = new ClickHandler(this, 6);
        mCallback8 = new ClickHandler(this, 4);
        mCallback12 = new ClickHandler(this, 2);
        mCallback9 = new ClickHandler(this, 5);
        mCallback10 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full pass, which sets the click listeners and the model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the mask to a full pass rather than adding to it, then schedules that pass.
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough for a full pass, because both tests
                // in executeBindings() include that bit (0x5 covers 0x1 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so bits set on another thread are seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(ITSubmissionRequestActivity Activity) {
        // Stored outside the lock; each click reads this field directly.
        this.mActivity = Activity;
        synchronized(this) {
            // No branch of executeBindings tests 0x2 alone; the activity is read at click time, so
            // this bit only causes a rebind request.
            mDirtyFlags |= 0x2L;
        }
        // 35 is the same id that setVariable maps to setActivity.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SubmissionRequestResult ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 93 is the same id that setVariable maps to setViewModel.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmissionRequestResult viewModel = mViewModel;
        int viewModelDeclarationTypeId = 0;
        java.lang.String viewModelImagePath = null;
        java.lang.String viewModelPayrollCycleEndDate = null;
        int viewModelSenderId = 0;
        java.lang.String viewModelSenderName = null;
        java.lang.String viewModelPayrollCycleStartDate = null;
        java.lang.String viewModelEmployeeName = null;
        int viewModelEmployeeId = 0;

        // 0x5 means a new view model or a full pass; with a null view model every value stays at
        // null or 0, and those defaults are still passed on to the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.declarationTypeId
                    viewModelDeclarationTypeId = viewModel.getDeclarationTypeId();
                    // read viewModel.imagePath
                    viewModelImagePath = viewModel.getImagePath();
                    // read viewModel.payrollCycleEndDate
                    viewModelPayrollCycleEndDate = viewModel.getPayrollCycleEndDate();
                    // read viewModel.senderId
                    viewModelSenderId = viewModel.getSenderId();
                    // read viewModel.senderName
                    viewModelSenderName = viewModel.getSenderName();
                    // read viewModel.payrollCycleStartDate
                    viewModelPayrollCycleStartDate = viewModel.getPayrollCycleStartDate();
                    // read viewModel.employeeName
                    viewModelEmployeeName = viewModel.getEmployeeName();
                    // read viewModel.employeeId
                    viewModelEmployeeId = viewModel.getEmployeeId();
                }

                // read ViewBindingsKt.loadDocumentIcon(statusText, viewModel.imagePath)
                ViewBindingsKt.loadDocumentIcon(this.statusText, viewModelImagePath);
                // read TextViewBindingAdapter.setText(nameText, viewModel.employeeName)
                TextViewBindingAdapter.setText(this.nameText, viewModelEmployeeName);
                // read ViewBindingsKt.setRangeText(rangeText, viewModel.payrollCycleStartDate, viewModel.payrollCycleEndDate)
                ViewBindingsKt.setRangeText(this.rangeText, viewModelPayrollCycleStartDate, viewModelPayrollCycleEndDate);
                // read ViewBindingsKt.setRequestMessage(messageText, viewModel.declarationTypeId, viewModel.employeeId, viewModel.senderId, viewModel.employeeName, viewModel.senderName)
                ViewBindingsKt.setRequestMessage(this.messageText, viewModelDeclarationTypeId, viewModelEmployeeId, viewModelSenderId, viewModelEmployeeName, viewModelSenderName);
        }
        // Only a full pass sets the listeners, since the callback objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback10);
            this.recyclerView.setOnClickListener(mCallback9);
            this.titleText.setOnClickListener(mCallback8);
            this.subtitleText.setOnClickListener(mCallback12);
            this.dateText.setOnClickListener(mCallback7);
            this.recipientsButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to the ClickHandler; the clicked view argument is not used.
        switch (sourceId) {
            // Comes from recipientsButton through mCallback1; the activity is copied to a local,
            // and a null activity makes the click do nothing.
            case 1: {
                ITSubmissionRequestActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openRequestRecipients();
                }
                break;
            }
            // Comes from subtitleText through mCallback12.
            case 2: {
                ITSubmissionRequestActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openRejectedRequests();
                }
                break;
            }
            case 3: {
                ITSubmissionRequestActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onApproveClick();
                }
                break;
            }
            // Comes from titleText through mCallback8.
            case 4: {
                ITSubmissionRequestActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onRejectClick();
                }
                break;
            }
            // Comes from recyclerView through mCallback9.
            case 5: {
                ITSubmissionRequestActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onCancelRequestClick();
                }
                break;
            }
            // Comes from dateText through mCallback7.
            case 6: {
                ITSubmissionRequestActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onRevokeClick();
                }
                break;
            }
            // Any other source id is ignored.
            default:
                break;
        }
    }
    // dirty flags: 0x1 view model, 0x2 activity, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stays true only for ids 35 and 93; any other id returns false so the caller knows the
        // variable is not used by this layout, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (35 == variableId) {
            setActivity((ITSubmissionRequestActivity) variable);
        }
        else if (93 == variableId) {
            setViewModel((SubmissionRequestResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
