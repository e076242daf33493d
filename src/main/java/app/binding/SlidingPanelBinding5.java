/*
 * Abstract binding for a sliding-up panel layout with header and content layouts, a RecyclerView,
 * and title and subtitle labels, bound to one ExtraPaymentDetails variable. The constructor
 * forwards the root and local field count to ViewDataBinding and stores the views. getPlaylistItem
 * returns the protected field, while a concrete subclass must implement setPlaylistItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import payroll2.ExtraPaymentDetails;

public abstract class SlidingPanelBinding5 extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView itemList;
    public final SlidingUpPanelLayout slidingPanel;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    /**
     * Not assigned in this class, so getPlaylistItem returns null until a value is stored.
     */
    protected ExtraPaymentDetails playlistItem;

    public ExtraPaymentDetails getPlaylistItem() {
      return playlistItem;
    }

    protected SlidingPanelBinding5(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout headerLayout, LinearLayout contentLayout,
                                   RecyclerView itemList, SlidingUpPanelLayout slidingPanel,
                                   TextView titleLabel, TextView subtitleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.slidingPanel = slidingPanel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }


    public abstract void setPlaylistItem(ExtraPaymentDetails playlistItem);
}
