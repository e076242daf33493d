/*
 * Binds the recycler_screen layout to a holder with its RelativeLayout root and one RecyclerView.
 * inflate builds the tree, and bind finds the list and throws NullPointerException if it is
 * absent.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding {
    private final RelativeLayout rootLayout;

    public final RecyclerView list;

    private RecyclerScreenBinding(RelativeLayout rootView, RecyclerView list) {
        this.rootLayout = rootView;
        this.list = list;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the new root rather than parent. addView
        // attaches it on request and throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerScreenBinding bind(View rootView) {
        int id;
        missingId: {
            // The id searched is R.id.recycler although the field is named list. The cast of
            // rootView to RelativeLayout happens only after the list is found.
            id = R.id.recycler;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (list == null) {
                break missingId;
            }

            return new RecyclerScreenBinding((RelativeLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
