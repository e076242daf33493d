/*
 * Binds a TaxSheetDetails view model onto a scrolling tax sheet layout, showing each amount as
 * text and hiding rows whose amount is zero. The constructor maps the layout's views into a
 * 46-slot array, assigns them to inherited and local fields, and calls invalidateAll to schedule
 * the first pass. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits, reads every amount, and writes text and
 * visibility when bit 2 or 4 was set. The included empty-state binding receives the forwarded
 * lifecycle owner, invalidation, pending checks and execution.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindingsKt;
import payroll2.TaxSheetDetails;

public class StatsPanelBinding extends ScrollContentBinding {

    /**
     * Layout metadata shared by all instances: where the include sits, and which views that have
     * ids but no expressions map to which slot.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are 46 slots: 0 to 39 hold tagged views, 40 holds the included layout, and 41 to
        // 45 hold the views listed by id below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(46);
        // Registers layout_empty_state as included under the view at slot 0 and puts its binding
        // at slot 40, which the constructor casts to EmptyStateBinding2.
        INCLUDES.setIncludes(0, new String[]{"layout_empty_state"}, new int[]{40}, new int[]{R.layout.layout_empty_state});
        // These views have ids but no binding expressions; they are mapped to slots 41 to 45 so
        // the constructor can pass them to the parent class.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.list_payroll_cycle_records, 41);
        VIEWS_WITH_IDS.put(R.id.fragment_details_updated_scroll, 42);
        VIEWS_WITH_IDS.put(R.id.LinearLayout1, 43);
        VIEWS_WITH_IDS.put(R.id.LinearLayout2, 44);
        VIEWS_WITH_IDS.put(R.id.layout_card_view, 45);
    }

    private final LinearLayout containerLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView valueText;
    private final TextView valueLabelText;
    private final TextView labelText;
    private final TextView summaryText;
    private final TextView detailText;
    private final LinearLayout rowLayout;
    private final TextView rowValueText;
    private final LinearLayout rowLayoutTwo;
    private final TextView rowValueTextTwo;
    private final LinearLayout rowLayoutThree;
    private final TextView rowValueTextThree;
    private final LinearLayout rowLayoutFour;
    private final TextView rowValueTextFour;
    private final TextView rowValueTextFive;
    private final TextView rowValueTextSix;
    private final TextView rowValueTextSeven;
    private final TextView rowValueTextEight;
    private final TextView rowValueTextNine;
    private final TextView rowValueTextTen;
    private final LinearLayout rowLayoutFive;
    private final TextView rowValueTextEleven;
    private final TextView rowValueTextTwelve;
    private final TextView rowValueTextThirteen;
    private final TextView rowValueTextFourteen;
    private final TextView rowValueTextFifteen;
    private final TextView rowValueTextSixteen;
    private final TextView rowValueTextSeventeen;
    private final TextView rowValueTextEighteen;
    /**
     * Bit 2 means the view model changed and bit 4 means everything was invalidated;
     * executeBindings acts when either bit is set.
     */
    private long mDirtyFlags;

    public StatsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the slot array used by the private
        // constructor. Both it and INCLUDES use 46 slots, so every index read below must stay
        // under that.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, INCLUDES, VIEWS_WITH_IDS));
    }

    private StatsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the included binding in slot 40, and the views the parent class owns, to
        // ScrollContentBinding. Each cast relies on its slot holding that view type, so a layout
        // change that moves a view breaks these casts.
        super(bindingComponent, root, 1, (EmptyStateBinding2) bindings[40], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[42], (LinearLayout) bindings[16], (LinearLayout) bindings[14], (LinearLayout) bindings[18], (RecyclerView) bindings[45], (TableLayout) bindings[43], (TableLayout) bindings[44], (ScrollView) bindings[41]);
        // Marks every bit dirty for now; invalidateAll at the end replaces this with bit 4.
        this.mDirtyFlags = -1L;
        // Registers the include as a child of this binding.
        setContainedBinding(contentInclude);
        // Clears the tag the layout used to mark each view for mapping, so the views carry no
        // binding tag afterwards.
        this.contentWrap.setTag(null);
        this.contentWraplyt.setTag(null);
        this.lytCol1.setTag(null);
        this.lytCol2.setTag(null);
        this.lytCol3.setTag(null);
        this.lytCol4.setTag(null);
        this.lytCol6.setTag(null);
        this.lytCol7.setTag(null);
        this.lytCol8.setTag(null);
        // Local fields hold the tagged views the parent class does not hold. Slot numbers follow
        // the layout's tags, not field order; for example, rowValueTextSix comes from slot 3.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) bindings[13];
        this.valueText.setTag(null);
        this.valueLabelText = (TextView) bindings[15];
        this.valueLabelText.setTag(null);
        this.labelText = (TextView) bindings[17];
        this.labelText.setTag(null);
        this.summaryText = (TextView) bindings[19];
        this.summaryText.setTag(null);
        this.detailText = (TextView) bindings[20];
        this.detailText.setTag(null);
        this.rowLayout = (LinearLayout) bindings[21];
        this.rowLayout.setTag(null);
        this.rowValueText = (TextView) bindings[22];
        this.rowValueText.setTag(null);
        this.rowLayoutTwo = (LinearLayout) bindings[23];
        this.rowLayoutTwo.setTag(null);
        this.rowValueTextTwo = (TextView) bindings[24];
        this.rowValueTextTwo.setTag(null);
        this.rowLayoutThree = (LinearLayout) bindings[25];
        this.rowLayoutThree.setTag(null);
        this.rowValueTextThree = (TextView) bindings[26];
        this.rowValueTextThree.setTag(null);
        this.rowLayoutFour = (LinearLayout) bindings[27];
        this.rowLayoutFour.setTag(null);
        this.rowValueTextFour = (TextView) bindings[28];
        this.rowValueTextFour.setTag(null);
        this.rowValueTextFive = (TextView) bindings[29];
        this.rowValueTextFive.setTag(null);
        this.rowValueTextSix = (TextView) bindings[3];
        this.rowValueTextSix.setTag(null);
        this.rowValueTextSeven = (TextView) bindings[30];
        this.rowValueTextSeven.setTag(null);
        this.rowValueTextEight = (TextView) bindings[31];
        this.rowValueTextEight.setTag(null);
        this.rowValueTextNine = (TextView) bindings[32];
        this.rowValueTextNine.setTag(null);
        this.rowValueTextTen = (TextView) bindings[33];
        this.rowValueTextTen.setTag(null);
        this.rowLayoutFive = (LinearLayout) bindings[34];
        this.rowLayoutFive.setTag(null);
        this.rowValueTextEleven = (TextView) bindings[35];
        this.rowValueTextEleven.setTag(null);
        this.rowValueTextTwelve = (TextView) bindings[36];
        this.rowValueTextTwelve.setTag(null);
        this.rowValueTextThirteen = (TextView) bindings[37];
        this.rowValueTextThirteen.setTag(null);
        this.rowValueTextFourteen = (TextView) bindings[38];
        this.rowValueTextFourteen.setTag(null);
        this.rowValueTextFifteen = (TextView) bindings[39];
        this.rowValueTextFifteen.setTag(null);
        this.rowValueTextSixteen = (TextView) bindings[5];
        this.rowValueTextSixteen.setTag(null);
        this.rowValueTextSeventeen = (TextView) bindings[7];
        this.rowValueTextSeventeen.setTag(null);
        this.rowValueTextEighteen = (TextView) bindings[9];
        this.rowValueTextEighteen.setTag(null);
        // Stores this binding on the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Sets bit 4, invalidates the include and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(TaxSheetDetails viewModel) {
        // mViewModel is inherited. There is no null check, so a null view model is accepted and
        // binds every amount as zero.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is set under the same lock executeBindings holds while it reads and clears the
            // flags.
            this.mDirtyFlags |= 2L;
        }
        // 96 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(96);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so changes made during binding set fresh
            // bits and trigger another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The view model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        TaxSheetDetails viewModel = this.mViewModel;
        // These defaults apply when the view model is null: every amount binds as 0.0 and
        // remainingMonths as 0, so each row tested below ends up hidden.
        double previousHra = 0.0;
        double previousTax = 0.0;
        double previousPerquisites = 0.0;
        double totalGross = 0.0;
        double previousPf = 0.0;
        double otherSources80tta = 0.0;
        double incomeTax = 0.0;
        double surcharge = 0.0;
        double taxDeductedTillDate = 0.0;
        double previousPt = 0.0;
        double totalTaxableIncome = 0.0;
        double grossSalary = 0.0;
        double rebateValue = 0.0;
        double totalExtraPayment = 0.0;
        double totalLoan = 0.0;
        double previousGratuity = 0.0;
        double previousForm12b = 0.0;
        double previousLeaveEncashment = 0.0;
        double otherSources80ttb = 0.0;
        double totalAdvance = 0.0;
        double educationCess = 0.0;
        double totalTax = 0.0;
        double remainingTax = 0.0;
        int remainingMonths = 0;
        double previousMedicalInsurance = 0.0;
        int previousHraVisibility = 0;
        int previousTaxVisibility = 0;
        int previousPerquisitesVisibility = 0;
        int previousPfVisibility = 0;
        int otherSources80ttaVisibility = 0;
        int previousPtVisibility = 0;
        int extraPaymentVisibility = 0;
        int loanVisibility = 0;
        int previousGratuityVisibility = 0;
        int previousForm12bVisibility = 0;
        int leaveEncashmentVisibility = 0;
        int otherSources80ttbVisibility = 0;
        int advanceVisibility = 0;
        int medicalInsuranceVisibility = 0;

        // Values are read only when bit 2 or 4 is set; otherwise the locals keep their defaults
        // and the view writes below are skipped as well.
        if ((dirtyFlags & 6L) != 0L) {
            if (viewModel != null) {
                previousHra = viewModel.getPreviousEmployerHra();
                previousTax = viewModel.getPreviousEmployerTax();
                previousPerquisites = viewModel.getPreviousEmployerPerquisites();
                totalGross = viewModel.getTotalAnnualGross();
                previousPf = viewModel.getPreviousEmployerPf();
                otherSources80tta = viewModel.getIncomeFromOtherSources80tta();
                incomeTax = viewModel.getIncomeTax();
                surcharge = viewModel.getSurcharge();
                taxDeductedTillDate = viewModel.getTaxDeductedTillDate();
                previousPt = viewModel.getPreviousEmployerPt();
                totalTaxableIncome = viewModel.getTotalTaxableIncome();
                grossSalary = viewModel.getGrossSalary();
                rebateValue = viewModel.getRebateValue();
                totalExtraPayment = viewModel.getTotalExtraPayment();
                totalLoan = viewModel.getTotalLoan();
                previousGratuity = viewModel.getPreviousEmployerGratuity();
                previousForm12b = viewModel.getPreviousEmployerForm12b();
                previousLeaveEncashment = viewModel.getPreviousEmployerLeaveEncashment();
                otherSources80ttb = viewModel.getIncomeFromOtherSources80ttb();
                totalAdvance = viewModel.getTotalAdvance();
                educationCess = viewModel.getEducationCess();
                totalTax = viewModel.getTotalTax();
                remainingTax = viewModel.getRemainingTax();
                remainingMonths = viewModel.getRemainingMonths();
                previousMedicalInsurance = viewModel.getPreviousEmployerMedicalInsurance();
            }
            // This is a plain == test, so -0.0 also counts as zero, while NaN and small amounts
            // such as 0.001 do not, and those rows stay visible.
            boolean previousHraZero = previousHra == 0.0;
            boolean previousTaxZero = previousTax == 0.0;
            boolean previousPerquisitesZero = previousPerquisites == 0.0;
            boolean previousPfZero = previousPf == 0.0;
            boolean otherSources80ttaZero = otherSources80tta == 0.0;
            boolean previousPtZero = previousPt == 0.0;
            boolean extraPaymentZero = totalExtraPayment == 0.0;
            boolean loanZero = totalLoan == 0.0;
            boolean previousGratuityZero = previousGratuity == 0.0;
            boolean previousForm12bZero = previousForm12b == 0.0;
            boolean leaveEncashmentZero = previousLeaveEncashment == 0.0;
            boolean otherSources80ttbZero = otherSources80ttb == 0.0;
            boolean advanceZero = totalAdvance == 0.0;
            boolean medicalInsuranceZero = previousMedicalInsurance == 0.0;
            // Each step records in the local copy of the flags which of two bits matches its
            // amount's zero test; these bits stay local and never reach mDirtyFlags.
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousHraZero ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousTaxZero ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousPerquisitesZero ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousPfZero ? 16384L : 8192L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= otherSources80ttaZero ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousPtZero ? 4096L : 2048L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= extraPaymentZero ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= loanZero ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousGratuityZero ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= previousForm12bZero ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= leaveEncashmentZero ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= otherSources80ttbZero ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= advanceZero ? 262144L : 131072L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= medicalInsuranceZero ? 64L : 32L;
            }
            // Rows whose amount is zero are hidden.
            previousHraVisibility = previousHraZero ? View.GONE : View.VISIBLE;
            // For example, a previousTax of 2500.0 gives View.VISIBLE, so rowLayoutFive shows,
            // while 0.0 gives View.GONE and removes the row from the layout.
            previousTaxVisibility = previousTaxZero ? View.GONE : View.VISIBLE;
            previousPerquisitesVisibility = previousPerquisitesZero ? View.GONE : View.VISIBLE;
            previousPfVisibility = previousPfZero ? View.GONE : View.VISIBLE;
            otherSources80ttaVisibility = otherSources80ttaZero ? View.GONE : View.VISIBLE;
            previousPtVisibility = previousPtZero ? View.GONE : View.VISIBLE;
            extraPaymentVisibility = extraPaymentZero ? View.GONE : View.VISIBLE;
            loanVisibility = loanZero ? View.GONE : View.VISIBLE;
            previousGratuityVisibility = previousGratuityZero ? View.GONE : View.VISIBLE;
            previousForm12bVisibility = previousForm12bZero ? View.GONE : View.VISIBLE;
            leaveEncashmentVisibility = leaveEncashmentZero ? View.GONE : View.VISIBLE;
            otherSources80ttbVisibility = otherSources80ttbZero ? View.GONE : View.VISIBLE;
            advanceVisibility = advanceZero ? View.GONE : View.VISIBLE;
            medicalInsuranceVisibility = medicalInsuranceZero ? View.GONE : View.VISIBLE;
        }

        // The same mask guards the writes, so a pass with no dirty bits touches none of these
        // views.
        if ((dirtyFlags & 6L) != 0L) {
            // The visibility targets are inherited layouts, each paired with one amount here; for
            // example, contentWrap follows previousPerquisites and lytCol8 follows totalLoan.
            this.contentWrap.setVisibility(previousPerquisitesVisibility);
            this.contentWraplyt.setVisibility(otherSources80ttaVisibility);
            this.lytCol1.setVisibility(otherSources80ttbVisibility);
            this.lytCol2.setVisibility(leaveEncashmentVisibility);
            this.lytCol3.setVisibility(previousGratuityVisibility);
            this.lytCol4.setVisibility(previousForm12bVisibility);
            this.lytCol6.setVisibility(advanceVisibility);
            this.lytCol7.setVisibility(extraPaymentVisibility);
            this.lytCol8.setVisibility(loanVisibility);
            // Every amount gets its text written even when its row is hidden, so the text is
            // already current if the row later becomes visible.
            ViewBindingsKt.setCurrencyText(this.titleText, grossSalary);
            ViewBindingsKt.setCurrencyText(this.subtitleText, otherSources80tta);
            ViewBindingsKt.setCurrencyText(this.valueText, otherSources80ttb);
            ViewBindingsKt.setCurrencyText(this.valueLabelText, totalExtraPayment);
            ViewBindingsKt.setCurrencyText(this.labelText, totalAdvance);
            ViewBindingsKt.setCurrencyText(this.summaryText, totalLoan);
            ViewBindingsKt.setCurrencyText(this.detailText, totalGross);
            this.rowLayout.setVisibility(previousHraVisibility);
            ViewBindingsKt.setCurrencyText(this.rowValueText, previousHra);
            this.rowLayoutTwo.setVisibility(previousPfVisibility);
            ViewBindingsKt.setCurrencyText(this.rowValueTextTwo, previousPf);
            this.rowLayoutThree.setVisibility(previousPtVisibility);
            ViewBindingsKt.setCurrencyText(this.rowValueTextThree, previousPt);
            this.rowLayoutFour.setVisibility(medicalInsuranceVisibility);
            ViewBindingsKt.setCurrencyText(this.rowValueTextFour, previousMedicalInsurance);
            ViewBindingsKt.setCurrencyText(this.rowValueTextFive, totalTaxableIncome);
            ViewBindingsKt.setCurrencyText(this.rowValueTextSix, previousForm12b);
            ViewBindingsKt.setCurrencyText(this.rowValueTextSeven, incomeTax);
            ViewBindingsKt.setCurrencyText(this.rowValueTextEight, rebateValue);
            ViewBindingsKt.setCurrencyText(this.rowValueTextNine, surcharge);
            ViewBindingsKt.setCurrencyText(this.rowValueTextTen, educationCess);
            this.rowLayoutFive.setVisibility(previousTaxVisibility);
            ViewBindingsKt.setCurrencyText(this.rowValueTextEleven, previousTax);
            ViewBindingsKt.setCurrencyText(this.rowValueTextTwelve, totalTax);
            ViewBindingsKt.setCurrencyText(this.rowValueTextThirteen, taxDeductedTillDate);
            ViewBindingsKt.setCurrencyText(this.rowValueTextFourteen, remainingTax);
            // remainingMonths is an int, so it goes through setAmountText rather than
            // setCurrencyText.
            ViewBindingsKt.setAmountText(this.rowValueTextFifteen, remainingMonths);
            ViewBindingsKt.setCurrencyText(this.rowValueTextSixteen, previousGratuity);
            ViewBindingsKt.setCurrencyText(this.rowValueTextSeventeen, previousLeaveEncashment);
            ViewBindingsKt.setCurrencyText(this.rowValueTextEighteen, previousPerquisites);
        }

        // Runs outside the dirty check on every pass, so the included binding applies its own
        // pending changes.
        ViewDataBinding.executeBindingsOn(this.contentInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked under the lock first; the include is asked only
            // when this binding has nothing pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.contentInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone is enough: executeBindings treats bits
            // 2 and 4 alike.
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full refresh covers its views.
        this.contentInclude.invalidateAll();
        requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 96, telling the caller the variable is not part of
        // this layout.
        boolean variableSet = true;
        if (96 == variableId) {
            // The cast throws ClassCastException if the object is not a TaxSheetDetails; null
            // passes through.
            setViewModel((TaxSheetDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable field is watched, so a field change never marks this binding dirty;
        // updates arrive only through setViewModel or invalidateAll.
        return false;
    }
}
