/*
 * View binding for a layout whose root is a RelativeLayout holding one RecyclerView. Both inflate
 * overloads inflate the layout and delegate to bind, which looks up the RecyclerView by id and
 * either builds the binding or throws when the view is absent.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerContainerBinding {

    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerContainerBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RecyclerContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static RecyclerContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates without attaching, so attachment is done explicitly below; parent must be
        // non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.recycler_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static RecyclerContainerBinding bind(View rootView) {
        
        int id;
        // The labelled block lets a failed lookup break out to the error path below, with id still
        // naming the view that was missing.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new RecyclerContainerBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
