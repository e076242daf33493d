/*
 * Binds an FbpData presenter and an FBPDetailsActivity to a details layout: it fills the avatar,
 * title, date-range and total views from the presenter, and sends five button taps to activity
 * methods. Each setter sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * copies the flags, zeroes them and updates only the views whose bits were set. Each tap goes
 * through a ClickHandler that calls _internalCallbackOnClick with a fixed source id, and that
 * method reads mActivity at tap time. setVariable lets callers set either variable by its numeric
 * id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.submission.FbpData;
import app.ui.binding.ViewBindingsKt;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FBPDetailsActivity;

public class FbpDetailsBinding extends ActivityFbpDetailsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 10 to 14 are found
     * by id here, and slots 0 to 9 come from the views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.file_list, 10);
        sViewsWithIds.put(R.id.images, 11);
        sViewsWithIds.put(R.id.launches, 12);
        sViewsWithIds.put(R.id.edit_launches, 13);
        sViewsWithIds.put(R.id.launch, 14);
    }

    private final ScrollView rootScroll;

    private final TextView totalLabel;

    private final View.OnClickListener fifthClickListener;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener fourthClickListener;

    /**
     * Bit 0x1 means the presenter changed, 0x2 the activity changed and 0x4 a full rebind. It
     * starts at -1, so every bit is set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public FbpDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, one more than the highest index (14) that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FbpDetailsBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Each slot is cast to the view type the superclass constructor expects, in that
        // constructor's parameter order. If the layout holds a view of another type in a slot,
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0, (MaterialButton) bindings[6],
                (MaterialButton) bindings[8], (MaterialButton) bindings[7],
                (Button) bindings[5], (MaterialButton) bindings[9],
                (LinearLayout) bindings[10], (CircleImageView) bindings[1],
                (RecyclerView) bindings[14], (RecyclerView) bindings[11],
                (TextInputLayout) bindings[12], (TextInputEditText) bindings[13],
                (TextView) bindings[2], (TextView) bindings[4]);
        // Clears the binding tag that each located view carried, once mapBindings has used it to
        // place the view in its slot.
        this.approveButton.setTag(null);
        this.rejectButton.setTag(null);
        this.submitButton.setTag(null);
        this.uploadButton.setTag(null);
        this.saveButton.setTag(null);
        this.profileImg.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.totalLabel = (TextView) bindings[3];
        this.totalLabel.setTag(null);
        this.titlePopup.setTag(null);
        this.tvTaTitleText.setTag(null);
        // Records this binding on the root view, after the tags of the child views have been
        // cleared.
        setRootTag(root);
        // The second argument is the source id that ClickHandler hands back to
        // _internalCallbackOnClick. The id decides which branch runs, not the field name, so these
        // ids must stay in step with the switch cases.
        this.fifthClickListener = new ClickHandler(this, 5);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        this.fourthClickListener = new ClickHandler(this, 4);
        // Sets dirtyFlags to 4 and schedules the first executeBindings. That pass attaches the
        // listeners and pushes presenter values, which are null and zero if no presenter is set
        // yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use to write the flags.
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
            // Sets only bit 0x4, which overwrites any pending bits. executeBindings checks 0x5 for
            // the presenter views, so a full rebind refreshes them without bit 0x1.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(FbpData Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 22 is the same id that setVariable matches for the presenter.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setActivity(FBPDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // executeBindings never tests bit 0x2, and the activity is read only when a tap
            // arrives. This bit therefore leads to a pass that changes no views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setter that runs during the pass sets
        // its bit for the next pass, and that bit is not wiped out unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterPayrollCycleStartDate = null;
        int presenterDeclarationTypeId = 0;
        int presenterEmployeeId = 0;
        java.lang.String presenterPayrollCycleEndDate = null;
        int presenterSenderId = 0;
        java.lang.String presenterSenderName = null;
        java.lang.String presenterEmployeeName = null;
        app.submission.FbpData presenter = this.mPresenter;
        java.lang.String presenterImagePath = null;

        // Worked case: after setPresenter alone the flags are 0x1. Since 0x1 & 0x5 is nonzero, the
        // presenter fields are read. Since 0x1 & 0x4 is zero, the listeners are left as they are.
        // With a null presenter the locals keep null and 0, and those values go into the views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                presenterPayrollCycleStartDate = presenter.getPayrollCycleStartDate();
                presenterDeclarationTypeId = presenter.getDeclarationTypeID();
                presenterEmployeeId = presenter.getEmployeeID();
                presenterPayrollCycleEndDate = presenter.getPayrollCycleEndDate();
                presenterSenderId = presenter.getSenderID();
                presenterSenderName = presenter.getSenderName();
                presenterEmployeeName = presenter.getEmployeeName();
                presenterImagePath = presenter.getImagePath();
            }
        }


        // Listeners are attached only on a full rebind, because the ClickHandler objects are fixed
        // at construction.
        if ((dirtyFlags & 0x4L) != 0) {
            // This is the resulting routing. uploadButton uses id 1 and calls
            // openRejectedRequests. approveButton uses id 2 and calls approveClick. submitButton
            // uses id 3 and calls rejectClick. rejectButton uses id 4 and calls cancelClick.
            // saveButton uses id 5 and calls revokeClick.
            this.approveButton.setOnClickListener(this.secondClickListener);
            this.rejectButton.setOnClickListener(this.fourthClickListener);
            this.submitButton.setOnClickListener(this.thirdClickListener);
            this.uploadButton.setOnClickListener(this.firstClickListener);
            this.saveButton.setOnClickListener(this.fifthClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.loadDocumentIcon(this.profileImg, presenterImagePath);
            // Passes the declaration type, employee and sender ids and both names together to
            // build the text of totalLabel. A null presenter sends three zero ids and two null
            // names.
            ViewBindingsKt.setRequestMessage(this.totalLabel, presenterDeclarationTypeId, presenterEmployeeId, presenterSenderId, presenterEmployeeName, presenterSenderName);
            TextViewBindingAdapter.setText(this.titlePopup, presenterEmployeeName);
            // The start and end dates of the payroll cycle are combined into one range string on
            // tvTaTitleText.
            ViewBindingsKt.setRangeText(this.tvTaTitleText, presenterPayrollCycleStartDate, presenterPayrollCycleEndDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // In each branch, activityNull is true when an activity is set, so a tap before
        // setActivity, or after setting null, does nothing. An id outside 1 to 5 matches no case
        // and is ignored.
        switch (sourceId) {
            case 1: {
                FBPDetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.openRejectedRequests();
                }
                break;
            }
            case 2: {
                FBPDetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.approveClick();
                }
                break;
            }
            case 3: {
                FBPDetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.rejectClick();
                }
                break;
            }
            case 4: {
                FBPDetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.cancelClick();
                }
                break;
            }
            case 5: {
                FBPDetailsActivity activity = this.mActivity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {

                    activity.revokeClick();
                }
                break;
            }
        }
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so a caller can tell that the variable does not belong
        // to this layout. A value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setPresenter((FbpData) variable);
        }
        else if (35 == variableId) {
            setActivity((FBPDetailsActivity) variable);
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
