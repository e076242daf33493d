/*
 * Binds the list_item layout, whose root is a RelativeLayout, to typed references for a button, a
 * checkbox, a spinner and sets of flexboxes, icons, rows and text views. inflate builds the view
 * tree and hands it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find by throwing NullPointerException. Only a complete lookup reaches the
 * private constructor, so every public field of a returned instance is non-null and points to a
 * view inside the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

/**
 * Holds only final references to views and keeps no other state, so the bound views cannot be
 * swapped after construction.
 */
public final class ListItemBinding5 {
    /**
     * Bound from R.id.Action. The other fields follow their ids, for example checkBox from
     * CheckBox, firstFlexbox from FirstFlexbox and textNine from TextNine.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FlexboxLayout firstFlexbox;

    @NonNull
    public final FlexboxLayout secondFlexbox;

    @NonNull
    public final FlexboxLayout thirdFlexbox;

    @NonNull
    public final FlexboxLayout fourthFlexbox;

    @NonNull
    public final FlexboxLayout fifthFlexbox;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final RelativeLayout rowFive;

    @NonNull
    public final RelativeLayout rowSix;

    /**
     * Unlike rowOne to rowSix, this row is not found by id: bind stores the root view itself here,
     * so rowSeven and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout rowSeven;

    @NonNull
    public final CustomSpinner spinner;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    /**
     * Set once by the constructor; every public field refers to a view in the tree under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only stores the references it is given. bind is its sole caller and does all lookups and
     * null checks first.
     */
    private ListItemBinding5(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
                             @NonNull CheckBox checkBox, @NonNull FlexboxLayout firstFlexbox,
                             @NonNull FlexboxLayout secondFlexbox, @NonNull FlexboxLayout thirdFlexbox,
                             @NonNull FlexboxLayout fourthFlexbox, @NonNull FlexboxLayout fifthFlexbox,
                             @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
                             @NonNull ImageView iconThree, @NonNull ImageView iconFour,
                             @NonNull ImageView iconFive, @NonNull RelativeLayout rowOne,
                             @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
                             @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
                             @NonNull RelativeLayout rowSix, @NonNull RelativeLayout rowSeven,
                             @NonNull CustomSpinner spinner, @NonNull TextView textOne,
                             @NonNull TextView textTwo, @NonNull TextView textThree,
                             @NonNull TextView textFour, @NonNull TextView textFive,
                             @NonNull TextView textSix, @NonNull TextView textSeven,
                             @NonNull TextView textEight, @NonNull TextView textNine) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.firstFlexbox = firstFlexbox;
        this.secondFlexbox = secondFlexbox;
        this.thirdFlexbox = thirdFlexbox;
        this.fourthFlexbox = fourthFlexbox;
        this.fifthFlexbox = fifthFlexbox;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.spinner = spinner;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }

    /**
     * Returns the outer RelativeLayout that the bind lookups ran against, which is the same object
     * as rowSeven.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
     * and the root is left unattached.
     */
    @NonNull
    public static ListItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding5 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The parent is still passed
        // so its LayoutParams are generated for the root, and the attach is done separately below.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a view id is missing, the root has therefore
        // already been added to the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts an already inflated view. rootView must be a ViewGroup holding every listed id,
     * because findChildViewById returns null for a non-ViewGroup root and the first check would
     * then fail on Action.
     */
    @NonNull
    public static ListItemBinding5 bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id of the view that was not
        // found, and the message is built from it.
        int id;
        // This labelled block replaces nested ifs: the first null lookup jumps past the return,
        // and later ids are never searched.
        missingId: {
            id = R.id.Action;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no descendant has the id.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            // The order of these checks decides which id is reported. For example, with both
            // IconTwo and TextOne absent, the break happens at IconTwo and the message names
            // IconTwo.
            if (button == null) {
                break missingId;
            }

            id = R.id.CheckBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.FirstFlexbox;
            FlexboxLayout firstFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (firstFlexbox == null) {
                break missingId;
            }

            id = R.id.SecondFlexbox;
            FlexboxLayout secondFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (secondFlexbox == null) {
                break missingId;
            }

            id = R.id.ThirdFlexbox;
            FlexboxLayout thirdFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (thirdFlexbox == null) {
                break missingId;
            }

            id = R.id.FourthFlexbox;
            FlexboxLayout fourthFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (fourthFlexbox == null) {
                break missingId;
            }

            id = R.id.FifthFlexbox;
            FlexboxLayout fifthFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (fifthFlexbox == null) {
                break missingId;
            }

            id = R.id.IconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.IconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.IconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.IconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.IconFive;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.RowOne;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.RowTwo;
            RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.RowThree;
            RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.RowFour;
            RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.RowFive;
            RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.RowSix;
            RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            // The root is cast rather than searched for. The cast runs before the Spinner lookup,
            // so a root that is not a RelativeLayout throws ClassCastException here even when
            // Spinner or a text view is also absent. A missing id earlier in the order still wins,
            // because its break comes first.
            RelativeLayout rowSeven = (RelativeLayout) rootView;

            id = R.id.Spinner;
            CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.TextOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.TextTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.TextThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.TextFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.TextFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.TextSix;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.TextSeven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.TextEight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.TextNine;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeed. The root is cast again for the rootView
            // parameter, which cannot fail once the cast above has passed.
            return new ListItemBinding5((RelativeLayout) rootView, button, checkBox, firstFlexbox,
                    secondFlexbox, thirdFlexbox, fourthFlexbox, fifthFlexbox, iconOne, iconTwo,
                    iconThree, iconFour, iconFive, rowOne, rowTwo, rowThree, rowFour, rowFive,
                    rowSix, rowSeven, spinner, textOne, textTwo, textThree, textFour, textFive,
                    textSix, textSeven, textEight, textNine);
        }
        // Reached only through a break. The name comes back in package:type/entry form, e.g.
        // "io.hrms.ixnodor:id/Spinner". A missing view is reported by throwing, never by returning
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception also escapes through both inflate methods, because they return bind's
        // result without catching anything.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
