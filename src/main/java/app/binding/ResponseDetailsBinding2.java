/*
 * Drives a response details screen from five variables: a review title, an employee name, a
 * response id, a FormDetailModel and a ResponseDetailsActivity. Each setter sets its own dirty bit
 * and requests a rebind; executeBindings takes a snapshot of the bits, derives the question, the
 * comment count, a section and focus area line and whether the answer is textual, and writes only
 * the views whose masks match. Fifteen ClickHandlers, each with a fixed source id from 1 to 15,
 * feed _internalCallbackOnClick, which forwards the tap to the activity read at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.question.FormDetailModel;
import callback.ClickHandler;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.reviews.view.ResponseDetailsActivity;

public class ResponseDetailsBinding2 extends ResponseDetailsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 21 to 38 of the 39-slot array; slots 0 to 20 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.detailsLayout, 21);
        sViewsWithIds.put(R.id.closeButton, 22);
        sViewsWithIds.put(R.id.exportHint, 23);
        sViewsWithIds.put(R.id.exportImage1, 24);
        sViewsWithIds.put(R.id.exportImage2, 25);
        sViewsWithIds.put(R.id.exportImage3, 26);
        sViewsWithIds.put(R.id.exportImage4, 27);
        sViewsWithIds.put(R.id.exportImage5, 28);
        sViewsWithIds.put(R.id.exportImage6, 29);
        sViewsWithIds.put(R.id.exportImage7, 30);
        sViewsWithIds.put(R.id.exportImage8, 31);
        sViewsWithIds.put(R.id.exportImage9, 32);
        sViewsWithIds.put(R.id.myBackupImage, 33);
        sViewsWithIds.put(R.id.appLogo, 34);
        sViewsWithIds.put(R.id.shareHint, 35);
        sViewsWithIds.put(R.id.image, 36);
        sViewsWithIds.put(R.id.imageVotesList, 37);
        sViewsWithIds.put(R.id.imageViewList, 38);
    }

    /**
     * The five views below are held only by this class, not by the parent type, and are filled
     * from slots 2, 1, 15, 17 and 4.
     */
    private final RelativeLayout votesContainer;
    private final TextView subtitleView;
    private final TextView titleView;
    private final TextView headingView;
    private final TextView mboundView16;
    /**
     * Which action a tap triggers depends only on the source id given in the constructor, not on
     * the field name; onVoteClick, for instance, has id 15 and leads to showNextQuestion.
     */
    private final View.OnClickListener onActionClick;
    private final View.OnClickListener onVoteClick;
    private final View.OnClickListener onSubmitClick;
    private final View.OnClickListener onRetryClick;
    private final View.OnClickListener onShareClick;
    private final View.OnClickListener onLikeClick;
    private final View.OnClickListener onReplyClick;
    private final View.OnClickListener onReportClick;
    private final View.OnClickListener onExpandClick;
    private final View.OnClickListener onMenuClick;
    private final View.OnClickListener onBackClick;
    private final View.OnClickListener onDeleteClick;
    private final View.OnClickListener onEditClick;
    private final View.OnClickListener onCloseClick;
    private final View.OnClickListener onDetailsClick;
    /**
     * Bits 0x1 to 0x10 mark the review title, activity, employee name, response id and view model
     * in that order, and 0x20 a full invalidation; higher bits are only ever set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ResponseDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(FormDetailModel Model) {
        // Bit 0x10 alone makes the next rebind recompute every value derived from the model:
        // question, comment count, section line and textual flag.
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setResponseId(String subtitle) {
        // The response id is shown in subtitleView, slot 1, when bit 0x8 or a full invalidation is
        // pending.
        this.mResponseId = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setActivity(ResponseDetailsActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2; the activity only matters when a tap
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setEmployeeName(String heading) {
        this.mEmployeeName = heading;
        synchronized(this) {
            // The employee name goes to headingView, slot 17.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setReviewTitle(String title) {
        this.mReviewTitle = title;
        synchronized(this) {
            // The review title goes to titleView, slot 15.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids 2 to 11 report a rating one lower than the id, from 1 to 10, together with
        // the tapped view; ids 1 and 12 to 15 call single activity methods, and a null activity
        // makes every case a no-op.
        switch (sourceId) {
            // Source 1 comes from onBackClick, set on votesContainer.
            case 1: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.showSelectQuestionPrompt();
                }
                break;
            }
            case 2: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 5);
                }
                break;
            }
            // Example: onActionClick carries source id 7 and is set on vSeperatorPaddingLeft, so
            // tapping that view calls onRatingClicked with rating 6.
            case 7: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 6);
                }
                break;
            }
            case 8: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 7);
                }
                break;
            }
            case 9: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 8);
                }
                break;
            }
            case 10: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 9);
                }
                break;
            }
            case 11: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRatingClicked(callbackArg_0, 10);
                }
                break;
            }
            // Source 12 is onReplyClick on tvAllComments, so tapping the footer label written in
            // executeBindings loads the current answers.
            case 12: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.loadCurrentAnswers();
                }
                break;
            }
            // Source 13 is onMenuClick on respondentTitle, the label that shows the comment count.
            case 13: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.reloadAllVotesIfNeeded();
                }
                break;
            }
            // Sources 14 and 15 come from ivToolbarMenu and ivShareIcon, stepping to the previous
            // and the next question.
            case 14: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.showPreviousQuestion();
                }
                break;
            }
            case 15: {
                ResponseDetailsActivity activity = this.mActivity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.showNextQuestion();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // The locals employeeName, employeeName1 and employeeName2 hold the review title, the
        // employee name and the response id respectively.
        String employeeName = this.mReviewTitle;
        String employeeName1 = this.mEmployeeName;
        String employeeName2 = this.mResponseId;
        FormDetailModel viewModel = this.mViewModel;
        String viewModelCommentsCount = null;
        String viewModelQuestion = null;
        int viewModelSizeTypeIdInt = 0;
        boolean viewModelSizeTypeId1 = false;
        String viewModelSectionNameFocusAreaName = null;
        // Mask 0x30 matches a new view model (0x10) or a full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            String viewModelFocusAreaName = null;
            Integer viewModelSizeTypeId = null;
            String viewModelSectionName = null;
            // Nothing is read from a null model; all five values stay null and the size type
            // unboxes to 0 below.
            if (viewModel != null) {
                // read viewModel.getCommentsCount()
                viewModelCommentsCount = viewModel.getCommentsCount();
                // read viewModel.getFocusAreaName()
                viewModelFocusAreaName = viewModel.getFocusAreaName();
                // read viewModel.getSizeTypeId()
                viewModelSizeTypeId = viewModel.getSizeTypeID();
                // read viewModel.getQuestion()
                viewModelQuestion = viewModel.getQuestion();
                // read viewModel.getSectionName()
                viewModelSectionName = viewModel.getSectionName();
            }

            // safeUnbox turns a null size type into 0, so a missing type counts as neither 1 nor
            // 2.
            viewModelSizeTypeIdInt = ViewDataBinding.safeUnbox(viewModelSizeTypeId);
            viewModelSizeTypeId1 = viewModelSizeTypeIdInt == 1;
            // For section "Goals" and focus area "Delivery" this builds "Goals / Delivery"; a null
            // part appears as the text "null", as Java string concatenation renders it.
            viewModelSectionNameFocusAreaName = viewModelSectionName + " / ";
            viewModelSectionNameFocusAreaName = viewModelSectionNameFocusAreaName + viewModelFocusAreaName;
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelSizeTypeId1) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    // Bit 0x100 records that the size type is not 1, which gates the test for 2
                    // below.
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // only evaluated when the size type is not 1
        boolean viewModelSizeTypeId2 = false;
        // Skipping this for type 1 loses nothing, because the textual check below takes true for
        // type 1 without reading this value.
        if ((dirtyFlags & 0x100L) != 0) {
            viewModelSizeTypeId2 = viewModelSizeTypeIdInt == 2;
        }

        // size type 1 or 2 means the answer is textual
        boolean textualAnswer = false;
        int labelVisibility = 0;
        String footerLabel = null;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null type, unboxed to 0, and any type other than 1 or 2, such as 3, give false.
            textualAnswer = viewModelSizeTypeId1 ? true : viewModelSizeTypeId2;
            if((dirtyFlags & 0x30L) != 0) {
                if(textualAnswer) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            // labelVisibility goes to respondentTitle and footerLabel to tvAllComments, whose tap
            // (source 12) loads the current answers.
            labelVisibility = textualAnswer ? View.GONE : View.VISIBLE;
            footerLabel = textualAnswer ? "Click here to see textual answer" : "see all votes";
        }

        // Listeners are attached only on a full invalidation, which the constructor requests once;
        // the handler fields are final.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivShareIcon.setOnClickListener(this.onVoteClick);
            this.ivToolbarMenu.setOnClickListener(this.onDetailsClick);
            this.votesContainer.setOnClickListener(this.onBackClick);
            this.respondentTitle.setOnClickListener(this.onMenuClick);
            this.tvAllComments.setOnClickListener(this.onReplyClick);
            this.vFloatingQuestionAnswers.setOnClickListener(this.onCloseClick);
            this.vQuestions.setOnClickListener(this.onRetryClick);
            this.vResReviewTopDetails.setOnClickListener(this.onSubmitClick);
            this.vResponses.setOnClickListener(this.onLikeClick);
            this.vReviewDetailsTop.setOnClickListener(this.onExpandClick);
            this.vSeperator.setOnClickListener(this.onEditClick);
            this.vSeperatorPaddingLeft.setOnClickListener(this.onActionClick);
            this.vSeperatorPaddingRight.setOnClickListener(this.onShareClick);
            this.vDividerOne.setOnClickListener(this.onReportClick);
            this.vDividerTwo.setOnClickListener(this.onDeleteClick);
        }
        // Each single-variable mask includes 0x20, so a full invalidation writes every view while
        // a single setter updates only its own view.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, employeeName2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, employeeName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.headingView, employeeName1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelQuestion);
            // Text and visibility of respondentTitle are set in the same pass from the same model,
            // so they always match.
            TextViewBindingAdapter.setText(this.respondentTitle, viewModelCommentsCount);
            this.respondentTitle.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.tvAllComments, footerLabel);
            // tvEmptyQuestions receives the section and focus area line.
            TextViewBindingAdapter.setText(this.tvEmptyQuestions, viewModelSectionNameFocusAreaName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock makes bits set by setters on other threads visible here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough because every mask tested in executeBindings includes
            // that bit.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    private ResponseDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; the slot numbers do not
        // run in sequence, and a wrong slot would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[34]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[19]
            , (RecyclerView) bindings[38]
            , (RecyclerView) bindings[37]
            , (RecyclerView) bindings[36]
            , (SlidingUpPanelLayout) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[18]
            , (TextView) bindings[35]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (View) bindings[33]
            , (View) bindings[5]
            , (View) bindings[14]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            );
        this.mainuLayoutTop.setTag(null);
        this.ivShareIcon.setTag(null);
        this.ivToolbarMenu.setTag(null);
        // These fields are assigned before invalidateAll so that the first rebind finds them set.
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[15];
        this.titleView.setTag(null);
        this.headingView = (TextView) bindings[17];
        this.headingView.setTag(null);
        this.votesContainer = (RelativeLayout) bindings[2];
        this.votesContainer.setTag(null);
        this.mboundView16 = (TextView) bindings[4];
        this.mboundView16.setTag(null);
        this.respondentTitle.setTag(null);
        this.tvAllComments.setTag(null);
        this.tvEmptyQuestions.setTag(null);
        this.vFloatingQuestionAnswers.setTag(null);
        this.vQuestions.setTag(null);
        this.vResReviewTopDetails.setTag(null);
        this.vResponses.setTag(null);
        this.vReviewDetailsTop.setTag(null);
        this.vSeperator.setTag(null);
        this.vSeperatorPaddingLeft.setTag(null);
        this.vSeperatorPaddingRight.setTag(null);
        this.vDividerOne.setTag(null);
        this.vDividerTwo.setTag(null);
        setRootTag(root);
        // The source id given to each ClickHandler is the value _internalCallbackOnClick switches
        // on.
        this.onActionClick = new ClickHandler(this, 7);
        this.onVoteClick = new ClickHandler(this, 15);
        this.onSubmitClick = new ClickHandler(this, 3);
        this.onRetryClick = new ClickHandler(this, 11);
        this.onShareClick = new ClickHandler(this, 8);
        this.onLikeClick = new ClickHandler(this, 4);
        this.onReplyClick = new ClickHandler(this, 12);
        this.onReportClick = new ClickHandler(this, 9);
        this.onExpandClick = new ClickHandler(this, 5);
        this.onMenuClick = new ClickHandler(this, 13);
        this.onBackClick = new ClickHandler(this, 1);
        this.onDeleteClick = new ClickHandler(this, 10);
        this.onEditClick = new ClickHandler(this, 6);
        this.onCloseClick = new ClickHandler(this, 2);
        this.onDetailsClick = new ClickHandler(this, 14);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((FormDetailModel) variable);
        }
        else if (32 == variableId) {
            setResponseId((String) variable);
        }
        else if (61 == variableId) {
            setActivity((ResponseDetailsActivity) variable);
        }
        else if (80 == variableId) {
            setEmployeeName((String) variable);
        }
        else if (105 == variableId) {
            setReviewTitle((String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell nothing was applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
