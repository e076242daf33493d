/*
 * Typed access to the list_3 layout, whose LinearLayout root contains a RecyclerView with id list.
 * inflate builds the tree and passes its root to bind. bind either returns an instance holding
 * both views or throws naming the missing id. The root is exposed twice, through getRoot and as
 * content.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ListBinding3 {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout rootView;

    private ListBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.content = content;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters; attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.list_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding3 bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The cast comes before the lookup. A root that is not a LinearLayout therefore fails
            // here with ClassCastException before any id is checked.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new ListBinding3((LinearLayout) rootView, content, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
