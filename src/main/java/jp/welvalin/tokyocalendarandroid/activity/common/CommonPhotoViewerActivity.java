/*
 * Shows a swipeable pager of images whose URLs arrive in the intent, opening at a requested page.
 * onCreate stores the URL list and start page in fields, then setupViewPager gives the layout a
 * FinishHandler and attaches a PhotoPagerAdapter that builds one PhotoPageFragment per URL. The
 * adapter reads imageUrls from the activity on every call, so the list must be set before
 * setupViewPager runs.
 */
package jp.welvalin.tokyocalendarandroid.activity.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.PhotoViewerBinding3;
import app.photoview.PhotoPageFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.BaseActivity;

public final class CommonPhotoViewerActivity extends BaseActivity {
    public static final CommonPhotoViewerCompanion companion = new CommonPhotoViewerCompanion(null);

    public static final class CommonPhotoViewerCompanion {
        public CommonPhotoViewerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private CommonPhotoViewerCompanion() {
        }
    }

    private final Lazy binding$delegate;
    /**
     * Read only once, to choose the first page shown; nothing here updates it when the user
     * swipes.
     */
    private int currentPage;
    /**
     * Stays null until onCreate, and also stays null if the intent has no "image_urls" extra, in
     * which case the adapter's null checks throw.
     */
    private ArrayList<String> imageUrls;

    public CommonPhotoViewerActivity() {
        super();

        final class BindingProvider extends Lambda implements Function0 {
            BindingProvider() {
                super(0);
            }

            @Override
            public final PhotoViewerBinding3 invoke() {
                // The first getBinding() call runs this and sets the content view.
                return (PhotoViewerBinding3) DataBindingUtil.setContentView(CommonPhotoViewerActivity.this, R.layout.activity_common_photo_viewer);
            }
        }

        binding$delegate = LazyKt.lazy(new BindingProvider());
        
    }

    private final void setupViewPager() {
        // The layout calls the handler's close() to end the activity.
        getBinding().setListener(new FinishHandler());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // Ties the pages' fragments to this activity's fragment manager and lifecycle.
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(supportFragmentManager, lifecycle);
        ViewPager2 viewPager2 = getBinding().photoPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "photoViewPager");
        viewPager2.setAdapter(photoPagerAdapter);
        // Runs after setAdapter so the index refers to the adapter's pages; for example,
        // current_page 2 with three URLs opens the third image.
        viewPager2.setCurrentItem(this.currentPage);
    }

    public final PhotoViewerBinding3 getBinding() {
        Object value = binding$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PhotoViewerBinding3) value;
    }

    /**
     * Returns the live list, which is null before onCreate.
     */
    public final ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        this.imageUrls = intent.getStringArrayListExtra("image_urls");
        this.currentPage = intent.getIntExtra("current_page", 0);
        setupViewPager();
    }

    /**
     * Bound into the layout as its listener; close() finishes the activity.
     */
    public final class FinishHandler {
        public final void close() {
            CommonPhotoViewerActivity.this.finish();
        }
    }

    public final class PhotoPagerAdapter extends FragmentStateAdapter {

        public PhotoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        }

        @Override
        public Fragment createFragment(int position) {
            // For position 1 of three URLs, the fragment receives page 1, totalPageCount 3 and the
            // second URL.
            Bundle bundle = new Bundle();
            bundle.putInt("page", position);

            ArrayList<String> arrayList = CommonPhotoViewerActivity.this.imageUrls;
            Intrinsics.checkNotNull(arrayList);
            bundle.putInt("totalPageCount", arrayList.size());

            ArrayList<String> arrayList2 = CommonPhotoViewerActivity.this.imageUrls;
            Intrinsics.checkNotNull(arrayList2);
            bundle.putString("imageURL", arrayList2.get(position));

            PhotoPageFragment photoPageFragment = new PhotoPageFragment();
            photoPageFragment.setArguments(bundle);

            return photoPageFragment;
        }

        @Override
        public int getItemCount() {
            ArrayList<String> arrayList = CommonPhotoViewerActivity.this.imageUrls;
            Intrinsics.checkNotNull(arrayList);
            return arrayList.size();
        }
    }
}
