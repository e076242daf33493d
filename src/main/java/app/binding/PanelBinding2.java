/*
 * Typed access to the panel_2 layout, all under a LinearLayout root. It holds four
 * MaterialButtons, a CircleImageView, four LinearLayout sections, four RecyclerViews, a
 * TextInputEditText with a TextInputLayout, and six TextViews. inflate creates the tree and passes
 * its root to bind, which looks the views up in a fixed order. bind either throws naming the first
 * absent id or builds the single instance. The root is stored privately for getRoot and also
 * published as container; every other field is a descendant found by id.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Construction goes only through bind. All fields are final, so views swapped into the tree after
 * binding are not reflected.
 */
public final class PanelBinding2 {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout section1;
    @NonNull
    public final LinearLayout section2;
    @NonNull
    public final LinearLayout section3;
    @NonNull
    public final LinearLayout section4;
    /**
     * The root itself, assigned in bind by casting rootView rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView list1;
    @NonNull
    public final RecyclerView list2;
    @NonNull
    public final RecyclerView list3;
    @NonNull
    public final RecyclerView list4;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    /**
     * Backs getRoot and holds the same object as container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameters follow field order with the root first. Most neighbouring parameters share a
     * type, so bind must keep this exact order: swapped arguments of one type would still compile
     * but attach views to the wrong fields.
     */
    private PanelBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton, @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton confirmButton, @NonNull CircleImageView avatar,
            @NonNull LinearLayout section1, @NonNull LinearLayout section2,
            @NonNull LinearLayout section3, @NonNull LinearLayout section4,
            @NonNull LinearLayout container, @NonNull RecyclerView list1,
            @NonNull RecyclerView list2, @NonNull RecyclerView list3, @NonNull RecyclerView list4,
            @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.avatar = avatar;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.container = container;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.input = input;
        this.inputLayout = inputLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout parameters; attaching is done by addView, so the
        // inflater returns the root itself, which bind needs. attachToParent may be true only with
        // a non-null parent.
        View root = inflater.inflate(R.layout.panel_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree. Each lookup searches the descendants of rootView, so an
     * id set on rootView itself is not found. A matching id on a view of another type fails at its
     * cast with ClassCastException instead of the missing-id error.
     */
    @NonNull
    public static PanelBinding2 bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Lookups run in the order of this block and stop at the first null. If cancelButton
            // and label_6 are both absent, only cancelButton is named.
            id = R.id.primaryButton;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.section_1;
            LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.section_2;
            LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.section_3;
            LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

            id = R.id.section_4;
            LinearLayout section4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section4 == null) {
                break missingId;
            }

            // Comes after nine successful lookups: four buttons, the avatar and four sections. A
            // ViewGroup root that is not a LinearLayout is therefore caught only here, by
            // ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            // Each of the four lists is required separately; a missing list_3 ends binding even
            // when list_1, list_2 and list_4 exist.
            id = R.id.list_1;
            RecyclerView list1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list1 == null) {
                break missingId;
            }

            id = R.id.list_2;
            RecyclerView list2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }

            id = R.id.list_3;
            RecyclerView list3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list3 == null) {
                break missingId;
            }

            id = R.id.list_4;
            RecyclerView list4 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list4 == null) {
                break missingId;
            }

            // input and input_layout are found independently; nothing here checks that the edit
            // text sits inside that TextInputLayout.
            id = R.id.input;
            TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The six labels are checked last, so a missing label is reported only when every
            // earlier view was found.
            id = R.id.label_1;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label_2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label_3;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label_4;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label_5;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label_6;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            // container fills both the root slot and the container slot, so getRoot() and the
            // container field return the same object.
            return new PanelBinding2(container, primaryButton, secondaryButton, cancelButton,
                                confirmButton, avatar, section1, section2, section3, section4,
                                container, list1, list2, list3, list4, input, inputLayout, label1,
                                label2, label3, label4, label5, label6);
        }
        // id holds the value assigned just before the failing lookup. getResourceName turns it
        // into package:type/entry form, such as package:id/label_4 when label_4 is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
