/*
 * Binds one VersionModel and a VersionInfoFragment to a row of four views, plus a RecyclerView
 * held by the parent type. setAdapter and setSection each set a dirty bit and request a rebind;
 * executeBindings reads the model only when the adapter bit or a full invalidation is pending. Two
 * ClickHandlers, source 1 on the icon and source 2 on the button, reach _internalCallbackOnClick,
 * which calls the fragment read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;
import version.model.VersionModel;
import version.ui.VersionInfoFragment;

/**
 * Binds one version entry. The close icon is hidden for a forced update (isCurrent), the label reads "Version: "
 * plus the version, and the date goes through setDateText. Icon and button taps go to the
 * fragment.
 */
public class VersionInfoBinding extends RecyclerListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // listRecycler fills slot 5; slots 1 to 4 are found through their binding tags, giving the
        // six-slot array built by mapBindings.
        sViewsWithIds.put(R.id.listRecycler, 5);
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final MaterialButton mboundView4;
    /**
     * Attached to the MaterialButton; its source id 2 leads to openPlayStore.
     */
    private final View.OnClickListener onButtonClick;
    /**
     * Attached to the icon; its source id 1 leads to dismissDialog.
     */
    private final View.OnClickListener onIconClick;
    /**
     * Bit 0x1 marks a new model, 0x2 a new fragment, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public VersionInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSection(VersionInfoFragment section) {
        this.mSection = section;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2; the fragment is read only when a tap
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setAdapter(VersionModel adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                VersionInfoFragment section = this.mSection;
                boolean sectionNotNull = section != null;
                // A null fragment makes either tap a no-op.
                if (sectionNotNull) {
                    section.dismissDialog();
                }
                break;
            }
            case 2: {
                VersionInfoFragment section = this.mSection;
                boolean sectionNotNull = section != null;
                if (sectionNotNull) {
                    section.openPlayStore();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the copy-and-clear atomic with respect to the setters, so a bit set
        // during this pass is kept for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VersionModel adapter = this.mAdapter;
        String adapterDate = null;
        String adapterVersion = null;
        boolean adapterIsCurrent = false;
        // Mask 0x5 matches a new model or a full invalidation; with a null model isCurrent stays
        // false, so the icon stays visible, the label becomes "Version: null" and setDateText
        // receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (adapter != null) {
                // read adapter.isCurrent()
                adapterIsCurrent = adapter.isCurrent();
                // read adapter.getDate()
                adapterDate = adapter.getDate();
                // read adapter.getVersion()
                adapterVersion = adapter.getVersion();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(adapterIsCurrent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // read adapter.isCurrent() ? View.GONE : View.VISIBLE
        int adapterIsCurrentViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                // For a model with isCurrent true the icon is GONE, so its dismissDialog tap
                // cannot be reached.
                adapterIsCurrentViewGONEViewVISIBLE = (adapterIsCurrent) ? View.GONE : View.VISIBLE;
        }
        // read ("Version: ") + (adapterVersion)
        String adapterVersion1 = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // For version "2.4.1" the label reads "Version: 2.4.1".
                adapterVersion1 = ("Version: ") + (adapterVersion);
        }

        // The click handler fields are final, so they are attached only on the full invalidation
        // the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(this.onIconClick);
            this.mboundView4.setOnClickListener(this.onButtonClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(adapterIsCurrentViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, adapterVersion1);
            ViewBindingsKt.setDateText(this.mboundView3, adapterDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone is enough since both masks, 0x4 and 0x5, include that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private VersionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the RecyclerView in slot 5 goes to the parent; slots 0 to 4 stay in this class's
        // own fields.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The source ids given here are the values _internalCallbackOnClick switches on.
        this.onButtonClick = new ClickHandler(this, 2);
        this.onIconClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setSection((VersionInfoFragment) variable);
        }
        else if (66 == variableId) {
            setAdapter((VersionModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell nothing was applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
