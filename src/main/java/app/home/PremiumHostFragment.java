/*
 * Hosts the premium section in a child fragment container and lets its owner send the user back to
 * the top of that section. notifyPremiumTop resets the scroll only when the container currently
 * shows a PremiumTopFragment; for any other child it does nothing.
 */
package app.home;

import androidx.fragment.app.Fragment;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.fragments.premium.PremiumTopFragment;

public final class PremiumHostFragment extends BaseFragment {

    public static final PremiumHostFragmentCompanion COMPANION = new PremiumHostFragmentCompanion();


    public PremiumHostFragment() {
        // The layout is passed to BaseFragment's constructor. It has to contain
        // fragment_container_view for notifyPremiumTop to find a child.
        super(R.layout.fragment_premium);
    }

    /**
     * プレミアムトップへの再遷移を知らせる
     */
    public final void notifyPremiumTop() {
        PremiumTopFragment premiumTopFragment = null;
        // Searches the child fragment manager, so only fragments nested in this host are seen. A
        // null result or a fragment of another type makes the call a no-op.
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
        if (fragment instanceof PremiumTopFragment) {
            premiumTopFragment = (PremiumTopFragment) fragment;
        }
        if (premiumTopFragment != null) {
            premiumTopFragment.resetScroll();
        }
    }

    public static final class PremiumHostFragmentCompanion {
        private PremiumHostFragmentCompanion() {
        }

        /**
         * インスタンス取得
         */
        public final PremiumHostFragment newInstance() {
            PremiumHostFragment f = new PremiumHostFragment();
            return f;
        }
    }
}
