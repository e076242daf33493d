/*
 * Holds the views of the activity_hradetails layout as public final fields and declares the
 * HRADetailsActivity variable that a concrete subclass binds. The subclass passes every view to
 * the protected constructor and implements setActivity. Callers get an instance from inflate, then
 * read the fields and getActivity. Nothing here sets text or listeners, so the views start in the
 * state the layout gives them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.payroll.view.hradetails.HRADetailsActivity;
import io.hrms.ixnodor.R;

public abstract class HraDetailsBinding extends ViewDataBinding {
    /**
     * The parameter order is the contract with the concrete subclass: the three edit texts and the
     * three input layouts arrive as separate groups. Each argument lands in the field of the same
     * name, so swapping two same-typed arguments binds the wrong widget without any error.
     */
    protected HraDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton hra, ImageView ivTeilenClickDetails, ImageView ivToolbarAction, ImageView selfieImg, LinearLayout llBottomLayoutTwo, LinearLayout llParentLay1, RelativeLayout rlHraDetailLay, RelativeLayout rlHraHeader, Spinner spinnerHra, TextInputEditText tieTollGateChildOne, TextInputEditText tieTolGtoeChildTwo, TextInputEditText tieTollGateChildThree, TextInputLayout tilTollGateChildOne, TextInputLayout tilTollGateChildTwo, TextInputLayout tilTollGateChildThree, TextView tvHraHeader, TextView tvTollChildOne, TextView tvTollChildThree, TextView tvTotalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hra = hra;
        this.ivTeilenClickDetails = ivTeilenClickDetails;
        this.ivToolbarAction = ivToolbarAction;
        this.selfieImg = selfieImg;
        this.llBottomLayoutTwo = llBottomLayoutTwo;
        this.llParentLay1 = llParentLay1;
        this.rlHraDetailLay = rlHraDetailLay;
        this.rlHraHeader = rlHraHeader;
        this.spinnerHra = spinnerHra;
        this.tieTollGateChildOne = tieTollGateChildOne;
        this.tieTolGtoeChildTwo = tieTolGtoeChildTwo;
        this.tieTollGateChildThree = tieTollGateChildThree;
        this.tilTollGateChildOne = tilTollGateChildOne;
        this.tilTollGateChildTwo = tilTollGateChildTwo;
        this.tilTollGateChildThree = tilTollGateChildThree;
        this.tvHraHeader = tvHraHeader;
        this.tvTollChildOne = tvTollChildOne;
        this.tvTollChildThree = tvTollChildThree;
        this.tvTotalValue = tvTotalValue;
    }

    /**
     * Implemented by the concrete subclass; null is permitted.
     */
    public abstract void setActivity(@Nullable HRADetailsActivity activity);
    @Nullable
    public HRADetailsActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public final MaterialButton hra;
    @NonNull
    public final ImageView ivTeilenClickDetails;
    @NonNull
    public final ImageView ivToolbarAction;
    @NonNull
    public final ImageView selfieImg;
    @NonNull
    public final LinearLayout llBottomLayoutTwo;
    @NonNull
    public final LinearLayout llParentLay1;
    @NonNull
    public final RelativeLayout rlHraDetailLay;
    @NonNull
    public final RelativeLayout rlHraHeader;
    @NonNull
    public final Spinner spinnerHra;
    @NonNull
    public final TextInputEditText tieTollGateChildOne;
    @NonNull
    public final TextInputEditText tieTolGtoeChildTwo;
    @NonNull
    public final TextInputEditText tieTollGateChildThree;
    @NonNull
    public final TextInputLayout tilTollGateChildOne;
    @NonNull
    public final TextInputLayout tilTollGateChildTwo;
    @NonNull
    public final TextInputLayout tilTollGateChildThree;
    @NonNull
    public final TextView tvHraHeader;
    @NonNull
    public final TextView tvTollChildOne;
    @NonNull
    public final TextView tvTollChildThree;
    @NonNull
    public final TextView tvTotalValue;
    /**
     * Protected so the concrete setActivity can write it; it has no annotation, but getActivity
     * exposes it as nullable.
     */
    protected HRADetailsActivity mActivity;
    @NonNull
    public static HraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default binding component, which is null unless one was
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HraDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // With a null parent and attach false, the root is added nowhere and gets no parent layout
        // params. The cast throws ClassCastException if the layout's binding class does not extend
        // this one.
        return (HraDetailsBinding) inflateInternal(inflater, R.layout.activity_hradetails, null, false, component);
    }
}
