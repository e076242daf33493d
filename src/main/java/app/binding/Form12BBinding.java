/*
 * Connects a Form 12B screen to its data through Android data binding. Three setters store an
 * EmpFormTwelveB, an editable flag and the screen's activity; each marks a dirty bit and requests
 * a rebind. executeBindings later copies the marked values into the views. The views are collected
 * once by mapBindings into a 40-slot array, using the include and ID tables built in the static
 * block, and are handed to the base constructor. Click listeners created in the constructor route
 * back through _internalCallbackOnClick to methods on the activity. The dirty flags are shared
 * between the setters and executeBindings and are read and changed under the object's lock.
 */
package app.binding;

import payroll2.EmpFormTwelveB;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.hrms.ixnodor.R;

public class Form12BBinding extends Form12BBindingBase implements callback.ClickHandler.Listener {

    /**
     * Records which included layout sits where in the view tree, so mapBindings can create its
     * binding in the right slot.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots for views found by ID rather than by binding tag; slots 22 to 39 all
     * come from this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 matches the slot count passed to mapBindings, so slots run from 0 to 39.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // The included layout R.layout.layout_empty_state sits inside the view in slot 0 and takes slot 21, which
        // the constructor casts to EmptyStateBinding2.
        sIncludes.setIncludes(
            0, new String[] {"layout_empty_state"}, new int[] {21}, new int[] {R.layout.layout_empty_state});
        // Each entry maps a view ID to a slot. For example, ID R.id.linearLayoutForm12BLayout lands in bindings[22],
        // which the constructor casts to LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutForm12BLayout, 22);
        sViewsWithIds.put(R.id.textInputLayoutNameOfEmployer, 23);
        sViewsWithIds.put(R.id.textInputLayoutRegisteredOffice, 24);
        // Another example: R.id.textInputLayoutTANNumber goes to slot 26.
        sViewsWithIds.put(R.id.textInputLayoutPANNumber, 25);
        sViewsWithIds.put(R.id.textInputLayoutTANNumber, 26);
        sViewsWithIds.put(R.id.imageViewJoiningDate, 27);
        // Slot 28 holds the exit-date icon and slot 27 the joining-date icon; the constructor
        // reads them in that order, 28 before 27.
        sViewsWithIds.put(R.id.imageViewExitDate, 28);
        sViewsWithIds.put(R.id.textInputLayoutGrossSalary, 29);
        sViewsWithIds.put(R.id.textInputLayoutHRAExemption, 30);
        sViewsWithIds.put(R.id.textInputLayoutGratuity, 31);
        sViewsWithIds.put(R.id.textInputLayoutLeaveEncashment, 32);
        sViewsWithIds.put(R.id.textInputLayoutEmployeePF, 33);
        sViewsWithIds.put(R.id.textInputLayoutMedicalInsurance, 34);
        sViewsWithIds.put(R.id.textInputLayoutMedicalInsuranceParents, 35);
        sViewsWithIds.put(R.id.textInputLayoutMedicalInsuranceSeniorCitizen, 36);
        sViewsWithIds.put(R.id.textInputLayoutPerquisites, 37);
        sViewsWithIds.put(R.id.textInputLayoutIncomeTax, 38);
        sViewsWithIds.put(R.id.textInputLayoutProfessionalTax, 39);
    }

    // Bits: 0x2 employee, 0x4 activity, 0x8 editable, 0x10 full rebind
    private long mDirtyFlags = -1L;
    /**
     * The three listeners are built once in the constructor. They are attached in executeBindings
     * only on a full rebind (0x10), which the first pass after construction always is.
     */
    private final android.view.View.OnClickListener mCallbackSave;
    private final android.view.View.OnClickListener mCallbackSubmit;
    private final android.view.View.OnClickListener mCallbackBack;

