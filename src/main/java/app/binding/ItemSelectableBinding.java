/*
 * Binds a selectable submission item to a row holding a check box, a title, a currency subtitle
 * and a view shown only when the item has documents. Two setters store the item and an action
 * listener and set separate dirty bits. executeBindings reads the item once, then sets the check
 * state, texts and visibility, and attaches the click and check listeners only on a full rebind.
 * Check-box toggles are written back into the item through checkedListener. Clicks go through
 * ClickHandler into _internalCallbackOnClick, which reads the current listener and item at click
 * time and reports either a plain or a detail action.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapter2.SectionedAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.submission.SubmissionDetails;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;

public class ItemSelectableBinding extends CheckItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView emptyView;

    // listeners
    private final View.OnClickListener clickListener;
    private final View.OnClickListener detailClickListener;
    // writes the check box state back into the item
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedState = checkBox.isChecked();
            app.submission.SubmissionDetails item = ItemSelectableBinding.this.item;
            // With no item set, the toggle is dropped and the check box keeps its visual state
            // only.
            boolean item1 = (item != null);
            if (item1) {
                item.setSelected(checkedState);
            }
        }
    };

    // dirty bits: 0x2 listener, 0x4 item, 0x8 full rebind
    private long pendingFlags = -1L;

    public ItemSelectableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout at 0, check box at 1, then title, subtitle and empty view at 2
        // to 4, located without an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSelectableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.emptyView = (android.widget.TextView) bindings[4];
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        this.detailClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable SectionedAdapter.OnSectionItemActionListener LIsTENER) {
        this.listener = LIsTENER;
        synchronized (this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new listener changes no view.
            // It still takes effect because clicks read this.listener when they happen.
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SubmissionDetails ITEM) {
        this.item = ITEM;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0xc, so the next pass reloads every item-driven view.
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SectionedAdapter.OnSectionItemActionListener LIsTENER;
        app.submission.SubmissionDetails ITEM;
        boolean boolean2;
        boolean boolean3;
        boolean2 = false;
        boolean3 = false;
        switch (sourceId) {
            // Source 2 is the empty view's click and reports the action with true. If no listener
            // is set, the click is ignored, while a null item is passed through as is.
            case 2: {
                LIsTENER = this.listener;
                ITEM = this.item;
                if (LIsTENER != null)
                    boolean2 = true;
                if (boolean2) {
                    LIsTENER.onItemAction(ITEM, true);
                }
                break;
            }
            // Source 1 is the check box's click and reports the action with false.
            case 1: {
                LIsTENER = this.listener;
                ITEM = this.item;
                if (LIsTENER != null)
                    boolean3 = true;
                if (boolean3) {
                    LIsTENER.onItemAction(ITEM, false);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        double numberOfLoans = 0;
        java.util.List<app.submission.SubmissionDocs> submissionDocs = null;
        boolean shimmerVisible = false;
        java.lang.String headName = null;
        boolean isSelected = false;
        int emptyViewVisibility = 0;
        app.submission.SubmissionDetails item = this.item;

        // Mask 0xc is item change 0x4 or full rebind 0x8, so the first pass after construction
        // also reads the item.
        if ((dirtyFlags & 0xcL) != 0) {


            if (item != null) {
                // read item.submissionDocs
                submissionDocs = item.getSubmissionDocs();
                // read item.selected
                isSelected = item.isSelected();
                // read item.headName
                headName = item.getHeadName();
                // read item.declareValue
                numberOfLoans = item.getDeclareValue();
            }


            // A null item or null document list leaves the empty flag false.
            if (submissionDocs != null) {
                // read submissionDocs.isEmpty()
                shimmerVisible = submissionDocs.isEmpty();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (shimmerVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: a list with two documents gives isEmpty false and makes the view VISIBLE,
            // an empty list makes it GONE, and a null list or item also gives VISIBLE.
            emptyViewVisibility = shimmerVisible ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((0xcL & dirtyFlags) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);

            TextViewBindingAdapter.setText(this.titleView, headName);
            // The declared value, a double, is shown through the currency formatter. It is 0.0
            // when no item is set.
            ViewBindingsKt.setCurrencyText(this.subtitleView, numberOfLoans);
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        // Listeners are attached only under bit 0x8, which only invalidateAll sets, so they are
        // wired once per full rebind rather than on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkBox.setOnClickListener(this.clickListener);
            // No checked-change listener is passed, only checkedListener, which runs when the
            // checked attribute changes.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
            this.emptyView.setOnClickListener(this.detailClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x2 or 0x4 bits, which is harmless because a
            // full rebind reads the item and reattaches the listeners anyway.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setListener((SectionedAdapter.OnSectionItemActionListener) variable);
        }
        else if (93 == variableId) {
            // Id 93 matches the one setItem reports, and id 61 matches setListener.
            setItem((SubmissionDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the item are not observed, so changes made to the item itself show only
        // after setItem or invalidateAll.
        return false;
    }
}
