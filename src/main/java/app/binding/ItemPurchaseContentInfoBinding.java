/*
 * Abstract binding for a purchase content card with seventeen views, among them two cards, a
 * purchase button and a thumbnail, plus eight data values that a subclass maps onto those views.
 * Each value has an abstract setter. The static inflate overloads create the layout and its
 * binding, and the short form passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemPurchaseContentInfoBinding extends ViewDataBinding {

  // data
  protected Integer rank;
  protected String title;
  protected boolean free;
  protected String subtitle;
  protected String price;
  protected String description;
  protected String footer;
  protected Integer count;
  // views
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The constructor takes the views in an order that differs from the field declarations; each
   * argument is matched to its field by name, so reordering parameters in a subclass call would
   * swap views of the same type.
   */
  protected ItemPurchaseContentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView label, CardView card, TextView priceText, TextView ratingText,
      TextView shopName, TextView dateText, TextView statusText, Guideline guideline,
      TextView detailText, TextView buyText, TextView countText, TextView noteText,
      TextView extraText, MaterialButton purchaseButton, CardView footerCard, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.label = label;
    this.card = card;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.shopName = shopName;
    this.dateText = dateText;
    this.statusText = statusText;
    this.guideline = guideline;
    this.detailText = detailText;
    this.buyText = buyText;
    this.countText = countText;
    this.noteText = noteText;
    this.extraText = extraText;
    this.purchaseButton = purchaseButton;
    this.footerCard = footerCard;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ItemPurchaseContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is discarded; the overload below receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemPurchaseContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_purchase_content_info, adding it to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ItemPurchaseContentInfoBinding>inflateInternal(inflater, R.layout.item_purchase_content_info, root, attachToRoot, component);
  }

  public abstract void setRank(@Nullable Integer rank);

  public abstract void setTitle(@Nullable String title);

  public abstract void setFree(boolean free);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPrice(@Nullable String price);

  public abstract void setDescription(@Nullable String description);

  public abstract void setFooter(@Nullable String footer);

  public abstract void setCount(@Nullable Integer count);
}
