package base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import banner.BannerHelper;
import banner.BannerSize;
import banner.BannerConfig;

/**
 * Base of the app's activities. It sets the content view from the layout hook and hands the
 * content view to the two banner hooks. Subclasses that subscribe to EventBus register and
 * unregister themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Hides the CSJ banner inside the given view.
     */
    public abstract void hideCsjBannerView(View view);

    /**
     * Hides the HW banner inside the given view.
     */
    public abstract void hideHwBannerView(View view);

    /**
     * Layout of the page, 0 for none. Subclasses override this or {@link #getLayoutId()}.
     */
    @LayoutRes
    public int getLayoutResId() {
        return getLayoutId();
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    /**
     * Name of the page. Subclasses override this, {@link #getPageName()} or {@link #getPageId()};
     * with none of them overridden it is the class's simple name.
     */
    public String getPageTag() {
        return getPageName();
    }

    public String getPageName() {
        return getPageId();
    }

    public String getPageId() {
        return getClass().getSimpleName();
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isNeedToAdapterNavigation() {
        return false;
    }

    public boolean isToMain() {
        return false;
    }

    /**
     * The page the user came from, as passed in the "jump_from" extra; null when there is none.
     */
    public String getJumpFrom() {
        // There is no jump_from without an intent, so null is returned rather than failing.
        if (getIntent() == null) {
            return null;
        }
        return getIntent().getStringExtra("jump_from");
    }

    /**
     * White status bar with dark icons.
     */
    public void initStatusBar() {
        Window window = getWindow();
        // setStatusBarColor only shows with the translucent flag cleared and system bar
        // backgrounds drawn, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Dark icons need API 23. Below that only the white colour is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // ORed in so the decor view's other UI flags stay set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Loads the page's banner into the ad container under the root view; the page id of the
     * config picks the banner size.
     */
    public void loadBannerInto(Activity activity, View rootView, BannerConfig config) {
        // The config is read only for its page id, so it must not be null.
        BannerSize size = new BannerSize.Builder()
                .setUnitId(config.getPageId())
                .build();
        BannerHelper.loadBanner(null, activity, rootView, size);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        // With no layout the content view stays empty, yet both banner hooks still run on it.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        // The banners live in the page's own layout, so both hooks get the whole content view.
        View contentView = findViewById(android.R.id.content);
        // The hooks run inside super.onCreate of a subclass, so fields the subclass sets after
        // that call are not yet assigned here.
        hideCsjBannerView(contentView);
        hideHwBannerView(contentView);
    }
}
