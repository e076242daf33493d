/*
 * Binds a dialog layout with a label text and two MaterialButtons to four variables: a label
 * string, an AttendanceBottomSheet and two Boolean flags. Setters record a dirty bit and request a
 * rebind. executeBindings then sets the label, uses the flag from setVisible to enable or disable
 * both buttons, and uses the flag from setEnabled to choose which single button is shown. A click
 * on either button, routed through ClickHandler, calls markAttendance on the bound sheet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.attendance4.AttendanceBottomSheet;
import callback.ClickHandler;
import io.hrms.ixnodor.R;

public class DialogButtonsBinding extends BaseDialogBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final MaterialButton mboundView2;
    private final MaterialButton mboundView3;
    /**
     * Click handlers with source ids 1 and 2 for the two buttons; both lead to the same action.
     */
    private final OnClickListener mCallback67;
    private final OnClickListener mCallback68;
    /**
     * Pending-change bits: 1 detail, 2 visible, 4 enabled, 8 label, 16 full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Puts the three views that have ids but no bindings at array slots 4 to 6, where the
        // constructor reads them for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.detailFragmentContainerView, 5);
        sViewsWithIds.put(R.id.loading_spinner, 6);
    }

    public DialogButtonsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable AttendanceBottomSheet attendanceBottomSheet) {
        this.detailState = attendanceBottomSheet;
        synchronized (this) {
            // No block of executeBindings tests bit 1; the click handler reads detailState when a
            // button is tapped.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visibleFlag = visible;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both source ids make the same call on the sheet bound at tap time; a tap with no sheet
        // bound, or with any other id, does nothing.
        boolean firstHasSheet = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                AttendanceBottomSheet attendanceBottomSheet = this.detailState;
                boolean secondHasSheet = attendanceBottomSheet != null;
                if (secondHasSheet) {
                    attendanceBottomSheet.markAttendance();
                }
            }
        } else {
            AttendanceBottomSheet attendanceBottomSheet2 = this.detailState;
            if (attendanceBottomSheet2 != null) {
                firstHasSheet = true;
            }
            if (firstHasSheet) {
                attendanceBottomSheet2.markAttendance();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visibleFlag = this.visibleFlag;
        Boolean enabledFlag = this.enabledFlag;
        String label = this.label;
        int firstVisibility = View.VISIBLE;
        boolean buttonsEnabled;
        // Bits 2 and 16: a new visible flag or a full rebind.
        if ((dirtyFlags & 18) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset flag disables both buttons.
            buttonsEnabled = ViewDataBinding.safeUnbox(visibleFlag);
        } else {
            buttonsEnabled = false;
        }
        long enabledDirty = dirtyFlags & 20;
        int secondVisibility;
        if (enabledDirty != 0) {
            // Example: setEnabled(true) makes firstVisibility VISIBLE and secondVisibility GONE.
            // setEnabled(false) or null swaps them, so exactly one button is shown.
            boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledDirty != 0) {
                dirtyFlags |= enabled ? 64 : 32;
                dirtyFlags |= enabled ? 256 : 128;
            }
            secondVisibility = enabled ? View.GONE : View.VISIBLE;
            if (!enabled) {
                firstVisibility = View.GONE;
            }
        } else {
            secondVisibility = View.VISIBLE;
        }
        if ((24 & dirtyFlags) != 0) {
            // Bits 8 and 16: a new label or a full rebind.
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 16) != 0) {
            // Listeners attach only on a full rebind, which the constructor's invalidateAll sets.
            this.mboundView2.setOnClickListener(this.mCallback67);
            this.mboundView3.setOnClickListener(this.mCallback68);
        }
        if ((dirtyFlags & 18) != 0) {
            this.mboundView2.setEnabled(buttonsEnabled);
            this.mboundView3.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 20) != 0) {
            this.mboundView2.setVisibility(firstVisibility);
            this.mboundView3.setVisibility(secondVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 falls inside every mask tested in executeBindings (16, 18, 20 and 24), so the
            // next pass refreshes the label, enabled state, visibility and listeners together.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private DialogButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 6, 4 and 5 are the id-only views placed by sViewsWithIds; they go to the
        // superclass.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[6], (RelativeLayout) objArr[4], (FragmentContainerView) objArr[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) objArr[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        this.mCallback67 = new ClickHandler(this, 1);
        this.mCallback68 = new ClickHandler(this, 2);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setLabel((String) variable);
        }
        else if (35 == variableId) {
            setDetail((AttendanceBottomSheet) variable);
        }
        else if (44 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (47 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a count of 0 is passed to super), so nothing here
        // triggers a rebind.
        return false;
    }
}
