package app.callback;

import android.view.View;

/**
 * The click listener that the data binding build generates for layouts with android:onClick
 * expressions: each bound view gets one with its own source id, and a click is handed to the
 * binding with that id, so one binding can serve several clickable views.
 */
public final class ClickDispatcher implements View.OnClickListener {
  final ClickCallback mListener;
  final int mSourceId;

  public ClickDispatcher(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  /** Implemented by each binding that has click expressions. */
  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
