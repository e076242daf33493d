/*
 * Holds the views of an expandable row: a container, an ExpandableLayout, an arrow image and three
 * text views. It also holds a profile variable of type LoanLogs, which subclasses store through
 * setProfile and callers read back with getProfile.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import payroll2.LoanLogs;

public abstract class ExpandableItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final ExpandableLayout expandable;

    public final ImageView arrow;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    /**
     * Null until assigned; being protected, it can only be written by subclasses and classes in
     * app.binding.
     */
    protected LoanLogs profile;

    public LoanLogs getProfile() {
      return profile;
    }

    protected ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ExpandableLayout expandable, ImageView arrow, TextView titleView,
        TextView subtitleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.expandable = expandable;
        this.arrow = arrow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    public abstract void setProfile(LoanLogs profile);
}
