/*
 * Binds an asset request model to a card. executeBindings() loads the request's image, display
 * value and a "Requested on" line, and attaches three click handlers that route back through
 * _internalCallbackOnClick to the current ApprovalAdapter.ActionListener. Each setter stores its
 * value, raises a dirty bit, notifies a property id and requests a rebind, so the views change on
 * a later pass rather than inside the setter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.approval.ApprovalAdapter;
import app.assets.request.DataAssetsRequestListModel;
import callback.ClickHandler;
import com.google.android.material.card.MaterialCardView;
import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.binding.ViewBindingsKt;

/**
 * Binds a DataAssetsRequestListModel into a card and sends three click targets to an
 * ApprovalAdapter.ActionListener. Flag bits are 1 for the request, 2 for the listener and 4 for
 * the full rebind from invalidateAll().
 */
public class PersonCardBinding extends CommentCardBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every one of the six slots comes from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Each handler carries its own key (1, 2 or 3), which _internalCallbackOnClick switches on to
     * pick the action.
     */
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;

    /**
     * Bit 2 changes no view, because executeBindings() tests only masks 5 and 4. The listener is
     * read fresh on each click, so a new one takes effect without a rebind.
     */
    @Override
    public void setComment(ApprovalAdapter.ActionListener comment) {
        this.comment = comment;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Bit 1 falls inside mask 5, so a new request reloads the avatar and both texts on the next
     * pass.
     */
    @Override
    public void setAuthor(DataAssetsRequestListModel author) {
        this.author = author;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Reads author and comment at click time, so clicks always reach the latest values set. With
     * no listener the click is dropped, but a null request is still passed through. Key 1 (card)
     * calls onItemSelected, key 2 (icon) sends action code 2, and key 3 (badge) sends action code
     * 4.
     */
    @Override
    public final void _internalCallbackOnClick(int key, View view) {
        boolean hasListener = false;
        switch(key) {
            case 1:
                DataAssetsRequestListModel request = this.author;
                ApprovalAdapter.ActionListener listener = this.comment;
                if (listener != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    listener.onItemSelected(request);
                }
                break;
            case 2:
                request = this.author;
                listener = this.comment;
                if (listener != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    listener.onItemAction(request, 2);
                }
                break;
            case 3:
                request = this.author;
                listener = this.comment;
                if (listener != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    listener.onItemAction(request, 4);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a new bit for the following pass.
            this.mDirtyFlags = 0L;
        }

        DataAssetsRequestListModel request = this.author;
        String imagePath = null;
        String displayValue = null;
        String requestedText = null;
        // Mask 5 covers bit 1 (a new request) and bit 4 (the full rebind). After invalidateAll()
        // alone the flags are 4, so the texts are still computed from the current author; this is
        // how the first pass fills the card.
        long requestChanged = (long)5 & dirtyFlags;
        if (requestChanged != 0L) {
            String updatedDate = null;
            if (request != null) {
                imagePath = request.getImagePath();
                displayValue = request.getDisplayValue();
                updatedDate = request.getRequestUpdatedDate();
            }

            // A null date leaves requestedText null instead of building a line from it. A null
            // request therefore gives a null date line as well.
            requestedText = updatedDate != null ? "Requested on " + updatedDate : null;
        }

        // Click listeners are attached only on a pass that carries bit 4. The constructor sets
        // that bit through invalidateAll(), so they are attached on the first pass and again only
        // after a later invalidateAll().
        int listenersPending = (int)((long)4 & dirtyFlags);
        if (listenersPending != 0) {
            this.icon.setOnClickListener(this.onClickListener2);
            this.badge.setOnClickListener(this.onClickListener3);
            this.card.setOnClickListener(this.onClickListener1);
        }

        // When request is null, imagePath, displayValue and requestedText all stay null and are
        // passed to the views as null.
        if (requestChanged != 0L) {
            ViewBindingsKt.loadDocumentIcon(this.avatar, imagePath);
            TextViewBindingAdapter.setText(this.nameView, displayValue);
            TextViewBindingAdapter.setText(this.dateView, requestedText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public PersonCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the MaterialCardView root, which the superclass holds as card. The other slots
        // are cast in the order of the superclass parameters.
        super(bindingComponent, root, 0, (ImageView)bindings[4], (CircleImageView)bindings[1], (ImageView)bindings[5], (MaterialCardView)bindings[0], (TextView)bindings[2], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.card.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.setRootTag(root);
        // The handlers are built before invalidateAll() sets bit 4, so they exist for whichever pass attaches
        // them.
        this.onClickListener3 = new ClickHandler(this, 3);
        this.onClickListener1 = new ClickHandler(this, 1);
        this.onClickListener2 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, which tells the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (61 == variableId) {
            setComment((ApprovalAdapter.ActionListener) variable);
        }
        else if (66 == variableId) {
            setAuthor((DataAssetsRequestListModel) variable);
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
