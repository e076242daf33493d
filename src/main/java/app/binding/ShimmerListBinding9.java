/*
 * Binds the shimmer_list layout, whose LinearLayout root holds a header, an included text layout,
 * a RecyclerView, a ScrollView, a shimmer placeholder and a message text. inflate builds the tree
 * and hands it to bind. bind finds each view by id in order, binds the include through
 * TextOnlyBinding, and throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.hrms.ixnodor.R;

public final class ShimmerListBinding9 {
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * A nested binding for the included layout, not a raw view; its own fields come from
     * TextOnlyBinding.
     */
    @NonNull
    public final TextOnlyBinding contentBinding;

    /**
     * Not a separate child: bind stores the root here, so emptyContainer and getRoot() are the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    private final LinearLayout rootView;

    private ShimmerListBinding9(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
                                @NonNull TextOnlyBinding contentBinding,
                                @NonNull LinearLayout emptyContainer,
                                @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
                                @NonNull ShimmerFrameLayout shimmerLayout,
                                @NonNull TextView messageText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentBinding = contentBinding;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerListBinding9 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerListBinding9 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. When attaching is requested, addView below does it,
        // and that needs a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerListBinding9 bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block past the return, and id then holds the id
        // that was not found. For example, it holds R.id.ScrollView when only the scroll view is
        // absent.
        missingId: {
            id = R.id.HeaderLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.contentInclude;
            View contentInclude = ViewBindings.findChildViewById(rootView, id);
            if (contentInclude == null) {
                break missingId;
            }
            // This line only checks that the include is present. An exception thrown inside
            // TextOnlyBinding.bind is not caught and leaves this method directly, without the
            // missing-id message below.
            TextOnlyBinding contentBinding = TextOnlyBinding.bind(contentInclude);

            // The root is cast before the DataList lookup. A non-LinearLayout root therefore
            // throws ClassCastException here, unless HeaderLayout or contentInclude is missing
            // first.
            LinearLayout emptyContainer = (LinearLayout) rootView;

            id = R.id.DataList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.FacebookShimmer;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.TextView;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ShimmerListBinding9((LinearLayout) rootView, headerLayout, contentBinding,
                    emptyContainer, recyclerView, scrollView, shimmerLayout, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
