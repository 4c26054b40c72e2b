/*
 * Hosts the app's three main tabs in a ViewPager, with a CommonNavigator strip of checkbox titles
 * from TitleAdapter that the pager's page listener keeps in step. The launch helpers put a tab
 * index, a record type or an outside audio file path into the intent. readIntent stores those
 * values and selectTab applies them, both at creation and again in onNewIntent. A back press opens
 * a two-second window in which a second press leaves the screen. One request code ties together
 * the storage permission result and the return from an activity started with that code, where
 * all-files access is checked.
 */
package com.peldevio.business.main;

import app.binding.IndicatorPagerBinding;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.ExternalOpener;
import app.util.StoragePermissions;

import bookmark.BookmarkManager;

import ad.AdManager;

import io.reactivex.disposables.Disposable;

import com.peldevio.R;
import com.peldevio.view.audio.AudioViewListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import secondtab.SecondTabFragment;

import app.files.HomeFragment;

import ui.zip.ZipListFragment;

import config.Constants;

import prefs.PrefsUtils;

import base.BaseActivity;

import app.statusbar.StatusBarUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import transition.ActivityTransitions;

import scheduler.Schedulers;

import log.Logger;

import core.AppContext;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import banner.BannerHelper;

public class MainActivity extends BaseActivity implements View.OnClickListener, AudioViewListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Built from the simple class name, this gives "ad@MainActivity".
     */
    public static final String AD_TAG = "ad@" + TAG;
    private MainVm viewModel;


    private IndicatorPagerBinding binding;


    /**
     * Pages are ordered HomeFragment at 0, ZipListFragment at 1 and SecondTabFragment at 2.
     * TitleAdapter assigns titles and icons by the same positions, and both the pager and the
     * title strip take their count from this list.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private HomeFragment firstTab;
    private SecondTabFragment settingsTab;
    private ZipListFragment zipListTab;

    private String jumpFrom;
    private int tabIndex;
    /**
     * Record type for the first tab. readIntent resets it to -1 whenever the intent lacks
     * extra_key_file_record_type.
     */
    private int fileRecordType = -1;
    /**
     * True from the first back press until the delayed emission two seconds later. While it is
     * true, a back press leaves the screen.
     */
    private boolean confirmExit;

    IndicatorPagerBinding getBinding() {
        return binding;
    }

    List<Fragment> getTabs() {
        return tabs;
    }

    private void initTabs() {
        // The list is cleared first so a repeat call does not append a second set of fragments.
        tabs.clear();

        firstTab = new HomeFragment();
        tabs.add(firstTab);

        zipListTab = new ZipListFragment();
        tabs.add(zipListTab);

        settingsTab = new SecondTabFragment();
        tabs.add(settingsTab);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // TitleAdapter reads tabs.size() for its count, so the list must be filled before the
        // navigator is built.
        commonNavigator.setAdapter(new TitleAdapter(this));
        binding.indicator.setNavigator(commonNavigator);

        // Pages are served from the prebuilt fragment instances in tabs, by position, rather than
        // built anew.
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each pager callback is forwarded so the title strip follows scrolling and
                // selection.
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.onPageSelected(position);
                // Page 0 uses the primary colour and every other page white.
                if (position == 0) {
                    StatusBarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.colorPrimary), 0);
                } else {
                    StatusBarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.colorWhite), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.indicator.onPageScrollStateChanged(state);
            }
        });
        // With three pages, a limit of 3 covers both neighbours of any current page, so all three
        // pages stay alive.
        binding.pager.setOffscreenPageLimit(3);
        // This runs last, once the adapter is attached and firstTab exists, so the page index and
        // record type from readIntent take effect.
        selectTab();
    }


    private void initViewModel() {
        // The factory builds MainVm with its no-argument constructor. ViewModelProvider keeps that
        // instance for this activity, so create runs only when none is stored yet.
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        return (T) new MainVm();
                    }
                }).get(MainVm.class);
    }


    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MainActivity.class);
        // The intent is passed to ActivityTransitions for Activity contexts and is then started with
        // startActivity either way.
        if (context instanceof Activity) {
            ActivityTransitions.applyTo((Activity) context, intent);
        }
        context.startActivity(intent);
    }

    public static void startWithAudioFile(Context context, File file) {
        if (context == null) return;
        Intent intent = new Intent(context, MainActivity.class);
        if (context instanceof Activity) {
            ActivityTransitions.applyTo((Activity) context, intent);
        }
        // file must be non-null, and readIntent reads this absolute path back.
        intent.putExtra("extra_key_outer_audio_file_path", file.getAbsolutePath());
        context.startActivity(intent);
    }

    /**
     * Opens the first tab with the given record type.
     *
     * @param recordType record type handed to the first tab
     */
    public static void startWithRecordType(int recordType, Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MainActivity.class);
        if (context instanceof Activity) {
            ActivityTransitions.applyTo((Activity) context, intent);
        }
        // Tab 0 is forced because selectTab hands the record type to the first tab only.
        intent.putExtra("extra_key_tab_index", 0);
        intent.putExtra("extra_key_file_record_type", recordType);
        context.startActivity(intent);

    }

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.ac_main;
    }

    @Override
    public String getPageTag() {
        return "ac_main";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), 0);
        StatusBarUtils.setTransparent(this);
        binding = IndicatorPagerBinding.bind(findViewById(R.id.fragment_container));
        initStatusBar();
        initViewModel();
        // readIntent must come before initTabs, which ends in selectTab and reads tabIndex and
        // fileRecordType.
        readIntent(getIntent());
        initTabs();
        BookmarkManager.getInstance().loadBookmarks();
        AdManager.getInstance().resumeAds(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each destroy of this activity writes false for is_first_open in the preferences named by
        // Constants.SP_NAME.
        PrefsUtils.put(Constants.SP_NAME, "is_first_open", false);
        // Calls the analytics SDK's process-kill hook with the application context whenever this
        // activity is destroyed.
        MobclickAgent.onKillProcess(AppContext.getContext());
    }


    @Override
    public boolean isNeedToAdapterNavigation() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    public final void readIntent(Intent intent) {
        if (intent == null) return;
        jumpFrom = intent.getStringExtra("jump_from");
        // Missing extras fall back to tab 0 and record type -1, so a plain start() overwrites any
        // earlier values.
        tabIndex = intent.getIntExtra("extra_key_tab_index", 0);
        fileRecordType = intent.getIntExtra("extra_key_file_record_type", -1);
        // Another app's audio file (startWithAudioFile) plays in the overlay on this screen.
        String audioPath = intent.getStringExtra("extra_key_outer_audio_file_path");
        if (audioPath != null) {
            ExternalOpener.showAudioPlayer(this, audioPath);
        }
    }

    public final void onStoragePermissionGranted() {
    }

    public final void selectTab() {
        // ViewPager clamps an out-of-range index; for example, 5 with three tabs selects page 2.
        binding.pager.setCurrentItem(tabIndex);
        // firstTab is null until initTabs runs, and the record type is passed on only when tab 0
        // is the target.
        if (tabIndex == 0 && firstTab != null) {
            firstTab.pendingSelectId = fileRecordType;
            firstTab.restoreSelection();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running instance has its extras re-read and its tab re-selected
        // without rebuilding the tabs.
        readIntent(intent);
        selectTab();
    }

    @Override
    public void hideCsjBannerView(View adView) {
        BannerHelper.hideCsjBanner(this, adView);
    }

    @Override
    public void hideHwBannerView(View adView) {
        BannerHelper.hideHwBanner(this, adView);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }


    @Override
    public void onBackPressed() {
        // The first press opens the exit window. For example, presses at 0 s and 1.5 s leave the
        // screen, while a press at 2.5 s only opens a new window.
        if (!confirmExit) {
            Logger.log(TAG, "time : " + System.currentTimeMillis());
            Observable.create((ObservableOnSubscribe<Object>) e -> {
                e.onNext(new Object());
                e.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        Logger.log(TAG, "doOnSubscribe");
                        confirmExit = true;
                        Toast.makeText(getApplicationContext(), R.string.press_twice_back_exit, Toast.LENGTH_SHORT).show();
                    })
                    .delay(2, TimeUnit.SECONDS)


                    .subscribe(new Observer<Object>() {
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                            Logger.log(TAG, "subscribe time : " + System.currentTimeMillis());
                            confirmExit = false;
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (disposable != null && disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (disposable != null && disposable.isDisposed()) {
                                disposable.dispose();
                            }

                        }
                    });
        } else {
            // A second press inside the window gets the default back handling.
            super.onBackPressed();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        // Handled only for this request code, with at least one result and WRITE_EXTERNAL_STORAGE
        // as the first permission; only the first entry is checked.
        if (requestCode == 1118481 && grantResults.length > 0 &&
                permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//判断用户是否同意获取权限
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // On denial the request goes out again through StoragePermissions with the same
                // code. The settings dialog appears only when that call returns false.
                if (!StoragePermissions.requestStorageAccess(1118481, this, false)) {//用户拒绝授予
                    //引导用户到应用设置页开启权限
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage(getResources().getString(R.string.not_get_permission_remind))
                            .setPositiveButton(getResources().getString(R.string.open_now), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Opens the system app-details settings page for the package
                                    // named in the URI, where storage access can be granted by
                                    // hand.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.peldevio.zipunzip"));
                                    startActivity(intent);
                                }
                            })
                            .create()
                            .show();
                }
            } else {//请求成功反馈
                onStoragePermissionGranted();
            }
        }
        // super is called for every request code, after the handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same code as the permission request. resultCode is ignored and only the current
        // access state counts.
        if (requestCode == 1118481) {
            // isExternalStorageManager exists from Android 11 (R), hence the version check first.
            // It reports all-files access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                onStoragePermissionGranted();
            }
        }
    }


}
