/*
 * Gives typed access to the views of the form_4 layout. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent, and throws with that id's resource name. Otherwise it builds one immutable
 * instance. The root must be a LinearLayout; it is kept privately for getRoot and is also exposed
 * as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so later changes to the view tree are not reflected here.
 */
public final class FormBinding4 {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RelativeLayout section1;
    @NonNull
    public final RelativeLayout section2;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView hintText;
    /**
     * Backs getRoot; bind passes the same object here and to container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Takes the root first, then each view in field order; it stores them without checks and
     * relies on bind to have rejected nulls.
     */
    private FormBinding4(@NonNull LinearLayout rootView, @NonNull MaterialButton saveButton,
            @NonNull LinearLayout container, @NonNull ImageView avatar,
            @NonNull RelativeLayout section1, @NonNull RelativeLayout section2,
            @NonNull Spinner spinner, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText emailInput, @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordInput, @NonNull TextView errorText,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.container = container;
        this.avatar = avatar;
        this.section1 = section1;
        this.section2 = section2;
        this.spinner = spinner;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.hintText = hintText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attach is forced to false, so the inflater can build layout
        // parameters from the parent but still returns the root itself, which bind needs.
        // Attaching is done explicitly afterwards, so attachToParent may be true only with a
        // non-null parent.
        View root = inflater.inflate(R.layout.form_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds any already inflated tree whose root is a LinearLayout holding every id below.
     * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself. A
     * view with a matching id but another type fails at its cast with ClassCastException instead
     * of the missing-id error.
     */
    @NonNull
    public static FormBinding4 bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Lookup order decides which id is reported. If both save_button and hint_text are
            // absent, only save_button is named, because no lookup runs after the first break.
            id = R.id.save_button;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // This cast comes after the first lookup. A root that is not a ViewGroup yields null
            // there and is reported as a missing save_button. A ViewGroup root that has
            // save_button but is not a LinearLayout fails here with ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.form_avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.form_section_1;
            RelativeLayout section1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.form_section_2;
            RelativeLayout section2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.name_input;
            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.password_layout;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // container fills both the root slot and the container slot.
            return new FormBinding4(container, saveButton, container, avatar, section1, section2, spinner,
                    nameInput, emailInput, nameLayout, emailLayout, passwordLayout, passwordInput,
                    errorText, hintText);
        }
        // Reached only through a break, with id still holding the last id assigned. For example, a
        // missing form_avatar gives a name of the form package:id/form_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
