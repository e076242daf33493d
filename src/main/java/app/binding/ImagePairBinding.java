/*
 * Data-binding base for a layout with two images that also carries two bound variables, a card
 * info model and a card sheet. The getters return whatever the subclass's setters last stored in
 * the protected fields; the setters are abstract, so the subclass decides how storing a value
 * leads to a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attendance4.EmployeeCardSheet;
import employee.dashboard.EmployeeCardInfoModel;

public abstract class ImagePairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Starts null and is written only by the subclass; getDetailModel returns it as is.
   */
  protected EmployeeCardInfoModel detailModel;

  public EmployeeCardInfoModel getDetailModel() {
    return detailModel;
  }

  protected EmployeeCardSheet stateModel;

  public EmployeeCardSheet getStateModel() {
    return stateModel;
  }

  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  public abstract void setDetailModel(@Nullable EmployeeCardInfoModel detailModel);

  public abstract void setStateModel(@Nullable EmployeeCardSheet stateModel);
}
