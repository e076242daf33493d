/*
 * Binds one RatingScaleEmojiModel to a layout that exposes no views; the abstract setDataModel
 * leaves storing it in mDataModel and applying it to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.RatingScaleEmojiModel;

public abstract class SingleValueBinding extends ViewDataBinding {
  protected RatingScaleEmojiModel mDataModel;

  protected SingleValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataModel(RatingScaleEmojiModel dataModel);
}
