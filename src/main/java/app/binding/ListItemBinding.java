/*
 * Binds a list row whose root is a RelativeLayout and hands its views to ImageRowBinding: a file
 * name and date, an action layout with restore and download texts, and a more icon. mapBindings
 * fills a seven-slot array once in the public constructor. The private constructor casts each slot
 * in the superclass parameter order rather than in slot order. Nothing is bound to variables, so a
 * rebind only resets dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class ListItemBinding extends ImageRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewFileName, 1);
        sViewsWithIds.put(R.id.textViewFileDate, 2);
        sViewsWithIds.put(R.id.linearLayoutAction, 3);
        sViewsWithIds.put(R.id.textViewRestore, 4);
        sViewsWithIds.put(R.id.textViewDownload, 5);
        sViewsWithIds.put(R.id.imageViewMore, 6);
    }
    private long dirtyFlags = -1;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 covers the root in slot 0 plus the six ids above, so adding an id means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until requestRebind leads to
                // executeBindings clearing it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
