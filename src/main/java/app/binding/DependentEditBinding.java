/*
 * Gives typed access to the views of the dependent_edit layout. inflate builds the tree from that
 * layout, attaches it to the parent only when asked, and hands it to bind. bind looks up each
 * required child by id in a fixed order and returns a binding only when all of them exist. The
 * first missing view stops the search and becomes a NullPointerException naming its resource. The
 * root must be a LinearLayout: it is held as the private root and also exposed as emailLayout, and
 * getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import io.hrms.ixnodor.R;

public final class DependentEditBinding {
    public final MaterialButton submitButton;

    public final CountryCodePicker countryPicker;

    public final LinearLayout phoneLayout;

    public final LinearLayout emailLayout;

    public final LinearLayout addressLayout;

    public final View divider;

    public final RelativeLayout countryRow;

    public final Spinner stateSpinner;

    public final TextInputEditText nameInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText emailInput;

    public final TextInputLayout nameLayout;

    public final EditText otpInput;

    public final TextInputLayout phoneLayoutWrapper;

    public final TextInputLayout emailLayoutWrapper;

    public final TextView titleText;

    public final TextView footerText;

    /**
     * Same object as emailLayout, since bind passes the cast root view in both positions.
     */
    private final LinearLayout rootView;

    private DependentEditBinding(LinearLayout rootView, MaterialButton submitButton,
                                 CountryCodePicker countryPicker, LinearLayout phoneLayout,
                                 LinearLayout emailLayout, LinearLayout addressLayout,
                                 View divider, RelativeLayout countryRow,
                                 Spinner stateSpinner, TextInputEditText nameInput,
                                 TextInputEditText phoneInput, TextInputEditText emailInput,
                                 TextInputLayout nameLayout, EditText otpInput,
                                 TextInputLayout phoneLayoutWrapper,
                                 TextInputLayout emailLayoutWrapper, TextView titleText,
                                 TextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.countryPicker = countryPicker;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.divider = divider;
        this.countryRow = countryRow;
        this.stateSpinner = stateSpinner;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.otpInput = otpInput;
        this.phoneLayoutWrapper = phoneLayoutWrapper;
        this.emailLayoutWrapper = emailLayoutWrapper;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    /**
     * Returns the root given to bind, which is what a host adds to its view hierarchy or sets as
     * content.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static DependentEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DependentEditBinding inflate(LayoutInflater inflater, ViewGroup parent,

                                               boolean attachToParent) {

        // false is always passed here so the inflater never attaches; the parent only supplies
        // layout params, and adding is done by addView below. With attachToParent true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dependent_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; the cast happens once the first three views are found, so a
     * different root type throws ClassCastException there instead of the missing-view error.
     */
    public static DependentEditBinding bind(View rootView) {

        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Every null lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw below.
        missingId:
        {
            // Lookups run in this order, and the first failure decides which id is reported.
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.countryPicker;
            CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            // The root view itself is this layout.
            LinearLayout emailLayout = (LinearLayout) rootView;

            id = R.id.addressLayout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.countryRow;
            RelativeLayout countryRow = ViewBindings.findChildViewById(rootView, id);
            if (countryRow == null) {
                break missingId;
            }

            id = R.id.stateSpinner;
            Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (stateSpinner == null) {
                break missingId;
            }

            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.otpInput;
            EditText otpInput = ViewBindings.findChildViewById(rootView, id);
            if (otpInput == null) {
                break missingId;
            }

            id = R.id.phoneLayoutWrapper;
            TextInputLayout phoneLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayoutWrapper == null) {
                break missingId;
            }

            id = R.id.emailLayoutWrapper;
            TextInputLayout emailLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
            if (emailLayoutWrapper == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups found a view, so every field of the new
            // binding is non-null; the cast root fills both the root and emailLayout slots.
            return new DependentEditBinding((LinearLayout) rootView, submitButton, countryPicker, phoneLayout,
                    emailLayout, addressLayout, divider, countryRow, stateSpinner, nameInput, phoneInput, emailInput,
                    nameLayout, otpInput, phoneLayoutWrapper, emailLayoutWrapper, titleText, footerText);
        }
        // At this point id is the first id that was not found; for example, if every view before
        // stateSpinner exists but stateSpinner does not, id is R.id.stateSpinner and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception keeps callers from ever receiving a binding with null views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
