/*
 * Base type for a data-bound payslip panel inside a SlidingUpPanelLayout, with previous and next
 * buttons, a paged RecyclerView with a scrolling indicator, and two linear layouts. It carries two
 * binding variables, a PaySlipFragment presenter and a PaySlipDetails view model. Subclasses
 * implement the setters, and the getters read back the protected fields they write.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import payroll2.PaySlipDetails;
import app.payroll.ui.PaySlipFragment;

public abstract class SlidingPanelBinding3 extends ViewDataBinding {
    protected PaySlipFragment presenter;

    public PaySlipFragment getPresenter() {
      return presenter;
    }

    public final Button prevButton;
    public final Button nextButton;
    public final LinearLayout controlsLayout;
    public final LinearLayout panelLayout;
    public final RecyclerView pagerList;
    public final ScrollingPagerIndicator pagerIndicator;
    public final SlidingUpPanelLayout slidingPanel;

    protected PaySlipDetails viewModel;

    public PaySlipDetails getViewModel() {
      return viewModel;
    }

    /**
     * Abstract, so the concrete binding decides how a new presenter is stored and when the views
     * rebind.
     */
    public abstract void setPresenter(PaySlipFragment presenter);

    public abstract void setViewModel(PaySlipDetails viewModel);

    /**
     * The constructor takes the views in a fixed positional order. Two Buttons and two
     * LinearLayouts share types, so swapping them compiles but binds the wrong views.
     */
    protected SlidingPanelBinding3(Object bindingComponent, View root, int localFieldCount, Button prevButton, Button nextButton, LinearLayout controlsLayout, LinearLayout panelLayout, RecyclerView pagerList, ScrollingPagerIndicator pagerIndicator, SlidingUpPanelLayout slidingPanel) {
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.controlsLayout = controlsLayout;
        this.panelLayout = panelLayout;
        this.pagerList = pagerList;
        this.pagerIndicator = pagerIndicator;
        this.slidingPanel = slidingPanel;
    }
}
