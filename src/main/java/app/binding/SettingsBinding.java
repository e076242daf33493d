/*
 * Data-binding class with no variables for a layout of bank name, account and IFSC fields:
 * mapBindings collects the root and twenty views into one array slot per view, and the private
 * constructor casts each slot to the type the LayoutFormBinding constructor expects. A long of
 * dirty flags, guarded by the instance lock, records whether a rebind is pending; since nothing is
 * bound, executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public class SettingsBinding extends LayoutFormBinding {
    /**
     * Null because this layout has no data-bound included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view; the highest slot, 20, is why 21 is
        // passed as the array size.
        VIEW_IDS.put(R.id.bankdetailschildeditcontainer, 1);
        VIEW_IDS.put(R.id.textViewBankName, 2);
        VIEW_IDS.put(R.id.relativeLayoutBankName, 3);
        VIEW_IDS.put(R.id.textViewSelectBankName, 4);
        VIEW_IDS.put(R.id.imageViewBankNameArrow, 5);
        VIEW_IDS.put(R.id.textInputLayoutBranchName, 6);
        VIEW_IDS.put(R.id.textInputEditTextBranchName, 7);
        VIEW_IDS.put(R.id.textInputLayoutAccountHolderName, 8);
        VIEW_IDS.put(R.id.textInputEditTextAccountHolderName, 9);
        VIEW_IDS.put(R.id.textInputLayoutAccountNumber, 10);
        VIEW_IDS.put(R.id.textInputEditTextAccountNumber, 11);
        VIEW_IDS.put(R.id.textViewAccountType, 12);
        VIEW_IDS.put(R.id.spinnerAccountType, 13);
        VIEW_IDS.put(R.id.linearLayoutIFSC, 14);
        VIEW_IDS.put(R.id.textViewIFSC, 15);
        VIEW_IDS.put(R.id.spinnerIFSC, 16);
        VIEW_IDS.put(R.id.textInputLayoutIFSCCode, 17);
        VIEW_IDS.put(R.id.textInputEditTextIFSCCode, 18);
        VIEW_IDS.put(R.id.checkboxIsDefault, 19);
        VIEW_IDS.put(R.id.buttonSave, 20);
    }

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // For example, buttonSave maps to 20, so the save button lands in bindings[20] and is cast
        // to MaterialButton in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or observables, executing bindings writes nothing to the views and
            // only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 0, matching onFieldChange ignoring every field; slot 1,
        // bankdetailschildeditcontainer, is the first view argument and slot 0, the root, the
        // second.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (MaterialButton) bindings[20]
            , (AppCompatCheckBox) bindings[19]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[3]
            , (Spinner) bindings[13]
            , (Spinner) bindings[16]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[18]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            );
        contentLayout.setTag(null);
        View view = root;
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
