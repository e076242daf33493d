/*
 * Exposes the profile header views under their layout names and under a second set of descriptive
 * names: an avatar, name and role texts, two counters, two LinearLayout rows and an included
 * summary card. The constructor fills both sets from the same arguments, so each alias is the
 * identical view object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appBarLayout, de.hdodenhof.circleimageview.CircleImageView ivOpen, IconTextBinding mSummaryCard, LinearLayout reviewFDT, LinearLayout reviewFDTDead, TextView tvName, TextView tvQuickRole, TextView tvQuickSub3, TextView tvQuickSub4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivOpen = ivOpen;
        this.mSummaryCard = mSummaryCard;
        this.reviewFDT = reviewFDT;
        this.reviewFDTDead = reviewFDTDead;
        this.tvName = tvName;
        this.tvQuickRole = tvQuickRole;
        this.tvQuickSub3 = tvQuickSub3;
        this.tvQuickSub4 = tvQuickSub4;
        // Mapping by argument: headerLayout is appBarLayout, avatarImage is ivOpen, countText is
        // tvQuickSub3, actionsLayout is reviewFDT and footerLayout is reviewFDTDead. tvQuickSub4
        // has no alias.
        this.headerLayout = appBarLayout;
        this.summaryCard = mSummaryCard;
        this.avatarImage = ivOpen;
        this.roleText = tvQuickRole;
        this.nameText = tvName;
        this.countText = tvQuickSub3;
        this.actionsLayout = reviewFDT;
        this.footerLayout = reviewFDTDead;
    }

    @NonNull
    public final LinearLayout appBarLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivOpen;
    /**
     * The included summary card may be null, and so may its alias summaryCard, which copies the
     * same reference.
     */
    @Nullable
    public final IconTextBinding mSummaryCard;
    @NonNull
    public final LinearLayout reviewFDT;
    @NonNull
    public final LinearLayout reviewFDTDead;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQuickRole;
    @NonNull
    public final TextView tvQuickSub3;
    @NonNull
    public final TextView tvQuickSub4;
    // The request list adapters reach the same views under these names.
    public final LinearLayout headerLayout, actionsLayout, footerLayout;
    public final IconTextBinding summaryCard;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final TextView roleText, nameText, countText;
}
