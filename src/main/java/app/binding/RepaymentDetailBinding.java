/*
 * Binds one LoanLogs entry to an expandable row. setProfile() stores the entry and requests a
 * rebind, and executeBindings() reads its amounts, month, year, status text and status id to fill
 * the text views and choose two colors. Three currency views are owned here; the container,
 * expandable layout, arrow and three text views come from ExpandableItemBinding. The arrow and
 * expandable layout are mapped but never written by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.cachapa.expandablelayout.ExpandableLayout;
import payroll2.LoanLogs;
import app.ui.binding.ViewBindingsKt;
import io.hrms.ixnodor.R;

/**
 * Binds one LoanLogs repayment into an expandable row. Bit 1 of mDirtyFlags marks a new profile
 * and bit 2 marks the full rebind set by invalidateAll(). executeBindings() updates the views when either bit is set.
 */
public class RepaymentDetailBinding extends ExpandableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the arrow and expandable layout are listed by id, in slots 7 and 8. Slots 0 to 6 are
     * the tagged views that receive data, making 9 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final TextView principalView;
    private final TextView interestView;
    private final TextView balanceView;

    static {
        sViewsWithIds.put(R.id.imageViewArrow, 7);
        sViewsWithIds.put(R.id.expandableLayout, 8);
    }

    public RepaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, RepaymentDetailBinding.sIncludes, RepaymentDetailBinding.sViewsWithIds));
    }

    @Override
    public void setProfile(LoanLogs loan) {
        // The field is written before the dirty bit is set, so the next executeBindings() reads this loan.
        this.profile = loan;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoanLogs loan = this.profile;
        long loanChanged = dirtyFlags & 3L;
        // These defaults stand when loan is null: every amount, the month and the year stay 0.
        double principal = 0.0D;
        double interest = 0.0D;
        double balance = 0.0D;
        double amount = 0.0D;
        int month = 0;
        int year = 0;
        String title = null;
        int amountColor = 0;
        int titleColor = 0;
        if (loanChanged != 0L) {
            int statusId = 0;
            String status = null;
            if (loan != null) {
                interest = loan.getInterestAmount();
                statusId = loan.getStatusId();
                year = loan.getRePaymentYear();
                balance = loan.getEndingAmount();
                amount = loan.getEmiAmount();
                status = loan.getStatus();
                principal = loan.getPrincipleAmount();
                month = loan.getRePaymentMonthId();
            }

            // Only status id 2 is highlighted. For example, a loan with status id 1, or a null
            // loan (id 0), gets colorTextViewSecondary for the amount and colorTextView for the
            // title.
            boolean highlighted = statusId == 2;
            title = "Repayment " + status;
            if (highlighted) {
                dirtyFlags |= 8L | 32L;
            } else {
                dirtyFlags |= 4L | 16L;
            }

            // Status 2 shares one color for amount and title; other states use separate colors
            amountColor = highlighted ? ViewDataBinding.getColorFromResource(this.countView, R.color.colorOnFailure) : ViewDataBinding.getColorFromResource(this.countView, R.color.colorTextViewSecondary);
            titleColor = highlighted ? ViewDataBinding.getColorFromResource(this.titleView, R.color.colorOnFailure) : ViewDataBinding.getColorFromResource(this.titleView, R.color.colorTextView);
        }

        // This uses the same mask 3 as loanChanged, so the views are written exactly when the
        // values above were computed. A pass without bit 1 or 2 leaves the row untouched.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingsKt.setCurrencyText(this.principalView, principal);
            ViewBindingsKt.setCurrencyText(this.interestView, interest);
            ViewBindingsKt.setCurrencyText(this.balanceView, balance);
            this.countView.setTextColor(amountColor);
            ViewBindingsKt.setCurrencyText(this.countView, amount);
            // Month and year are passed as ints to setMonthYearText, so a null loan sends 0 and 0.
            ViewBindingsKt.setMonthYearText(this.subtitleView, month, year);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone still matches mask 3, so the first pass fills every view from whatever
            // profile is set, even if setProfile() was never called.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private RepaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: root LinearLayout, expandable layout and
        // arrow first, then text slots 3, 1 and 2. Slots 4 to 6 are kept in this class as the
        // principal, interest and balance views.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (ExpandableLayout)bindings[8], (ImageView)bindings[7], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        // All bits start set, then invalidateAll() replaces the state with the full-rebind bit 2.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.principalView = (TextView)bindings[4];
        this.principalView.setTag(null);
        this.interestView = (TextView)bindings[5];
        this.interestView.setTag(null);
        this.balanceView = (TextView)bindings[6];
        this.balanceView.setTag(null);
        this.countView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 104 is accepted, matching the id that setProfile() notifies. Any other id
        // returns false.
        boolean variableSet = true;
        if (104 == variableId) {
            setProfile((LoanLogs) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
