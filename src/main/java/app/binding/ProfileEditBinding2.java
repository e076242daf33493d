/*
 * Abstract data-binding base for an asset-request screen. It has final fields for the root layout,
 * four material buttons, a circular avatar, two layouts, a RecyclerView, a text input with its
 * edit text and seven labels, plus a DataAssetsRequestLoadModel variable. A subclass passes every
 * view to the protected constructor and implements setViewModel, and getViewModel returns the
 * stored field. The static inflate methods create the binding from
 * R.layout.activity_assets_request2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.assets.request.DataAssetsRequestLoadModel;
import io.hrms.ixnodor.R;

public abstract class ProfileEditBinding2 extends ViewDataBinding {

  public final LinearLayout containerRoot;

  public final MaterialButton buttonEdit;

  public final MaterialButton buttonSave;

  public final MaterialButton buttonCancel;

  public final MaterialButton buttonDelete;

  public final CircleImageView avatar;

  public final LinearLayout layoutFirst;

  public final LinearLayout layoutSecond;

  public final RecyclerView recyclerView;

  /**
   * The layout and the edit text are separate fields: the edit text holds the typed text, and the
   * layout draws the decoration around it.
   */
  public final TextInputLayout inputLayout;

  public final TextInputEditText inputEditText;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  // variables
  protected DataAssetsRequestLoadModel viewModel;

  public DataAssetsRequestLoadModel getViewModel() {
    return viewModel;
  }

  /**
   * There are eighteen view arguments in a fixed order, and many share a type: four
   * MaterialButtons and seven TextViews. A reordered call still compiles but ties fields to the
   * wrong views.
   */
  protected ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerRoot, MaterialButton buttonEdit, MaterialButton buttonSave,
      MaterialButton buttonCancel, MaterialButton buttonDelete, CircleImageView avatar,
      LinearLayout layoutFirst, LinearLayout layoutSecond, RecyclerView recyclerView,
      TextInputLayout inputLayout, TextInputEditText inputEditText, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
      TextView labelSix, TextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRoot = containerRoot;
    this.buttonEdit = buttonEdit;
    this.buttonSave = buttonSave;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.avatar = avatar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  public abstract void setViewModel(DataAssetsRequestLoadModel viewModel);

  /**
   * Passes DataBindingUtil's default component on to the overload below.
   */
  public static ProfileEditBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditBinding2 inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so no parent layout params apply to the root,
    // and the caller must attach getRoot() itself.
    return inflateInternal(inflater, R.layout.activity_assets_request2, null, false, component);
  }
}
