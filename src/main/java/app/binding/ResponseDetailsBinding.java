/*
 * Holds the views of the activity_response_details screen and declares five variables that a
 * concrete subclass binds. They are the FormDetailModel view model, the response id, the
 * ResponseDetailsActivity, the employee name and the review title. Each variable has an abstract
 * setter and a concrete getter that reads the protected field the setter's implementation fills,
 * so a getter returns null until its setter has run. Callers obtain an instance through inflate,
 * then set the variables and read the view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.question.FormDetailModel;
import io.hrms.ixnodor.reviews.view.ResponseDetailsActivity;
import io.hrms.ixnodor.R;

public abstract class ResponseDetailsBinding extends ViewDataBinding {
    /**
     * Views arrive grouped by type: LinearLayouts, ImageViews, RecyclerViews, the sliding-up
     * panel, the TextViews, then the plain Views. Each goes to the field of the same name, so
     * swapping two same-typed arguments binds the wrong widget with no error.
     */
    protected ResponseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainuLayoutTop, LinearLayout ResponseMainLayout, ImageView ivLeftIcon, ImageView ivShareIcon, ImageView ivToolbarMenu, RecyclerView resultQuestion, RecyclerView rvQuesiiobAnser, RecyclerView rvReviewRatings, SlidingUpPanelLayout slidingLayoutOne, TextView tvResReviewName, TextView tvResReviewResultDate, TextView tvResReviewStatus, TextView tvResReviewTotalScore, TextView tvResReviewRole, TextView tvResReviewSupervisor, TextView tvResReviewPrMonth, TextView tvResReviewQuestions, TextView tvResReviewTotalCommentsCount, TextView tvResReviewTotalCommentsCountTitle, TextView respondentTitle, TextView responsesListTitle, TextView tvAllComments, TextView tvEmptyQuestions, View vCommentsTitleSeprator, View vFloatingQuestionAnswers, View vQuestions, View vResReviewTopDetails, View vResponses, View vReviewDetailsTop, View vSeperator, View vSeperatorPaddingLeft, View vSeperatorPaddingRight, View vDividerOne, View vDividerTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainuLayoutTop = mainuLayoutTop;
        this.ResponseMainLayout = ResponseMainLayout;
        this.ivLeftIcon = ivLeftIcon;
        this.ivShareIcon = ivShareIcon;
        this.ivToolbarMenu = ivToolbarMenu;
        this.resultQuestion = resultQuestion;
        this.rvQuesiiobAnser = rvQuesiiobAnser;
        this.rvReviewRatings = rvReviewRatings;
        this.slidingLayoutOne = slidingLayoutOne;
        this.tvResReviewName = tvResReviewName;
        this.tvResReviewResultDate = tvResReviewResultDate;
        this.tvResReviewStatus = tvResReviewStatus;
        this.tvResReviewTotalScore = tvResReviewTotalScore;
        this.tvResReviewRole = tvResReviewRole;
        this.tvResReviewSupervisor = tvResReviewSupervisor;
        this.tvResReviewPrMonth = tvResReviewPrMonth;
        this.tvResReviewQuestions = tvResReviewQuestions;
        this.tvResReviewTotalCommentsCount = tvResReviewTotalCommentsCount;
        this.tvResReviewTotalCommentsCountTitle = tvResReviewTotalCommentsCountTitle;
        this.respondentTitle = respondentTitle;
        this.responsesListTitle = responsesListTitle;
        this.tvAllComments = tvAllComments;
        this.tvEmptyQuestions = tvEmptyQuestions;
        this.vCommentsTitleSeprator = vCommentsTitleSeprator;
        this.vFloatingQuestionAnswers = vFloatingQuestionAnswers;
        this.vQuestions = vQuestions;
        this.vResReviewTopDetails = vResReviewTopDetails;
        this.vResponses = vResponses;
        this.vReviewDetailsTop = vReviewDetailsTop;
        this.vSeperator = vSeperator;
        this.vSeperatorPaddingLeft = vSeperatorPaddingLeft;
        this.vSeperatorPaddingRight = vSeperatorPaddingRight;
        this.vDividerOne = vDividerOne;
        this.vDividerTwo = vDividerTwo;
    }

    /**
     * Implemented by the concrete subclass; null is allowed for every variable declared here.
     */
    public abstract void setViewModel(@Nullable FormDetailModel viewModel);
    @Nullable
    public FormDetailModel getViewModel() {
        return mViewModel;
    }

    /**
     * The response id is held as a String; nothing here parses or checks it.
     */
    public abstract void setResponseId(@Nullable String responseId);
    @Nullable
    public String getResponseId() {
        return mResponseId;
    }

    public abstract void setActivity(@Nullable ResponseDetailsActivity activity);
    @Nullable
    public ResponseDetailsActivity getActivity() {
        return mActivity;
    }

    /**
     * employeeName and reviewTitle are plain strings; nothing in this class formats or validates
     * them.
     */
    public abstract void setEmployeeName(@Nullable String employeeName);
    @Nullable
    public String getEmployeeName() {
        return mEmployeeName;
    }

    public abstract void setReviewTitle(@Nullable String reviewTitle);
    @Nullable
    public String getReviewTitle() {
        return mReviewTitle;
    }

    @NonNull
    public final LinearLayout mainuLayoutTop;
    @NonNull
    public final LinearLayout ResponseMainLayout;
    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    public final ImageView ivShareIcon;
    @NonNull
    public final ImageView ivToolbarMenu;
    /**
     * resultQuestion, rvQuesiiobAnser and rvReviewRatings have no adapter variable here, so the
     * screen's code must set up each list itself.
     */
    @NonNull
    public final RecyclerView resultQuestion;
    @NonNull
    public final RecyclerView rvQuesiiobAnser;
    @NonNull
    public final RecyclerView rvReviewRatings;
    /**
     * This class only exposes the sliding-up panel; nothing here changes its state.
     */
    @NonNull
    public final SlidingUpPanelLayout slidingLayoutOne;
    @NonNull
    public final TextView tvResReviewName;
    @NonNull
    public final TextView tvResReviewResultDate;
    @NonNull
    public final TextView tvResReviewStatus;
    @NonNull
    public final TextView tvResReviewTotalScore;
    @NonNull
    public final TextView tvResReviewRole;
    @NonNull
    public final TextView tvResReviewSupervisor;
    @NonNull
    public final TextView tvResReviewPrMonth;
    @NonNull
    public final TextView tvResReviewQuestions;
    @NonNull
    public final TextView tvResReviewTotalCommentsCount;
    @NonNull
    public final TextView tvResReviewTotalCommentsCountTitle;
    @NonNull
    public final TextView respondentTitle;
    @NonNull
    public final TextView responsesListTitle;
    @NonNull
    public final TextView tvAllComments;
    @NonNull
    public final TextView tvEmptyQuestions;
    /**
     * Fields typed as plain View offer only View methods, such as visibility, through this class.
     */
    @NonNull
    public final View vCommentsTitleSeprator;
    @NonNull
    public final View vFloatingQuestionAnswers;
    @NonNull
    public final View vQuestions;
    @NonNull
    public final View vResReviewTopDetails;
    @NonNull
    public final View vResponses;
    @NonNull
    public final View vReviewDetailsTop;
    @NonNull
    public final View vSeperator;
    @NonNull
    public final View vSeperatorPaddingLeft;
    @NonNull
    public final View vSeperatorPaddingRight;
    @NonNull
    public final View vDividerOne;
    @NonNull
    public final View vDividerTwo;
    /**
     * The five variable fields start null and are protected so the concrete setters can fill them.
     */
    protected FormDetailModel mViewModel;
    protected String mResponseId;
    protected ResponseDetailsActivity mActivity;
    protected String mEmployeeName;
    protected String mReviewTitle;
    @NonNull
    public static ResponseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, which is null unless one was
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResponseDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With no parent and no attach, the caller must add the root to a window or parent itself.
        // The cast throws ClassCastException if the layout's binding class does not extend this
        // one.
        return (ResponseDetailsBinding) inflateInternal(inflater, R.layout.activity_response_details, null, false, component);
    }
}
