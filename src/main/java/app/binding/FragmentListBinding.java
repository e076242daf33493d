/*
 * Wraps the views of the activity_employment_edit layout, whose root is a RelativeLayout, in typed
 * final fields. Either inflate overload loads the layout without attaching it, adds it to the
 * parent only when asked, and then hands it to bind. bind can also be called directly on a view
 * that is already inflated. bind looks up seven required children by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it. The root view is
 * stored twice: once as the private root that getRoot returns and once as the public
 * contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class FragmentListBinding {

    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Backs getRoot; bind passes the same root object here and to contentLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private FragmentListBinding(
        @NonNull RelativeLayout root,
        @NonNull RelativeLayout contentLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull FloatingActionButton fab,
        @NonNull LinearLayout header,
        @NonNull LinearLayout footer,
        @NonNull LinearLayout empty,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.headerLayout = header;
        this.footerLayout = footer;
        this.emptyLayout = empty;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than with the missing-view message.
        final RelativeLayout root = (RelativeLayout) rootView;
        // id always holds the id of the lookup in progress. When a lookup returns null, the nested
        // ifs fall through with id unchanged, so the exception below names that view. For example,
        // if fabNewEmployment is absent, id is R.id.fabNewEmployment when control reaches the
        // throw.
        int id = R.id.employmentEditRecyclerView;

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.fabNewEmployment;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab != null) {
                id = R.id.linearLayoutData;
                LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    id = R.id.linearLayoutEmploymenteInfo;
                    LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (footer != null) {
                        id = R.id.linearLayoutErrorMessage;
                        LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (empty != null) {
                            id = R.id.textViewLableAction;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.textViewMsg;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    return new FragmentListBinding(
                                        root,
                                        root,
                                        recyclerView,
                                        fab,
                                        header,
                                        footer,
                                        empty,
                                        titleText,
                                        subtitleText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the id's full resource name, in package:type/entry form, for the
        // message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(name));
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
        // while a non-null parent still supplies its layout params.
        View view = inflater.inflate(R.layout.activity_employment_edit, parent, false);

        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
