/*
 * Holds the views of the activity_f_b_p_details screen as public final fields and declares the
 * presenter and activity variables that a concrete subclass binds. Static inflate builds that
 * layout with no parent and returns it cast to this type. Several views are stored twice: once
 * under their layout name and once under a second name, and both names refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.submission.FbpData;
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FBPDetailsActivity;
import io.hrms.ixnodor.R;

public abstract class ActivityFbpDetailsBinding extends ViewDataBinding {
    /**
     * The concrete subclass passes the views in this parameter order. The aliases follow the
     * argument, not its meaning: approveButton is btnTAAction, rejectButton is bdiDetailsBack,
     * saveButton is lastEdit and uploadButton is fileUploadLay. Swapping two same-typed arguments
     * therefore changes which widget an alias points at.
     */
    protected ActivityFbpDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton bdiDetailsBack, MaterialButton btnTAAction, MaterialButton btnTaSubmit, Button fileUploadLay, MaterialButton lastEdit, LinearLayout priotiyDetailModel, de.hdodenhof.circleimageview.CircleImageView profileImg, RecyclerView recyclerViewFbpListDetails, RecyclerView recyclerviewFbpFiles, TextInputLayout tilAmount, TextInputEditText tilImprestAmount, TextView titlePopup, TextView tvTaTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bdiDetailsBack = bdiDetailsBack;
        this.btnTAAction = btnTAAction;
        this.btnTaSubmit = btnTaSubmit;
        this.fileUploadLay = fileUploadLay;
        this.lastEdit = lastEdit;
        this.priotiyDetailModel = priotiyDetailModel;
        this.profileImg = profileImg;
        this.recyclerViewFbpListDetails = recyclerViewFbpListDetails;
        this.recyclerviewFbpFiles = recyclerviewFbpFiles;
        this.tilAmount = tilAmount;
        this.tilImprestAmount = tilImprestAmount;
        this.titlePopup = titlePopup;
        this.tvTaTitleText = tvTaTitleText;
        this.approveButton = btnTAAction;
        this.submitButton = btnTaSubmit;
        this.rejectButton = bdiDetailsBack;
        this.saveButton = lastEdit;
        this.uploadButton = fileUploadLay;
        // actionButtonsLayout is priotiyDetailModel, and amountInput is the edit text
        // tilImprestAmount, not its layout tilAmount. attachmentsList is
        // recyclerViewFbpListDetails and itemsList is recyclerviewFbpFiles.
        this.actionButtonsLayout = priotiyDetailModel;
        this.amountInput = tilImprestAmount;
        this.attachmentsList = recyclerViewFbpListDetails;
        this.itemsList = recyclerviewFbpFiles;
        // containerFBPDetails is the root view itself, not a child looked up by id.
        this.containerFBPDetails = _root;
    }

    /**
     * Implemented by the concrete subclass; null is accepted, matching the nullable mPresenter.
     */
    public abstract void setPresenter(@Nullable FbpData presenter);

    public abstract void setActivity(@Nullable FBPDetailsActivity activity);

    @NonNull
    public final MaterialButton bdiDetailsBack;
    @NonNull
    public final MaterialButton btnTAAction;
    @NonNull
    public final MaterialButton btnTaSubmit;
    @NonNull
    public final Button fileUploadLay;
    @NonNull
    public final MaterialButton lastEdit;
    @NonNull
    public final LinearLayout priotiyDetailModel;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImg;
    @NonNull
    public final RecyclerView recyclerViewFbpListDetails;
    @NonNull
    public final RecyclerView recyclerviewFbpFiles;
    @NonNull
    public final TextInputLayout tilAmount;
    @NonNull
    public final TextInputEditText tilImprestAmount;
    @NonNull
    public final TextView titlePopup;
    @NonNull
    public final TextView tvTaTitleText;
    // FBPDetailsActivity reaches the same views under these names: the four action buttons, the
    // upload button, the button row, the amount field, the component and workflow lists and the
    // root.
    public final MaterialButton approveButton, submitButton, rejectButton, saveButton;
    public final Button uploadButton;
    public final LinearLayout actionButtonsLayout;
    public final TextInputEditText amountInput;
    public final RecyclerView attachmentsList, itemsList;
    public final View containerFBPDetails;
    /**
     * Starts null until a subclass assigns it, even though it carries no nullability annotation.
     */
    protected FBPDetailsActivity mActivity;
    @Nullable
    protected FbpData mPresenter;
    @NonNull
    public static ActivityFbpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, which is null unless one was registered
        // through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFbpDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container. The cast throws ClassCastException if the layout's binding class does not
        // extend this one.
        return (ActivityFbpDetailsBinding) inflateInternal(inflater, R.layout.activity_f_b_p_details, null, false, component);
    }
}
