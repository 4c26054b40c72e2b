/*
 * Lets the user pick files across category tabs, or by a search overlay, and then opens a zip
 * dialog for the checked files. A ZipFileSelectViewModel loads and counts the files. LiveData
 * observers turn its results into tab counts, fragment refreshes and the compress button label.
 * Selection changes from the search list flow back through onFileCheckChanged into countChecked.
 * EventBus events for rename, delete and move keep the search results' files up to date while the
 * activity is registered, between onCreate and onDestroy.
 */
package com.peldevio.business.zip;

import com.peldevio.R;

import app.binding.SearchPagerBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import listener.OnItemChildClickListener;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.pop.scope.FileScopePop;

import fileselect.FileListFragment;
import fileselect.FileSelectCallback;
import fileselect.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ExternalOpener;

import base.BaseActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import model.FileItem;

import event.FileMoveEvent;
import event.FileRenameEvent;
import event.FilesDeleteEvent;

import filezip.dialog.ZipDialogFragment;

import ad.AdManager;

import banner.BannerHelper;

import app.util.FileListUtils;
import util.KeyboardUtils;

import common.CollectionUtils;

import app.statusbar.StatusBarUtils;

import app.adapter.base.BaseListAdapter;

import app.filebrowser.adapter.FileAdapter;

public class ZipSelectActivity extends BaseActivity implements FileSelectCallback {

    /**
     * Package-private so TabAdapter can reach the pager when a tab is checked.
     */
    SearchPagerBinding binding;
    /**
     * Indexed by FileType.getIndex() in the observers and in updateTabTitle, so the order must
     * match the type indexes.
     */
    private List<FileListFragment> fragments;
    private FileAdapter fileAdapter;
    private FragmentStatePagerAdapter pagerAdapter;
    private ZipFileSelectViewModel viewModel;
    /**
     * Passed to FileScopePop and to each load. It starts at 0 and changes only when the popup
     * reports a choice.
     */
    private int scope = 0;

