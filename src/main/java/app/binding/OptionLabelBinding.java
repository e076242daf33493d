/*
 * Abstract data-binding base for a single label bound to an UpcomingHolidayModel; the concrete
 * subclass implements setOption.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import employee.dashboard.UpcomingHolidayModel;

public abstract class OptionLabelBinding extends ViewDataBinding {
    public final TextView label;

    /**
     * Nothing here assigns it, so getOption returns null until subclass code stores a value.
     */
    protected UpcomingHolidayModel option;

    public UpcomingHolidayModel getOption() {
      return option;
    }

    protected OptionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setOption(UpcomingHolidayModel option);

}
