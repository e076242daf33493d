/*
 * Binds the activity_check_list_activities layout through view binding: a LinearLayout root
 * containing one RecyclerView. inflate builds the tree and hands it to bind, which returns the
 * populated instance or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;

public final class LinearRecyclerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView list;

    private LinearRecyclerBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout contentLayout, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, and attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_check_list_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast first, so a root that is not a LinearLayout fails with
            // ClassCastException before any lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The list field is found under rvDashboardPeople. If that id is absent, the break
            // leaves id set to it for the error message.
            id = R.id.rvDashboardPeople;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvDashboardPeople);
            if (list == null) {
                break missingId;
            }

            return new LinearRecyclerBinding((LinearLayout) rootView, contentLayout, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
