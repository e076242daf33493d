/*
 * Data binding base for a sliding panel layout. It keeps a ResultSalaryDetails view model as a
 * bindable variable and exposes twelve child views, among them a SlidingUpPanelLayout, three
 * RecyclerViews, a ScrollingPagerIndicator and five labels. Subclasses implement setViewModel, and
 * getViewModel returns the protected field as it stands.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import payroll2.ResultSalaryDetails;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class SlidingPanelBinding extends ViewDataBinding {
  @Bindable
  protected ResultSalaryDetails mViewModel;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * View arguments are stored in the order given, and the first three go unchanged to
   * ViewDataBinding. Swapping two arguments of the same type, such as firstList and secondList,
   * compiles but binds the wrong views.
   */
  protected SlidingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout contentLayout, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, ScrollingPagerIndicator pagerIndicator,
      SlidingUpPanelLayout slidingPanel, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.pagerIndicator = pagerIndicator;
    this.slidingPanel = slidingPanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  /**
   * getViewModel reads mViewModel directly, so it returns a value only if the implementation of
   * this setter stores it in that field.
   */
  public abstract void setViewModel(@Nullable ResultSalaryDetails viewModel);
  @Nullable
  public ResultSalaryDetails getViewModel() {
    return mViewModel;
  }
}
