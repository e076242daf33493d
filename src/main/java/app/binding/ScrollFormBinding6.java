/*
 * Wraps the views of the activity_scroll_form6 layout, whose root is a ScrollView, in typed final
 * fields. inflate loads the layout unattached, adds it to the parent on request and hands it to
 * bind. bind looks up ten required children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The private root that getRoot returns
 * and the public scrollContainer are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class ScrollFormBinding6 {

    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final TextView labelTwo;
    /**
     * Backs getRoot; bind stores the same ScrollView here and in scrollContainer.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final EditText secondInput;

    private ScrollFormBinding6(
        @NonNull ScrollView root,
        @NonNull TextView titleText,
        @NonNull MaterialButton submitButton,
        @NonNull EditText firstInput,
        @NonNull EditText secondInput,
        @NonNull EditText thirdInput,
        @NonNull EditText fourthInput,
        @NonNull ImageView iconView,
        @NonNull ScrollView scrollContainer,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree
    ) {
        this.rootView = root;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.iconView = iconView;
        this.scrollContainer = scrollContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @NonNull
    public static ScrollFormBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ScrollFormBinding6 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the layout root that bind expects;
        // attaching is done separately below.
        View view = inflater.inflate(R.layout.activity_scroll_form6, parent, false);

        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ScrollFormBinding6 bind(@NonNull View rootView) {
        // id is left at the id whose lookup returned null, so the exception names the first
        // missing view.
        int id = R.id.btnResendOtp;

        // titleText holds the TextView found under btnResendOtp, and submitButton holds the
        // MaterialButton found under btnVerifyOtp.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.btnVerifyOtp;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = R.id.editTextFour;
                // The inputs are filled in the alphabetical order of their ids: firstInput holds
                // editTextFour, secondInput holds editTextOne, thirdInput holds editTextThree and
                // fourthInput holds editTextTwo.
                EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (firstInput != null) {
                    id = R.id.editTextOne;
                    EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (secondInput != null) {
                        id = R.id.editTextThree;
                        EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (thirdInput != null) {
                            id = R.id.editTextTwo;
                            EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (fourthInput != null) {
                                id = R.id.imageViewlogo;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconView != null) {
                                    // The cast to ScrollView comes only after the first seven
                                    // views are found, so a missing view among them is reported
                                    // before a wrong root type could raise ClassCastException.
                                    final ScrollView root = (ScrollView) rootView;
                                    id = R.id.textViewCount;
                                    // labelOne, labelTwo and labelThree take textViewCount,
                                    // textViewLableOtp and textViewOTPNotRecieveLable, in that
                                    // order.
                                    TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelOne != null) {
                                        id = R.id.textViewLableOtp;
                                        TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelTwo != null) {
                                            id = R.id.textViewOTPNotRecieveLable;
                                            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelThree != null) {
                                                // root is passed twice, as the stored root and as
                                                // scrollContainer.
                                                return new ScrollFormBinding6(
                                                    root,
                                                    titleText,
                                                    submitButton,
                                                    firstInput,
                                                    secondInput,
                                                    thirdInput,
                                                    fourthInput,
                                                    iconView,
                                                    root,
                                                    labelOne,
                                                    labelTwo,
                                                    labelThree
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

        // getResourceName turns the id left in id into its package:type/entry name for the
        // message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(name));
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
