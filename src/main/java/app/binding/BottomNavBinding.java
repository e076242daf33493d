/*
 * Binds the bottom_nav layout. inflate builds the view tree and hands its root to bind. bind looks
 * up the container frame and the bottom navigation view by id and wraps them, with the root, in an
 * immutable holder. Lookups stop at the first missing view and report its resource name in a
 * NullPointerException.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

public final class BottomNavBinding {
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout content;

    public final FrameLayout container;

    public final BottomNavigationView navigation;

    private BottomNavBinding(ConstraintLayout rootView,
            ConstraintLayout content, FrameLayout container,
            BottomNavigationView navigation) {
        this.rootLayout = rootView;
        this.content = content;
        this.container = container;
        this.navigation = navigation;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root rather than
        // parent, and bind needs that root. The parent still supplies layout params, and addView
        // attaches the root by hand. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.bottom_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomNavBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root must itself be a ConstraintLayout or this cast throws ClassCastException;
            // content and getRoot() return that same object.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.navigation;
            BottomNavigationView navigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.navigation);
            if (navigation == null) {
                break missingId;
            }

            return new BottomNavBinding((ConstraintLayout) rootView, content, container, navigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
