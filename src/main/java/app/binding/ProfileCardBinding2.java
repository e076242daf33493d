package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding with no variables. It only collects the card's views, so executeBindings has nothing to
 * set.
 */
public class ProfileCardBinding2 extends ProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 come from these ids and slot 0 is the root card. mapBindings is sized 19 to
     * hold slots 0 through 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362158, 1);
        sViewsWithIds.put(2131362539, 2);
        sViewsWithIds.put(2131363858, 3);
        sViewsWithIds.put(2131362686, 4);
        sViewsWithIds.put(2131363812, 5);
        sViewsWithIds.put(2131362736, 6);
        sViewsWithIds.put(2131363969, 7);
        sViewsWithIds.put(2131362725, 8);
        sViewsWithIds.put(2131363765, 9);
        sViewsWithIds.put(2131362759, 10);
        sViewsWithIds.put(2131363767, 11);
        sViewsWithIds.put(2131362794, 12);
        sViewsWithIds.put(2131364205, 13);
        sViewsWithIds.put(2131364190, 14);
        sViewsWithIds.put(2131364115, 15);
        sViewsWithIds.put(2131362508, 16);
        sViewsWithIds.put(2131362507, 17);
        sViewsWithIds.put(2131362478, 18);
    }
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ProfileCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[16]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (CardView) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        // Only the root card carries a binding tag, so it is the only tag cleared.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags is the whole job and lets hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
