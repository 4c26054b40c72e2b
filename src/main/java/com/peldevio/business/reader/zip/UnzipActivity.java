/*
 * Screen that extracts one archive file and then browses the extracted folder. The archive arrives
 * as the intent's file URI. onCreate builds the view model, wires the views and then picks an
 * extraction by file extension. Results come back only through the view model's status LiveData.
 * Its observer shows the spinner or asks for a password. On failure it offers to open the file
 * elsewhere, and on success it shows the folder in a FileDirFragment and then a delayed
 * interstitial ad.
 */
package com.peldevio.business.reader.zip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityUnzipBinding;

import com.peldevio.R;
import com.peldevio.business.main.MainActivity;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.dialog.InputDialog;

import ad.AdManager;

import app.archive.ArchiveUtils;

import banner.BannerHelper;

import base.BaseActivity;
import base.Resource;

import core.AppContext;

import fileBrowser.FileDirFragment;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import transition.ActivityTransitions;

import session.SessionFlags;

import app.statusbar.StatusBarUtils;

import common.ToastUtils;

/**
 * 压缩包解压页面
 * 解压完成后以文件夹形式展示压缩包内文件
 */
public class UnzipActivity extends BaseActivity {
    public UnzipViewModel viewModel;
    /**
     * The archive, rebuilt from the intent URI's path. ConfirmClickListener also reads it when
     * opening the file elsewhere.
     */
    public File file;
    public ActivityUnzipBinding binding;
    /**
     * Folder written by the last successful extraction. It must be stored before showResultHeader
     * formats it into the title.
     */
    public String resultPath;

