/*
 * Binds a request card whose root is a CardView and hands its views to ProfileCardBinding: a
 * profile picture, an employee name, a date, a leave type, clock-in and clock-out times, a total
 * period, a sub-request type, a request date and three action icons. The public constructor maps
 * the view tree into nineteen slots once. The private constructor casts those slots in the
 * superclass parameter order. No variables are bound, so each rebind only clears dirtyFlags.
 */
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
import io.hrms.ixnodor.R;

public class ProfileCardBinding2 extends ProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the CardView root, so the eighteen ids fill slots 1 to 18, and the size 19
     * passed to mapBindings must stay one above the highest slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.imageViewProfilePic, 2);
        sViewsWithIds.put(R.id.textViewEmpName, 3);
        sViewsWithIds.put(R.id.linearLayoutDate, 4);
        sViewsWithIds.put(R.id.textViewDate, 5);
        sViewsWithIds.put(R.id.linearLayoutLeaveType, 6);
        sViewsWithIds.put(R.id.textViewLeaveType, 7);
        sViewsWithIds.put(R.id.linearLayoutInTime, 8);
        sViewsWithIds.put(R.id.textViewClockInTime, 9);
        sViewsWithIds.put(R.id.linearLayoutOutTime, 10);
        sViewsWithIds.put(R.id.textViewClockOutTime, 11);
        sViewsWithIds.put(R.id.linearLayoutTotalPeriod, 12);
        sViewsWithIds.put(R.id.textViewTotalPeriod, 13);
        sViewsWithIds.put(R.id.textViewSubrequestTypeName, 14);
        sViewsWithIds.put(R.id.textViewRequestDate, 15);
        sViewsWithIds.put(R.id.imageViewGenerateAndApprove, 16);
        sViewsWithIds.put(R.id.imageViewGenerate, 17);
        sViewsWithIds.put(R.id.imageViewDiscard, 18);
    }
    private long dirtyFlags = -1;

    public ProfileCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the icons
        // arrive as slots 18, 17 and 16 (discard, generate, generate and approve). Moving an id to
        // another slot therefore means changing both the table above and the matching cast here.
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
        // Clears the tag that mapBindings read. setRootTag then stores this binding on the root
        // view so the library can look it up from that view later.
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
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
