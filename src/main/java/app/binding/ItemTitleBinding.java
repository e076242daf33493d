/*
 * Data-binding base for a two-text item bound to one loan log model; the subclass's setItemModel
 * stores the model in the protected field, which getItemModel returns, and the view references
 * stay fixed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payroll2.LoanLogs;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until setItemModel is called.
   */
  protected LoanLogs itemModel;

  public LoanLogs getItemModel() {
    return itemModel;
  }

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItemModel(@Nullable LoanLogs itemModel);
}
