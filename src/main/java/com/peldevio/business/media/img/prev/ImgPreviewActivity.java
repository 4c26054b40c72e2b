/*
 * Shows a swipeable full-screen preview of image files and acts on the one on screen: details,
 * delete, rename, share and bookmarking. The list comes from a sticky ImgPreviewListEvent if one
 * is waiting at registration; otherwise it comes from intent paths filtered to files that exist.
 * The activity closes when neither source yields a file. currentFile is the shared state: page
 * selection, move events and rename events replace it, and a delete event that includes it closes
 * the screen. The detail, delete, rename, share and bookmark actions all read it, and
 * BookmarkViewModel's answer about it drives the checkbox.
 */
package com.peldevio.business.media.img.prev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.peldevio.R;
import com.peldevio.business.doc.bookmark.BookmarkViewModel;
import com.peldevio.view.NoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;

import app.zip.FileActions;
import app.zip.FileInfoDialog;
import banner.BannerHelper;
import base.BaseActivity;
import app.binding.AcImgPreviewBinding;
import bookmark.BookmarkManager;
import file.detail.FileDetailDialog;
import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;
import img.list.ImgPreviewListEvent;
import app.statusbar.StatusBarUtils;
import transition.ActivityTransitions;
import common.CollectionUtils;
import base.Resource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImgPreviewActivity extends BaseActivity {

    /**
     * Intent key for the starting page; onCreate clamps its value into the list's range.
     */
    public static final String EXTRA_KEY_IMG_PREV_TO_POS = "EXTRA_KEY_IMG_PREV_TO_POS";

    public AcImgPreviewBinding binding;
    public BookmarkViewModel bookmarkViewModel;

    /**
     * Files shown by the pager, in page order; page i displays filePaths.get(i).
     */
    public ArrayList<File> filePaths;
    /**
     * The file on the current page, used by the action buttons and the bookmark checkbox.
     */
    public File currentFile;

    /**
     * Opens the preview at position; a null context does nothing. A null or empty path list is
     * left out of the extras, so onCreate finishes unless a sticky list event supplies files.
     */
    public static void start(Context context, ArrayList<String> filePaths, int position) {
        if (context == null) return;
        Intent intent = new Intent(context, ImgPreviewActivity.class);
        if (context instanceof Activity) {
            ActivityTransitions.applyTo((Activity) context, intent);
        }
        Bundle bundle = new Bundle();
        if (CollectionUtils.isNotEmpty(filePaths))
            bundle.putStringArrayList("extra_key_file_path_list", filePaths);
        bundle.putInt(EXTRA_KEY_IMG_PREV_TO_POS, position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_img_preview;
    }

    @Override
    public String getPageName() {
        return "ac_img_preview";
    }

    @Override
    public void hideCsjBannerView(View includeLayout) {
        BannerHelper.hideCsjBanner(ImgPreviewActivity.this, includeLayout);
    }

    @Override
    public void hideHwBannerView(View includeLayout) {
        BannerHelper.hideHwBanner(ImgPreviewActivity.this, includeLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int color = getResources().getColor(R.color.black);
        StatusBarUtils.setColor(this, color, 0);
        StatusBarUtils.makeTranslucent(this);

        // ====================== 获取 EXTRA ============================ //
        if (getIntent() == null) {
            // With no intent there are no extras to read, so the screen closes before registering
            // with the bus.
            finish();
            return;
        }

        // 注册订阅者
        EventBus.getDefault().register(this);

        // ======================= 初始化列表 ============================= //
        if (filePaths == null) {
            // Registration delivers any waiting sticky ImgPreviewListEvent at once on this thread,
            // so onImgListReceived may already have set filePaths. Only when it has not are the
            // intent paths used, keeping those whose files still exist.
            filePaths = FileActions.toExistingFiles(
                    getIntent().getStringArrayListExtra("extra_key_file_path_list"));
        }
        if (CollectionUtils.isEmpty(filePaths)) {
            // finish only schedules the close, so the return stops setup from reading an empty
            // list.
            finish();
            return;
        }
        // Clamps the requested page: with 3 files, 5 becomes 2 and -1 becomes 0.
        int position = getIntent().getIntExtra(EXTRA_KEY_IMG_PREV_TO_POS, 0);
        if (position < 0) {
            position = 0;
        } else if (position > filePaths.size() - 1) {
            position = filePaths.size() - 1;
        }

        currentFile = filePaths.get(position);

        // The view model must exist before checkCurrentBookmarked, and the binding before its
        // observer fires.
        initViewModel();
        initViews();

        // 书签状态
        checkCurrentBookmarked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a list posted before this activity starts still arrives; removing it afterward
     * keeps the same list from reaching a later registration.
     */
    @Subscribe(sticky = true)
    public void onImgListReceived(ImgPreviewListEvent event) {
        filePaths = event.getItems();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        // 移动文件
        if (event == null || event.pathMap == null || event.pathMap.isEmpty()) return;
        // Only the first key equal to the shown file's path is used; a blank destination leaves
        // currentFile unchanged.
        for (String fromPath : event.pathMap.keySet()) {
            if (TextUtils.equals(fromPath, currentFile.getAbsolutePath())) {
                String toPath = event.pathMap.get(fromPath);
                if (!TextUtils.isEmpty(toPath)) {
                    changeCurrentFile(new File(toPath));
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        // 重命名文件: only a rename of the shown image is followed
        if (event == null || event.newFile == null || !event.oldFile.equals(currentFile)) return;
        changeCurrentFile(event.newFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        // 删除了当前文件
        if (event == null || CollectionUtils.isEmpty(event.files)) return;
        // File.equals compares abstract paths, so the current file counts as deleted only when the
        // event holds the same path.
        if (event.files.contains(currentFile)) {
            finish();
        }
    }

    private void initViews() {
        binding = AcImgPreviewBinding.bind(findViewById(R.id.includeLayout));

        // ==================== 事件响应 ================== //
        binding.coverImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // Each action reads currentFile at click time, not when the listener was set, so it
        // follows page changes, moves and renames.
        binding.iconImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileDetailDialog.newInstance(currentFile.getAbsolutePath())
                        .show(getSupportFragmentManager(), "FileMoreDialogFragment");
            }
        });
        updateTitle();
        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileActions.showDeleteConfirm(ImgPreviewActivity.this, currentFile, null);
            }
        });
        binding.subtitleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileActions.showRenameDialog(ImgPreviewActivity.this, currentFile, null);
            }
        });
        binding.detailText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileInfoDialog.shareFile(ImgPreviewActivity.this, currentFile);
            }
        });
        // When the bookmark observer changes the box with setChecked, this listener runs too and
        // writes that state back to BookmarkManager.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BookmarkManager.getInstance().addBookmark(currentFile, null);
                } else {
                    BookmarkManager.getInstance().removeBookmark(currentFile, null);
                }
            }
        });
        // Each page's key object is its inflated layout, so isViewFromObject is an identity test
        // and destroyItem removes that layout.
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return filePaths.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ViewGroup layout = (ViewGroup) LayoutInflater.from(ImgPreviewActivity.this)
                        .inflate(R.layout.item_image, container, false);
                ImageView imageView = layout.findViewById(R.id.imageView);

                // SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of the
                // ImageView's, which costs more memory for large images.
                Glide.with(ImgPreviewActivity.this)
                        .load(filePaths.get(position))
                        .override(Target.SIZE_ORIGINAL)
                        .into(imageView);

                // Tapping the image shows or hides the footer and action bars.
                imageView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        toggleBars();
                    }
                });

                container.addView(layout);
                return layout;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFile, the title and the checkbox in step with the page the user
                // lands on.
                currentFile = filePaths.get(position);
                updateTitle();
                checkCurrentBookmarked();
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        // Starts on currentFile's page; for a list from the intent this is the clamped position.
        int index = findCurrentIndex();
        binding.pager.setCurrentItem(index);
    }

    private void initViewModel() {
        // The factory builds BookmarkViewModel with its no-argument constructor; ViewModelProvider
        // keeps that instance for this activity across configuration changes.
        ViewModelProvider.Factory fac = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BookmarkViewModel();
            }
        };
        ViewModelProvider vmp = new ViewModelProvider(this, fac);

        bookmarkViewModel = vmp.get(BookmarkViewModel.class);
        bookmarkViewModel.getExistLiveData().observe(this, result -> {
            // Only a SUCCESS carrying a non-null Boolean changes the checkbox; loading and error
            // results leave it as it is.
            if (((Resource) result).getStatus() == Resource.SUCCESS) {
                Boolean exist = (Boolean) ((Resource) result).getData();
                if (exist != null) binding.checkBox.setChecked(exist);
            }
        });
    }

    /**
     * Returns the first index whose file equals currentFile, or 0 when none does, so a file not in
     * the list shows the first page.
     */
    public final int findCurrentIndex() {
        for (int index = 0; index < filePaths.size(); index++) {
            if (filePaths.get(index).equals(currentFile)) {
                return index;
            }
        }
        return 0;
    }

    public final void checkCurrentBookmarked() {
        // The answer comes later through the exist LiveData observed in initViewModel, not as a
        // return value.
        bookmarkViewModel.checkBookmarked(currentFile);
    }

    private void updateTitle() {
        binding.statusText.setText(currentFile.getName());
    }

    /**
     * Passes the old file, the new file and filePaths to FileActions.replaceInList before making
     * the new file current. binding is null before initViews, so the title update is skipped in
     * that case. For example, a rename from a.jpg to b.jpg makes the title read b.jpg.
     */
    public final void changeCurrentFile(File file) {
        FileActions.replaceInList(currentFile, file, filePaths);
        currentFile = file;
        if (binding == null) return;
        binding.statusText.setText(currentFile.getName());
    }

    /**
     * Flips the footer and the action bar each by its own visibility, so they switch together only
     * while both start in the same state.
     */
    public final void toggleBars() {
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
        if (binding.actionsLayout.getVisibility() == View.VISIBLE) {
            binding.actionsLayout.setVisibility(View.GONE);
        } else {
            binding.actionsLayout.setVisibility(View.VISIBLE);
        }
    }

}
