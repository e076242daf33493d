/*
 * Binds an IT declaration request screen to two variables. A DeclarationRequestResult fills the
 * profile image, title, date range and status text, and an ITDeclarationRequestActivity receives
 * taps from six buttons and views. Each setter stores its variable, sets a dirty bit under the
 * lock on this and requests a rebind; executeBindings then takes the bits and redoes only the
 * matching work. Bit 0x1 is the activity, 0x2 the request state and 0x4 a full rebind set by
 * invalidateAll. That full rebind also attaches the six numbered ClickHandler listeners, whose
 * taps return through _internalCallbackOnClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITDeclarationRequestActivity;

import app.submission.DeclarationRequestResult;

import app.ui.binding.ViewBindingsKt;

import callback.ClickHandler;
import io.hrms.ixnodor.R;

public class ITDeclarationBinding3 extends ItDeclarationRequestBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their binding indices
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 16 are views found by id; slots 0 to 11 are the tagged views the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutData, 12);
        sViewsWithIds.put(R.id.recyclerViewITDeclarationRequest, 13);
        sViewsWithIds.put(R.id.textInputLayoutMessage, 14);
        sViewsWithIds.put(R.id.textInputEditMessage, 15);
        sViewsWithIds.put(R.id.recyclerViewApprovalWorkflow, 16);
    }
    // views
    @Nullable
    private final TitleLayoutBinding mboundView11;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public ITDeclarationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x2, which makes the next pass reread every getter and refresh the image, title,
     * date range and status message while leaving listeners alone. Reports id 11, the id
     * setVariable maps back here.
     */
    @Override
    public void setRequestState(@Nullable DeclarationRequestResult RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1, which no test in executeBindings covers, so nothing is redrawn; taps still use
     * the new activity because each case reads mRequestActivity when it fires. Reports id 35,
     * matched in setVariable.
     */
    @Override
    public void setRequestActivity(@Nullable ITDeclarationRequestActivity RequestActivity) {
        this.mRequestActivity = RequestActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Each case copies mRequestActivity into a local so a null activity turns the tap into a
     * no-op. The number comes from the handler attached in executeBindings, not from the view's
     * name: rejectButton holds handler 3 and so calls onCancelClicked, cancelButton holds 2 and
     * calls openRejectedItems, and subtitleText holds 1 and calls openRecipients.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ITDeclarationRequestActivity requestActivity = mRequestActivity;
                if (requestActivity != null) {
                    requestActivity.openRecipients();
                }
                break;
            }
            case 2: {
                ITDeclarationRequestActivity requestActivity = mRequestActivity;
                if (requestActivity != null) {
                    requestActivity.openRejectedItems();
                }
                break;
            }
            case 3: {
                ITDeclarationRequestActivity requestActivity = mRequestActivity;
                if (requestActivity != null) {
                    requestActivity.onCancelClicked();
                }
                break;
            }
            case 4: {
                ITDeclarationRequestActivity requestActivity = mRequestActivity;
                if (requestActivity != null) {
                    requestActivity.onRevokeClicked();
                }
                break;
            }
            case 5: {
                ITDeclarationRequestActivity requestActivity = mRequestActivity;
                if (requestActivity != null) {
                    requestActivity.onApproveClicked();
                }
                break;
            }
            case 6: {
                ITDeclarationRequestActivity requestActivity = mRequestActivity;
                if (requestActivity != null) {
                    requestActivity.onRejectClicked();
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
        // Reads and clears the flags in one locked step so a setter running during this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeclarationRequestResult requestState = mRequestState;
        // These defaults stand when requestState is null: null strings and zero ids are handed to
        // the view adapters as they are.
        String requestStatePayrollCycleStartDate = null;
        String requestStateImagePath = null;
        String requestStatePayrollCycleEndDate = null;
        int requestStateEmployeeId = 0;
        int requestStateSenderId = 0;
        int requestStateDeclarationTypeId = 0;
        String requestStateEmployeeName = null;
        String requestStateSenderName = null;

        // 0x6 is bits 0x2 and 0x4, so a new request state or a full rebind triggers the reads,
        // while a new activity alone (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
                if (requestState != null) {
                    // read requestState.payrollCycleStartDate
                    requestStatePayrollCycleStartDate = requestState.getPayrollCycleStartDate();
                    // read requestState.imagePath
                    requestStateImagePath = requestState.getImagePath();
                    // read requestState.payrollCycleEndDate
                    requestStatePayrollCycleEndDate = requestState.getPayrollCycleEndDate();
                    // read requestState.employeeId
                    requestStateEmployeeId = requestState.getEmployeeId();
                    // read requestState.senderId
                    requestStateSenderId = requestState.getSenderId();
                    // read requestState.declarationTypeId
                    requestStateDeclarationTypeId = requestState.getDeclarationTypeId();
                    // read requestState.employeeName
                    requestStateEmployeeName = requestState.getEmployeeName();
                    // read requestState.senderName
                    requestStateSenderName = requestState.getSenderName();
                }
        }
        // Only a full rebind attaches the six handlers; they never change after construction, so
        // state-only passes need not touch them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rejectButton.setOnClickListener(mCallback3);
            this.approveButton.setOnClickListener(mCallback5);
            this.attachButton.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback6);
            this.subtitleText.setOnClickListener(mCallback1);
        }
        // Example: after setRequestState alone the flags are 0x2, so 0x2 & 0x6 is 2 and these four
        // views refresh, while 0x2 & 0x4 is 0 and the listener block above is skipped. The date
        // range takes start and end as a pair, and the status message is built from the type id,
        // both ids and both names.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.loadDocumentIcon(this.profileImage, requestStateImagePath);
            TextViewBindingAdapter.setText(this.titleText, requestStateEmployeeName);
            ViewBindingsKt.setRangeText(this.dateText, requestStatePayrollCycleStartDate, requestStatePayrollCycleEndDate);
            ViewBindingsKt.setRequestMessage(this.statusText, requestStateDeclarationTypeId, requestStateEmployeeId, requestStateSenderId, requestStateEmployeeName, requestStateSenderName);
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
                // Assigns exactly 0x4; because 0x4 is inside 0x6, the next pass rebinds both the
                // listeners and the request data.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ITDeclarationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, in line with onFieldChange returning false; the casts hand
        // slots to the base class in its parameter order, so indices, cast types and sViewsWithIds
        // must change together.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[8]
            , (Button) bindings[6]
            , (MaterialButton) bindings[10]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[13]
            , (TextInputEditText) bindings[15]
            , (TextInputLayout) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rejectButton.setTag(null);
        this.approveButton.setTag(null);
        this.attachButton.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.profileImage.setTag(null);
        this.subtitleLayout.setTag(null);
        // Slot 11 is bound as its own TitleLayoutBinding when mapBindings found a view there, and
        // left null otherwise.
        this.mboundView11 = (bindings[11] != null) ? TitleLayoutBinding.bind((View) bindings[11]) : null;
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // Runs last so the handlers exist before the pass it requests attaches them. It also
        // replaces the all-ones value that the mDirtyFlags initializer set when super returned,
        // leaving 0x4.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 35 match the ids the two setters report; any other id returns false and
        // changes nothing.
        if (11 == variableId) {
            setRequestState((DeclarationRequestResult) variable);
        }
        else if (35 == variableId) {
            setRequestActivity((ITDeclarationRequestActivity) variable);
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
