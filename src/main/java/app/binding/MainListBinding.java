/*
 * Binds the main_list layout. inflate builds the view tree and hands its root to bind. bind finds
 * a RecyclerView, a floating add button, a toolbar, three section containers and an empty-state
 * text by id, and returns them in an immutable holder. The toolbar view is wrapped in its own
 * BottomBarBinding instead of being stored directly. Lookups run in a fixed order and stop at the
 * first absent view, whose resource name goes into a NullPointerException.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class MainListBinding {
    private final RelativeLayout rootLayout;

    public final RelativeLayout content;

    public final RecyclerView list;

    public final FloatingActionButton addButton;

    /**
     * A nested binding for the included toolbar view, not the view itself.
     */
    public final BottomBarBinding toolbar;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final TextView emptyText;

    private MainListBinding(RelativeLayout rootView, RelativeLayout content,
            RecyclerView list, FloatingActionButton addButton,
            BottomBarBinding toolbar, LinearLayout sectionOne,
            LinearLayout sectionTwo, LinearLayout sectionThree,
            TextView emptyText) {
        this.rootLayout = rootView;
        this.content = content;
        this.list = list;
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.emptyText = emptyText;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static MainListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root instead of parent.
        // Attachment, when asked for, happens through addView, which throws NullPointerException
        // if parent is null.
        View root = inflater.inflate(R.layout.main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainListBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Casting the root to RelativeLayout throws ClassCastException for any other root
            // type; content and getRoot() end up as the same object.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                break missingId;
            }

            id = R.id.add_button;
            FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.add_button);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View because it is only passed on to BottomBarBinding.bind in the
            // next step. That call runs before section_one is checked.
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            BottomBarBinding binding_toolbar = BottomBarBinding.bind(toolbar);

            id = R.id.section_one;
            LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.section_one);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.section_two);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.section_three;
            LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.section_three);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
            if (emptyText == null) {
                break missingId;
            }

            return new MainListBinding((RelativeLayout) rootView, content, list, addButton,
                    binding_toolbar, sectionOne, sectionTwo, sectionThree, emptyText);
        }
        // Example: if list and add_button are found but toolbar is not, id still holds
        // R.id.toolbar here. The message then ends with the toolbar's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
