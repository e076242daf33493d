/*
 * Binds the views of the layout_form resource: a LinearLayout root holding one MaterialButton plus
 * groups of four icons, four RelativeLayout rows, four TextInputEditText fields, four
 * TextInputLayout wrappers and eight labels. The inflate overloads produce the root and call bind.
 * bind finds twenty-five descendants by ID, reuses the root as contentLayout, and gives all
 * twenty-seven views to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException carrying that ID's resource name, so a caller either gets every field
 * filled or no binding at all.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutBinding2 {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ImageView firstIcon;

	@NonNull
	public final ImageView secondIcon;

	@NonNull
	public final ImageView thirdIcon;

	@NonNull
	public final ImageView fourthIcon;

	@NonNull
	public final RelativeLayout firstRow;

	@NonNull
	public final RelativeLayout secondRow;

	@NonNull
	public final RelativeLayout thirdRow;

	@NonNull
	public final RelativeLayout fourthRow;

	@NonNull
	public final TextInputEditText firstInput;

	@NonNull
	public final TextInputEditText secondInput;

	@NonNull
	public final TextInputEditText thirdInput;

	@NonNull
	public final TextInputEditText fourthInput;

	@NonNull
	public final TextInputLayout firstInputLayout;

	@NonNull
	public final TextInputLayout secondInputLayout;

	@NonNull
	public final TextInputLayout thirdInputLayout;

	@NonNull
	public final TextInputLayout fourthInputLayout;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextView thirdLabel;

	@NonNull
	public final TextView fourthLabel;

	@NonNull
	public final TextView fifthLabel;

	@NonNull
	public final TextView sixthLabel;

	@NonNull
	public final TextView seventhLabel;

	@NonNull
	public final TextView eighthLabel;

	/**
	 * Takes its arguments in the same order bind finds them, with the root first. Only bind calls
	 * it, so each argument is already known to be non-null.
	 */
	private FormLayoutBinding2(
		@NonNull LinearLayout rootView,
		@NonNull MaterialButton actionButton,
		@NonNull LinearLayout contentLayout,
		@NonNull ImageView firstIcon,
		@NonNull ImageView secondIcon,
		@NonNull ImageView thirdIcon,
		@NonNull ImageView fourthIcon,
		@NonNull RelativeLayout firstRow,
		@NonNull RelativeLayout secondRow,
		@NonNull RelativeLayout thirdRow,
		@NonNull RelativeLayout fourthRow,
		@NonNull TextInputEditText firstInput,
		@NonNull TextInputEditText secondInput,
		@NonNull TextInputEditText thirdInput,
		@NonNull TextInputEditText fourthInput,
		@NonNull TextInputLayout firstInputLayout,
		@NonNull TextInputLayout secondInputLayout,
		@NonNull TextInputLayout thirdInputLayout,
		@NonNull TextInputLayout fourthInputLayout,
		@NonNull TextView firstLabel,
		@NonNull TextView secondLabel,
		@NonNull TextView thirdLabel,
		@NonNull TextView fourthLabel,
		@NonNull TextView fifthLabel,
		@NonNull TextView sixthLabel,
		@NonNull TextView seventhLabel,
		@NonNull TextView eighthLabel
	) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.contentLayout = contentLayout;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.fourthIcon = fourthIcon;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.fourthRow = fourthRow;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.fourthInput = fourthInput;
		this.firstInputLayout = firstInputLayout;
		this.secondInputLayout = secondInputLayout;
		this.thirdInputLayout = thirdInputLayout;
		this.fourthInputLayout = fourthInputLayout;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
		this.sixthLabel = sixthLabel;
		this.seventhLabel = seventhLabel;
		this.eighthLabel = eighthLabel;
	}

	@NonNull
	public LinearLayout getRootView() {
		return rootView;
	}

	@NonNull
	public static FormLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FormLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent is handed to the inflater only so the root's layout_ attributes become params for
		// that parent type. attachToRoot is false so the view is added at most once, by the
		// addView below.
		View root = inflater.inflate(R.layout.layout_form, parent, false);
		// A true flag with a null parent fails at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FormLayoutBinding2 bind(@NonNull View rootView) {
		// Looks up each required child in order; the first missing ID is reported below.
		int id;
		// Leaving this block by break skips the return, so control reaches the lines after it only
		// on failure. id then names the failed lookup, e.g. R.id.fourth_input if the first three
		// inputs were found but not the fourth.
		missingId: {
			id = R.id.action_button;
			MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			// The root must be a LinearLayout. It is cast here after the button is found, so a
			// different root type raises ClassCastException before any icon is checked.
			LinearLayout contentLayout = (LinearLayout) rootView;

			id = R.id.first_icon;
			ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
			if (firstIcon == null) {
				break missingId;
			}

			id = R.id.second_icon;
			ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
			if (secondIcon == null) {
				break missingId;
			}

			id = R.id.third_icon;
			ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
			if (thirdIcon == null) {
				break missingId;
			}

			id = R.id.fourth_icon;
			ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
			if (fourthIcon == null) {
				break missingId;
			}

			id = R.id.first_row;
			RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
			if (firstRow == null) {
				break missingId;
			}

			id = R.id.second_row;
			RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
			if (secondRow == null) {
				break missingId;
			}

			id = R.id.third_row;
			RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
			if (thirdRow == null) {
				break missingId;
			}

			id = R.id.fourth_row;
			RelativeLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
			if (fourthRow == null) {
				break missingId;
			}

			// The order of these groups decides which ID is reported when several are absent.
			// Icons are checked before rows, rows before inputs, and so on, and only the first
			// absent one appears in the error.
			id = R.id.first_input;
			TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
			if (firstInput == null) {
				break missingId;
			}

			id = R.id.second_input;
			TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
			if (secondInput == null) {
				break missingId;
			}

			id = R.id.third_input;
			TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
			if (thirdInput == null) {
				break missingId;
			}

			id = R.id.fourth_input;
			TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
			if (fourthInput == null) {
				break missingId;
			}

			id = R.id.first_input_layout;
			TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstInputLayout == null) {
				break missingId;
			}

			id = R.id.second_input_layout;
			TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondInputLayout == null) {
				break missingId;
			}

			id = R.id.third_input_layout;
			TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (thirdInputLayout == null) {
				break missingId;
			}

			id = R.id.fourth_input_layout;
			TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (fourthInputLayout == null) {
				break missingId;
			}

			id = R.id.first_label;
			TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
			if (firstLabel == null) {
				break missingId;
			}

			id = R.id.second_label;
			TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
			if (secondLabel == null) {
				break missingId;
			}

			id = R.id.third_label;
			TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
			if (thirdLabel == null) {
				break missingId;
			}

			id = R.id.fourth_label;
			TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
			if (fourthLabel == null) {
				break missingId;
			}

			id = R.id.fifth_label;
			TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
			if (fifthLabel == null) {
				break missingId;
			}

			id = R.id.sixth_label;
			TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
			if (sixthLabel == null) {
				break missingId;
			}

			id = R.id.seventh_label;
			TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
			if (seventhLabel == null) {
				break missingId;
			}

			id = R.id.eighth_label;
			TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
			if (eighthLabel == null) {
				break missingId;
			}

			// Only reached after all twenty-five lookups succeed. rootView is cast again, giving
			// contentLayout and rootView the same reference.
			return new FormLayoutBinding2((LinearLayout) rootView, actionButton, contentLayout,
					firstIcon, secondIcon, thirdIcon, fourthIcon, firstRow, secondRow, thirdRow,
					fourthRow, firstInput, secondInput, thirdInput, fourthInput, firstInputLayout,
					secondInputLayout, thirdInputLayout, fourthInputLayout, firstLabel, secondLabel,
					thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel);
		}
		// getResourceName converts the int ID into its package:type/entry form. The local may
		// share the label's name because Java keeps labels in a separate namespace.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
