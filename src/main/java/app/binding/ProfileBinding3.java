/*
 * Data binding for a layout that shows a user's avatar and full name from a PreferenceModel.
 * setUser stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll replaces
 * the flags with 0x2. executeBindings takes and clears the flags under the object lock. When
 * either bit is set, it loads the avatar from the image path and sets the name text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import de.hdodenhof.circleimageview.CircleImageView;
import app.question.PreferenceModel;

public class ProfileBinding3 extends AvatarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;

    private long dirtyFlags = 0xffffffffffffffffL; //Make all the bits high to run it in first executeBindings() call.

    public ProfileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views; the private constructor reads slot 1 as the avatar,
        // slot 0 as the container and slot 2 as the title text.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                INCLUDES,
                VIEWS_WITH_IDS
            )
        );
    }

    @Override
    public void setUser(@Nullable PreferenceModel value) {
        this.user = value;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        // 73 is the id that setVariable matches to route a value to setUser.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags while the lock is held means a setter that runs after this point
            // sets its bit again and keeps hasPendingBindings true, so its change is not lost.
            this.dirtyFlags = 0L;
        }

        final PreferenceModel value = user;

        String fullName = null;
        String imagePath = null;
        // bit 0x1: user changed, bit 0x2: full rebind
        final long dirtyRaw = dirtyFlags & 0x3L;
        final boolean dirty = dirtyRaw != 0;

        // With a null user both strings stay null, and the block below still runs and passes null
        // to the avatar loader and to the title text.
        if (dirty && (value != null)) {

            fullName = value.getFullName();
            imagePath = value.getImagePath();

        }

        if (dirty) {

            ViewBindingsKt.loadAvatar(this.avatar, imagePath);
            TextViewBindingAdapter.setText(this.titleText, fullName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1]);

        this.avatar.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        setRootTag(root);

        // Replaces the all-ones start value with 0x2, which still makes the next executeBindings
        // update both views.
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setUser((PreferenceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
