/*
 * Holds the header image, loading bar, FAQ list and empty-state text of the FAQ screen. It
 * declares two variables that a concrete subclass binds: the presenter and the JupiterFAQActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterFAQActivity;

public abstract class JupiterFaqBinding extends ViewDataBinding {
    protected JupiterFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeaderImage, ContentLoadingProgressBar progressBar, RecyclerView rlFAQ, TextView tvEmptyJFAQ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeaderImage = ivHeaderImage;
        this.progressBar = progressBar;
        this.rlFAQ = rlFAQ;
        this.tvEmptyJFAQ = tvEmptyJFAQ;
    }

    /**
     * The presenter variable has the FaqAdapter type.
     */
    public abstract void setPresenter(@Nullable app.adapters2.FaqAdapter presenter);

    public abstract void setActivity(@Nullable JupiterFAQActivity activity);

    @NonNull
    public final ImageView ivHeaderImage;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView rlFAQ;
    @NonNull
    public final TextView tvEmptyJFAQ;
    /**
     * Both fields start null until the concrete setters assign them.
     */
    @Nullable
    protected app.adapters2.FaqAdapter mPresenter;
    protected JupiterFAQActivity mActivity;
}
