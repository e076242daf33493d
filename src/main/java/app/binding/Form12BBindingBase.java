/*
 * Declares the data-binding base for the activity_form12_b screen: typed references to its button,
 * header, images, info section, row layouts, text inputs with their TextInputLayouts and two text
 * views, plus three bound variables: a Form12BActivity, an editable flag and an EmpFormTwelveB.
 * The static inflate methods build the concrete binding from the layout through
 * ViewDataBinding.inflateInternal, and the concrete subclass implements the three abstract
 * setters. Five extra public fields are second names for views already held, assigned in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.payroll.view.Form12BActivity;

import payroll2.EmpFormTwelveB;

public abstract class Form12BBindingBase extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final RelativeLayout headerLayout;
    public final ImageView logoImage;
    public final ImageView photoImage;
    public final EmptyStateBinding2 infoSection;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final TextInputEditText nameInput;
    public final TextInputEditText fatherNameInput;
    public final TextInputEditText dobInput;
    public final TextInputEditText panInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText pinInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText bankInput;
    public final TextInputEditText ifscInput;
    public final TextInputEditText accountInput;
    public final TextInputEditText taxInput;
    public final TextInputEditText incomeInput;
    public final TextInputEditText deductionInput;
    public final TextInputEditText remarksInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout fatherNameLayout;
    public final TextInputLayout dobLayout;
    public final TextInputLayout panLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout pinLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout bankLayout;
    public final TextInputLayout ifscLayout;
    public final TextInputLayout accountLayout;
    public final TextInputLayout taxLayout;
    public final TextInputLayout incomeLayout;
    public final TextInputLayout deductionLayout;
    public final TextInputLayout remarksLayout;
    public final TextView titleText;
    public final TextView footerText;

    // The screen and the implementation use these names for views above: the root, the
    // professional tax input, and the exit and joining dates.
    public final RelativeLayout form12bContainer;
    /**
     * Both names are declared in one statement and are assigned together in the constructor.
     */
    public final TextInputEditText ptInput, professionalTaxInput;
    public final TextView textViewExitDate, textViewJoiningDate;
    /**
     * Nothing in this class assigns it, so it keeps whatever subclass code stores, and null before
     * that; getActivity reads it directly.
     */
    protected Form12BActivity activity;

    public Form12BActivity getActivity() {
      return activity;
    }
    /**
     * A boxed Boolean, so besides true and false it can be null, which it is until subclass code
     * assigns it.
     */
    protected Boolean isEditable;
    /**
     * Like activity, assigned only by subclass code; null until then.
     */
    protected EmpFormTwelveB employee;

    /**
     * Arguments arrive in the declared order and each is stored once; the fields are final, so a
     * binding never swaps views after construction.
     */
    protected Form12BBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, RelativeLayout headerLayout, ImageView logoImage, ImageView photoImage, EmptyStateBinding2 infoSection, LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3, TextInputEditText nameInput, TextInputEditText fatherNameInput, TextInputEditText dobInput, TextInputEditText panInput, TextInputEditText addressInput, TextInputEditText pinInput, TextInputEditText mobileInput, TextInputEditText emailInput, TextInputEditText bankInput, TextInputEditText ifscInput, TextInputEditText accountInput, TextInputEditText taxInput, TextInputEditText incomeInput, TextInputEditText deductionInput, TextInputEditText remarksInput, TextInputLayout nameLayout, TextInputLayout fatherNameLayout, TextInputLayout dobLayout, TextInputLayout panLayout, TextInputLayout addressLayout, TextInputLayout pinLayout, TextInputLayout mobileLayout, TextInputLayout emailLayout, TextInputLayout bankLayout, TextInputLayout ifscLayout, TextInputLayout accountLayout, TextInputLayout taxLayout, TextInputLayout incomeLayout, TextInputLayout deductionLayout, TextInputLayout remarksLayout, TextView titleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.photoImage = photoImage;
        this.infoSection = infoSection;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.nameInput = nameInput;
        this.fatherNameInput = fatherNameInput;
        this.dobInput = dobInput;
        this.panInput = panInput;
        this.addressInput = addressInput;
        this.pinInput = pinInput;
        this.mobileInput = mobileInput;
        this.emailInput = emailInput;
        this.bankInput = bankInput;
        this.ifscInput = ifscInput;
        this.accountInput = accountInput;
        this.taxInput = taxInput;
        this.incomeInput = incomeInput;
        this.deductionInput = deductionInput;
        this.remarksInput = remarksInput;
        this.nameLayout = nameLayout;
        this.fatherNameLayout = fatherNameLayout;
        this.dobLayout = dobLayout;
        this.panLayout = panLayout;
        this.addressLayout = addressLayout;
        this.pinLayout = pinLayout;
        this.mobileLayout = mobileLayout;
        this.emailLayout = emailLayout;
        this.bankLayout = bankLayout;
        this.ifscLayout = ifscLayout;
        this.accountLayout = accountLayout;
        this.taxLayout = taxLayout;
        this.incomeLayout = incomeLayout;
        this.deductionLayout = deductionLayout;
        this.remarksLayout = remarksLayout;
        this.titleText = titleText;
        this.footerText = footerText;
        // From here on the alias fields are set; they hold the same objects as the earlier fields,
        // not copies. For example, text set through ptInput or professionalTaxInput shows in
        // incomeInput, and textViewExitDate is titleText.
        this.form12bContainer = headerLayout;
        this.ptInput = this.professionalTaxInput = incomeInput;
        this.textViewExitDate = titleText;
        this.textViewJoiningDate = footerText;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which may be null when none has
     * been set.
     */
    public static Form12BBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching; inflateInternal returns the binding made for
     * activity_form12_b, which is cast to this base type. The caller places the root itself, for
     * example through getRoot.
     */
    @Deprecated
    public static Form12BBindingBase inflate(LayoutInflater inflater,
                                             Object component) {
        return (Form12BBindingBase) inflateInternal(inflater, R.layout.activity_form12_b, null,
                false, component);
    }

    /**
     * The three setters are abstract here, so what happens on a null argument depends on the
     * concrete subclass.
     */
    public abstract void setEmployee(EmpFormTwelveB employee);

    public abstract void setEditable(Boolean isEditable);

    public abstract void setActivity(Form12BActivity activity);

}
