/*
 * Wraps the views of a layout with a floating add button, a move panel with its buttons, a sorting
 * bar, a document list, a shimmer skeleton and message texts, without data binding. inflate
 * creates the tree and calls bind, which asks ViewBindings.findChildViewById for each required id
 * in turn. When all fourteen are found, bind builds the binding; otherwise it throws naming the
 * first id that was missing. The root is cast to RelativeLayout and serves as both getRoot and
 * contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.hrms.ixnodor.R;

/**
 * Final with a private constructor, so instances come only from bind or inflate.
 */
public final class LayoutShimmerBinding {

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView firstCaption;
    @NonNull
    public final TextView secondCaption;

    private LayoutShimmerBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
                                 @NonNull TextView titleView, @NonNull TextView subtitleView,
                                 @NonNull TextView timeView, @NonNull CardView cardView,
                                 @NonNull RelativeLayout contentLayout, @NonNull ImageView imageView,
                                 @NonNull LinearLayout firstLayout,
                                 @NonNull LinearLayout secondLayout,
                                 @NonNull LinearLayout thirdLayout,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull RelativeLayout emptyLayout,
                                 @NonNull ShimmerFrameLayout shimmerLayout,
                                 @NonNull TextView firstCaption, @NonNull TextView secondCaption) {
        // rootLayout and contentLayout receive the same RelativeLayout from bind.
        this.rootLayout = rootView;
        this.fab = fab;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent, if given, only provides layout params, and attaching
        // happens below when asked.
        View root = inflater.inflate(R.layout.activity_employee_drive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShimmerBinding bind(@NonNull View rootView) {
        // Looks up every required view; id holds the one that was missing on failure
        int id;
        // Breaking out of this labelled block jumps to the throw at its end, and id names the view
        // that was not found.
        missingId:
        {
            id = R.id.addNewFileFolder;
            // A null from ViewBindings.findChildViewById counts as missing, and the search stops at the first
            // missing id in this order.
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.addNewFileFolder);
            if (fab == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            // The buttonCancel view is stored as titleView, and the buttonMove and buttonNewFolder
            // views below become subtitleView and timeView.
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.buttonMove;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonMove);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.buttonNewFolder;
            TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonNewFolder);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.cardViewMove;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardViewMove);
            if (cardView == null) {
                break missingId;
            }

            // This cast sits after five lookups, so a non-RelativeLayout root fails only once
            // those five views are found, and then with ClassCastException.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = R.id.imageViewUpArrow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewUpArrow);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayoutErrorMessage;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutErrorMessage);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutSkeleton;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSkeleton);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutSorting;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSorting);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewDocAndFolder;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewDocAndFolder);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relativeLayoutMove;
            // The relativeLayoutMove view is stored in the emptyLayout field.
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayoutMove);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.textViewMsg;
            TextView firstCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewMsg);
            if (firstCaption == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView secondCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewName);
            if (secondCaption == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, and rootView1 fills
            // contentLayout, so both refer to one view.
            return new LayoutShimmerBinding((RelativeLayout) rootView, fab, titleView, subtitleView,
                    timeView, cardView, rootView1, imageView, firstLayout, secondLayout, thirdLayout,
                    recyclerView, emptyLayout, shimmerLayout, firstCaption, secondCaption);
        }
        // The id's resource name goes into the message so the failing view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
