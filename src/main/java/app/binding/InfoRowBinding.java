/*
 * Data binding for a row that shows one formatted asset line above a nested list. setItem and
 * invalidateAll set a dirty bit and request a rebind. executeBindings later takes and clears the
 * bits under the lock, builds the text from the item and writes it to valueText. After
 * construction, every read and write of dirtyFlags is synchronized on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.AssetsDetailsModel;
import io.hrms.ixnodor.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Renders an AssetsDetailsModel as "name (status)" in valueText.
 */
public class InfoRowBinding extends AssetInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list has an id entry here. valueText is located through its binding tag and
        // lands in slot 1, with the root in slot 0.
        sViewsWithIds.put(R.id.info_list, 2);
    }

    /**
     * All bits start set, so hasPendingBindings() stays true until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView valueText;

    @Override
    public void setItem(AssetsDetailsModel item) {
        this.item = item;
        synchronized (this) {
            // Value 1 marks the item as changed and invalidateAll() sets 2; executeBindings() acts on either.
            dirtyFlags |= 1;
        }
        // Uses the same variable id that setVariable dispatches on, so observers of that id hear
        // of the new item before the rebind runs.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String formatted;
        String assetName;
        String assetStatus;
        String formatted2;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setItem arriving during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AssetsDetailsModel item = this.item;
        // Masks the two meaningful bits. After setItem alone, flags is 1 and dirty is 1; after
        // invalidateAll, flags is 2. Either case leads to the text update.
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
            // The locals are reused as scratch. With name "Laptop" and status "Issued", this step
            // gives "Laptop (Issued" and the next gives "Laptop (Issued)".
            assetName = (formatted + assetStatus) + assetName;
            assetStatus = ")";
            formatted2 = assetName + assetStatus;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(valueText, formatted2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public InfoRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        valueText = (TextView) bindings[1];
        // Clears the tag used to locate valueText during mapping; setRootTag then links the
        // binding to root.
        valueText.setTag(null);
        setRootTag(root);
        // Sets flag 2, so the first executeBindings writes valueText even before any item is set.
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setItem((AssetsDetailsModel) variable);
        }
        else {
            // Any other variable id is refused and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
