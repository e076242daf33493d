/*
 * Binds a nullable title string into a text view of a layout that also includes a nested layout
 * bound by EmptyStateBinding2. The constructor maps the root's views into a five-slot array,
 * registers the included binding as a contained child and calls invalidateAll so the first pass
 * writes everything. setTitle, called directly or through setVariable, sets a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits under the object lock,
 * writes the title when either bit is set and always forwards execution to the included binding.
 * hasPendingBindings and invalidateAll likewise cover both this binding and the included one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import io.hrms.ixnodor.R;

public class EmptyStateBinding extends CardListBinding4  {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(
        5);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root that carries the include: the included layout fills slot 2 of the
        // bindings array, and the two ids registered next fill slots 3 and 4; slot 1, read as the
        // message text, has no entry here.
        sIncludes.setIncludes(0, new String[] {"layout_empty_state"}, new int[] {2}, new int[] {R.layout.layout_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyStateCard, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // bit 0: title changed, bit 1: full invalidation
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView messageText;

    @NonNull
    private final EmptyStateBinding2 emptyStateBinding;

    public EmptyStateBinding(@NonNull DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String title = this.title;
        // Mask 0x3 covers both the title bit and the full-invalidation bit, so invalidateAll alone
        // also rewrites the title, including a null one.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, title);
        }


        ViewDataBinding.executeBindingsOn(emptyStateBinding);

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    private EmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateBinding = (EmptyStateBinding2) bindings[2];
        setContainedBinding(this.emptyStateBinding);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation so the title and the included binding are
        // written on the first pass even if setTitle is never called.
        this.invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (67 == variableId) {
            setTitle((String) variable);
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
