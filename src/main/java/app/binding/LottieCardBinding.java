/*
 * Binds a card layout holding a day container, a single card and a multiple card, each with a
 * Lottie animation, and a continue text. It declares no variables, so binding does nothing beyond
 * locating views. The constructor maps the id-tagged views into an array, passes them to the
 * superclass and schedules one rebind that only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class LottieCardBinding extends CardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * six ids take slots 1 to 6 and the array needs 7 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayContainer, 1);
        sViewsWithIds.put(R.id.singleCardView, 2);
        sViewsWithIds.put(R.id.singlelottiee, 3);
        sViewsWithIds.put(R.id.multipleCardView, 4);
        sViewsWithIds.put(R.id.multiplelottiee, 5);
        sViewsWithIds.put(R.id.textViewContinue, 6);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;


    public LottieCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LottieCardBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not slot
        // order: 1, 4, 5, 2, 3, 6. Reordering them would put views into the wrong parameters or
        // throw ClassCastException.
        super(bindingComponent, root_, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // initialize components
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, since invalidateAll
            // leaves the flags at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false; nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
