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

/**
 * Binds a label and two buttons that both call markAttendance on detailState.
 */
public class DialogButtonsBinding extends BaseDialogBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final MaterialButton mboundView2;
    private final MaterialButton mboundView3;
    private final OnClickListener mCallback67;
    private final OnClickListener mCallback68;
    /**
     * Dirty bits: 1 detail, 2 visibleFlag, 4 enabledFlag, 8 label, 16 full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expression fill slots 4 to 6 of the 7-slot array.
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.detailFragmentContainerView, 5);
        sViewsWithIds.put(R.id.loading_spinner, 6);
    }

    public DialogButtonsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLabel(@Nullable String str) {
        this.label = str;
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
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean bool) {
        this.enabledFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean bool) {
        this.visibleFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean z = false;
        // Ids 1 and 2 both call markAttendance. Without detailState, neither click does anything.
        if (i != 1) {
            if (i == 2) {
                AttendanceBottomSheet attendanceBottomSheet = this.detailState;
                boolean z2 = attendanceBottomSheet != null;
                if (z2) {
                    attendanceBottomSheet.markAttendance();
                }
            }
        } else {
            AttendanceBottomSheet attendanceBottomSheet2 = this.detailState;
            if (attendanceBottomSheet2 != null) {
                z = true;
            }
            if (z) {
                attendanceBottomSheet2.markAttendance();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.visibleFlag;
        Boolean bool2 = this.enabledFlag;
        String str2 = this.label;
        int i3 = 0;
        boolean z;
        // 18 is the visibleFlag bit 2 plus the full-rebind bit 16.
        if ((j & 18) != 0) {
            // visibleFlag drives the enabled state of both buttons. safeUnbox maps null to false,
            // so a null flag disables both.
            z = ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        long j3 = j & 20;
        int i2;
        if (j3 != 0) {
            boolean z1 = ViewDataBinding.safeUnbox(bool2);
            if (j3 != 0) {
                j |= z1 ? 64 : 32;
                j |= z1 ? 256 : 128;
            }
            // enabledFlag chooses which button shows. True shows the first and hides the second;
            // false or null does the reverse. Exactly one of them is visible.
            i2 = z1 ? View.GONE : View.VISIBLE;
            if (!z1) {
                i3 = 8;
            }
        } else {
            i2 = 0;
        }
        if ((24 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str2);
        }
        // Click listeners are attached only on a full rebind.
        if ((j & 16) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback67);
            this.mboundView3.setOnClickListener(this.mCallback68);
        }
        if ((j & 18) != 0) {
            this.mboundView2.setEnabled(z);
            this.mboundView3.setEnabled(z);
        }
        if ((j & 20) != 0) {
            this.mboundView2.setVisibility(i3);
            this.mboundView3.setVisibility(i2);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private DialogButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 6, 4 and 5 go to the base class. These casts throw if the layout holds other view
        // types there.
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
        // invalidateAll replaces the -1 set above with 16, which still selects every update.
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
        return false;
    }
}
