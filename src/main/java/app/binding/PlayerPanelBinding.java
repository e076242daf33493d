/*
 * Declares a data-binding base class with ten fixed view references, including a
 * SlidingUpPanelLayout. It also holds two bindable variables: an ExtraDeductionDetails named
 * playerState and an ExtraDeductionFragment named viewModel. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores the views. This class never
 * assigns either variable; values come through the abstract setters a concrete subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.payroll.ui.ExtraDeductionFragment;
import payroll2.ExtraDeductionDetails;

public abstract class PlayerPanelBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final LinearLayout bottomLayout;

	@NonNull
	public final SlidingUpPanelLayout slidingPanel;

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

	/**
	 * Returned by getPlayerState; this class never assigns it, so it is null unless a subclass
	 * sets it.
	 */
	protected ExtraDeductionDetails playerState;

	public ExtraDeductionDetails getPlayerState() {
	  return playerState;
	}

	/**
	 * Same as playerState: only a subclass can give it a value, and getViewModel returns it as is.
	 */
	protected ExtraDeductionFragment viewModel;

	public ExtraDeductionFragment getViewModel() {
	  return viewModel;
	}

	/**
	 * Protected, so only a concrete subclass builds one; the view arguments are stored exactly as
	 * given.
	 */
	protected PlayerPanelBinding(
		Object _bindingComponent,
		View _root,
		int _localFieldCount,
		LinearLayout contentLayout,
		LinearLayout bottomLayout,
		SlidingUpPanelLayout slidingPanel,
		TextView firstLabel,
		TextView secondLabel,
		TextView thirdLabel,
		TextView fourthLabel,
		TextView fifthLabel,
		TextView sixthLabel,
		TextView seventhLabel
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentLayout = contentLayout;
		this.bottomLayout = bottomLayout;
		this.slidingPanel = slidingPanel;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
		this.sixthLabel = sixthLabel;
		this.seventhLabel = seventhLabel;
	}

	public abstract void setPlayerState(ExtraDeductionDetails playerState);

	public abstract void setViewModel(ExtraDeductionFragment viewModel);
}
