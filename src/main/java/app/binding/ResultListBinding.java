/*
 * Abstract data-binding base with no view fields and a single ResultListActivity variable, which a
 * subclass receives through the abstract setActivity.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.reviews.view.ResultListActivity;

public abstract class ResultListBinding extends ViewDataBinding {

  // variables
  protected ResultListActivity activity;

  protected ResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(ResultListActivity activity);

}
