/*
 * Abstract data-binding base for a recommended product item that shows a name, an image and a
 * price. Instances come from the static inflate methods, which inflate item_recommend_product.
 * Subclasses implement the three setters that store the name, price and image URL strings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

// item_recommend_product.xml
public abstract class RecommendProductBinding extends androidx.databinding.ViewDataBinding {

    public final TextView nameView;
    public final ImageView imageView;
    public final TextView priceView;
    /**
     * Each string slot is null until its setter runs, and the price is held as text rather than as
     * a number.
     */
    protected String name;
    protected String price;
    protected String imageUrl;

    protected RecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView, ImageView imageView, TextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.imageView = imageView;
        this.priceView = priceView;
    }
    // Inflates and binds this layout without a binding component.
    public static RecommendProductBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates item_recommend_product into root according to attachToRoot and casts the binding to
     * this type. The three-argument overload reaches this method with a null component.
     */
    public static RecommendProductBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object component) {
        return (RecommendProductBinding)inflateInternal(
            inflater, R.layout.item_recommend_product
            , root, attachToRoot, component);
    }
    public abstract void setName(String Name);
    public abstract void setPrice(String Price);
    public abstract void setImageUrl(String ImageUrl);

}
