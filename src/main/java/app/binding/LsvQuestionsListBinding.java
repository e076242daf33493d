/*
 * Binds one question row: a root LinearLayout and two TextViews found in layout order rather than
 * by id. The setters store the click listener, the title text or the question record, each with
 * its own dirty bit, and request a rebind. executeBindings updates only the views whose inputs
 * changed. When the listener or record changed, it replaces the row's click listener with one
 * capturing both values as they are at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter3.QuestionListAdapter;
import app.adapter3.QuestionListAdapter.OnQuestionClickListener;
import app.question.QuestionListAdapterModelData;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of RecordBinding for R.layout.lsv_questions_list, as the mapper creates it.
 */
public class LsvQuestionsListBinding extends RecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // A null map means slots 0 to 2 are the root and the two texts in layout order.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  // The question's number (title) and its text (record.question).
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvQuestionsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvQuestionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 sits above the three variable bits, so starting from it every mask in executeBindings
      // matches on the first pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false without changing anything.
    if (BR.selection == variableId) {
      setSelection((OnQuestionClickListener) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.record == variableId) {
      setRecord((QuestionListAdapterModelData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelection(@Nullable OnQuestionClickListener selection) {
    this.selection = selection;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selection);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setRecord(@Nullable QuestionListAdapterModelData record) {
    this.record = record;
    synchronized (this) {
      // Bit 0x4 feeds two masks: the question text (0xc) and the click listener (0xd).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.record);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xa is the title bit (0x2) or the full bit (0x8); a null title clears the text.
    if ((dirtyFlags & 0xaL) != 0) {
      mboundView1.setText(title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc is the record bit (0x4) or the full bit; a null record clears the question text
      // instead of leaving the old one.
      mboundView2.setText(record != null ? record.getQuestion() : null);
    }
    // A tap on the row picks its question.
    if ((dirtyFlags & 0xdL) != 0) {
      // 0xd is the listener (0x1), record (0x4) or full bit (0x8); a title change alone keeps the
      // old handler. Because the locals capture the current values, a later setter reaches taps
      // only after the next rebind.
      final OnQuestionClickListener listener = selection;
      final QuestionListAdapterModelData question = record;
      mboundView0.setOnClickListener(v -> {
        // With no listener a tap does nothing; with a listener the record is passed on even when
        // it is null.
        if (listener != null) {
          listener.onQuestionClicked(question);
        }
      });
    }
  }
}
