/*
 * Gives typed access to the views of the fab_list_layout resource, whose root is a RelativeLayout.
 * Both inflate overloads create that root and pass it to bind. bind looks up thirteen descendants
 * by ID, reuses the root itself as container, and hands fifteen views, root included, to the
 * private constructor. A missing descendant ends bind with a NullPointerException that names the
 * ID, so no instance exists with an unset field.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final FloatingActionButton actionButton;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextView thirdLabel;

	@NonNull
	public final CardView card;

	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final ImageView firstIcon;

	@NonNull
	public final ImageView secondIcon;

	@NonNull
	public final LinearLayout firstLayout;

	@NonNull
	public final LinearLayout secondLayout;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final RelativeLayout footer;

	@NonNull
	public final TextView fourthLabel;

	@NonNull
	public final TextView fifthLabel;

	/**
	 * Private: instances come only from bind, after every argument has been found.
	 */
	private FabListBinding(
		@NonNull RelativeLayout rootView,
		@NonNull FloatingActionButton actionButton,
		@NonNull TextView firstLabel,
		@NonNull TextView secondLabel,
		@NonNull TextView thirdLabel,
		@NonNull CardView card,
		@NonNull RelativeLayout container,
		@NonNull ImageView firstIcon,
		@NonNull ImageView secondIcon,
		@NonNull LinearLayout firstLayout,
		@NonNull LinearLayout secondLayout,
		@NonNull RecyclerView list,
		@NonNull RelativeLayout footer,
		@NonNull TextView fourthLabel,
		@NonNull TextView fifthLabel
	) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.card = card;
		this.container = container;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.list = list;
		this.footer = footer;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
	}

	@NonNull
	public RelativeLayout getRootView() {
		return rootView;
	}

	@NonNull
	public static FabListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fab_list_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FabListBinding bind(@NonNull View rootView) {
		// Looks up each required child in order; the first missing ID is reported below.
		int id;
		// Every break leaves this block with id set to the lookup that just failed, and the code
		// after the block turns it into the error message. For example, a layout lacking R.id.card
		// reaches the throw with id equal to R.id.card once the four earlier views were found.
		missingId: {
			id = R.id.fab_action_button;
			FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = R.id.fab_first_label;
			TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
			if (firstLabel == null) {
				break missingId;
			}

			id = R.id.fab_second_label;
			TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
			if (secondLabel == null) {
				break missingId;
			}

			id = R.id.fab_third_label;
			TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
			if (thirdLabel == null) {
				break missingId;
			}

			id = R.id.card;
			CardView card = ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			// Needs a RelativeLayout root; any other root type throws ClassCastException here once
			// the first five lookups have passed.
			RelativeLayout container = (RelativeLayout) rootView;

			id = R.id.fab_first_icon;
			ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
			if (firstIcon == null) {
				break missingId;
			}

			id = R.id.fab_second_icon;
			ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
			if (secondIcon == null) {
				break missingId;
			}

			id = R.id.first_layout;
			LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstLayout == null) {
				break missingId;
			}

			id = R.id.second_layout;
			LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondLayout == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.footer;
			RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			id = R.id.fab_fourth_label;
			TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
			if (fourthLabel == null) {
				break missingId;
			}

			id = R.id.fab_fifth_label;
			TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
			if (fifthLabel == null) {
				break missingId;
			}

			// The root is cast a second time for the rootView field, so container and rootView
			// refer to the same view.
			return new FabListBinding((RelativeLayout) rootView, actionButton, firstLabel, secondLabel,
					thirdLabel, card, container, firstIcon, secondIcon, firstLayout, secondLayout, list,
					footer, fourthLabel, fifthLabel);
		}
		// getResourceName yields the full package:type/entry name, so the exception message
		// identifies the layout ID exactly.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
