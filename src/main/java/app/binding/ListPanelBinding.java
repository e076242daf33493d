/*
 * Base type for a data-bound panel with a header layout, a content layout, a RecyclerView and a
 * title, plus one Boolean variable that subclasses handle through setFlag.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can hold null as well as true or false. This class only declares it.
     */
    protected Boolean enabled;
    public final LinearLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerList;
    public final TextView titleText;

    protected ListPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, RelativeLayout contentLayout, RecyclerView recyclerList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    public abstract void setFlag(Boolean toggled);
}
