/*
 * Binds an ExtraDeductionDetails value to a panel of labels and routes two click sources to an
 * ExtraDeductionFragment. setPlayerState and setViewModel, called directly or through setVariable,
 * each set their own dirty bit and request a rebind. executeBindings then snapshots and clears the
 * flags under the lock. Bits 1 and 2 rewrite the price, date, month-year, period and count texts,
 * while bit 2 alone attaches the two click listeners. Each listener is a ClickHandler built with
 * this binding and a source id, and _internalCallbackOnClick dispatches on that id: 1 calls
 * openViewLogs and 2 calls openTimeline on the current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import app.payroll.ui.ExtraDeductionFragment;
import io.hrms.ixnodor.R;
import payroll2.ExtraDeductionDetails;

public class SlidingPanelBinding4 extends PlayerPanelBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor with source ids 1 and 2, which match the cases in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener minusClickListener;
    private final android.view.View.OnClickListener plusClickListener;
    // bit 0: view model, bit 1: player state, bit 2: full invalidation
    private long dirtyFlags = -1L;

    @NonNull
    private final TextView priceText;

    public SlidingPanelBinding4(@NonNull DataBindingComponent  bindingComponent, @NonNull View root) {
        // Eleven slots: slots 8, 9 and 10 come from the id table in the static block, and the rest
        // are read by position in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    @Override
    public void setPlayerState(@Nullable ExtraDeductionDetails playerState) {
        this.playerState = playerState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ExtraDeductionFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, not when the listener was attached, so a
                // later setViewModel takes effect without a rebind; a null model makes the click
                // do nothing.
                ExtraDeductionFragment viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openViewLogs();
                }
                break;
            }
            case 2: {
                ExtraDeductionFragment viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTimeline();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        double playerStateJavaLangDoubleExtraDeductionDetailsDeductionAmount = 0;
        int playerStateIntExtraDeductionDetailsDeductionYear = 0;
        int playerStateIntExtraDeductionDetailsNoOfDeduction = 0;
        java.lang.String playerStateJavaLangStringExtraDeductionDetailsCreatedOn = null;
        int playerStateIntExtraDeductionDetailsDeductionStartMonthId = 0;
        java.lang.String playerStateIntExtraDeductionDetailsNoOfDeductionJavaLangString = null;
        ExtraDeductionDetails playerState = this.playerState;

        // Mask 0x6 is the player-state bit plus the full-invalidation bit, and the view-model bit
        // is left out because the model is only used at click time; after setViewModel alone the
        // flags are 0x1, 0x1 & 0x6 is 0, and no text changes.
        if ((dirtyFlags & 0x6L) != 0) {

                if (playerState != null) {
                    // read playerState.deductionAmount
                    playerStateJavaLangDoubleExtraDeductionDetailsDeductionAmount = playerState.getDeductionAmount();
                    // read playerState.deductionYear
                    playerStateIntExtraDeductionDetailsDeductionYear = playerState.getDeductionYear();
                    // read playerState.noOfDeduction
                    playerStateIntExtraDeductionDetailsNoOfDeduction = playerState.getNoofDeduction();
                    // read playerState.createdOn
                    playerStateJavaLangStringExtraDeductionDetailsCreatedOn = playerState.getCreatedOn();
                    // read playerState.deductionStartMonthId
                    playerStateIntExtraDeductionDetailsDeductionStartMonthId = playerState.getDeductionStartMonthID();
                }


                    // read Integer.toString(playerState.noOfDeduction)
                    playerStateIntExtraDeductionDetailsNoOfDeductionJavaLangString = java.lang.Integer.toString(playerStateIntExtraDeductionDetailsNoOfDeduction);
        }
        // With a null playerState the defaults are still written: amount 0, a null created-on
        // value, month and year 0, and the count label gets "0" from Integer.toString(0).
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingsKt.setCurrencyText(this.priceText, playerStateJavaLangDoubleExtraDeductionDetailsDeductionAmount);
            ViewBindingsKt.setDateText(this.firstLabel, playerStateJavaLangStringExtraDeductionDetailsCreatedOn);
            ViewBindingsKt.setMonthYearText(this.secondLabel, playerStateIntExtraDeductionDetailsDeductionStartMonthId, playerStateIntExtraDeductionDetailsDeductionYear);
            ViewBindingsKt.setPeriodText(this.thirdLabel, playerStateIntExtraDeductionDetailsNoOfDeduction, playerStateIntExtraDeductionDetailsDeductionStartMonthId, playerStateIntExtraDeductionDetailsDeductionYear);
            TextViewBindingAdapter.setText(this.fifthLabel, playerStateIntExtraDeductionDetailsNoOfDeductionJavaLangString);
        }
        // Bit 2 is set only by invalidateAll(). Listeners are therefore attached on the first pass and after
        // full invalidation, not on every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            // The same two listener objects are reattached on every full invalidation, so click
            // routing does not depend on how often this runs.
            this.sixthLabel.setOnClickListener(this.minusClickListener);
            this.seventhLabel.setOnClickListener(this.plusClickListener);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 2 still rewrites the texts because the 0x6 mask includes it, and it
            // is the only path that attaches the listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private SlidingPanelBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives ten of the eleven views by array slot; priceText in slot 1 is
        // kept in this class instead.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[0]
            , (SlidingUpPanelLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.bottomLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() marks full invalidation, so both exist by the time the 0x4 branch
        // reads them.
        this.minusClickListener = new ClickHandler(this, 1);
        this.plusClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids supply slots 8, 9 and 10, all passed to the superclass; every other slot
        // has no entry here.
        sViewsWithIds.put(R.id.salaryLayout, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.rowViewLinearLayout, 10);
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException at the cast; any other
        // id returns false and changes nothing.
        if (20 == variableId) {
            setPlayerState((ExtraDeductionDetails) variable);
        }
        else if (35 == variableId) {
            setViewModel((ExtraDeductionFragment) variable);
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
