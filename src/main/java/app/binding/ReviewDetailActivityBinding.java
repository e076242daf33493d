/*
 * Binds the review detail screen's views to six variables: an activity, a question model, a
 * feedback form model, a rating, a position and an editable flag. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock, derives text, visibility and enabled state from the current values, and
 * rewrites only the view groups whose inputs changed. Bit 0x80, set by invalidateAll, refreshes
 * every group, and it is the only path that attaches the click listeners. Each click goes through
 * a numbered ClickHandler into _internalCallbackOnClick, which forwards it to whatever activity is
 * set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import callback.ClickHandler;
import io.hrms.ixnodor.reviews.view.ReviewDetailActivity;
import app.question.FeedBackFormDataModel;
import app.question.QuestionModel;
import io.hrms.ixnodor.R;

/**
 * Implements ClickHandler.Listener so the numbered ClickHandler objects built in the constructor
 * can reach _internalCallbackOnClick; most view fields belong to ReviewDetailBinding, which
 * receives them in the super call.
 */
public class ReviewDetailActivityBinding extends ReviewDetailBinding implements ClickHandler.Listener {

    /**
     * No included layouts are mapped, so mapBindings resolves every slot from this layout's own
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to fixed slots 36 to 56 of the bindings array; views in slots 0 to 35 are not
     * in this table and are located by mapBindings through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slidingLayout, 36);
        sViewsWithIds.put(R.id.imageViewArrow, 37);
        sViewsWithIds.put(R.id.flexboxLayoutNumber, 38);
        sViewsWithIds.put(R.id.flexboxLayoutEmoji, 39);
        sViewsWithIds.put(R.id.flexboxLayoutStar, 40);
        sViewsWithIds.put(R.id.radioGroupReview, 41);
        sViewsWithIds.put(R.id.relativeLayoutParagraphForm, 42);
        sViewsWithIds.put(R.id.textInputLayoutParagraph, 43);
        sViewsWithIds.put(R.id.textInputEditParagraph, 44);
        sViewsWithIds.put(R.id.textViewParagraphValue, 45);
        sViewsWithIds.put(R.id.relativeLayoutSortForm, 46);
        sViewsWithIds.put(R.id.textInputLayoutSort, 47);
        sViewsWithIds.put(R.id.textInputEditSort, 48);
        sViewsWithIds.put(R.id.textViewSortValue, 49);
        sViewsWithIds.put(R.id.relativeLayoutComment, 50);
        sViewsWithIds.put(R.id.textInputEditTextComment, 51);
        sViewsWithIds.put(R.id.view, 52);
        sViewsWithIds.put(R.id.dragView, 53);
        sViewsWithIds.put(R.id.textViewHeader, 54);
        sViewsWithIds.put(R.id.recyclerViewQuetionsList, 55);
        sViewsWithIds.put(R.id.recyclerViewRatingScale, 56);
    }

    /**
     * Dirty bits: 0x1 activity, 0x4 reviewer item, 0x8 rating, 0x10 editable flag, 0x20 review
     * item, 0x40 position, 0x80 full rebind; higher bits are set inside executeBindings to record
     * which branch a derived value took. Starting at -1 marks everything dirty until invalidateAll
     * replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView mboundView1;
    /**
     * Header container whose click is callback 1, which calls onHeaderClicked.
     */
    private final RelativeLayout mboundView2;
    /**
     * Shown or hidden together with the submit, edit and save views through the same
     * inputVisibility value.
     */
    private final TextInputLayout mboundView28;
    /**
     * Receives the question text of the reviewer item.
     */
    private final TextView mboundView4;
    /**
     * Visible only when the reviewer item has a non-empty description; its click is callback 2,
     * which calls onDescriptionClicked.
     */
    private final TextView mboundView5;
    // Handler callbacks
    private final android.view.View.OnClickListener onAction23Click;
    private final android.view.View.OnClickListener onAction11Click;
    private final android.view.View.OnClickListener onAction26Click;
    private final android.view.View.OnClickListener onAction12Click;
    private final android.view.View.OnClickListener onAction24Click;
    private final android.view.View.OnClickListener onAction27Click;
    private final android.view.View.OnClickListener onAction5Click;
    private final android.view.View.OnClickListener onAction21Click;
    private final android.view.View.OnClickListener onAction8Click;
    private final android.view.View.OnClickListener onAction20Click;
    private final android.view.View.OnClickListener onAction10Click;
    private final android.view.View.OnClickListener onAction22Click;
    private final android.view.View.OnClickListener onAction9Click;
    private final android.view.View.OnClickListener onAction3Click;
    private final android.view.View.OnClickListener onAction15Click;
    private final android.view.View.OnClickListener onAction6Click;
    private final android.view.View.OnClickListener onAction18Click;
    private final android.view.View.OnClickListener onAction4Click;
    private final android.view.View.OnClickListener onAction19Click;
    private final android.view.View.OnClickListener onAction7Click;
    private final android.view.View.OnClickListener onAction25Click;
    private final android.view.View.OnClickListener onAction1Click;
    private final android.view.View.OnClickListener onAction13Click;
    private final android.view.View.OnClickListener onAction28Click;
    private final android.view.View.OnClickListener onAction16Click;
    private final android.view.View.OnClickListener onAction14Click;
    private final android.view.View.OnClickListener onAction2Click;
    private final android.view.View.OnClickListener onAction17Click;
    private final android.view.View.OnClickListener onAction29Click;

