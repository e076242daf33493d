/*
 * Abstract data binding that exposes one circular avatar view and holds a single PreferenceModel
 * variable, user. setUser is abstract, so a concrete subclass must store the value; getUser only
 * reads the protected field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.PreferenceModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding2 extends ViewDataBinding {
  protected PreferenceModel user;

  public PreferenceModel getUser() {
    return user;
  }

  /**
   * Final and assigned once in the constructor, so it refers to the same view for the binding's
   * whole lifetime.
   */
  public final CircleImageView avatar;

  protected AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setUser(@Nullable PreferenceModel user);
}
