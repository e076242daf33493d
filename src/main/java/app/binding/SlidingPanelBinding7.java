/*
 * Abstract data-binding holder for a layout built around a SlidingUpPanelLayout. It exposes
 * thirteen labels, a header and a footer LinearLayout and the panel itself, plus two bindable
 * variables: a LoanFragment and a LoanDetails. Subclasses supply every view through the
 * constructor and implement both setters, which accept null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.payroll.ui.LoanFragment;
import payroll2.LoanDetails;

public abstract class SlidingPanelBinding7 extends ViewDataBinding {
  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelD;

  @NonNull
  public final TextView labelE;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final TextView labelF;

  @NonNull
  public final TextView labelG;

  @NonNull
  public final TextView labelH;

  @NonNull
  public final TextView labelI;

  @NonNull
  public final TextView labelJ;

  @NonNull
  public final TextView labelK;

  @NonNull
  public final TextView labelL;

  @NonNull
  public final TextView labelM;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * Unlike detail, summary has no getter, so it can only be read from subclasses or from within
   * this package.
   */
  @Bindable
  protected LoanFragment summary;

  @Bindable
  protected LoanDetails detail;

  public LoanDetails getDetail() {
    return detail;
  }

  /**
   * The parameters do not follow the field order: the two panels and the SlidingUpPanelLayout come
   * first and the labels after, so callers must pass them in this order. Because every label is a
   * TextView, swapping two of them still compiles but binds the wrong views.
   */
  protected SlidingPanelBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout headerPanel, @NonNull LinearLayout footerPanel,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull TextView labelA,
      @NonNull TextView labelB, @NonNull TextView labelC, @NonNull TextView labelD,
      @NonNull TextView labelE, @NonNull TextView labelF, @NonNull TextView labelG,
      @NonNull TextView labelH, @NonNull TextView labelI, @NonNull TextView labelJ,
      @NonNull TextView labelK, @NonNull TextView labelL, @NonNull TextView labelM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.headerPanel = headerPanel;
    this.footerPanel = footerPanel;
    this.labelF = labelF;
    this.labelG = labelG;
    this.labelH = labelH;
    this.labelI = labelI;
    this.labelJ = labelJ;
    this.labelK = labelK;
    this.labelL = labelL;
    this.labelM = labelM;
    this.slidingPanel = slidingPanel;
  }

  public abstract void setSummary(@Nullable LoanFragment summary);

  public abstract void setDetail(@Nullable LoanDetails detail);
}
