/*
 * Binds the profile_sheet layout, whose root is a NestedScrollView. inflate builds the view tree
 * and passes the root to bind. bind resolves, by id, a button, a card, two containers, five icons,
 * four rows, a panel, a text input with its layout, ten labels and an included header. The header
 * view is wrapped in a ListSectionBinding before it is stored. Every lookup must succeed, in
 * source order, or bind throws a NullPointerException naming the first absent id. The finished
 * holder exposes all views as public final fields that do not change after construction.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ProfileSheetBinding {
    /**
     * Private root returned by getRoot. It is the same object as the public scrollView field,
     * because both are assigned from rootView.
     */
    private final NestedScrollView rootScroll;

    public final NestedScrollView scrollView;

    public final MaterialButton button;

    public final CardView card;

    public final LinearLayout containerTop;

    public final LinearLayout containerBottom;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    /**
     * A nested ListSectionBinding built from the view with id header, rather than the raw view.
     */
    public final ListSectionBinding header;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final RelativeLayout panel;

    /**
     * The edit text and its TextInputLayout are found by separate ids, input and input_layout, and
     * stored side by side.
     */
    public final TextInputEditText input;

    public final TextInputLayout inputLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    /**
     * Private, so instances come only from bind, which hands over every view already checked for
     * null. The parameter order must match the argument order in bind's return statement: many
     * parameters share a type, so a swap would still compile.
     */
    private ProfileSheetBinding(NestedScrollView rootView,
            NestedScrollView scrollView, MaterialButton button,
            CardView card, LinearLayout containerTop,
            LinearLayout containerBottom, ImageView iconFirst,
            ImageView iconSecond, ImageView iconThird,
            ListSectionBinding header, LinearLayout rowOne,
            LinearLayout rowTwo, LinearLayout rowThree,
            LinearLayout rowFour, ImageView iconFour,
            ImageView iconFive, RelativeLayout panel,
            TextInputEditText input, TextInputLayout inputLayout,
            TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, TextView labelEight, TextView labelNine,
            TextView labelTen) {
        this.rootScroll = rootView;
        this.scrollView = scrollView;
        this.button = button;
        this.card = card;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.header = header;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.panel = panel;
        this.input = input;
        this.inputLayout = inputLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
    }

    public NestedScrollView getRoot() {
        // Returns the NestedScrollView that bind received, the top of the inflated tree.
        return rootScroll;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. Without a parent, the inflater
     * does not turn the root's layout_ attributes into layout params.
     */
    public static ProfileSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the sheet's root rather than
        // parent. addView then attaches the root when requested, and throws NullPointerException
        // if parent is null.
        View root = inflater.inflate(R.layout.profile_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileSheetBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast requires a NestedScrollView root and throws ClassCastException otherwise.
            // It runs before any lookup, so a wrong root type fails before a missing id could be
            // reported.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // Each step records the id before searching, so the id current when the block is left
            // names the view that was not found.
            id = R.id.button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.card);
            if (card == null) {
                break missingId;
            }

            id = R.id.container_top;
            LinearLayout containerTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_top);
            if (containerTop == null) {
                break missingId;
            }

            id = R.id.container_bottom;
            LinearLayout containerBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_bottom);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.icon_first;
            ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_first);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_second);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_third);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.header;
            // Found as a plain View because only ListSectionBinding.bind, in the next step, needs
            // it. A missing header breaks out with id set to R.id.header before that bind is
            // called.
            View header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                break missingId;
            }
            // This call sits in the middle of the sequence, so it runs before the rows, icons,
            // panel, input and labels that follow are checked.
            ListSectionBinding binding_header = ListSectionBinding.bind(header);

            id = R.id.row_one;
            // The four row containers are looked up one after another; the first absent one ends
            // binding, and the later rows are never searched.
            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_one);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_two);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_three);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_four);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.icon_four;
            ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_four);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.icon_five;
            ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_five);
            if (iconFive == null) {
                break missingId;
            }

            // panel is expected to be a RelativeLayout. A view with that id of another type makes
            // the cast throw ClassCastException rather than the missing-view NullPointerException.
            id = R.id.panel;
            RelativeLayout panel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.panel);
            if (panel == null) {
                break missingId;
            }

            id = R.id.input;
            TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout);
            if (inputLayout == null) {
                break missingId;
            }

            // Ten labels follow in numeric order. If, say, label_one through label_four exist but
            // label_five does not, bind stops there and labels six to ten are never looked up.
            id = R.id.label_one;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_one);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_two);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_three);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_four);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_five);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_six);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_seven;
            TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_seven);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_eight);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_nine);
            if (labelNine == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty-seven lookups
            // found a view.
            id = R.id.label_ten;
            TextView labelTen = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_ten);
            if (labelTen == null) {
                break missingId;
            }

            // The argument order here mirrors the constructor's parameter list, and binding_header
            // is passed in place of the raw header view.
            return new ProfileSheetBinding((NestedScrollView) rootView, scrollView, button, card,
                    containerTop, containerBottom, iconFirst, iconSecond, iconThird, binding_header,
                    rowOne, rowTwo, rowThree, rowFour, iconFour, iconFive, panel, input, inputLayout,
                    labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight,
                    labelNine, labelTen);
        }
        // Example: if every view through icon_third is found but header is missing, id is
        // R.id.header here. The message then reads "Missing required view with ID: " followed by
        // that resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
