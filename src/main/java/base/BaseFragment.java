package base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. It tracks whether the page is shown to the user (resumed, not
 * hidden and, with lazy load on, the user-visible hint set) and reports changes through
 * {@link #onVisibilityChanged(boolean, boolean)} and {@link #onUserVisible(boolean, boolean)}.
 */
public abstract class BaseFragment extends Fragment {

    /** Whether the page is shown now. */
    public boolean visible;

    /** True until the page has been shown once. */
    public boolean firstVisible = true;

    /** Whether the fragment was re-created from a saved state. */
    public boolean hasRecreate;

    /**
     * Name of the page. Subclasses override this or {@link #getPageName()}; with neither
     * overridden it is the class's simple name.
     */
    public String getPageTag() {
        return getPageName();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getLayoutName() {
        return getPageTag();
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isRefreshable() {
        return true;
    }

    /**
     * With lazy load on, the page counts as shown only while its user-visible hint is set (pages
     * of a ViewPager); with it off, being resumed and not hidden is enough.
     */
    public boolean enableLazyLoad() {
        return true;
    }

    /**
     * Sets up the parts of the view the base shares with subclasses; nothing by default.
     */
    public void initBaseView() {
    }

    /**
     * Called each time the page becomes shown.
     */
    public void onUserVisible(boolean isFirstTime, boolean hasRecreate) {
    }

    /**
     * Called each time the page becomes shown or stops being shown.
     */
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment is being re-created rather than created fresh.
        hasRecreate = savedInstanceState != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is re-evaluated on every input of the rule: resume, pause, hint and hidden
        // changes.
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may run before the fragment is resumed. isResumed() is then false, so nothing is
        // reported.
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    private void checkVisibility() {
        boolean shown = isResumed() && !isHidden() && (!enableLazyLoad() || getUserVisibleHint());
        // Only changes are reported, so repeated checks with the same outcome fire no callbacks.
        if (shown == visible) {
            return;
        }
        visible = shown;
        // first is true on the first switch to shown only. The flag is cleared before the
        // callbacks, so a re-entrant check sees it false.
        boolean first = shown && firstVisible;
        if (first) {
            firstVisible = false;
        }
        onVisibilityChanged(shown, first);
        if (shown) {
            onUserVisible(first, hasRecreate);
        }
    }
}
