/*
 * Shows the photos of one article part in a swipeable pager. onCreate reads the part id from the
 * intent and, only if it is positive, requests the part's info through the view model. The result
 * is stored in a field before the pager is set up, so the adapter reads a filled list. On failure
 * the pager is still set up, but with no info it reports zero pages. Each start and each page
 * change logs a screen event carrying the part id and a one-based page number. The pending request
 * is disposed in onDestroy.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.support.Logger;

import analytics.Analytics;

import app.article.AccessViewModel;

import analyticsparams.AnalyticsParams;

import java.util.HashMap;

import app.binding.PhotoViewerBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePartsInfo;

import app.home.ArticlePhotoFragment;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ArticlePartsPhotoViewerActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Null until the request succeeds; the pager adapter reads it for the page count and for each
     * page's image data.
     */
    private ArticlePartsInfo articlePartsInfo;
    /**
     * Inflating through DataBindingUtil.setContentView also sets the activity's content, so the
     * first getBinding() call, inside setUpViewPager, is what puts the layout on screen.
     */
    private final Lazy bindingLazy;
    /**
     * Resolves AccessViewModel lazily from this activity's store, default factory and default
     * creation extras. The null extras producer makes CreationExtrasSupplier fall back to the
     * activity's defaults.
     */
    private final Lazy viewModelLazy;
    private int articlePartId;
    private Disposable loadDisposable;

    public ArticlePartsPhotoViewerActivity() {
        super();
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final PhotoViewerBinding invoke() {
                return (PhotoViewerBinding) DataBindingUtil.setContentView(ArticlePartsPhotoViewerActivity.this, R.layout.activity_article_parts_photo_viewer);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
        ViewModelFactorySupplier factoryProducer = new ViewModelFactorySupplier(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccessViewModel.class), new ViewModelStoreSupplier(this), factoryProducer, new CreationExtrasSupplier(null, this));
        // -1 means no id; onCreate replaces it from the intent and finishes unless the value is
        // above zero.
        this.articlePartId = -1;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Bound to the layout in setUpViewPager so the layout can close the viewer through close().
     */
    public final class FinishHandler {
        public final void close() {
            ArticlePartsPhotoViewerActivity.this.finish();
        }
    }

    /**
     * Static accessors let the anonymous observer and the page callback reach this private field
     * and method.
     */
    public static final int getArticlePartIdOf(ArticlePartsPhotoViewerActivity articlePartsPhotoViewerActivity) {
        return articlePartsPhotoViewerActivity.articlePartId;
    }

    public static final void setUpViewPagerOf(ArticlePartsPhotoViewerActivity articlePartsPhotoViewerActivity) {
        articlePartsPhotoViewerActivity.setUpViewPager();
    }

    private final void loadArticleParts() {
        // Results are observed on the main thread because the callbacks update the binding and the
        // pager.
        getViewModel().fetchAccessInfo("YOUR_API_KEY", this.articlePartId).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object o) {
                onLoaded((ArticlePartsInfo) o);
            }

            public void onLoaded(ArticlePartsInfo articlePartsInfo) {
                Logger.debug("ArticlePartsActivity", "onSuccess(): ");
                // Info must be stored before the pager is set up so that getItemCount and
                // createFragment see it.
                ArticlePartsPhotoViewerActivity.this.setArticlePartsInfo(articlePartsInfo);
                ArticlePartsPhotoViewerActivity.setUpViewPagerOf(ArticlePartsPhotoViewerActivity.this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel the request if the activity goes away before a
                // result arrives.
                ArticlePartsPhotoViewerActivity.this.loadDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                Logger.logException(e);
                // The pager is built even on failure; with articlePartsInfo still null the adapter
                // shows zero pages, but the close handler is still bound.
                ArticlePartsPhotoViewerActivity.setUpViewPagerOf(ArticlePartsPhotoViewerActivity.this);
            }
        });
    }

    private final PhotoViewerBinding getBinding() {
        Object value = this.bindingLazy.getValue();
        return (PhotoViewerBinding) value;
    }

    private final AccessViewModel getViewModel() {
        return (AccessViewModel) this.viewModelLazy.getValue();
    }

    private final void setUpViewPager() {
        // Because this runs only after the request completes or fails, the layout and its close
        // handler appear only at that point.
        getBinding().setFinishHandler(new FinishHandler());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(supportFragmentManager, lifecycle);
        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.setAdapter(photoPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is zero-based and the logged page is one-based, so swiping to the third
                // photo (position 2) logs page 3.
                HashMap photoParams = AnalyticsParams.instance.photoParams(ArticlePartsPhotoViewerActivity.getArticlePartIdOf(ArticlePartsPhotoViewerActivity.this), position + 1);
                Analytics.logScreen(Analytics.Screen.ARTICLE_PARTS_PHOTO, photoParams, ArticlePartsPhotoViewerActivity.this);
            }
        });
    }

    public final ArticlePartsInfo getArticlePartsInfo() {
        return this.articlePartsInfo;
    }

    public final void setArticlePartsInfo(ArticlePartsInfo articlePartsInfo) {
        this.articlePartsInfo = articlePartsInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.articlePartId = getIntent().getIntExtra("articlePartID", -1);
        // Ids of zero or below, including the -1 default for a missing extra, close the screen
        // without sending a request.
        if (this.articlePartId > 0) {
            loadArticleParts();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs page 1 on each start, matching the pager's first item; later pages are logged by
        // the page-change callback.
        HashMap photoParams = AnalyticsParams.instance.photoParams(this.articlePartId, 1);
        Analytics.logScreen(Analytics.Screen.ARTICLE_PARTS_PHOTO, photoParams, this);
    }

    @Override
    protected void onDestroy() {
        // Stays null when no request was subscribed, for example when onCreate finished early
        // because of a bad id.
        if (this.loadDisposable != null) {
            this.loadDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Builds one ArticlePhotoFragment per page on demand, with fragment state tied to the
     * activity's fragment manager and lifecycle.
     */
    public final class PhotoPagerAdapter extends FragmentStateAdapter {
        public PhotoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int page) {
            // Each page gets its zero-based index, the total count, and the matching part's image
            // path and description. For example, with 5 parts, page 4 gets the fifth part and
            // totalPageCount 5.
            Bundle bundle = new Bundle();
            bundle.putInt("page", page);
            ArticlePartsInfo articlePartsInfo = ArticlePartsPhotoViewerActivity.this.getArticlePartsInfo();
            bundle.putInt("totalPageCount", articlePartsInfo.getArticleParts().size());
            ArticlePartsInfo articlePartsInfo2 = ArticlePartsPhotoViewerActivity.this.getArticlePartsInfo();
            bundle.putString("imageURL", articlePartsInfo2.getArticleParts().get(page).getImagePath());
            ArticlePartsInfo articlePartsInfo3 = ArticlePartsPhotoViewerActivity.this.getArticlePartsInfo();
            bundle.putString("description", articlePartsInfo3.getArticleParts().get(page).getImageDescription());
            Fragment articlePhotoFragment = new ArticlePhotoFragment();
            articlePhotoFragment.setArguments(bundle);
            return articlePhotoFragment;
        }

        @Override
        public int getItemCount() {
            ArticlePartsInfo articlePartsInfo = ArticlePartsPhotoViewerActivity.this.getArticlePartsInfo();
            // Nothing loaded yet (e.g. the request failed): show no pages
            if (articlePartsInfo == null) {
                return 0;
            }
            return articlePartsInfo.getArticleParts().size();
        }
    }
}