    public static void start(Context context, File file) {
        if (file == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, UnzipActivity.class);
        intent.setData(Uri.fromFile(file));
        // For an Activity context ActivityTransitions first notes the starting page in the intent.
        if (context instanceof Activity) {
            ActivityTransitions.applyTo((Activity) context, intent);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_unzip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a data URI the method stops here, so file, binding and viewModel stay null and
        // no extraction starts.
        if (intent == null || intent.getData() == null) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.window_background), 0);
        StatusBarUtils.setLightStatusBar(this);
        Uri uri = getIntent().getData();
        file = new File(uri.getPath());
        // Order matters here: initViews reads the binding and file, and extractArchive calls into
        // the view model, so both must be set up first.
        binding = ActivityUnzipBinding.bind(findViewById(R.id.rootLayout));
        initViewModel();
        initViews();
        extractArchive(); // 根据文件类型调用相应的解压方法
    }

    private void initViewModel() {
        // The factory builds UnzipViewModel with its no-argument constructor. The provider keeps
        // that instance across configuration changes, so a recreated activity observes the same
        // status.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new UnzipViewModel();
            }
        }).get(UnzipViewModel.class);
        // Observed with this activity as lifecycle owner, so statuses reach this switch on the
        // main thread only while the page is active.
        viewModel.getStatus().observe(this, value -> {
            Resource resource = (Resource) value;
            switch (resource.getStatus()) {
                case 0: // 解压中
                    showLoading();
                    break;
                case 2: // 解压失败
                    hideLoading();
                    ToastUtils.show(this, getResources().getString(R.string.extract_fail));
                    // After a failure the user can open the archive with another app or cancel and
                    // leave the page. ConfirmClickListener handles both choices.
                    new ConfirmDialog(this)
                            .setTitle(AppContext.getContext().getString(R.string.open_by_third_party))
                            .setMessageGone()
                            .setNegativeText(AppContext.getContext().getString(R.string.cancel).toUpperCase())
                            .setPositiveText(AppContext.getContext().getString(R.string.confirm).toUpperCase())
                            .setOnClickListener(new ConfirmClickListener(this))
                            .show();
                    break;
                case 1: // 解压成功
                    hideLoading();
                    resultPath = (String) resource.getData();
                    // An empty path is also treated as a failure, so the file browser is never
                    // given an empty root.
                    if (TextUtils.isEmpty(resultPath)) {
                        ToastUtils.show(UnzipActivity.this, getResources().getString(R.string.extract_fail));
                        onBackPressed();
                        return;
                    }
                    // The replace below is not added to the back stack, so the back handling
                    // further down ends the page instead of undoing the result.
                    SessionFlags.resultShown = true;
                    showResultHeader();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout_container, FileDirFragment.newInstance(resultPath, resultPath));
                    transaction.commit();
                    showInterstitialAd();
                    break;
                // Only ZipSubscriber posts this status, so only zip archives return here for
                // another password attempt.
                case 4: // 密码错误
                    hideLoading();
                    ToastUtils.show(this, getResources().getString(R.string.password_required));
                    showPasswordDialog();
                    break;
            }
        });
    }

    /**
     * The extension is compared in lower case, so "Book.RAR" goes to extractRar and "a.7Z" to
     * extractSevenZ. RAR and TAR start at once with no password step. 7z archives, and every other
     * file including unknown extensions, are checked for a password first and open the password
     * dialog when one is needed.
     */
    public final void extractArchive() {
        String path = file.getAbsolutePath();
        String lower = path.toLowerCase();
        if (lower.endsWith(".rar")) {
            viewModel.extractRar(path);
        } else if (lower.endsWith(".7z")) {
            if (ArchiveUtils.isPasswordProtected7z(file)) {
                showPasswordDialog();
            } else {
                viewModel.extractSevenZ(path, "");
            }
        } else if (lower.endsWith(".tar")) {
            viewModel.extractTar(path);
        } else {
            try {
                if (ArchiveUtils.isZipEncrypted(file)) {
                    showPasswordDialog();
                    return;
                }
                viewModel.extractZip(path, "");
            } catch (ZipException e) {
                viewModel.extractZip(path, "");
            }
        }
    }


    @Override
    public String getPageTag() {
        return "ac_unzip";
    }


    @Override
    public void hideCsjBannerView(View adView) {
        BannerHelper.hideCsjBanner(this, adView);
    }

    @Override
    public void hideHwBannerView(View adView) {
        BannerHelper.hideHwBanner(this, adView);
    }

    public final void showInterstitialAd() {
        // The request is posted on the frame layout's view with a 500 ms delay, so it runs later
        // on the main thread.
        binding.frameLayout.postDelayed(() -> AdManager.getInstance().showFullScreenInterstitialAd(UnzipActivity.this, 5, null), 500);
    }

    private void initViews() {
        binding.imageView1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Back icon: it pops one back-stack entry if the browser has pushed any, otherwise
                // it leaves the page the same way as the system back key.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    onBackPressed();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        });
        binding.priceText.setText(file.getName());
        binding.imageView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideHeader();
            }
        });
        String name = getResources().getString(R.string.take_photo);
        String doc = getResources().getString(R.string.scan_to_doc);
        // The prompt's wording is filled from two other string resources. Tapping it starts
        // MainActivity without finishing this page.
        binding.countText.setText(getResources().getString(R.string.extract_and_get, name, doc));
        binding.countText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MainActivity.startWithRecordType(2, UnzipActivity.this);
            }
        });
    }

    public final void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void showResultHeader() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        // Formats resultPath, so it must run after the success branch has stored the path.
        binding.titleText.setText(getResources().getString(R.string.unzipped_to, resultPath));
    }

    public final void hideHeader() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack the page finishes directly. Otherwise super pops the newest
        // fragment entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cancel finishes the page without extracting. Confirm reads the typed text and starts the
     * extraction that matches the archive.
     */
    public final void showPasswordDialog() {
        new InputDialog(this)
                .setTitle(AppContext.getContext().getString(R.string.input_password))
                .setHint(getResources().getString(R.string.input_unzip_password))
                .setNegativeText(AppContext.getContext().getString(R.string.cancel))
                .setPositiveText(AppContext.getContext().getString(R.string.confirm))
                .setOnClickListener(new InputDialog.onBtnClickListener() {
                    @Override
                    public void onNegativeClick(InputDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onPositiveClick(InputDialog dialog) {
                        dialog.dismiss();
                        String password = dialog.getInputContent();
                        // The format is chosen by probing the file again: zip first, then 7z. When
                        // neither check holds, nothing is started and the dialog just closes.
                        if (ArchiveUtils.isZipPasswordRequired(file)) {
                            viewModel.extractZip(file.getAbsolutePath(), password);
                        } else if (ArchiveUtils.isPasswordProtected7z(file)) {
                            viewModel.extractSevenZ(file.getAbsolutePath(), password);
                        }
                    }
                })
                .show();
    }
}
