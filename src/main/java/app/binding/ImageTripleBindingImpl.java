/*
 * Binds the six child views of image_triple to ImageTripleBinding fields and keeps the root
 * LinearLayout privately. After mapping, the constructor clears each view's tag, records this
 * binding on the root and schedules one pass. That pass only resets the dirty flags, since no
 * variables are declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of image_triple (a contact row of the profile: type and tag icons, value, tag name and
 * the row's menu). The layout has no binding expressions: its views are taken by their binding_N tags.
 */
public class ImageTripleBindingImpl extends ImageTripleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public ImageTripleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 and the six tagged children in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageTripleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find each view, now that every view is held in a
        // field.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.iconLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which Java executes once super returns and
        // before the rest of this body, so the 0x1 that invalidateAll writes is not overwritten.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
