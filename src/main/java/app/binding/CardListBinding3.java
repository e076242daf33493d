/*
 * Wraps the views of the cards_list_layout resource so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload creates the root view and hands it
 * to bind. bind can also be given a view inflated elsewhere. It finds eighteen descendants by ID,
 * reuses the root itself as contentLayout, and passes all of them, root included, to the private
 * constructor. A required child that cannot be found stops construction with a
 * NullPointerException naming its ID, so a built instance has every field set.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding3 {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialCardView firstCard;

	@NonNull
	public final MaterialCardView secondCard;

	@NonNull
	public final MaterialCardView thirdCard;

	@NonNull
	public final MaterialCardView fourthCard;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final RecyclerView firstList;

	@NonNull
	public final RecyclerView secondList;

	@NonNull
	public final RecyclerView thirdList;

	@NonNull
	public final RecyclerView fourthList;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final ScrollView scrollView;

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
	 * Private, so instances come only through bind, directly or via inflate, which has already
	 * checked every argument for null.
	 */
	private CardListBinding3(
		@NonNull LinearLayout rootView,
		@NonNull MaterialCardView firstCard,
		@NonNull MaterialCardView secondCard,
		@NonNull MaterialCardView thirdCard,
		@NonNull MaterialCardView fourthCard,
		@NonNull LinearLayout contentLayout,
		@NonNull RecyclerView firstList,
		@NonNull RecyclerView secondList,
		@NonNull RecyclerView thirdList,
		@NonNull RecyclerView fourthList,
		@NonNull LinearLayout footerLayout,
		@NonNull ScrollView scrollView,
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
		this.firstCard = firstCard;
		this.secondCard = secondCard;
		this.thirdCard = thirdCard;
		this.fourthCard = fourthCard;
		this.contentLayout = contentLayout;
		this.firstList = firstList;
		this.secondList = secondList;
		this.thirdList = thirdList;
		this.fourthList = fourthList;
		this.footerLayout = footerLayout;
		this.scrollView = scrollView;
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
	public static CardListBinding3 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CardListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater build layout params suited to
		// parent without adding the view; attaching happens one step later, and only when asked.
		View root = inflater.inflate(R.layout.cards_list_layout, parent, false);
		// parent must be non-null when attachToParent is true, otherwise addView is called on
		// null.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CardListBinding3 bind(@NonNull View rootView) {
		// Looks up each required child in order; the first missing ID is reported below.
		int id;
		// Each failed lookup breaks straight past the constructor call to the error path, with id
		// still holding the ID that failed. For example, if the four cards are found but
		// first_list is not, id is R.id.first_list when the block is left.
		missingId: {
			id = R.id.first_card;
			// findChildViewById searches the descendants of rootView and returns null when none
			// has this ID.
			MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
			if (firstCard == null) {
				break missingId;
			}

			id = R.id.second_card;
			MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
			if (secondCard == null) {
				break missingId;
			}

			id = R.id.third_card;
			MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
			if (thirdCard == null) {
				break missingId;
			}

			id = R.id.fourth_card;
			MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
			if (fourthCard == null) {
				break missingId;
			}

			// The root is cast here rather than looked up. A root that is not a LinearLayout fails
			// with ClassCastException, but only after the four card lookups succeed.
			LinearLayout contentLayout = (LinearLayout) rootView;

			id = R.id.first_list;
			RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
			if (firstList == null) {
				break missingId;
			}

			id = R.id.second_list;
			RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
			if (secondList == null) {
				break missingId;
			}

			id = R.id.third_list;
			RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
			if (thirdList == null) {
				break missingId;
			}

			id = R.id.fourth_list;
			RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id);
			if (fourthList == null) {
				break missingId;
			}

			id = R.id.footer_layout;
			LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
			if (footerLayout == null) {
				break missingId;
			}

			id = R.id.scroll_view;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.cards_first_label;
			TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
			if (firstLabel == null) {
				break missingId;
			}

			id = R.id.cards_second_label;
			TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
			if (secondLabel == null) {
				break missingId;
			}

			id = R.id.cards_third_label;
			TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
			if (thirdLabel == null) {
				break missingId;
			}

			id = R.id.cards_fourth_label;
			TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
			if (fourthLabel == null) {
				break missingId;
			}

			id = R.id.cards_fifth_label;
			TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
			if (fifthLabel == null) {
				break missingId;
			}

			id = R.id.cards_sixth_label;
			TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
			if (sixthLabel == null) {
				break missingId;
			}

			id = R.id.cards_seventh_label;
			TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
			if (seventhLabel == null) {
				break missingId;
			}

			id = R.id.cards_eighth_label;
			TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
			if (eighthLabel == null) {
				break missingId;
			}

			// Reached only when all eighteen lookups returned non-null views.
			return new CardListBinding3((LinearLayout) rootView, firstCard, secondCard, thirdCard,
					fourthCard, contentLayout, firstList, secondList, thirdList, fourthList, footerLayout,
					scrollView, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
					seventhLabel, eighthLabel);
		}
		// The label and this local share a name, which Java allows because labels have their own
		// namespace. getResourceName turns the int ID into its full package:type/entry name for
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
