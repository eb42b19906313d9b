/*
 * Displays one zoomable image from a paged set, reading its page index, page count and image URL
 * from the fragment arguments. The image is loaded with Picasso into a PhotoView. URLs starting
 * with "http:" go through a lazily built Picasso with an OkHttp3 downloader, shared by all
 * instances; other URLs use Picasso.get().
 */
package app.photoview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.PhotoViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhotoPageFragment extends Fragment {
    public static final Companion COMPANION = new Companion();

    private static Picasso httpPicassoInstance;

    /**
     * Synchronized lazy creation means concurrent first calls build a single instance. The
     * application context is used so the static instance holds no reference to a page's activity.
     */
    private static synchronized Picasso getHttpPicasso(Context context) {
        if (httpPicassoInstance == null) {
            Context appContext = context.getApplicationContext();
            OkHttp3Downloader downloader = new OkHttp3Downloader(appContext);
            httpPicassoInstance = new Picasso.Builder(appContext).downloader(downloader).build();
        }
        return httpPicassoInstance;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // requireArguments throws if the fragment was created without an arguments bundle; missing
        // keys fall back to the given defaults.
        int page = requireArguments().getInt("page", 0);
        int totalPage = requireArguments().getInt("totalPageCount", 0);
        String url = requireArguments().getString("imageURL", "");

        PhotoViewBinding binding = (PhotoViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_photo_view, container, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        if (totalPage > 1) {
            // page is zero-based: page 0 with totalPageCount 3 gives "1 / 3". With one page or
            // none, no label is set.
            binding.setImageUrl(page + 1 + " / " + totalPage);
        }

        PhotoView imageView = binding.photoView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        // Software layer
        imageView.setLayerType(1, null);
        imageView.setMaximumScale(10.0f);

        Intrinsics.checkNotNull(url);
        if (StringsKt.startsWith(url, "http:", false)) {
            // "http:" images are loaded through a separate Picasso instance with an OkHttp downloader
            // This branch uses one Picasso instance built once and shared by all pages; it does not
            // share the memory cache of Picasso.get().
            getHttpPicasso(imageView.getContext()).load(url).into(imageView);
        } else {
            Picasso.get().load(url).into(imageView);
        }
        return root;
    }
}
