package splashbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseActivity;

/**
 * Base of the splash screens. It routes on to the next screen right after creation and closes
 * itself; the subclass decides where {@link #route()} goes.
 */
public abstract class SplashBaseActivity extends BaseActivity {

    /**
     * Starts the screen that follows the splash.
     */
    protected abstract void route();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        route();
        finish();
    }
}
