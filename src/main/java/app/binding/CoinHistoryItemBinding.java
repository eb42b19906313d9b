/*
 * Abstract binding for a coin history list item inside a CardView, showing date, type, points and
 * status text. Six protected values (five strings and a nullable coin count) are held for a
 * concrete subclass, which receives data through the six abstract setters. The inflate overloads
 * create the binding from R.layout.item_coin_history.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class CoinHistoryItemBinding extends ViewDataBinding {
  /**
   * This class never reads or writes these values itself; only the concrete subclass does.
   */
  protected String headerText;

  protected String detailText2;

  protected String symbolText;

  /**
   * Nullable Integer, so a missing count stays null rather than becoming zero.
   */
  protected Integer coinCount;

  protected String subtitle;

  protected String footerText;

  public final TextView dateView;

  public final CardView cardView;

  public final TextView typeView;

  public final TextView pointsView;

  public final TextView statusView;

  protected CoinHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, CardView cardView, TextView typeView, TextView pointsView,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.cardView = cardView;
    this.typeView = typeView;
    this.pointsView = pointsView;
    this.statusView = statusView;
  }

  public abstract void setCoinAmount(Integer coinAmount);

  public abstract void setDateText(String dateText);

  public abstract void setTypeText(String typeText);

  public abstract void setPointsText(String pointsText);

  public abstract void setStatusText(String statusText);

  public abstract void setDetailText(String detailText);

  /**
   * Delegates with the default binding component.
   */
  public static CoinHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  public static CoinHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on R.layout.item_coin_history being generated for this binding class.
    return (CoinHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coin_history, root, attachToRoot, component);
  }

}
