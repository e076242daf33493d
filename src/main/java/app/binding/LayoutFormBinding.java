/*
 * Declares the view fields of a form layout with two spinners, four labelled text inputs, a
 * remember check box and a save button, for data-binding subclasses to fill. The protected
 * constructor stores each view it is given, and the static inflate methods create the concrete
 * binding through ViewDataBinding.inflateInternal. The class holds no logic of its own:
 * executeBindings and variable handling are left to the concrete subclass that inflateInternal
 * returns.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public abstract class LayoutFormBinding extends ViewDataBinding {
    /**
     * All view fields are final and public, so callers reach views directly. They stay fixed for
     * the binding's lifetime.
     */
    public final ImageView iconView;
    public final android.widget.LinearLayout settingsLayout;
    public final android.widget.LinearLayout contentLayout;
    public final LinearLayout optionsLayout;
    public final RelativeLayout footerLayout;
    public final Spinner firstSpinner;
    public final android.widget.TextView firstLabel;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final android.widget.TextView secondLabel;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final android.widget.TextView thirdLabel;
    public final android.widget.Spinner secondSpinner;
    public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final android.widget.TextView fourthLabel;
    public final com.google.android.material.textfield.TextInputLayout fourthInputLayout;
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;
    public final com.google.android.material.button.MaterialButton saveButton;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass views
     * in this order. Each argument is stored in the field of the same name, and sixth place goes
     * to optionsLayout.
     */
    protected LayoutFormBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout settingsLayout
            , LinearLayout contentLayout
            , MaterialButton saveButton
            , AppCompatCheckBox rememberCheckBox
            , ImageView iconView
            , LinearLayout optionsLayout
            , RelativeLayout footerLayout
            , Spinner firstSpinner
            , Spinner secondSpinner
            , TextInputEditText firstInput
            , TextInputEditText secondInput
            , TextInputEditText thirdInput
            , TextInputEditText fourthInput
            , TextInputLayout firstInputLayout
            , TextInputLayout secondInputLayout
            , TextInputLayout thirdInputLayout
            , TextInputLayout fourthInputLayout
            , TextView firstLabel
            , TextView secondLabel
            , TextView thirdLabel
            , TextView fourthLabel
    ) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
        // observable fields with it.
        super(bindingComponent, root, localFieldCount);
        this.settingsLayout = settingsLayout;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.rememberCheckBox = rememberCheckBox;
        this.iconView = iconView;
        this.optionsLayout = optionsLayout;
        this.footerLayout = footerLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @NonNull
    public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated without a parent and not attached. The result is cast to this
        // type, so the binding produced for that layout must extend LayoutFormBinding, or a
        // ClassCastException follows.
        return (LayoutFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_details_edit, null, false, bindingComponent);
    }

}
