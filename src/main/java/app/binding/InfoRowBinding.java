package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.AssetDetailsModel;
import io.hrms.ixnodor.R;

/**
 * Renders an AssetDetailsModel as "name (status)" in valueText.
 */
public class InfoRowBinding extends AssetInfoBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 2 must match the bindings[2] slot cast to RecyclerView in the constructor.
        sViewsWithIds.put(R.id.info_list, 2);
    }

    /**
     * All bits start set, so s() stays true until the first j().
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView valueText;

    @Override
    public void setItem(AssetDetailsModel item) {
        this.item = item;
        synchronized (this) {
            // Value 1 marks the item as changed and u() sets 2; j() acts on either.
            dirtyFlags |= 1;
        }
        b(66);
        super.A();
    }

    @Override
    protected void j() {
        long flags;
        String formatted;
        String assetName;
        String assetStatus;
        String formatted2;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a concurrent setItem is kept for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AssetDetailsModel item = this.item;
        long dirty = flags & 3;
        formatted2 = null;
        if (dirty != 0) {
            if (item != null) {
                formatted = item.getAssetsName();
                assetName = item.getAssetsStatus();
            } else {
                formatted = null;
                assetName = null;
            }
            assetStatus = " (";
            // "Laptop" and "Assigned" give "Laptop (Assigned)"; a null item yields "null (null)".
            assetName = (formatted + assetStatus) + assetName;
            assetStatus = ")";
            formatted2 = assetName + assetStatus;
        }
        if ((dirty & 3) != 0) {
            y.c_2.c(valueText, formatted2);
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void u() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        A();
    }

    public InfoRowBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        valueText = (TextView) bindings[1];
        valueText.setTag(null);
        F(root);
        u();
    }
}
