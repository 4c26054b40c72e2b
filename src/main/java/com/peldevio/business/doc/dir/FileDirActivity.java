/*
 * Browses the file system as a stack of FileDirFragment instances, one per directory level, under
 * a horizontal path bar. onCreate resolves the root and target directories from intent extras,
 * adds the root fragment, then pushes a back-stack fragment for each path segment down to the
 * target. Fragment lifecycle callbacks keep topFragment and currentDir in step with the stack and
 * refresh the title and path bar. Tapping an earlier path item pops back to that level, and back
 * finishes the activity once the top fragment shows currentDir outside selection mode.
 */
package com.peldevio.business.doc.dir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.R;

import core.AppContext;

import banner.BannerHelper;

import base.BaseActivity;

import fileBrowser.FileDirAdapter;
import fileBrowser.FileDirFragment;
import fileBrowser.FileDirItem;
import fileBrowser.FileDirNavigator;

import fileops.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import listener.ItemClickListener;

import log.Logger;

import app.adapter.base.BaseListAdapter;

import app.statusbar.StatusBarUtils;

import common.ToastUtils;

import app.binding.RecyclerListBinding;

public class FileDirActivity extends BaseActivity implements FileDirNavigator {
    public static void startAtDefault(Activity activity) {
        startAtDir(activity, null);
    }

    /**
     * startAtDir passes an empty target file and startAtDefault a null directory; neither sets
     * root_dir, so onCreate falls back to FileUtils.rootPath().
     */
    public static void startAtDir(Activity activity, String targetDir) {
        startAtTarget(activity, targetDir, "");
    }

    public static void startAtTarget(Activity activity, String targetDir, String targetFile) {
        if (activity == null) return;
        Intent intent = new Intent(activity, FileDirActivity.class);
        intent.putExtra("target_dir", targetDir);
        intent.putExtra("target_file", targetFile);
        activity.startActivity(intent);
    }

    /**
     * Sets a title and root but no target file, so no fragment is given a target file.
     */
    public static void startWithTitle(Activity activity, String title, String rootDir, String targetDir) {
        if (activity == null) return;
        Intent intent = new Intent(activity, FileDirActivity.class);
        intent.putExtra("dir_title", title);
        intent.putExtra("root_dir", rootDir);
        intent.putExtra("target_dir", targetDir);
        activity.startActivity(intent);
    }

