package callback;

import android.view.View;

/**
 * Stands in for the click callback the data-binding compiler generates (generated.callback
 * OnClickListener): each instance carries the source id its binding gave it and passes every
 * click, with that id, to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickHandler(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
