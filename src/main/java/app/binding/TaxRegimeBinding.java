/*
 * Data binding for the tax-regime choice screen driven by ChooseTaxRegimeActivity. Each of the
 * seven setters stores its value, sets its own dirty bit, reports its variable id and asks for a
 * rebind, while invalidateAll replaces the flags with the full-rebind bit 0x80. executeBindings
 * takes and clears the flags under the lock and reads every variable. It then updates only the
 * views whose mask includes a set bit: the save button's enabled state, the subtitle and
 * new-regime radio text, the tax slab, savings and amount currency texts, and both radio buttons'
 * checked state. Two ClickHandler listeners route clicks through _internalCallbackOnClick to the
 * activity held at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import io.hrms.ixnodor.payroll.view.ChooseTaxRegimeActivity;
import payroll2.IncomeTaxSlab;
import model.TaxRegimeItem;
import io.hrms.ixnodor.R;

public class TaxRegimeBinding extends ChooseTaxRegimeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps four layout ids to binding slots 9 to 12 of the thirteen that mapBindings fills; the
     * constructor reads slots 0 to 12.
     */
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.textInputEditTextAmount, 9);
        VIEWS_WITH_IDS.put(R.id.linearLayoutOldSlabAmount, 10);
        VIEWS_WITH_IDS.put(R.id.linearLayoutNewSlabAmount, 11);
        VIEWS_WITH_IDS.put(R.id.radioGroup, 12);
    }

    @NonNull
    private final TextView savingsText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView taxSlabText;
    /**
     * Carries callback id 1, which calls activity.loadSlab; it is attached to calculatorButton on
     * a full rebind.
     */
    @NonNull
    private final View.OnClickListener calculatorClickListener;
    /**
     * Carries callback id 2, which calls activity.onSubmitClicked; it is attached to saveButton on
     * a full rebind.
     */
    @NonNull
    private final View.OnClickListener saveClickListener;
    @NonNull
    private final Button calculatorButton;

    private long dirtyFlags = 0xffffffffffffffffL; //Make all the bits high to run it in first executeBindings() call.

    public TaxRegimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                13,
                INCLUDES,
                VIEWS_WITH_IDS
            )
        );
    }

    @Override
    public void setNewRegime(@Nullable Boolean value) {
        this.isNewRegime = value;

        synchronized (this) {
            // Bits in use: 0x1 submitting, 0x2 new regime, 0x4 activity, 0x8 regime item, 0x10 tax
            // data, 0x20 regime name, 0x40 editable and 0x80 full rebind.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setRegimeName(@Nullable String value) {
        this.regimeName = value;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ChooseTaxRegimeActivity value) {
        this.activity = value;

        synchronized (this) {
            // No mask in executeBindings includes 0x4. The click callbacks read this.activity when
            // a click arrives, so a new activity needs no view update.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSubmitting(@Nullable Boolean value) {
        this.isSubmitting = value;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setEditable(@Nullable Boolean value) {
        this.isEditable = value;

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setRegimeItem(@Nullable TaxRegimeItem value) {
        this.regimeItem = value;

        synchronized (this) {
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setTaxDataItem(@Nullable IncomeTaxSlab value) {
        this.taxData = value;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        switch (viewId) {

            case 1: {

                ChooseTaxRegimeActivity activityView = this.activity;
                final boolean isViewPresent = activityView != null;

                // A null activity makes the click do nothing.
                if (isViewPresent) {
                    // activityView:loadSlab()
                    activityView.loadSlab();
                }

                break;
            }
            case 2: {

                ChooseTaxRegimeActivity activityView = this.activity;
                final boolean isViewPresent = activityView != null;

                if (isViewPresent) {
                    // activityView:onSubmitClicked()
                    activityView.onSubmitClicked();
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setter that runs afterward set its bit again, which
            // keeps its change for the next pass.
            this.dirtyFlags = 0L;
        }

        final Boolean isSubmitting_ = this.isSubmitting;
        final Boolean isNewRegime_ = this.isNewRegime;
        final TaxRegimeItem regimeItem_ = this.regimeItem;
        final IncomeTaxSlab taxData_ = this.taxData;
        final String regimeName_ = this.regimeName;
        final Boolean isEditable_ = this.isEditable;

        // each mask combines the variable's own bit with 0x80, the full-rebind bit
        final long submittingDirty = dirtyFlags & 0x81L;
        // When the bit is clear, the local falls back to false. It is only used inside the
        // matching guard below, so the fallback never reaches a view.
        final boolean isSubmitting = submittingDirty != 0 ? safeUnbox(isSubmitting_) : false;
        final long newRegimeDirty = dirtyFlags & 0x82L;
        final boolean isNewRegime = newRegimeDirty != 0 ? safeUnbox(isNewRegime_) : false;
        final long regimeItemDirty = dirtyFlags & 0x88L;
        double regimeItem_amount;
        double regimeItem_savings;
        // A null regime item, or one not marked dirty, yields 0.0 for both amounts. With the bit
        // set and a null item, both currency texts are set from 0.0.
        if (regimeItemDirty != 0 && regimeItem_ != null) {
            regimeItem_amount = regimeItem_.getAmount();
            regimeItem_savings = regimeItem_.getSavings();
        } else {
            regimeItem_amount = 0.0;
            regimeItem_savings = 0.0;
        }
        final long taxDataDirty = dirtyFlags & 0x90L;
        // Uses getTaxableIncome for the tax slab text, and 0.0 when taxData is null.
        final double taxData_taxSlab = taxDataDirty != 0 && taxData_ != null ? taxData_.getTaxableIncome() : 0.0;
        final long regimeNameDirty = dirtyFlags & 0xa0L;
        String regimeNameSubtitle = null;
        String regimeNameTaxSlab = null;
        if (regimeNameDirty != 0) {
            // Java concatenation writes a null regimeName as the text null. For example, a name of
            // X gives "Tax slab as per X" on the new-regime radio button and a subtitle that
            // begins "Under the new Budget for X, ".
            String regimeNameString = "Under the new Budget for " + regimeName_;
            regimeNameTaxSlab = "Tax slab as per " + regimeName_;
            regimeNameSubtitle = regimeNameString + ", you may now pick which regime you wish to be taxed against. Make a more informed decision by using our calculator to save tax.";
        }
        final long editableDirty = dirtyFlags & 0xc0L;
        // safeUnbox maps a null Boolean to false, so setEditable(null) unchecks the old-regime
        // radio button.
        final boolean isEditable = editableDirty != 0 ? safeUnbox(isEditable_) : false;

        if ((dirtyFlags & 0x80L) != 0) {
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.calculatorButton.setOnClickListener(this.calculatorClickListener);
        }
        if (newRegimeDirty != 0) {
            // The save button is enabled only while isNewRegime is true; null counts as false.
            this.saveButton.setEnabled(isNewRegime);
        }
        if (regimeNameDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, regimeNameSubtitle);
            // The new-regime radio button's label comes from regimeName, while its checked state
            // below comes from isSubmitting.
            TextViewBindingAdapter.setText(this.newRegimeRadio, regimeNameTaxSlab);
        }
        if (taxDataDirty != 0) {
            ViewBindingsKt.setCurrencyText(this.taxSlabText, taxData_taxSlab);
        }
        // For example, setRegimeItem(item) sets 0x8, so regimeItemDirty is 0x8 and only the
        // savings and amount texts change. taxDataDirty, which is flags & 0x90, and the other
        // masks are zero.
        if (regimeItemDirty != 0) {
            ViewBindingsKt.setCurrencyText(this.savingsText, regimeItem_savings);
            ViewBindingsKt.setCurrencyText(this.amountText, regimeItem_amount);
        }
        if (submittingDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.newRegimeRadio, isSubmitting);
        }
        if (editableDirty != 0) {
            // The old-regime radio button's checked state follows isEditable.
            CompoundButtonBindingAdapter.setChecked(this.oldRegimeRadio, isEditable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x80 makes every mask in executeBindings nonzero, so the next pass attaches
            // the listeners and refreshes all views from the current values.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    private TaxRegimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives slots 0 and 6 to 12; this class keeps slots 1, 2, 4 and 5 as
        // texts and slot 3 as the calculator button.
        super(bindingComponent, root, 0, (Button) bindings[8], (ScrollView) bindings[0], (LinearLayout) bindings[11], (LinearLayout) bindings[10], (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioGroup) bindings[12], (TextInputEditText) bindings[9]);

        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.calculatorButton = (Button) bindings[3];
        this.calculatorButton.setTag(null);
        this.scrollView.setTag(null);
        this.newRegimeRadio.setTag(null);
        this.oldRegimeRadio.setTag(null);
        this.savingsText = (TextView) bindings[4];
        this.savingsText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.saveButton.setTag(null);
        this.taxSlabText = (TextView) bindings[2];
        this.taxSlabText.setTag(null);

        setRootTag(root);

        // Ids 2 and 1 here must match the cases in _internalCallbackOnClick: 2 submits and 1 loads
        // the slab.
        this.saveClickListener = new ClickHandler(this, 2);
        this.calculatorClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id here must equal the one its setter passes to notifyPropertyChanged; any other id
        // returns false and sets nothing.
        if (5 == variableId) {
            setNewRegime((Boolean) variable);
        }
        else if (10 == variableId) {
            setRegimeName((String) variable);
        }
        else if (35 == variableId) {
            setActivity((ChooseTaxRegimeActivity) variable);
        }
        else if (89 == variableId) {
            setSubmitting((Boolean) variable);
        }
        else if (90 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (95 == variableId) {
            setRegimeItem((TaxRegimeItem) variable);
        }
        else if (97 == variableId) {
            setTaxDataItem((IncomeTaxSlab) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
