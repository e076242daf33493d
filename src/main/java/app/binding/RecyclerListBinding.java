/*
 * Declares a screen holding one RecyclerView, with two variables that a concrete subclass binds.
 * section has the type VersionInfoFragment, and adapter has the type VersionModel rather than a
 * RecyclerView adapter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import version.ui.VersionInfoFragment;
import version.model.VersionModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerVersion = recyclerVersion;
    }

    public abstract void setSection(@Nullable VersionInfoFragment section);

    public abstract void setAdapter(@Nullable VersionModel adapter);

    @NonNull
    public final RecyclerView recyclerVersion;
    /**
     * Both start null until the concrete setters assign them; no getters are declared.
     */
    protected VersionInfoFragment mSection;
    protected VersionModel mAdapter;
}
