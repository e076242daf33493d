package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.dashboard.view.ViewNoticeBoardActivity;
import app.model3.NoticeBoardItem;

/**
 * Binds one notice row. Each setter marks one dirty bit, and executeBindings redraws only the
 * views that depend on the bits set.
 */
public class NoticeBoardItemBinding extends NoticeBoardBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final OnClickListener mCallback55;
    /**
     * Dirty bits: 1 notice, 2 title, 4 date, 8 activity, 16 subtitle. 32 selects every view
     * update.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expression fill slots 7 and 8 of the 9-slot array that
        // mapBindings builds.
        sViewsWithIds.put(R.id.detail, 7);
        sViewsWithIds.put(R.id.text, 8);
    }

    public NoticeBoardItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String str) {
        this.mTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String str) {
        this.mSubtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ViewNoticeBoardActivity viewNoticeBoardActivity) {
        this.mActivity = viewNoticeBoardActivity;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setNotice(@Nullable NoticeBoardItem noticeBoardItem) {
        this.mNotice = noticeBoardItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String str) {
        this.mDate = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // activity is read at click time, so its setter needs no view update. With no activity
        // set, the click does nothing.
        ViewNoticeBoardActivity viewNoticeBoardActivity = this.mActivity;
        boolean z = viewNoticeBoardActivity != null;
        if (z) {
            viewNoticeBoardActivity.acknowledgeNotice();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a setter that runs meanwhile marks
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticeBoardItem noticeBoardItem = this.mNotice;
        String str5 = this.mTitle;
        String str6 = this.mDate;
        String str7 = this.mSubtitle;
        // 33 is the notice bit 1 plus the full-rebind bit 32.
        long j3 = j & 33;
        int i2 = 0;
        String str3 = null;
        int i;
        String str2;
        if (j3 != 0) {
            boolean z2;
            String str4;
            String str;
            if (noticeBoardItem != null) {
                z2 = noticeBoardItem.isEmpAck();
                str4 = noticeBoardItem.getAddedByName();
                str3 = noticeBoardItem.getNotice();
                str = noticeBoardItem.getNoticeDate();
            } else {
                str = null;
                str4 = null;
                str3 = null;
                z2 = false;
            }
            if (j3 != 0) {
                j |= z2 ? 512 : 256;
            }
            // The acknowledge text hides once isEmpAck() is true.
            i = z2 ? View.GONE : View.VISIBLE;
            // Concatenation renders a null part as "null". An author "A" with no date gives "A •
            // null", and no notice at all gives "null • null".
            str2 = str4 + " • " + str;
        } else {
            str2 = null;
            i = 0;
        }
        long j4 = j & 36;
        if (j4 != 0) {
            // Only an empty date hides the view. A null date leaves it visible.
            boolean z = str6 == null ? false : str6.isEmpty();
            if (j4 != 0) {
                j |= z ? 128 : 64;
            }
            i2 = z ? View.GONE : View.VISIBLE;
        }
        long j5 = j & 48;
        if ((36 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str6);
            this.mboundView1.setVisibility(i2);
        }
        if ((33 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, str3);
            TextViewBindingAdapter.setText(this.mboundView5, str2);
            this.textSubtitle.setVisibility(i);
        }
        if (j5 != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, str7);
        }
        // The click listener is attached only on a full rebind, which invalidateAll requests from
        // the constructor.
        if ((32 & j) != 0) {
            this.textSubtitle.setOnClickListener(this.mCallback55);
        }
        if ((34 & j) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, str5);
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
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    private NoticeBoardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[7], (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[8]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) objArr[5];
        this.mboundView5.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(view);
        this.mCallback55 = new ClickHandler(this, 1);
        // invalidateAll replaces the -1 set above with 32, which still selects every update.
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else if (60 == variableId) {
            setSubtitle((String) variable);
        }
        else if (61 == variableId) {
            setActivity((ViewNoticeBoardActivity) variable);
        }
        else if (66 == variableId) {
            setNotice((NoticeBoardItem) variable);
        }
        else if (91 == variableId) {
            setDate((String) variable);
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
