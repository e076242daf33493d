/*
 * Holds the views of a row with a checkbox and two text views, and the two variables it binds: a
 * submission-details item and a request-item listener. The abstract setters leave storing them in
 * the protected fields to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.submission.FbpSubmissionDetails;

import adapter2.OnRequestItemListener;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final CheckBox check;

  public final TextView text1;

  public final TextView text2;

  protected FbpSubmissionDetails mItemState;

  protected OnRequestItemListener mItemOptions;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * three child views in their final fields.
   */
  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setItemState(FbpSubmissionDetails itemState);

  public abstract void setItemOptions(OnRequestItemListener itemOptions);
}
