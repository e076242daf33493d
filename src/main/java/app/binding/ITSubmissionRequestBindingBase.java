/*
 * Holds typed references to the views of the IT submission request screen and its two binding
 * variables, the screen activity and the request result, for a subclass to bind. The static
 * inflate and bind methods build an instance through ViewDataBinding. They either inflate
 * R.layout.activity_i_t_submission_request fresh or wrap a view already inflated from it. The
 * constructor stores each view once, then stores five of the buttons again under a second field
 * name, so either name reaches the same widget. The second pair of accessors for each variable
 * routes through the first pair, so both names read and write one field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.submission.SubmissionRequestResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITSubmissionRequestActivity;

/**
 * Binding for R.layout.activity_i_t_submission_request: one IT submission request with its
 * action buttons. The implementation and the screen name some views and both variables
 * differently; each pair of names below is one view or one variable.
 */
public abstract class ITSubmissionRequestBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final Button rejectedRequestsView;

  @NonNull
  public final MaterialButton revokeButton;

  /**
   * A round image view despite its name; treat it as an image, not as text.
   */
  @NonNull
  public final CircleImageView statusText;

  @NonNull
  public final LinearLayout itSubmissionDetailsContainer;

  @NonNull
  public final LinearLayout recipientsButton;

  @NonNull
  public final RecyclerView submissionDetailsRecyclerView;

  @NonNull
  public final RecyclerView approvalWorkflowRecyclerView;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView messageText;

  /**
   * Same MaterialButton as approveButton; the constructor fills it from that parameter, not from a
   * view of its own.
   */
  @NonNull
  public final MaterialButton container;

  /**
   * Same button as cancelButton, not a RecyclerView, whatever the name suggests.
   */
  @NonNull
  public final MaterialButton recyclerView;

  /**
   * Same button as rejectButton.
   */
  @NonNull
  public final MaterialButton titleText;

  /**
   * Same Button as rejectedRequestsView.
   */
  @NonNull
  public final Button subtitleText;

  /**
   * Same button as revokeButton.
   */
  @NonNull
  public final MaterialButton dateText;

  /**
   * Written by the subclass's setActivity, reached also through setStatusClickListener; null until
   * one of them is called.
   */
  @Bindable
  protected ITSubmissionRequestActivity mActivity;

  /**
   * Written by setViewModel, reached also through setSubmission; null until one of them is called.
   */
  @Bindable
  protected SubmissionRequestResult mViewModel;

  /**
   * The subclass must pass views in exactly this order. Several share a type, so swapping two
   * would still compile but bind a view to the wrong field.
   */
  protected ITSubmissionRequestBindingBase(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      MaterialButton approveButton,
      MaterialButton cancelButton,
      MaterialButton rejectButton,
      Button rejectedRequestsView,
      MaterialButton revokeButton,
      CircleImageView statusText,
      LinearLayout itSubmissionDetailsContainer,
      LinearLayout recipientsButton,
      RecyclerView submissionDetailsRecyclerView,
      RecyclerView approvalWorkflowRecyclerView,
      TextInputEditText messageInput,
      TextInputLayout messageInputLayout,
      TextView nameText,
      TextView valueText,
      TextView rangeText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.cancelButton = cancelButton;
    this.rejectButton = rejectButton;
    this.rejectedRequestsView = rejectedRequestsView;
    this.revokeButton = revokeButton;
    this.statusText = statusText;
    this.itSubmissionDetailsContainer = itSubmissionDetailsContainer;
    this.recipientsButton = recipientsButton;
    this.submissionDetailsRecyclerView = submissionDetailsRecyclerView;
    this.approvalWorkflowRecyclerView = approvalWorkflowRecyclerView;
    this.messageInput = messageInput;
    this.messageInputLayout = messageInputLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.rangeText = rangeText;
    this.messageText = messageText;
    // These five lines alias earlier parameters. A listener or state set through container acts on
    // approveButton, and likewise for each pair.
    this.container = approveButton;
    this.recyclerView = cancelButton;
    this.titleText = rejectButton;
    this.subtitleText = rejectedRequestsView;
    this.dateText = revokeButton;
  }

  public abstract void setActivity(@Nullable ITSubmissionRequestActivity activity);

  @Nullable
  public ITSubmissionRequestActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable SubmissionRequestResult viewModel);

  @Nullable
  public SubmissionRequestResult getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the abstract setActivity, so the subclass's handling of the activity variable
   * applies under this name too.
   */
  public void setStatusClickListener(@Nullable ITSubmissionRequestActivity statusClickListener) {
    setActivity(statusClickListener);
  }

  @Nullable
  public ITSubmissionRequestActivity getStatusClickListener() {
    // Reads the same field as getActivity.
    return mActivity;
  }

  /**
   * Delegates to setViewModel, so both names set the one view-model variable.
   */
  public void setSubmission(@Nullable SubmissionRequestResult submission) {
    setViewModel(submission);
  }

  @Nullable
  public SubmissionRequestResult getSubmission() {
    return mViewModel;
  }

  @NonNull
  public static ITSubmissionRequestBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ITSubmissionRequestBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ITSubmissionRequestBindingBase>inflateInternal(inflater, R.layout.activity_i_t_submission_request, root, attachToRoot, component);
  }

  @NonNull
  public static ITSubmissionRequestBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ITSubmissionRequestBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ITSubmissionRequestBindingBase>inflateInternal(inflater, R.layout.activity_i_t_submission_request, null, false, component);
  }

  public static ITSubmissionRequestBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITSubmissionRequestBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_i_t_submission_request and casts the result to
    // this type.
    return (ITSubmissionRequestBindingBase) bind(component, view, R.layout.activity_i_t_submission_request);
  }
}
