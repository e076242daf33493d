/*
 * Declares the views of one data-bound layout, including a nested layout bound by
 * EmptyStateBinding2, a recycler view and two table layouts. It also holds the TaxSheetDetails
 * value that a concrete subclass receives through setViewModel. Instances come from inflate, which
 * inflates the layout with no parent through ViewDataBinding.inflateInternal, using the given or
 * default binding component, and casts the result to this type. The constructor only stores the
 * views passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.TaxSheetDetails;
import io.hrms.ixnodor.R;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding2 contentInclude;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final LinearLayout contentWraplyt;

  @NonNull
  public final LinearLayout lytCol1;

  @NonNull
  public final LinearLayout lytCol2;

  @NonNull
  public final LinearLayout lytCol3;

  @NonNull
  public final LinearLayout lytCol4;

  @NonNull
  public final LinearLayout lytCol5;

  @NonNull
  public final LinearLayout lytCol6;

  @NonNull
  public final LinearLayout lytCol7;

  @NonNull
  public final LinearLayout lytCol8;

  @NonNull
  public final RecyclerView lytTable1;

  @NonNull
  public final TableLayout lytTbWrap;

  @NonNull
  public final TableLayout lytTbWrap2;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Protected so the concrete subclass's setViewModel can store the value it binds; nothing in
   * this class sets it, so it is null until then.
   */
  protected TaxSheetDetails mViewModel;

  protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding2 contentInclude, LinearLayout contentWrap, LinearLayout contentWraplyt,
      LinearLayout lytCol1, LinearLayout lytCol2, LinearLayout lytCol3, LinearLayout lytCol4,
      LinearLayout lytCol5, LinearLayout lytCol6, LinearLayout lytCol7, LinearLayout lytCol8,
      RecyclerView lytTable1, TableLayout lytTbWrap, TableLayout lytTbWrap2, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInclude = contentInclude;
    this.contentWrap = contentWrap;
    this.contentWraplyt = contentWraplyt;
    this.lytCol1 = lytCol1;
    this.lytCol2 = lytCol2;
    this.lytCol3 = lytCol3;
    this.lytCol4 = lytCol4;
    this.lytCol5 = lytCol5;
    this.lytCol6 = lytCol6;
    this.lytCol7 = lytCol7;
    this.lytCol8 = lytCol8;
    this.lytTable1 = lytTable1;
    this.lytTbWrap = lytTbWrap;
    this.lytTbWrap2 = lytTbWrap2;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable TaxSheetDetails viewModel);

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the two-argument overload is deprecated, so this is the
    // entry point to prefer.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only if the layout's binding implementation extends this class; a null parent
    // and false attach mean the caller must add the root to a container itself.
    return (ScrollContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tax_sheet, null, false, component);
  }
}
