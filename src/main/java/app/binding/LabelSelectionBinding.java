package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter5.FbpAttachmentListener;

/**
 * Has no view fields. It only carries the label, selection and position variables, which the
 * subclass sets.
 */
public abstract class LabelSelectionBinding extends ViewDataBinding {

    protected String mLabel;
    protected FbpAttachmentListener mSelection;
    protected Integer mPosition;

    protected LabelSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLabel(java.lang.String Label);
    public abstract void setSelection(FbpAttachmentListener Selection);
    public abstract void setPosition(java.lang.Integer Position);
}
