/*
 * Data binding for the income-tax declaration form driven by ITDeclarationFormActivity.
 * setActivity and setSubmitted store their value, set dirty bits 0x1 and 0x2, and ask for a
 * rebind, while invalidateAll sets the full-rebind bit 0x8. executeBindings attaches the two click
 * listeners on a full rebind and hides the submit button when the submitted flag is true. Both
 * listeners are ClickHandler instances that call back into _internalCallbackOnClick with their id.
 * That method forwards to the activity held at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import io.hrms.ixnodor.payroll.view.ITDeclarationFormActivity;
import io.hrms.ixnodor.R;

public class TaxDeclarationBinding extends ITDeclarationFormBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps four layout ids to binding slots 3 to 6, which the private constructor reads alongside
     * slots 0 to 2.
     */
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.relativeLayoutHeader, 3);
        VIEWS_WITH_IDS.put(R.id.textViewTitle, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerViewMasterTaxGroupName, 5);
        VIEWS_WITH_IDS.put(R.id.recyclerViewTaxGroupHead, 6);
    }

    /**
     * Carries callback id 1, so a click calls activity.closeScreen; executeBindings attaches it to
     * infoIcon.
     */
    @NonNull
    private final View.OnClickListener decreaseClickListener;
    /**
     * Carries callback id 2, so a click calls activity.submitDeclaration; executeBindings attaches
     * it to submitButton.
     */
    @NonNull
    private final View.OnClickListener increaseClickListener;

    private long dirtyFlags = 0xffffffffffffffffL; //Make all the bits high to run it in first executeBindings() call.

    public TaxDeclarationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                7,
                INCLUDES,
                VIEWS_WITH_IDS
            )
        );
    }

    @Override
    public void setActivity(@Nullable ITDeclarationFormActivity value) {
        this.activity = value;

        synchronized (this) {
            // No view reads the activity in executeBindings. The click callbacks read
            // this.activity when a click arrives, so a new activity takes effect without a view
            // update.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSubmitted(@Nullable Boolean value) {
        this.isSubmitted = value;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        switch (viewId) {

            case 1: {

                // A null activity makes the click do nothing.
                ITDeclarationFormActivity activityView = this.activity;
                final boolean isViewPresent = activityView != null;

                if (isViewPresent) {
                    // activityView:closeScreen()
                    activityView.closeScreen();
                }

                break;
            }
            case 2: {

                ITDeclarationFormActivity activityView = this.activity;
                final boolean isViewPresent = activityView != null;

                if (isViewPresent) {
                    // activityView:submitDeclaration()
                    activityView.submitDeclaration();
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
            // Taking and clearing the flags under the lock lets a setter that runs afterward mark
            // its bit again, so its change waits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        final Boolean isSubmitted_ = this.isSubmitted;
        // bit 0x2: submitted changed, bit 0x8: full rebind
        final long submittedDirty = dirtyFlags & 0xaL;
        // The button is hidden only when submitted is true; a null value unboxes to false and
        // keeps it visible.
        int buttonVisibility = View.VISIBLE;
        if (submittedDirty != 0) {
            // safeUnbox turns a null Boolean into false.
            final boolean isSubmitted = safeUnbox(isSubmitted_);
            if (submittedDirty != 0) {
                dirtyFlags |= isSubmitted ? 0x20L : 0x10L;
            }
            // For example, setSubmitted(TRUE) sets bit 0x2, so submittedDirty becomes 0x2 and the
            // button gets GONE. A later invalidateAll sets 0x8, which also passes the 0xa mask and
            // reapplies the same value.
            if (isSubmitted) {
                buttonVisibility = View.GONE;
            }
        }

        // Listeners are set only on a full rebind, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(this.increaseClickListener);
            this.infoIcon.setOnClickListener(this.decreaseClickListener);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.submitButton.setVisibility(buttonVisibility);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private TaxDeclarationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (RelativeLayout) bindings[3], (TextView) bindings[4]);

        this.submitButton.setTag(null);
        this.infoIcon.setTag(null);
        this.headerLayout.setTag(null);

        setRootTag(root);

        this.decreaseClickListener = new ClickHandler(this, 1);
        this.increaseClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 and 48 are the ids that setActivity and setSubmitted report; any other id returns
        // false and sets nothing.
        if (35 == variableId) {
            setActivity((ITDeclarationFormActivity) variable);
        }
        else if (48 == variableId) {
            setSubmitted((Boolean) variable);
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