    /**
     * Asks mapBindings for a 57-slot array, indices 0 to 56, covering every view this binding
     * refers to, then hands it to the private constructor.
     */
    public ReviewDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private ReviewDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to ReviewDetailBinding in the order its constructor declares
        // them; the 0 is the count of observable fields, which is consistent with onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0, (Button) bindings[32], (LinearLayout) bindings[0], (LinearLayout) bindings[53], (FlexboxLayout) bindings[39], (FlexboxLayout) bindings[38], (FlexboxLayout) bindings[40], (ImageView) bindings[37], (ImageView) bindings[29], (ImageView) bindings[34], (ImageView) bindings[33], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (RadioGroup) bindings[41], (RecyclerView) bindings[55], (RecyclerView) bindings[56], (RelativeLayout) bindings[50], (RelativeLayout) bindings[42], (RelativeLayout) bindings[46], (SlidingUpPanelLayout) bindings[36], (TextInputEditText) bindings[44], (TextInputEditText) bindings[48], (TextInputEditText) bindings[51], (TextInputLayout) bindings[43], (TextInputLayout) bindings[47], (TextView) bindings[26], (TextView) bindings[30], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[54], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[45], (TextView) bindings[35], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[3], (TextView) bindings[49], (View) bindings[52]);
        // Clears the tags that mapBindings used to find the bound views, so the views keep no
        // binding markers once mapping is done.
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.editIcon.setTag(null);
        this.nextIcon.setTag(null);
        this.previousIcon.setTag(null);
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        // These five views have no field in the parent binding, so this class keeps its own
        // references to them.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView28 = (TextInputLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.skipOption.setTag(null);
        this.selectionLabel.setTag(null);
        this.choice1.setTag(null);
        this.choice2.setTag(null);
        this.choice3.setTag(null);
        this.choice4.setTag(null);
        this.choice5.setTag(null);
        this.option1.setTag(null);
        this.option10.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.option5.setTag(null);
        this.option6.setTag(null);
        this.option7.setTag(null);
        this.option8.setTag(null);
        this.option9.setTag(null);
        this.descriptionText.setTag(null);
        this.commentLabel.setTag(null);
        this.saveText.setTag(null);
        this.sectionText.setTag(null);
        // Links the root view back to this binding so the binding can be recovered from the view.
        this.setRootTag(root);
        // listeners
        onAction23Click = new ClickHandler(this, 23);
        onAction11Click = new ClickHandler(this, 11);
        onAction26Click = new ClickHandler(this, 26);
        onAction12Click = new ClickHandler(this, 12);
        onAction24Click = new ClickHandler(this, 24);
        onAction27Click = new ClickHandler(this, 27);
        onAction5Click = new ClickHandler(this, 5);
        onAction21Click = new ClickHandler(this, 21);
        onAction8Click = new ClickHandler(this, 8);
        onAction20Click = new ClickHandler(this, 20);
        onAction10Click = new ClickHandler(this, 10);
        onAction22Click = new ClickHandler(this, 22);
        onAction9Click = new ClickHandler(this, 9);
        onAction3Click = new ClickHandler(this, 3);
        onAction15Click = new ClickHandler(this, 15);
        onAction6Click = new ClickHandler(this, 6);
        onAction18Click = new ClickHandler(this, 18);
        onAction4Click = new ClickHandler(this, 4);
        onAction19Click = new ClickHandler(this, 19);
        onAction7Click = new ClickHandler(this, 7);
        onAction25Click = new ClickHandler(this, 25);
        onAction1Click = new ClickHandler(this, 1);
        onAction13Click = new ClickHandler(this, 13);
        onAction28Click = new ClickHandler(this, 28);
        onAction16Click = new ClickHandler(this, 16);
        onAction14Click = new ClickHandler(this, 14);
        onAction2Click = new ClickHandler(this, 2);
        onAction17Click = new ClickHandler(this, 17);
        onAction29Click = new ClickHandler(this, 29);
        // Placed after every listener is assigned, since the full rebind it schedules is what
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80 alone. Every group mask in executeBindings includes
     * 0x80, so this one bit refreshes all views and also wires the click listeners; requestRebind
     * then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, meaning executeBindings has not yet consumed
     * a change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the item before setting bit 0x20, so the pass that reads the bit sees the new value;
     * the item feeds the field name text and both type-id comparisons. 29 is the id setVariable
     * dispatches on for it.
     */
    @Override
    public void setReviewItem(FeedBackFormDataModel ReviewItem) {
        this.mReviewItem = ReviewItem;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x8 reaches the input group 0xf8 and the selection label group 0xe8, because the rating
     * is compared with the review item's type id; a null rating unboxes to 0.
     */
    @Override
    public void setRatingValue(Integer RatingValue) {
        this.mRatingValue = RatingValue;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Bit 0x40 reaches the same two groups as the rating, since the position is also compared with
     * the review item's type id; a null position unboxes to 0.
     */
    @Override
    public void setPositionValue(Integer PositionValue) {
        this.mPositionValue = PositionValue;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in the input mask 0xf8 but not in 0xe8, so changing only this flag re-evaluates
     * visibility and enabled state yet leaves the selection label untouched.
     */
    @Override
    public void setIsEditable(Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is in no view mask, so setting the activity redraws nothing; the click cases read
     * mActivity when the click happens, so the new activity takes effect from the next click.
     */
    @Override
    public void setActivity(ReviewDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is part of mask 0x84, which rewrites the question text, description, section title
     * and the description view's visibility together.
     */
    @Override
    public void setReviewerItem(QuestionModel ReviewerItem) {
        this.mReviewerItem = ReviewerItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Maps click ids to activity calls: 1 header, 2 description, 3 to 12 options, 13 to 17
     * choices, 18 to 22 stars, 23 skip, 24 comment, 25 edit, 26 and 27 submit, 28 previous, 29
     * next. With no activity set, every click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // each case reads the activity once into a local before the null check
        switch (callbackId) {
            case 1 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onHeaderClicked();
                }
                break;
            }
            case 2 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onDescriptionClicked();
                }
                break;
            }
            // Options 1 to 10 use callbacks 3 to 12 and pass values 1 to 10; for example option7
            // is wired to callback 9, which passes 7.
            case 3 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(1);
                }
                break;
            }
            case 4 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(2);
                }
                break;
            }
            case 5 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(3);
                }
                break;
            }
            case 6 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(4);
                }
                break;
            }
            case 7 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(5);
                }
                break;
            }
            case 8 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(6);
                }
                break;
            }
            case 9 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(7);
                }
                break;
            }
            case 10 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(8);
                }
                break;
            }
            case 11 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(9);
                }
                break;
            }
            case 12 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(10);
                }
                break;
            }
            // Choices 1 to 5 use callbacks 13 to 17 and send values 1 to 5, the same range as
            // options 1 to 5.
            case 13 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(1);
                }
                break;
            }
            case 14 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(2);
                }
                break;
            }
            case 15 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(3);
                }
                break;
            }
            case 16 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(4);
                }
                break;
            }
            case 17 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(5);
                }
                break;
            }
            // Stars 1 to 5 use callbacks 18 to 22 and likewise send values 1 to 5.
            case 18 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(1);
                }
                break;
            }
            case 19 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(2);
                }
                break;
            }
            case 20 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(3);
                }
                break;
            }
            case 21 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(4);
                }
                break;
            }
            case 22 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onOptionSelected(5);
                }
                break;
            }
            case 23 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onSkipSelected();
                }
                break;
            }
            case 24 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onCommentClicked();
                }
                break;
            }
            case 25 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onEditClicked();
                }
                break;
            }
            // saveText, callback 26, submits with true, while submitButton, callback 27, submits
            // with false; both are hidden together when the inputs are locked.
            case 26 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onSubmit(true);
                }
                break;
            }
            case 27 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onSubmit(false);
                }
                break;
            }
            case 28 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onPreviousClicked();
                }
                break;
            }
            case 29 : {
                ReviewDetailActivity activity = mActivity;
                if (activity != null) {
                    activity.onNextClicked();
                }
                break;
            }
            // Ids outside 1 to 29 are ignored.
            default:
                break;
        }
    }

    /**
     * Recomputes derived values only for groups whose mask intersects the snapshot of dirty bits,
     * then applies them to the views; intermediate outcomes are also ORed into the local
     * dirtyFlags as branch bits that later steps test.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each variable once into a local, so the whole pass works from one consistent set
        // of values even if a setter runs meanwhile.
        QuestionModel reviewerItem = mReviewerItem;
        Integer ratingValue = mRatingValue;
        Boolean isEditable = mIsEditable;
        FeedBackFormDataModel reviewItem = mReviewItem;
        Integer positionValue = mPositionValue;
        // Mask 0x84 means the reviewer item changed or a full rebind is due.
        long reviewerDirty = dirtyFlags & 0x84L;
        // With these defaults the selection label stays visible, since 0 is View.VISIBLE, unless
        // the check further down hides it.
        boolean selectionLabelShown = true;
        int selectionLabelVisibility = 0;
        String taskDescription;
        boolean descriptionNull;
        String sectionTitle;
        String reviewerName;
        if (reviewerDirty != 0L) {
            String fieldName;
            String sectionName;
            if (reviewerItem != null) {
                fieldName = reviewerItem.getFocusAreaName();
                reviewerName = reviewerItem.getQuestion();
                sectionName = reviewerItem.getSectionName();
                taskDescription = reviewerItem.getDescription();
            } else {
                taskDescription = null;
                sectionName = null;
                fieldName = null;
                reviewerName = null;
            }
            // Null parts print as the word null, so a null reviewer item gives the section title
            // null / null, while section Goals with focus area Speed gives Goals / Speed.
            String sectionPrefix = sectionName + " / ";
            // Bit 0x800000 records a null description and 0x400000 a non-null one; only the
            // non-null bit is tested later, to decide whether to compare the text with the empty
            // string.
            descriptionNull = taskDescription == null;
            if (reviewerDirty != 0L) {
                if (descriptionNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            sectionTitle = sectionPrefix + fieldName;
        } else {
            descriptionNull = false;
            taskDescription = null;
            sectionTitle = null;
            reviewerName = null;
        }
        // Mask 0xf8 means the rating, editable flag, review item or position changed, or a full
        // rebind is due.
        long editableDirty = dirtyFlags & 0xf8L;
        boolean isEditableValue;
        if (editableDirty != 0L) {
            // safeUnbox turns a null Boolean into false; bit 0x4000, set for the false case, later
            // triggers recomputing the type match.
            isEditableValue = ViewDataBinding.safeUnbox(isEditable);
            if (editableDirty != 0L) {
                if (isEditableValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isEditableValue = false;
        }
        long reviewItemDirty = dirtyFlags & 0xe8L;
        int typeId;
        boolean typeMatchesPosition;
        String reviewFieldName;
        if (reviewItemDirty != 0L) {
            // The field name is read only when the review item itself changed or on a full rebind,
            // mask 0xa0; otherwise it stays null, and in that case the text view is not rewritten
            // either.
            reviewFieldName = (dirtyFlags & 0xa0L) != 0L && reviewItem != null ? reviewItem.getFieldName() : null;
            if (reviewItem != null) {
                typeId = reviewItem.getTypeId();
            } else {
                typeId = 0;
            }
            // Compares the item's type id with the position; with no review item the id is 0, so a
            // null or zero position counts as a match. Bit 0x20000 records a match and 0x10000 a
            // mismatch.
            typeMatchesPosition = typeId == ViewDataBinding.safeUnbox(positionValue);
            if (reviewItemDirty != 0L) {
                if (typeMatchesPosition) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            typeId = 0;
            typeMatchesPosition = false;
            reviewFieldName = null;
        }
        boolean descriptionEmpty;
        // Only a non-null description, bit 0x400000, is tested for emptiness; a null one is folded
        // into the empty case further down.
        if ((0x400000L & dirtyFlags) != 0L && taskDescription != null) {
            descriptionEmpty = taskDescription.equals("");
        } else {
            descriptionEmpty = false;
        }
        // When the editable flag is false, the type match is recomputed, because a change to the
        // editable flag alone skips the block above and leaves typeMatchesPosition false; with
        // type id 2 and position 2, only this step lets the input group see the match.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (reviewItem != null) {
                typeId = reviewItem.getTypeId();
            }
            typeMatchesPosition = typeId == ViewDataBinding.safeUnbox(positionValue);
            if ((dirtyFlags & 0xe8L) != 0L) {
                if (typeMatchesPosition) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        long editableOrPositionDirty = dirtyFlags & 0xf8L;
        boolean editableOrPosition;
        // True when editing is flagged or the type id equals the position; 8192 and 4096 record
        // the two outcomes, and 4096, the false case, is one of the bits that enables the rating
        // comparison below.
        if (editableOrPositionDirty != 0L) {
            if (isEditableValue) {
                editableOrPosition = true;
            } else {
                editableOrPosition = typeMatchesPosition;
            }
            if (editableOrPositionDirty != 0L) {
                dirtyFlags |= editableOrPosition ? 8192L : 4096L;
            }
        } else {
            editableOrPosition = false;
        }
        long descriptionDirty = dirtyFlags & 0x84L;
        int descriptionButtonVisibility;
        if (descriptionDirty != 0L) {
            // A null description counts as empty, so the description view is GONE for null or
            // empty text and VISIBLE otherwise.
            if (descriptionNull) {
                descriptionEmpty = true;
            }
            if (descriptionDirty != 0L) {
                dirtyFlags |= descriptionEmpty ? 2048L : 1024L;
            }
            if (descriptionEmpty) {
                descriptionButtonVisibility = View.GONE;
            } else {
                descriptionButtonVisibility = View.VISIBLE;
            }
        } else {
            descriptionButtonVisibility = 0;
        }
        boolean typeMatchesRating;
        // The rating comparison runs only after a type-position mismatch, bit 0x10000, or a false
        // editableOrPosition, bit 0x1000; when it is skipped, locked is already true or the label
        // is already shown, so the result cannot change anything.
        if ((dirtyFlags & 0x11000L) != 0L) {
            int rating = ViewDataBinding.safeUnbox(ratingValue);
            // Uses the review item's own type id when one is set, otherwise the 0 assigned above;
            // a null rating unboxes to 0.
            if ((reviewItem != null ? reviewItem.getTypeId() : typeId) == rating) {
                typeMatchesRating = true;
            } else {
                typeMatchesRating = false;
            }
        } else {
            typeMatchesRating = false;
        }
        long inputDirty = dirtyFlags & 0xf8L;
        int inputVisibility;
        boolean inputEnabled;
        // locked is true when editing is flagged, the type id equals the position, or it equals
        // the rating. With type id 3, position 2, rating 3 and editable false, locked is true, so
        // the submit, edit, save and mboundView28 views become GONE and every star, choice, option
        // and skip view is disabled.
        if (inputDirty != 0L) {
            boolean locked;
            if (editableOrPosition) {
                locked = true;
            } else {
                locked = typeMatchesRating;
            }
            if (inputDirty != 0L) {
                long visibilityFlags;
                long enabledFlag;
                if (locked) {
                    visibilityFlags = dirtyFlags | 0x80000L;
                    enabledFlag = 2097152L;
                } else {
                    visibilityFlags = dirtyFlags | 0x40000L;
                    enabledFlag = 1048576L;
                }
                dirtyFlags = visibilityFlags | enabledFlag;
            }
            if (locked) {
                inputVisibility = View.GONE;
            } else {
                inputVisibility = View.VISIBLE;
            }
            inputEnabled = !locked;
        } else {
            inputVisibility = 0;
            inputEnabled = false;
        }
        long selectionLabelDirty = dirtyFlags & 0xe8L;
        // The label stays visible when the type id matches the position, otherwise it follows the
        // rating match, and it is set to GONE when neither holds; 512 and 256 record the result.
        if (selectionLabelDirty != 0L) {
            if (!typeMatchesPosition) {
                selectionLabelShown = typeMatchesRating;
            }
            if (selectionLabelDirty != 0L) {
                dirtyFlags |= selectionLabelShown ? 512L : 256L;
            }
            if (!selectionLabelShown) {
                selectionLabelVisibility = View.GONE;
            }
        }
        // listeners are only wired on a full rebind
        if ((0x80L & dirtyFlags) != 0L) {
            // Pairs each view with its numbered listener: submitButton 27, editIcon 25, nextIcon
            // 29, previousIcon 28, skipOption 23, commentLabel 24, saveText 26; stars, choices and
            // options follow the ranges handled in _internalCallbackOnClick, with option10 on 12.
            this.submitButton.setOnClickListener(onAction27Click);
            this.editIcon.setOnClickListener(onAction25Click);
            this.nextIcon.setOnClickListener(onAction29Click);
            this.previousIcon.setOnClickListener(onAction28Click);
            this.star1.setOnClickListener(onAction18Click);
            this.star2.setOnClickListener(onAction19Click);
            this.star3.setOnClickListener(onAction20Click);
            this.star4.setOnClickListener(onAction21Click);
            this.star5.setOnClickListener(onAction22Click);
            this.mboundView2.setOnClickListener(onAction1Click);
            this.mboundView5.setOnClickListener(onAction2Click);
            this.skipOption.setOnClickListener(onAction23Click);
            this.choice1.setOnClickListener(onAction13Click);
            this.choice2.setOnClickListener(onAction14Click);
            this.choice3.setOnClickListener(onAction15Click);
            this.choice4.setOnClickListener(onAction16Click);
            this.choice5.setOnClickListener(onAction17Click);
            this.option1.setOnClickListener(onAction3Click);
            this.option10.setOnClickListener(onAction12Click);
            this.option2.setOnClickListener(onAction4Click);
            this.option3.setOnClickListener(onAction5Click);
            this.option4.setOnClickListener(onAction6Click);
            this.option5.setOnClickListener(onAction7Click);
            this.option6.setOnClickListener(onAction8Click);
            this.option7.setOnClickListener(onAction9Click);
            this.option8.setOnClickListener(onAction10Click);
            this.option9.setOnClickListener(onAction11Click);
            this.commentLabel.setOnClickListener(onAction24Click);
            this.saveText.setOnClickListener(onAction26Click);
        }
        // Applies the locked state: the action views share inputVisibility and the answer views
        // share inputEnabled, so each set always switches together.
        if ((dirtyFlags & 0xf8L) != 0L) {
            this.submitButton.setVisibility(inputVisibility);
            this.editIcon.setVisibility(inputVisibility);
            this.star1.setEnabled(inputEnabled);
            this.star2.setEnabled(inputEnabled);
            this.star3.setEnabled(inputEnabled);
            this.star4.setEnabled(inputEnabled);
            this.star5.setEnabled(inputEnabled);
            this.mboundView28.setVisibility(inputVisibility);
            this.skipOption.setEnabled(inputEnabled);
            this.choice1.setEnabled(inputEnabled);
            this.choice2.setEnabled(inputEnabled);
            this.choice3.setEnabled(inputEnabled);
            this.choice4.setEnabled(inputEnabled);
            this.choice5.setEnabled(inputEnabled);
            this.option1.setEnabled(inputEnabled);
            this.option10.setEnabled(inputEnabled);
            this.option2.setEnabled(inputEnabled);
            this.option3.setEnabled(inputEnabled);
            this.option4.setEnabled(inputEnabled);
            this.option5.setEnabled(inputEnabled);
            this.option6.setEnabled(inputEnabled);
            this.option7.setEnabled(inputEnabled);
            this.option8.setEnabled(inputEnabled);
            this.option9.setEnabled(inputEnabled);
            this.saveText.setVisibility(inputVisibility);
        }
        // The field name text is rewritten only when the review item changed or on a full rebind.
        if ((dirtyFlags & 0xa0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, reviewFieldName);
        }
        // Everything derived from the reviewer item is written together under mask 0x84.
        if ((0x84L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, reviewerName);
            this.mboundView5.setVisibility(descriptionButtonVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, taskDescription);
            TextViewBindingAdapter.setText(this.sectionText, sectionTitle);
        }
        // The selection label is updated under 0xe8, which leaves out the editable bit 0x10.
        if ((dirtyFlags & 0xe8L) != 0L) {
            this.selectionLabel.setVisibility(selectionLabelVisibility);
        }
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable of the wrong type throws ClassCastException at its cast, and an unknown id
        // returns false so the caller knows the variable was not consumed.
        boolean variableSet = true;
        if (29 == variableId) {
            setReviewItem((FeedBackFormDataModel) variable);
        }
        else if (30 == variableId) {
            setRatingValue((Integer) variable);
        }
        else if (31 == variableId) {
            setPositionValue((Integer) variable);
        }
        else if (49 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else if (61 == variableId) {
            setActivity((ReviewDetailActivity) variable);
        }
        else if (76 == variableId) {
            setReviewerItem((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so field-change notifications never trigger a rebind;
     * only the setters do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
