/*
 * Typed access to a layout whose RelativeLayout root holds a RecyclerView and three TextViews.
 * Only bind is offered, so the caller supplies an already inflated tree. bind checks the four ids
 * in order and throws for the first absent one. Otherwise it returns an instance in which
 * container and the private root are the same view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class ListItemBinding4 {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
    @NonNull
    private final RelativeLayout rootView;

    private ListItemBinding4(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout container, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull TextView footer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    /**
     * Lookups search the descendants of rootView. A root that is not a ViewGroup yields null on
     * the first lookup and is reported as a missing recycler_view.
     */
    @NonNull
    public static ListItemBinding4 bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reaching this cast means rootView is a ViewGroup. It must also be a RelativeLayout,
            // or ClassCastException is thrown here instead of the missing-view error.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            return new ListItemBinding4((RelativeLayout) rootView, recyclerView, container, title,
                    subtitle, footer);
        }
        // For example, a layout lacking subtitle but having footer still reports subtitle, because
        // footer is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
