package splashbase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.peldevio.MainApp;
import com.peldevio.ad.gdt.open.GdtSplashActivity;
import com.peldevio.view.dialog.AppEnterTipDialog;

import ad.AdManager;
import app.util.AppUtils;
import base.BaseActivity;

/**
 * Base of the splash screens. Until the user has agreed to the privacy terms it shows the consent
 * dialog first; then it routes on to the next screen, starts the splash ad over it and closes
 * itself. The subclass decides where {@link #route()} goes.
 */
public abstract class SplashBaseActivity extends BaseActivity {

    /**
     * The prompt that routing left showing on this screen, set by FileUtils.openFile.
     */
    public Dialog routePrompt;

    /**
     * Starts the screen that follows the splash.
     */
    protected abstract void route();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Consent is stored, so later starts route at once without the dialog.
        if (AppUtils.isPrivacyAgreed()) {
            routeAndFinish();
            return;
        }
        new AppEnterTipDialog(this).setListener(new AppEnterTipDialog.EnterTipDialogListener() {
            @Override
            public void onAgree() {
                AppUtils.setPrivacyAgreed();
                // The same initialisation MainApp runs at start once consent has been given.
                AdManager.getInstance().init();
                MainApp.initUmengSdk(getApplicationContext());
                routeAndFinish();
            }

            @Override
            public void onDisagree() {
                // Disagreeing closes the splash without routing; consent is still unset, so the
                // dialog returns next start.
                finish();
            }
        }).show();
    }

    private void routeAndFinish() {
        // route() runs first: it may set routePrompt, which the check below reads.
        route();
        // FileUtils.openFile's "open with" prompt (a document with no in-app viewer) stays on this
        // screen until it is answered; the screen closes then.
        if (routePrompt != null) {
            // This replaces any dismiss listener already on the dialog.
            routePrompt.setOnDismissListener(dialog -> finish());
            return;
        }
        // The splash ad (SplashAdManager, loaded once consent started the ad SDK) shows over the
        // screen that route() opened.
        startActivity(new Intent(this, GdtSplashActivity.class));
        // Finished after the ad activity is started, so the splash leaves the back stack.
        finish();
    }
}
