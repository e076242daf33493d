/*
 * Wraps the views of the activity_salary_form layout, whose root is a LinearLayout, in typed final
 * fields. inflate loads the layout unattached, adds it to the parent on request and passes it to
 * bind. bind looks up eleven required children in a fixed order: the submit button, five emoji
 * icons numbered 1 to 5, the feedback-type container and spinner, the text field and its layout,
 * and a label. The first lookup that returns null ends the search, and a NullPointerException
 * names that view. getRoot and formLayout return the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.CustomSpinner;
import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class SalaryFormBinding {

    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final RelativeLayout pickerLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CustomSpinner spinner;
    /**
     * Backs getRoot; bind passes the root view both here and as formLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final ImageView iconTwo;

    /**
     * Parameters follow the order in which bind passes them, which differs from the order of the
     * field declarations, so a new view must be added in matching positions at both the call and
     * the signature.
     */
    private SalaryFormBinding(
        @NonNull LinearLayout root,
        @NonNull Button saveButton,
        @NonNull LinearLayout formLayout,
        @NonNull ImageView iconOne,
        @NonNull ImageView iconTwo,
        @NonNull ImageView iconThree,
        @NonNull ImageView iconFour,
        @NonNull ImageView iconFive,
        @NonNull RelativeLayout pickerLayout,
        @NonNull CustomSpinner spinner,
        @NonNull TextInputEditText inputText,
        @NonNull TextInputLayout inputLayout,
        @NonNull TextView labelText
    ) {
        this.rootLayout = root;
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.pickerLayout = pickerLayout;
        this.spinner = spinner;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
    }

    @NonNull
    public static SalaryFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached view that gets no layout
        // params from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SalaryFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the layout root itself; any
        // attaching happens in the next step.
        View view = inflater.inflate(
            R.layout.activity_salary_form,
            parent,
            false
        );

        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static SalaryFormBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress and is left at the failing id when a lookup returns
        // null, which is how the exception names the missing view.
        int id = R.id.buttonSubmit;

        Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (saveButton != null) {
            // The cast to LinearLayout happens only after buttonSubmit is found, so a missing
            // button is reported by id before a wrong root type could raise ClassCastException.
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.imageViewEmoji1;
            // Each icon id ends in the digit that matches its field: imageViewEmoji1 fills
            // iconOne, and so on through imageViewEmoji5 into iconFive.
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne != null) {
                id = R.id.imageViewEmoji2;
                ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconTwo != null) {
                    id = R.id.imageViewEmoji3;
                    ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconThree != null) {
                        id = R.id.imageViewEmoji4;
                        ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconFour != null) {
                            id = R.id.imageViewEmoji5;
                            ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconFive != null) {
                                id = R.id.relativeFeedbackType;
                                RelativeLayout pickerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (pickerLayout != null) {
                                    id = R.id.spinnerFeedbackType;
                                    CustomSpinner spinner = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
                                    if (spinner != null) {
                                        id = R.id.textInputEditFeedback;
                                        TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (inputText != null) {
                                            id = R.id.textInputLayoutFeedback;
                                            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (inputLayout != null) {
                                                id = R.id.textViewLabel;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    // root is passed twice, as the stored root and as
                                                    // formLayout.
                                                    return new SalaryFormBinding(
                                                        root,
                                                        saveButton,
                                                        root,
                                                        iconOne,
                                                        iconTwo,
                                                        iconThree,
                                                        iconFour,
                                                        iconFive,
                                                        pickerLayout,
                                                        spinner,
                                                        inputText,
                                                        inputLayout,
                                                        labelText
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if spinnerFeedbackType is absent, id still holds R.id.spinnerFeedbackType
        // here, and the message ends with that resource's full package:type/entry name.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(name));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
