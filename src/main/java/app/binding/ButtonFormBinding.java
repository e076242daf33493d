/*
 * Data-binding base for a form with a plain button, a material button and a text field; the three
 * views are fixed once in the constructor. The static inflate methods build the tree, and the
 * data-binding runtime returns the concrete subclass registered for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.R;

/**
 * Data-binding base for create_folder_dilogue. The three views are passed in by the subclass constructor and
 * assigned once.
 */
public abstract class ButtonFormBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final EditText editText;

  protected ButtonFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, MaterialButton materialButton, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.materialButton = materialButton;
    this.editText = editText;
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so XML root layout params are dropped and the
    // caller must add the binding's root view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.create_folder_dilogue, null, false, component);
  }
}
