/*
 * Abstract data-binding base for a panel with two linear layouts and a RecyclerView, plus a
 * FlexibleBenefitFragment variable. The views are fixed through the protected constructor, and the
 * variable is set only through the abstract setter a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payroll.ui.FlexibleBenefitFragment;

public abstract class ListPanelBinding2 extends ViewDataBinding {
  public final LinearLayout containerTop;

  public final LinearLayout containerBottom;

  public final RecyclerView recyclerView;

  // variables
  protected FlexibleBenefitFragment viewModel;

  protected ListPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerTop, LinearLayout containerBottom, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(FlexibleBenefitFragment viewModel);

}
