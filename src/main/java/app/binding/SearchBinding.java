/*
 * Declares the data binding for a layout with a TextInputEditText, a RecyclerView, a TextView and
 * a RelativeLayout container. It has two variables, a BrireRiaFloorFragment selection and a query
 * string, and a subclass implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import io.hrms.ixnodor.dashboard.brireria.view.BrireRiaFloorFragment;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextView emptyText;

    /**
     * Neither variable field is assigned in this class, so getSelection and getQuery return null
     * until a subclass's setters store values.
     */
    protected BrireRiaFloorFragment selection;

    public BrireRiaFloorFragment getSelection() {
      return selection;
    }

    protected String query;

    public String getQuery() {
      return query;
    }

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            @NonNull RecyclerView itemList, @NonNull RelativeLayout container,
                            @NonNull TextInputEditText searchInput, @NonNull TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.container = container;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
    }

    public abstract void setSelection(@Nullable BrireRiaFloorFragment selection);

    public abstract void setQuery(@Nullable String query);
}
