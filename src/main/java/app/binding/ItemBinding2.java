/*
 * Abstract data-binding holder with no view fields and a single bindable AssetsAttributesModel.
 * getItem reads it, starting as null, and subclasses implement setItem, which accepts null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.assets.AssetsAttributesModel;

public abstract class ItemBinding2 extends ViewDataBinding {
  @Bindable
  protected AssetsAttributesModel item;

  public AssetsAttributesModel getItem() {
    return item;
  }

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AssetsAttributesModel item);
}
