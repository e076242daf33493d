/*
 * Abstract data binding holder with no views of its own and three variables: a label string, an
 * FbpAttachmentListener and a list position. Subclasses implement the setters and do the binding;
 * the getters return whatever was last stored, or null before that.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter5.FbpAttachmentListener;

public abstract class LabelSelectionBinding extends ViewDataBinding {

    protected String mLabel;
    protected FbpAttachmentListener mSelection;
    protected Integer mPosition;

    protected LabelSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLabel(java.lang.String Label);
    @Nullable
    public java.lang.String getLabel() {
        return mLabel;
    }
    public abstract void setSelection(FbpAttachmentListener Selection);
    @Nullable
    public FbpAttachmentListener getSelection() {
        return mSelection;
    }
    public abstract void setPosition(java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
}
