/*
 * Binds one notice row to five variables: title, subtitle and date strings, a NoticeBoardItem, and
 * the activity that handles acknowledgement. Each setter records a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock and refreshes only the views
 * whose inputs changed, deriving the notice text, an author-and-date line and the acknowledge
 * view's visibility from the item. A tap on textSubtitle goes through ClickHandler to the
 * activity's acknowledgeNotice.
 */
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
     * Bits: 1 notice, 2 title, 4 date, 8 activity, 16 subtitle, 32 full rebind. Every mask tested
     * in executeBindings includes 32.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings go to slots 7 and 8 of the 9-entry array that the
        // constructor reads.
        sViewsWithIds.put(R.id.detail, 7);
        sViewsWithIds.put(R.id.text, 8);
    }

    public NoticeBoardItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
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
            // Bit 8 is in no mask of executeBindings; the activity is read only when a click
            // arrives.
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
    public void setDate(@Nullable String date) {
        this.mDate = date;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The source id is not checked because the row has one handler; if no activity is bound,
        // the tap does nothing.
        ViewNoticeBoardActivity viewNoticeBoardActivity = this.mActivity;
        boolean hasActivity = viewNoticeBoardActivity != null;
        if (hasActivity) {
            viewNoticeBoardActivity.acknowledgeNotice();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticeBoardItem noticeBoardItem = this.mNotice;
        String title = this.mTitle;
        String date = this.mDate;
        String subtitle = this.mSubtitle;
        // Bits 1 and 32: a new item or a full rebind.
        long noticeDirty = dirtyFlags & 33;
        int dateVisibility = View.VISIBLE;
        String noticeText = null;
        int acknowledgeVisibility;
        String authorAndDate;
        if (noticeDirty != 0) {
            boolean acknowledged;
            String addedByName;
            String noticeDate;
            // With no item, the text values are null and acknowledged is false, so the acknowledge
            // view stays visible.
            if (noticeBoardItem != null) {
                acknowledged = noticeBoardItem.isEmpAck();
                addedByName = noticeBoardItem.getAddedByName();
                noticeText = noticeBoardItem.getNotice();
                noticeDate = noticeBoardItem.getNoticeDate();
            } else {
                noticeDate = null;
                addedByName = null;
                noticeText = null;
                acknowledged = false;
            }
            if (noticeDirty != 0) {
                dirtyFlags |= acknowledged ? 512 : 256;
            }
            // The acknowledge text hides once isEmpAck() is true.
            acknowledgeVisibility = acknowledged ? View.GONE : View.VISIBLE;
            // Example: addedByName X and noticeDate Y give "X • Y"; a null part is concatenated as
            // the text null.
            authorAndDate = addedByName + " • " + noticeDate;
        } else {
            authorAndDate = null;
            acknowledgeVisibility = View.VISIBLE;
        }
        long dateDirty = dirtyFlags & 36;
        if (dateDirty != 0) {
            // Only an empty string hides the date view; null counts as not empty and leaves the
            // view visible with no text. Example: "" gives dateEmpty true and GONE.
            boolean dateEmpty = date == null ? false : date.isEmpty();
            if (dateDirty != 0) {
                dirtyFlags |= dateEmpty ? 128 : 64;
            }
            dateVisibility = dateEmpty ? View.GONE : View.VISIBLE;
        }
        // Bits 16 and 32: a new subtitle or a full rebind.
        long subtitleDirty = dirtyFlags & 48;
        if ((36 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, date);
            this.mboundView1.setVisibility(dateVisibility);
        }
        if ((33 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, noticeText);
            TextViewBindingAdapter.setText(this.mboundView5, authorAndDate);
            this.textSubtitle.setVisibility(acknowledgeVisibility);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
        if ((32 & dirtyFlags) != 0) {
            // The listener attaches only on a full rebind, which the constructor's invalidateAll
            // sets.
            this.textSubtitle.setOnClickListener(this.mCallback55);
        }
        // Bits 2 and 32: a new title or a full rebind.
        if ((34 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, title);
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
            // 32 lies in all five masks, so the next pass refreshes every view and attaches the
            // listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    private NoticeBoardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 7 and 8 are the id-only views from sViewsWithIds; slots 4 and 6 are bound views
        // that the superclass keeps as fields.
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
        // Uses source id 1, but _internalCallbackOnClick ignores the id.
        this.mCallback55 = new ClickHandler(this, 1);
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
        // No observable fields are tracked (a count of 0 is passed to super), so field changes
        // never cause a rebind.
        return false;
    }
}
