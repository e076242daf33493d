/*
 * Declares a data binding with no view fields, only three variables whose setters a subclass
 * implements: a DeclaredValueLog state, a Boolean enabled flag and a
 * ReviewItemAdapter.ItemClickListener option.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter5.ReviewItemAdapter;
import payroll2.DeclaredValueLog;

public abstract class StateBinding extends ViewDataBinding {
    protected DeclaredValueLog state;

    public DeclaredValueLog getState() {
      return state;
    }

    /**
     * A boxed Boolean, so it can be null as well as true or false. getEnabled returns null until a
     * subclass's setter stores a value.
     */
    protected Boolean enabled;

    public Boolean getEnabled() {
      return enabled;
    }

    protected ReviewItemAdapter.ItemClickListener option;

    public ReviewItemAdapter.ItemClickListener getOption() {
      return option;
    }

    protected StateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(@Nullable DeclaredValueLog state);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setOption(@Nullable ReviewItemAdapter.ItemClickListener option);
}