    public static void start(Activity activity) {
        // A null caller is ignored, so nothing is started.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ZipSelectActivity.class));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        fragments = new ArrayList<>();
        fragments.add(FileListFragment.newInstance(FileType.ALL_DOC));
        fragments.add(FileListFragment.newInstance(FileType.IMG));
        fragments.add(FileListFragment.newInstance(FileType.VIDEO));
        fragments.add(FileListFragment.newInstance(FileType.AUDIO));
        fragments.add(FileListFragment.newInstance(FileType.OTHER));
        binding.imageView1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        binding.imageView4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup opens with the current scope. On a pick, it stores the new scope and
                // reloads both the category and image data for it.
                FileScopePop pop = new FileScopePop(ZipSelectActivity.this, scope);
                pop.setListener(new FileScopePop.FileScopePopListener() {
                    @Override
                    public void onMenuItemClick(int currentScope) {
                        scope = currentScope;
                        reloadFilesOfScope();
                    }
                });
                pop.showAsDropDown(binding.imageView4);
            }
        });
        final CommonNavigator navigator = new CommonNavigator(ZipSelectActivity.this);
        navigator.setAdapter(new TabAdapter(ZipSelectActivity.this));
        binding.indicator.setNavigator(navigator);
        // Sizes the tab bar to 26 units scaled by the font density, rounded to the nearest pixel;
        // for example, a scaledDensity of 2.0 gives 52.5, which becomes 52 px.
        binding.indicator.getLayoutParams().height = (int) (26 * getResources().getDisplayMetrics().scaledDensity + 0.5);
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the same fragment objects held in the list, so the observers can call
                // refresh on the instance the pager shows.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Parcelable saveState() {
                // Returning null means the adapter saves no page state into the pager's instance
                // state.
                return null;
            }
        };
        binding.pager.setAdapter(pagerAdapter);
        // The pager and the indicator are not linked otherwise, so swipes must be forwarded for
        // the indicator to move and to fire the tab listeners that check the boxes.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.indicator.onPageScrollStateChanged(state);
            }
        });
        // Keeps one page on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setCurrentItem(0);
        binding.imageView5.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                enterSearchMode();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ZipSelectActivity.this, RecyclerView.VERTICAL, false));
        // The search result list starts with no data. It allows checking several files at once.
        fileAdapter = new FileAdapter(null, getPageName());
        fileAdapter.setSelectable(true);
        fileAdapter.setMultiSelect(true);
        fileAdapter.setSelectListener(new FileAdapter.SelectListener() {
            @Override
            public void onSelectChanged() {
                // Every check or uncheck in the search list asks the view model to recount, which
                // in turn updates the compress button.
                onFileCheckChanged();
            }
        });
        fileAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter adapter, View view, int position) {
                // Tapping an item's child view opens that file in an outside app.
                ExternalOpener.openFileItem(ZipSelectActivity.this, fileAdapter.getData().get(position));
            }
        });
        binding.recyclerView.setAdapter(fileAdapter);

        SpriteContainer threeBounce = new ThreeBounce();
        threeBounce.setColor(getResources().getColor(R.color.theme_color));
        binding.progressBar.setIndeterminateDrawable(threeBounce);

        binding.imageView3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                exitSearchMode();
            }
        });

        binding.imageView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideClearButton();
                binding.searchInput.setText("");
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                // The query is trimmed, so typing only spaces clears the results and hides the
                // clear button. Any other edit starts a new search at once, with no delay between
                // keystrokes.
                if (TextUtils.isEmpty(query)) {
                    hideClearButton();
                    fileAdapter.setNewData(null);
                } else {
                    showClearButton();
                    search(query);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME send action, or a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The Enter key arrives as a down event and then an up event. Acting only on
                    // up, or when there is no event, keeps the keyboard hide or the toast from
                    // happening twice.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        String query = binding.searchInput.getText().toString().trim();
                        if (!query.isEmpty()) {
                            // The search already ran from the text watcher, so a non-empty query
                            // only hides the keyboard.
                            KeyboardUtils.hideKeyboard(ZipSelectActivity.this);
                        } else {
                            Toast.makeText(ZipSelectActivity.this, getResources().getString(R.string.msg_input_keyword), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returning true for both key phases stops the editor from handling Enter
                    // itself.
                    return true; // 消费事件
                }
                return false;
            }
        });

        binding.textView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Gathers checked items from every file type's list, not only the visible tab.
                Map<FileType, List<FileItem>> entries = viewModel.getEntries();
                if (entries == null) {
                    return;
                }
                List<File> filesToCompress = new ArrayList<>();
                for (Map.Entry<FileType, List<FileItem>> entry : entries.entrySet()) {
                    List<FileItem> items = entry.getValue();
                    if (CollectionUtils.isNotEmpty(items)) {
                        for (FileItem item : items) {
                            if (item.checked) {
                                // Goes through addFile, so a file that is checked in more than one
                                // list is zipped once.
                                addFile(item.file, filesToCompress);
                            }
                        }
                    }
                }
                // With nothing checked the button does nothing, and no dialog opens.
                if (CollectionUtils.isEmpty(filesToCompress)) {
                    return;
                }
                ArrayList<String> paths = FileListUtils.toPathList(filesToCompress);
                ZipDialogFragment dialogFragment = ZipDialogFragment.newInstance(paths);
                dialogFragment.show(getSupportFragmentManager(), "FileZipDialogFragment");
            }
        });
    }

    /**
     * Skips null arguments, and any file already in the list. List.contains uses File.equals,
     * which compares the paths, so two File objects for the same path count as one.
     */
    private void addFile(File file, List<File> fileList) {
        if (file == null || fileList == null) {
            return;
        }
        if (fileList.contains(file)) {
            return;
        }
        fileList.add(file);
    }

    /**
     * Both loads use the current scope. Their results come back through the category and image
     * observers set up in initViewModel.
     */
    private void reloadFilesOfScope() {
        viewModel.loadCategories(scope);
        viewModel.loadImages(scope);
    }

    /**
     * 触发搜索
     * @param query
     */
    private void search(String query) {
        // Guards against a search before initViewModel has run.
        if (viewModel == null) {
            return;
        }
        viewModel.search(query);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_pager;
    }

    @Override
    public String getPageName() {
        return "ac_zip_select";
    }

    /**
     * The same recount path serves the search list and the FileListFragment callbacks.
     */
    @Override
    public void onFileCheckChanged() {
        refreshCheckedCount();
    }

    public void refreshCheckedCount() {
        // Does nothing until the view model exists. The new count comes back through the
        // checked-count observer, not as a return value.
        if (viewModel == null) {
            return;
        }
        viewModel.countChecked();
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBanner(this, view);
    }

    @Override
    public void onFileCountChanged(FileType fileType) {
        if (fileType == null) {
            return;
        }
        int index = fileType.getIndex();
        updateTabTitle(index);
    }

    private void hideClearButton() {
        // Skips setVisibility when the button is already in the wanted state; showClearButton does
        // the same.
        if (View.INVISIBLE == binding.imageView2.getVisibility()) {
            return;
        }
        binding.imageView2.setVisibility(View.INVISIBLE);
    }

    private void showClearButton() {
        if (View.VISIBLE == binding.imageView2.getVisibility()) {
            return;
        }
        binding.imageView2.setVisibility(View.VISIBLE);
    }

    public void initViewModel() {
        // Obtained from ViewModelProvider, so the same instance is returned to this activity
        // across configuration changes. The factory builds only ZipFileSelectViewModel and casts
        // it to the requested type.
        viewModel = new ViewModelProvider(ZipSelectActivity.this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ZipFileSelectViewModel();
            }
        }).get(ZipFileSelectViewModel.class);
        // Status 0 shows the search spinner. Status 1 hides it and replaces the result list with
        // the data. Status 2 only hides it.
        viewModel.getSearchData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case 0: {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    binding.progressBar.setVisibility(View.GONE);
                    List<FileItem> list = resource.getData();
                    fileAdapter.setNewData(list);
                    break;
                }
                case 2: {
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                }
            }
        });
        viewModel.getCheckedCountData().observe(this, resource -> {
            // Only status 1 carries a count. A count of 3, for example, enables the button and
            // labels it with the compress text followed by (3).
            if (resource.getStatus() != 1) {
                return;
            }
            int count = resource.getData();
            binding.textView2.setEnabled(count > 0);
            binding.textView2.setText(getString(R.string.action_compress) + "(" + count + ")");
        });

        // On status 1 the data is the FileType that finished loading, so only that tab's label and
        // fragment are refreshed. Check counts are then recomputed because the lists changed.
        viewModel.getCategoryData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case 0: {
                    binding.progressBar2.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    binding.progressBar2.setVisibility(View.GONE);
                    FileType fileType = resource.getData();
                    int index = fileType.getIndex();
                    updateTabTitle(index);
                    FileListFragment fragment = fragments.get(index);
                    fragment.refresh();
                    onFileCheckChanged();
                    break;
                }
                case 2: {
                    binding.progressBar2.setVisibility(View.GONE);
                    break;
                }
            }
        });
        // Image results affect only the IMG tab. Statuses other than 1 are ignored, so no spinner
        // is shown for them.
        viewModel.getImageData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case 1: {
                    updateTabTitle(FileType.IMG.getIndex());
                    FileListFragment fragment = fragments.get(FileType.IMG.getIndex());
                    fragment.refresh();
                    onFileCheckChanged();
                    break;
                }
            }
        });
    }

    private void updateTabTitle(int index) {
        // Rewrites the checkbox label on an existing tab view instead of rebuilding the navigator;
        // for example, a type titled Video with 12 files becomes "Video(12)".
        final CommonNavigator navigator = (CommonNavigator) binding.indicator.getNavigator();
        FileType[] types = FileType.values();
        // Indexes past the last FileType are ignored.
        if (index >= types.length) {
            return;
        }
        FileType fileType = types[index];
        int fileCount = viewModel.getCountByType(fileType);
        CommonPagerTitleView titleView = (CommonPagerTitleView) navigator.getPagerTitleView(index);
        CheckBox checkBox = titleView.findViewById(R.id.checkbox);
        checkBox.setText(fileType.getTitle() + "(" + fileCount + ")");
    }

    @Override
    public void onBackPressed() {
        // While the search overlay is showing, Back closes it through the same handler as the
        // close button, instead of leaving the activity.
        if (View.VISIBLE == binding.maskLayout2.getVisibility()) {
            binding.imageView3.performClick();
            return;
        }
        super.onBackPressed();
    }

    private void enterSearchMode() {
        // Both mask layers are shown before the slide-in animation starts on the search bar.
        binding.maskLayout2.setVisibility(View.VISIBLE);
        binding.maskLayout1.setVisibility(View.VISIBLE);
        // 启动进入动画
        Animation animation = AnimationUtils.loadAnimation(ZipSelectActivity.this, R.anim.search_bar_enter_animation);
        binding.maskLayout2.startAnimation(animation);
        // The keyboard is requested 100 ms later through the input's message queue, so it runs
        // after the visibility changes above have been handled.
        binding.searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.searchInput);
            }
        }, 100);
    }

    private void exitSearchMode() {
        binding.maskLayout2.setVisibility(View.GONE);
        binding.maskLayout1.setVisibility(View.GONE);
        // Results are cleared, but the query text in the input stays.
        fileAdapter.setNewData(null);
        // Every tab's fragment is refreshed so each list is redrawn once search mode closes.
        for (FileListFragment fragment : fragments) {
            fragment.refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour and light mode are set before super.onCreate.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.primary), 0);
        StatusBarUtils.setLightMode(ZipSelectActivity.this);
        super.onCreate(savedInstanceState);
        // Binds to the view with id root, which must exist once super.onCreate returns.
        binding = SearchPagerBinding.bind(findViewById(R.id.root));
        // The observers are registered before initViews creates the views. This works because
        // LiveData delivers values only once the activity is started, after onCreate finishes.
        initViewModel();
        initViews();
        // The first load runs with scope 0.
        reloadFilesOfScope();
        // Registration comes after initViews, so the event handlers find fileAdapter already set.
        EventBus.getDefault().register(this);
        AdManager.getInstance().loadFullScreenInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so no events arrive after
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        BaseListAdapter adapter = fileAdapter;
        if (adapter == null) {
            return;
        }
        List<FileItem> dataList = adapter.getData();
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                FileItem item = dataList.get(i);
                if (item.isHeader || item.isFooter) {
                    continue;
                }
                if (event.oldFile.equals(item.file)) {
                    item.file = event.newFile;
                    // The adapter position is the data index plus any header views.
                    fileAdapter.notifyItemChanged(i + fileAdapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FilesDeleteEvent event) {
        BaseListAdapter adapter = fileAdapter;
        if (adapter == null) {
            return;
        }
        List<File> files = event.files;
        if (CollectionUtils.isEmpty(files)) {
            return;
        }
        List<FileItem> dataList = adapter.getData();
        if (CollectionUtils.isNotEmpty(dataList)) {
            // Loops over a copy, because remove changes the adapter's own list.
            for (FileItem item : new ArrayList<>(dataList)) {
                if (item.isHeader || item.isFooter) {
                    continue;
                }
                // Matching uses List.contains on File objects, so an item matches when its path
                // equals a deleted file's path.
                if (files.contains(item.file)) {
                    adapter.remove(item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        if (fileAdapter == null || event == null) {
            return;
        }
        Map<String, String> map = event.pathMap;
        if (map == null || map.isEmpty()) {
            return;
        }
        Set<String> keys = map.keySet();
        List<FileItem> dataList = fileAdapter.getData();
        for (String key : keys) {
            for (int i = 0; i < dataList.size(); i++) {
                FileItem item = dataList.get(i);
                // Items with no file, such as headers, are skipped.
                if (item.file == null) {
                    continue;
                }
                if (TextUtils.equals(item.file.getAbsolutePath(), key)) {
                    String newPath = map.get(key);
                    // An empty or missing new path leaves the item unchanged.
                    if (!TextUtils.isEmpty(newPath)) {
                        item.file = new File(newPath);
                        fileAdapter.notifyItemChanged(i + fileAdapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }
}
