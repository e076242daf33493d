/*
 * Abstract data-binding holder with no view fields and three bindable variables: a click listener
 * from QuestionListAdapter, a title string and a QuestionListAdapterModelData record. Each has a
 * getter returning the current value, initially null. Each also has an abstract setter accepting
 * null, so subclasses decide how changes reach the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.adapter3.QuestionListAdapter;
import app.question.QuestionListAdapterModelData;

public abstract class RecordBinding extends ViewDataBinding {
  @Bindable
  protected QuestionListAdapter.OnQuestionClickListener selection;

  public QuestionListAdapter.OnQuestionClickListener getSelection() {
    return selection;
  }

  @Bindable
  protected String title;

  public String getTitle() {
    return title;
  }

  @Bindable
  protected QuestionListAdapterModelData record;

  public QuestionListAdapterModelData getRecord() {
    return record;
  }

  protected RecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelection(@Nullable QuestionListAdapter.OnQuestionClickListener selection);

  public abstract void setTitle(@Nullable String title);

  public abstract void setRecord(@Nullable QuestionListAdapterModelData record);
}
