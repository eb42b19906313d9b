/*
 * Full-screen view of one SNS picture. Its URL arrives in the image_url argument set by
 * newInstance. Tapping the picture finishes the hosting activity, which closes the screen.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import app.binding.SnsPictureBinding;

import kotlin.TuplesKt;

import jp.welvalin.tokyocalendarandroid.R;

public final class SnsPictureFragment extends BaseFragment {

    public final static SnsPictureFragmentCompanion COMPANION = new SnsPictureFragmentCompanion();


    public SnsPictureFragment() {
        super(R.layout.fragment_sns_picture);
    }

    /**
     * Finishes the whole activity, not only this fragment, and does nothing once the fragment is
     * detached.
     */
    private static void onCloseClicked(SnsPictureFragment spf, View view) {
        Activity activity = spf.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SnsPictureBinding binding = SnsPictureBinding.bind(view);
        binding.picture.setOnClickListener(view2 -> onCloseClicked(this, view2));
        // A missing or null argument becomes "", so the binding never receives null.
        String imageUrl = requireArguments().getString("image_url");
        if (imageUrl == null) {
            imageUrl = "";
        }
        // The URL is handed to the binding through setTitle.
        binding.setTitle(imageUrl);
    }

    public final static class SnsPictureFragmentCompanion {
        private SnsPictureFragmentCompanion() {
        }

        public final SnsPictureFragment newInstance(String imageUrl) {
            // bundleOf stores the String, null included, under the image_url key read in
            // onViewCreated.
            SnsPictureFragment snsPicFg = new SnsPictureFragment();
            snsPicFg.setArguments(
                    BundleKt.bundleOf(TuplesKt.to("image_url", imageUrl)));
            return snsPicFg;
        }
    }
}
