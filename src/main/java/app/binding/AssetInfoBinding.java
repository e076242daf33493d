/*
 * Abstract data binding for lsv_assets_main that exposes its RecyclerView and a bindable
 * AssetsDetailsModel item. A subclass supplies setItem, and getItem returns the stored value. The
 * static inflate and bind methods go through the data binding runtime, either with the default
 * component or with one passed in through the deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.AssetsDetailsModel;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_assets_main: the views it binds and its variables.
 */
public abstract class AssetInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AssetsDetailsModel item;

  protected AssetInfoBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * An implementation must store the value in item, since getItem reads that field.
   */
  public abstract void setItem(@Nullable AssetsDetailsModel item);

  @Nullable
  public AssetsDetailsModel getItem() {
    return item;
  }

  @NonNull
  public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given component; the other inflate overloads all end here or in
    // the parentless variant below.
    return ViewDataBinding.<AssetInfoBinding>inflateInternal(inflater, R.layout.lsv_assets_main, root, attachToRoot, component);
  }

  @NonNull
  public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching it to anything.
    return ViewDataBinding.<AssetInfoBinding>inflateInternal(inflater, R.layout.lsv_assets_main, null, false, component);
  }

  public static AssetInfoBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of lsv_assets_main.
    return (AssetInfoBinding) bind(component, view, R.layout.lsv_assets_main);
  }
}
