/*
 * Abstract data-binding holder for three TextViews and five variables. The setters are abstract
 * and the class has no getters, so the protected fields can be read and written only by
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapters.NoticeBoardAdapter;
import app.model3.NoticeBoardItem;

public abstract class TextFieldsBinding extends ViewDataBinding {
    @NonNull
    public final TextView headingView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;

    protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView headingView, @NonNull TextView subtitleView,
            @NonNull TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingView = headingView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    /**
     * A boxed Boolean, so null is a third state besides true and false; mLoading holds null until
     * a subclass assigns it.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * The value type is NoticeBoardAdapter.NoticeActionListener, the same type as mSortOption.
     */
    public abstract void setSortOption(@Nullable NoticeBoardAdapter.NoticeActionListener sortOption);

    /**
     * Takes a NoticeBoardItem, matching the type of mTheme.
     */
    public abstract void setTheme(@Nullable NoticeBoardItem theme);

    protected Boolean mLoading;

    protected String mTitleText;

    protected String mSubtitleText;

    protected NoticeBoardAdapter.NoticeActionListener mSortOption;

    protected NoticeBoardItem mTheme;
}