    public Form12BBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEmployee(@androidx.annotation.Nullable EmpFormTwelveB Employee) {
        this.employee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setEditable(@androidx.annotation.Nullable Boolean Editable) {
        this.isEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable io.hrms.ixnodor.payroll.view.Form12BActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // activity
                io.hrms.ixnodor.payroll.view.Form12BActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onJoiningDateClick();
                }
                break;
            }
            case 2: {
                // activity
                io.hrms.ixnodor.payroll.view.Form12BActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onExitDateClick();
                }
                break;
            }
            case 3: {
                // activity
                io.hrms.ixnodor.payroll.view.Form12BActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onSubmitClicked();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during the rest of
        // this method sets its bit again and gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String employeeTax = null;
        java.lang.String employeeFatherName = null;
        java.lang.String employeeMobile = null;
        java.lang.String employeeEmail = null;
        java.lang.String employeeBank = null;
        java.lang.String employeeDeduction = null;
        java.lang.String employeeName = null;
        java.lang.String employeeDateOfExit = null;
        java.lang.String employeePt = null;
        java.lang.String employeePin = null;
        java.lang.String employeeAddress = null;
        java.lang.String employeeAccount = null;
        java.lang.String employeeDateOfBirth = null;
        java.lang.String employeeDateOfJoining = null;
        java.lang.String employeeIfsc = null;
        java.lang.String employeeRemarks = null;
        java.lang.String employeePan = null;
        boolean editableUnboxed = false;
        payroll2.EmpFormTwelveB employee = null;
        java.lang.Boolean isEditable = null;

        // Read once into locals, so every block below works with the same values.
        employee = this.employee;
        isEditable = this.isEditable;

        // 0x12 is employee (0x2) or full rebind (0x10). Example: after only setEditable the flags
        // are 0x8, 0x8 & 0x12 is 0, and no text is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null employee all seventeen locals stay null, and the views below are
                // given null. Local names do not follow the getters; nameInput, for one, is fed
                // getPf().
                if (employee != null) {
                    employeeTax = employee.getPerquisiteIncome();
                    employeeFatherName = employee.getGratuity();
                    employeeMobile = employee.getMedicalInsurance();
                    employeeEmail = employee.getMiParents();
                    employeeBank = employee.getMiSeniorCitizen();
                    employeeDeduction = employee.getEmployerAddress();
                    employeeName = employee.getPf();
                    employeeDateOfExit = employee.getExitDate();
                    employeePt = employee.getPt();
                    employeePin = employee.getLeaveEncashment();
                    employeeAddress = employee.getIncomeTax();
                    employeeAccount = employee.getPanNumber();
                    employeeDateOfBirth = employee.getGrossSalary();
                    employeeDateOfJoining = employee.getDoj();
                    employeeIfsc = employee.getEmployerName();
                    employeeRemarks = employee.getTanNumber();
                    employeePan = employee.getHra();
                }
        }
        // 0x18 is editable (0x8) or full rebind. safeUnbox turns a null Boolean into false, so an
        // unset flag disables the views below.
        if ((dirtyFlags & 0x18L) != 0) {
            editableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);
        }

        // Runs only on a full rebind; later setter calls leave the listeners as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            this.saveButton.setOnClickListener(mCallbackSave);
            // rowLayout1 gets source 2 (onExitDateClick), rowLayout3 gets source 1
            // (onJoiningDateClick) and saveButton gets source 3 (onSubmitClicked).
            this.rowLayout1.setOnClickListener(mCallbackSubmit);
            this.rowLayout3.setOnClickListener(mCallbackBack);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One flag enables or disables eighteen views together: the three clickable views and
            // fifteen text inputs.
            this.saveButton.setEnabled(editableUnboxed);
            this.rowLayout1.setEnabled(editableUnboxed);
            this.rowLayout3.setEnabled(editableUnboxed);
            this.nameInput.setEnabled(editableUnboxed);
            this.fatherNameInput.setEnabled(editableUnboxed);
            this.dobInput.setEnabled(editableUnboxed);
            this.panInput.setEnabled(editableUnboxed);
            this.addressInput.setEnabled(editableUnboxed);
            this.pinInput.setEnabled(editableUnboxed);
            this.mobileInput.setEnabled(editableUnboxed);
            this.emailInput.setEnabled(editableUnboxed);
            this.bankInput.setEnabled(editableUnboxed);
            this.ifscInput.setEnabled(editableUnboxed);
            this.accountInput.setEnabled(editableUnboxed);
            this.taxInput.setEnabled(editableUnboxed);
            this.ptInput.setEnabled(editableUnboxed);
            this.deductionInput.setEnabled(editableUnboxed);
            this.remarksInput.setEnabled(editableUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, employeeName);
            TextViewBindingAdapter.setText(this.fatherNameInput, employeeFatherName);
            TextViewBindingAdapter.setText(this.dobInput, employeeDateOfBirth);
            TextViewBindingAdapter.setText(this.panInput, employeePan);
            TextViewBindingAdapter.setText(this.addressInput, employeeAddress);
            TextViewBindingAdapter.setText(this.pinInput, employeePin);
            TextViewBindingAdapter.setText(this.mobileInput, employeeMobile);
            TextViewBindingAdapter.setText(this.emailInput, employeeEmail);
            TextViewBindingAdapter.setText(this.bankInput, employeeBank);
            TextViewBindingAdapter.setText(this.ifscInput, employeeIfsc);
            TextViewBindingAdapter.setText(this.accountInput, employeeAccount);
            TextViewBindingAdapter.setText(this.taxInput, employeeTax);
            TextViewBindingAdapter.setText(this.ptInput, employeePt);
            TextViewBindingAdapter.setText(this.deductionInput, employeeDeduction);
            TextViewBindingAdapter.setText(this.remarksInput, employeeRemarks);
            // The raw date string is kept as the view's tag, set before setOptionalDateText, so it
            // can be read back from the view. This relies on the constructor having cleared the
            // tags of these views.
            this.titleText.setTag(employeeDateOfExit);
            app.ui.binding.ViewBindingsKt.setOptionalDateText(this.titleText, employeeDateOfExit);
            this.footerText.setTag(employeeDateOfJoining);
            app.ui.binding.ViewBindingsKt.setOptionalDateText(this.footerText, employeeDateOfJoining);
        }
        // Runs on every pass, whatever the flags, so the included layout applies its own pending
        // bindings after this one's.
        executeBindingsOn(infoSection);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        infoSection.invalidateAll();
        requestRebind();
    }

    /**
     * The slot indexes cast here decide which view each base field gets. A change to the layout's
     * slot order or to sViewsWithIds must be matched here.
     */
    private Form12BBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (EmptyStateBinding2) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the collected views. This leaves titleText's and footerText's tags
        // free for the date strings set in executeBindings.
        this.saveButton.setTag(null);
        this.headerLayout.setTag(null);
        // Registers infoSection as a child binding, alongside the explicit forwarding in
        // invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.infoSection);
        this.rowLayout1.setTag(null);
        this.rowLayout3.setTag(null);
        this.nameInput.setTag(null);
        this.fatherNameInput.setTag(null);
        this.dobInput.setTag(null);
        this.panInput.setTag(null);
        this.addressInput.setTag(null);
        this.pinInput.setTag(null);
        this.mobileInput.setTag(null);
        this.emailInput.setTag(null);
        this.bankInput.setTag(null);
        this.ifscInput.setTag(null);
        this.accountInput.setTag(null);
        this.taxInput.setTag(null);
        this.ptInput.setTag(null);
        this.deductionInput.setTag(null);
        this.remarksInput.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallbackSave = new callback.ClickHandler(this, 3);
        mCallbackSubmit = new callback.ClickHandler(this, 2);
        mCallbackBack = new callback.ClickHandler(this, 1);
        // Leaves the flags at 0x10, replacing the -1 start value, and requests the first full
        // pass.
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For an id other than 13, 46 or 61 it returns false and stores nothing. A value of the
        // wrong type for a matching id fails with ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setEmployee((EmpFormTwelveB) variable);
        }
        else if (46 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (61 == variableId) {
            setActivity((io.hrms.ixnodor.payroll.view.Form12BActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so changes made inside the EmpFormTwelveB object do not
        // rebind by themselves; the views update only after setEmployee or invalidateAll.
        return false;
    }
}
