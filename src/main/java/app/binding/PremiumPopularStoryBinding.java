/*
 * Declares the binding for the premium popular story view holder layout and exposes its content
 * view, title text and story list as public final fields. The static inflate methods pass this
 * layout to the data binding inflater. Subclasses pass the resolved views in through the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * プレミアム人気ストーリーのビューホルダー
 */
abstract public class PremiumPopularStoryBinding extends ViewDataBinding {

	@NonNull
	public static PremiumPopularStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
													 boolean attachToRoot) {
		// The return value of getDefaultComponent is discarded. The call then continues with a
		// null component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static PremiumPopularStoryBinding inflate(@NonNull LayoutInflater inflater,
													 @Nullable ViewGroup root,
													 boolean attachToRoot,
													 @Nullable Object component) {
		// Inflates the view holder layout into root or alongside it, depending on attachToRoot,
		// and returns the binding created for that layout.
		return ViewDataBinding.<PremiumPopularStoryBinding>inflateInternal(inflater,
				R.layout.view_holder_premium_popular_story, root, attachToRoot, component);
	}

	public final View contentView;
	public final TextView titleText;
	public final RecyclerView storyList;

	protected PremiumPopularStoryBinding(Object component, View root, int layoutRes,
										 View contentView, TextView titleText, RecyclerView storyList) {
		super(component, root, layoutRes);
		// The fields are final and assigned once here, so holders can read the views directly
		// without looking them up.
		this.contentView = contentView;
		this.titleText = titleText;
		this.storyList = storyList;
	}
}
