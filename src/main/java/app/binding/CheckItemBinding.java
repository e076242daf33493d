/*
 * Base type for a data-bound checkbox row that carries two binding variables, a SubmissionDetails
 * item and a section-action listener. Subclasses implement the abstract setters, and the getters
 * only read back the protected fields those subclasses write.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import adapter2.SectionedAdapter.OnSectionItemActionListener;
import app.submission.SubmissionDetails;

public abstract class CheckItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;

    protected OnSectionItemActionListener listener;

    public OnSectionItemActionListener getListener() {
      return listener;
    }

    protected SubmissionDetails item;

    public SubmissionDetails getItem() {
      return item;
    }

    public abstract void setListener(OnSectionItemActionListener listener);

    public abstract void setItem(SubmissionDetails item);

    protected CheckItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
}
