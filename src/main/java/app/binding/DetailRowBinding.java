/*
 * Abstract data-binding base for a row with title, subtitle and value text views and one
 * AdvanceLog variable, whose setter the concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import payroll2.AdvanceLog;

public abstract class DetailRowBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView value;

    /**
     * Nothing here assigns it, so getDetail returns null until subclass code does.
     */
    protected AdvanceLog detail;

    public AdvanceLog getDetail() {
      return detail;
    }

    protected DetailRowBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, TextView title, TextView subtitle, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    public abstract void setDetail(AdvanceLog detail);
}
