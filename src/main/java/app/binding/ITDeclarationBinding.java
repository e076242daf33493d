/*
 * Abstract data-binding base for the IT declaration screen. It holds final fields for a card, two
 * layouts, an included empty-state binding, a RecyclerView, a sliding-up panel and a footer text,
 * plus title, subtitle, flag and activity variables. A subclass implements the variable setters,
 * and plain getters read the values back. The static inflate methods build the binding from
 * R.layout.activity_i_t_declaration through inflateInternal, with no parent and no attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.payroll.view.ITDeclarationActivity;

public abstract class ITDeclarationBinding extends ViewDataBinding {

  public final CardView card;

  public final LinearLayout containerTop;

  public final LinearLayout containerBottom;

  /**
   * This field is a binding, not a view, so the included layout's own views are reached through
   * it.
   */
  public final EmptyStateBinding2 header;

  public final RecyclerView recyclerView;

  public final SlidingUpPanelLayout slidingPanel;

  public final TextView footerText;

  // variables
  protected String title;

  public String getTitle() {
    return title;
  }

  protected String subtitle;

  public String getSubtitle() {
    return subtitle;
  }

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean flag;

  public Boolean getFlag() {
    return flag;
  }

  protected ITDeclarationActivity activity;

  public ITDeclarationActivity getActivity() {
    return activity;
  }

  protected ITDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout containerTop, LinearLayout containerBottom, EmptyStateBinding2 header,
      RecyclerView recyclerView, SlidingUpPanelLayout slidingPanel, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.header = header;
    this.recyclerView = recyclerView;
    this.slidingPanel = slidingPanel;
    this.footerText = footerText;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setFlag(Boolean flag);

  public abstract void setActivity(ITDeclarationActivity activity);

  /**
   * Passes DataBindingUtil's default component on to the overload below.
   */
  public static ITDeclarationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITDeclarationBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attach is false, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflateInternal(inflater, R.layout.activity_i_t_declaration, null, false, component);
  }
}
