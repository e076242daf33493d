/*
 * Binds the recycler_list layout, a LinearLayout root holding one RecyclerView with id
 * Recyclerview. inflate builds the tree and passes it to bind, which throws NullPointerException
 * naming the id when the RecyclerView is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

public final class RecyclerListBinding2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding2(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies LayoutParams, but the attach is done by addView below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        int id = R.id.Recyclerview;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // The lookup runs before the root cast, so a root that lacks the RecyclerView reports the
        // missing id even when it is not a LinearLayout. A root that has the RecyclerView but is
        // another type throws ClassCastException at the cast instead.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RecyclerListBinding2((LinearLayout) rootView, recyclerView);
    }
}
