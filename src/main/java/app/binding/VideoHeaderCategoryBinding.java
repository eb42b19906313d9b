/*
 * Declares the binding for the video category header layout, holding one nullable category name
 * that the abstract setter supplies. Callers create it through the static inflate methods, which
 * pass this layout to the data binding inflater, and then set the name through setCategoryName.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * 動画カテゴリータイトル
 */
abstract public class VideoHeaderCategoryBinding extends ViewDataBinding {

	@NonNull
	public static VideoHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
													 @Nullable ViewGroup root,
													 boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Continues with a null component, and the result of getDefaultComponent is discarded.
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static VideoHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
													 @Nullable ViewGroup root,
													 boolean attachToRoot,
													 @Nullable Object component) {
		// Inflates the header layout into root or alongside it, depending on attachToRoot, and
		// returns its binding.
		return ViewDataBinding.<VideoHeaderCategoryBinding>inflateInternal(inflater,
				R.layout.part_of_video_header_category, root, attachToRoot, component);
	}

	/**
	 * Protected so that subclasses implementing setCategoryName can store the value and read it
	 * when binding.
	 */
	protected String mCategoryName;

	protected VideoHeaderCategoryBinding(Object component, View root, int bindingIndex) {
		super(component, root, bindingIndex);
	}

	abstract public void setCategoryName(@Nullable String categoryName);
}
