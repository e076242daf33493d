/*
 * Holds typed references to the views of the payroll_details layout, found by id lookup. inflate
 * creates the layout, optionally adds it to a parent, and then calls bind. bind looks up every
 * required view in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that view's resource name. The root view itself must be a
 * NestedScrollView, and it serves both as getRoot's result and as scrollView. Every field is final
 * and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

public final class PayrollDetailsBinding {
    /**
     * This is the same object as scrollView; bind passes the cast root for both.
     */
    private final NestedScrollView rootView;

    public final MaterialButton btnSubmit;

    public final ImageView ivIcon;

    public final LinearLayout llTopSection;

    public final LinearLayout llMiddleSection;

    public final LinearLayout llBottomSection;

    public final NestedScrollView scrollView;

    public final RecyclerView referenceRecycler;

    public final RelativeLayout rlTopRow;

    public final RelativeLayout rlMiddleRow;

    public final RelativeLayout rlBottomRow;

    public final CustomSpinner spinnerPayableDays;

    public final TextInputEditText etDescription;

    public final TextInputEditText etReason;

    public final TextInputEditText etStartDateInput;

    public final TextInputLayout tvDescriptionLabel;

    public final TextInputLayout tvFromDateLabel;

    public final TextInputLayout tvReasonLabel;

    public final TextView tvReferenceHeader;

    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private PayrollDetailsBinding(NestedScrollView rootView, MaterialButton btnSubmit,
            ImageView ivIcon, LinearLayout llTopSection, LinearLayout llMiddleSection,
            LinearLayout llBottomSection, NestedScrollView scrollView, RecyclerView referenceRecycler,
            RelativeLayout rlTopRow, RelativeLayout rlMiddleRow, RelativeLayout rlBottomRow,
            CustomSpinner spinnerPayableDays, TextInputEditText etDescription,
            TextInputEditText etReason, TextInputEditText etStartDateInput,
            TextInputLayout tvDescriptionLabel, TextInputLayout tvFromDateLabel,
            TextInputLayout tvReasonLabel, TextView tvReferenceHeader, TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivIcon = ivIcon;
        this.llTopSection = llTopSection;
        this.llMiddleSection = llMiddleSection;
        this.llBottomSection = llBottomSection;
        this.scrollView = scrollView;
        this.referenceRecycler = referenceRecycler;
        this.rlTopRow = rlTopRow;
        this.rlMiddleRow = rlMiddleRow;
        this.rlBottomRow = rlBottomRow;
        this.spinnerPayableDays = spinnerPayableDays;
        this.etDescription = etDescription;
        this.etReason = etReason;
        this.etStartDateInput = etStartDateInput;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvFromDateLabel = tvFromDateLabel;
        this.tvReasonLabel = tvReasonLabel;
        this.tvReferenceHeader = tvReferenceHeader;
        this.tvTitle = tvTitle;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static PayrollDetailsBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attach, so the inflated root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static PayrollDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than the parent. A
        // non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.payroll_details, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayrollDetailsBinding bind(View rootView) {
        // Holds the id of the latest lookup. After a break, it names the view that was not found.
        int id;
        // Any break leaves this labeled block, skipping the return and landing on the throw below.
        missingId: {
            id = R.id.btnSubmit;
            // Returns null when no view under rootView has this id, and the null check then breaks
            // out.
            MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.imageViewLanguageArrow;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.linearLayoutAttachement;
            LinearLayout llTopSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTopSection == null) {
                break missingId;
            }

            id = R.id.linearLayoutData;
            LinearLayout llMiddleSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMiddleSection == null) {
                break missingId;
            }

            id = R.id.linearLayoutFields;
            LinearLayout llBottomSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomSection == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root of another type throws ClassCastException
            // rather than the missing-view exception.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.referenceRecycler;
            RecyclerView referenceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (referenceRecycler == null) {
                break missingId;
            }

            id = R.id.relativeLayoutAttachment;
            RelativeLayout rlTopRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTopRow == null) {
                break missingId;
            }

            id = R.id.relativeLayoutCategory;
            RelativeLayout rlMiddleRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMiddleRow == null) {
                break missingId;
            }

            id = R.id.relativeLayoutCurrency;
            RelativeLayout rlBottomRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottomRow == null) {
                break missingId;
            }

            id = R.id.spinnerPayableDays;
            CustomSpinner spinnerPayableDays = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerPayableDays == null) {
                break missingId;
            }

            id = R.id.etDescription;
            TextInputEditText etDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etReason;
            TextInputEditText etReason = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.etStartDateInput;
            TextInputEditText etStartDateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etStartDateInput == null) {
                break missingId;
            }

            id = R.id.tvDescriptionLabel;
            TextInputLayout tvDescriptionLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.tvFromDateLabel;
            TextInputLayout tvFromDateLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvFromDateLabel == null) {
                break missingId;
            }

            id = R.id.tvReasonLabel;
            TextInputLayout tvReasonLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvReasonLabel == null) {
                break missingId;
            }

            id = R.id.tvReferenceHeader;
            TextView tvReferenceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReferenceHeader == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // scrollView is passed twice, as the root view and as the scrollView field.
            return new PayrollDetailsBinding(scrollView, btnSubmit, ivIcon, llTopSection, llMiddleSection,
                    llBottomSection, scrollView, referenceRecycler, rlTopRow, rlMiddleRow, rlBottomRow,
                    spinnerPayableDays, etDescription, etReason, etStartDateInput, tvDescriptionLabel,
                    tvFromDateLabel, tvReasonLabel, tvReferenceHeader, tvTitle);
        }
        // Turns the id into its full resource name in package:type/entry form. For example, if the
        // etReason lookup failed, id still holds R.id.etReason and its entry name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // All lookups are required, so one absent view stops the bind; no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