    public RecyclerListBinding binding;
    public String targetDir;
    public String targetFile;
    public String rootDir;
    public String dirTitle;
    public FileDirAdapter adapter;
    /**
     * Directory the activity was opened at. It moves upward as fragments above it are detached,
     * and onBackPressed compares against it to decide when to finish.
     */
    public String currentDir;
    /**
     * Most recently shown FileDirFragment, set by the lifecycle callbacks; updatePathBar and
     * onBackPressed read it.
     */
    public FileDirFragment topFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recyclerlist;
    }

    @Override
    public String getPageTag() {
        return "ac_dir";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorTertiary), 0);
        StatusBarUtils.setTransparent(this);

        if (getIntent() != null) {
            dirTitle = getIntent().getStringExtra("dir_title");
            rootDir = getIntent().getStringExtra("root_dir");
            targetDir = getIntent().getStringExtra("target_dir");
            targetFile = getIntent().getStringExtra("target_file");
        }
        binding = RecyclerListBinding.bind(findViewById(R.id.frame_layout_root));

        // Empty extras fall back in order: the root to FileUtils.rootPath(), then the target to
        // the root, so opening with no extras shows the root alone.
        if (TextUtils.isEmpty(rootDir)) {
            rootDir = FileUtils.rootPath();
        }
        if (TextUtils.isEmpty(targetDir)) {
            targetDir = rootDir;
        }
        // finish only schedules closing, so the method must return here to skip building fragments
        // for a missing root.
        if (!new File(rootDir).exists()) {
            finish();
            ToastUtils.show(R.string.root_dir_not_exist);
            return;
        }
        currentDir = targetDir;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment rootFragment = FileDirFragment.newInstance(rootDir, rootDir);
        // Each fragment is tagged with its hash code so tags differ between instances. The root is
        // not put on the back stack, so popping entries cannot remove it.
        ft.replace(R.id.frame_layout_container, rootFragment, String.valueOf(rootFragment.hashCode()));
        ft.commit();

        // Stack one fragment per path segment from the root down to the target directory
        if (!TextUtils.equals(rootDir, targetDir)) {
            // Pattern.quote makes the root match literally rather than as a regex. Example: root
            // /sdcard and target /sdcard/Download/a split into "", "Download", "a". The empty
            // segment is skipped, /sdcard/Download is added as a plain fragment, and
            // /sdcard/Download/a, equal to the target, gets newInstanceWithTarget, so only the
            // last level receives targetFile.
            String[] dirs = targetDir.replaceFirst(Pattern.quote(rootDir), "").split("/");
            String dirPath = rootDir;
            Fragment fr;
            for (String dir : dirs) {
                if (TextUtils.isEmpty(dir)) continue;
                dirPath += "/" + dir;
                if (TextUtils.equals(dirPath, targetDir)) {
                    fr = FileDirFragment.newInstanceWithTarget(rootDir, dirPath, targetFile);
                } else {
                    fr = FileDirFragment.newInstance(rootDir, dirPath);
                }
                addFragment(fr);
            }
        }

        // Registered with recursive false, so only fragments in this activity's own manager are
        // reported, not their children.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
                super.onFragmentDetached(fm, fragment);
                // When a FileDirFragment is detached, the list is scanned from its end and the
                // last FileDirFragment found becomes the new top.
                if (fragment instanceof FileDirFragment) {
                    Logger.log("FileManagerActivity", "onFragmentDetached fragment >> " + ((FileDirFragment) fragment).getParentPath());
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    for (int i = fragments.size() - 1; i >= 0; i--) {
                        Fragment f = fragments.get(i);
                        if (f instanceof FileDirFragment) {
                            topFragment = (FileDirFragment) f;
                            String curTopFragmentParentPath = topFragment.getParentPath();
                            Logger.log("FileManagerActivity", "onFragmentDetached cur top fragment >> " + curTopFragmentParentPath);
                            // currentDir moves up to the new top only when it is empty or starts
                            // with the top's path. For example, currentDir /sdcard/Download/a with
                            // new top /sdcard/Download becomes /sdcard/Download, so a later back
                            // press there can finish the activity.
                            if (TextUtils.isEmpty(currentDir) || currentDir.startsWith(curTopFragmentParentPath)) {
                                currentDir = curTopFragmentParentPath;
                            }
                            updatePathBar();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View v, Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, fragment, v, savedInstanceState);
                if (fragment instanceof FileDirFragment) {
                    topFragment = (FileDirFragment) fragment;
                    Logger.log("FileManagerActivity", "onFragmentViewCreated >> " + topFragment.getParentPath());
                    updatePathBar();
                }
            }
        }, false);

        updateTitle();
        binding.backImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileDirActivity.this.onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new FileDirAdapter(null);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter clickedAdapter, View v, int position) {
                // Index of the last path item, which is the current level; tapping position p pops
                // top minus p entries. For example, with four items and item 1 tapped, two
                // fragments are popped, leaving the level of item 1.
                int top = adapter.getData().size() - 1;
                if (position < top) {
                    for (int i = top; i > position; i--) {
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Hidden at start; updatePathBar shows it once a fragment below the root becomes the top.
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideCsjBannerView(View csjBannerContainer) {
        BannerHelper.hideCsjBanner(this, csjBannerContainer);
    }

    @Override
    public void hideHwBannerView(View hwBannerContainer) {
        BannerHelper.hideHwBanner(this, hwBannerContainer);
    }

    /**
     * Pushes a fragment onto the back stack above the current one, so popping it returns to the
     * previous directory.
     */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_layout_container, fragment, String.valueOf(fragment.hashCode()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Falls back to the my_documents string when no title extra was given.
     */
    public final void updateTitle() {
        if (!TextUtils.isEmpty(dirTitle)) {
            binding.nameText.setText(dirTitle);
        } else {
            binding.nameText.setText(AppContext.getContext().getString(R.string.my_documents));
        }
    }

    public void updatePathBar() {
        if (topFragment == null) return;
        String parentPath = topFragment.getParentPath();
        // At the root the bar is hidden and cleared and the fixed title restored; deeper levels
        // show the folder name and one item per segment below the root.
        if (TextUtils.equals(parentPath, rootDir)) {
            updateTitle();
            binding.recyclerView.setVisibility(View.GONE);
            adapter.setPathItems(null);
            return;
        }
        binding.nameText.setText(new File(parentPath).getName());
        binding.recyclerView.setVisibility(View.VISIBLE);
        String showParentPath = parentPath.replaceFirst(Pattern.quote(rootDir), "");
        final List<FileDirItem> pathItems = new ArrayList<>();
        for (String dir : showParentPath.split("/")) {
            if (TextUtils.isEmpty(dir)) continue;
            FileDirItem item = new FileDirItem();
            item.name = dir;
            pathItems.add(item);
        }
        adapter.setPathItems(pathItems);
        // Scrolling is posted so it runs on a later message-loop pass, after the new items are
        // set, which keeps the deepest segment in view.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.scrollToPosition(pathItems.size() - 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly when the top fragment shows currentDir and is not in selection mode;
        // otherwise the inherited back handling runs.
        if (topFragment != null && TextUtils.equals(topFragment.getParentPath(), currentDir) && !topFragment.isSelectionMode()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
