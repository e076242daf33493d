package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding two ImageViews and a TextView. Subclasses look up the three views and pass them in,
 * and the references stay fixed afterwards.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    // The request lists call the approve icon, the reject icon and the "requested on" text by
    // these names; each is the view above it.
    public final ImageView imageViewApprove, approveButton, imageFirst;
    public final ImageView imageViewReject, rejectButton, imageSecond;
    public final TextView tvRequestedOn, textViewRequestedOn, requestedOnText, textFirst;
    // The exit, leave and employee request lists show one action icon, the date text and the
    // card itself under these names.
    public final ImageView actionButton;
    public final TextView dateText;
    public final View actionLayout, footerLayout;

    protected IconTextBinding(Object bindingComponent, View root_, int localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.imageViewApprove = this.approveButton = this.imageFirst = leftIcon;
        this.imageViewReject = this.rejectButton = this.imageSecond = rightIcon;
        this.tvRequestedOn = this.textViewRequestedOn = this.requestedOnText = this.textFirst = titleText;
        this.actionButton = rightIcon;
        this.dateText = titleText;
        this.actionLayout = this.footerLayout = root_;
    }

}
