/*
 * Shows one photo of an article's photo pager, with its description and, for sets of more than one
 * photo, a counter. The creator supplies the page, totalPageCount, imageURL and description
 * arguments. When the URL is empty, the layout is inflated but left unbound.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ImageViewerBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * 画像表示用フラグメント
 */
final public class ArticlePhotoFragment extends Fragment {

    public final static ArticlePhotoFragmentCompanion COMPANION = new ArticlePhotoFragmentCompanion();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // page is zero-based. totalPageCount defaults to 0, and at 0 or 1 no counter is shown.
        int page = requireArguments().getInt("page", 0);
        int totalPageCount = requireArguments().getInt("totalPageCount", 0);
        String imageUrl = requireArguments().getString("imageURL", "");
        String description = requireArguments().getString("description", "");
        ImageViewerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_parts_photo_viewer, container, false);
        View view = binding.getRoot();
        // Without a URL, the title, the counter and the image are all left unset.
        if (TextUtils.isEmpty(imageUrl)) {
            return view;
        }
        if (totalPageCount > 1) {
            // Page 0 of 3 becomes "1 / 3". The counter text goes through setImageUrl, while the
            // real URL goes to setImagePath below.
            binding.setImageUrl((page + 1) + " / " + totalPageCount);
        }
        binding.setTitle(description);
        binding.setImagePath(imageUrl);
        return view;
    }

    static public final class ArticlePhotoFragmentCompanion {
        private ArticlePhotoFragmentCompanion() {
        }
    }
}
