/*
 * Shows actions and details for one file path passed in through the fragment arguments.
 * onViewCreated reads the path, or dismisses the dialog if there is none. It then builds both view
 * models, wires the buttons in setupViews, asks whether the file is bookmarked and registers for
 * move events. The mutable file field is the shared target: the rename callback and
 * onFileMoveEvent replace it and redraw the header, and click handlers read it only when tapped.
 * Which buttons are visible is decided once, in setupViews, from the file's type and whether it is
 * a default storage directory.
 */
package file.detail;

import app.binding.DialogFileMoreBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevio.business.doc.bookmark.BookmarkViewModel;
import com.peldevio.business.doc.dir.FileDirActivity;
import com.peldevio.business.reader.text.TextReaderActivity;
import com.peldevio.utils.print.PrintVm;
import com.peldevio.view.DraggableContainer;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import bookmark.BookmarkManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.UnzipDialogs;
import app.util.ExternalOpener;
import app.util.TimeUtils;

import app.zip.FileActions;
import app.zip.FileCallback;
import app.zip.FileConsumer;
import app.zip.FileInfoDialog;

import app.storage.StorageManager;

import fileops.FileUtils;

import event.FileMoveEvent;

import filezip.dialog.ZipDialogFragment;

import base.BaseDialogFragment;
import base.Resource;

import printing.PrintUtils;

// 文件详情对话框
public class FileDetailDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView. refreshFileInfo and updateFile do nothing while it is null.
     */
    public DialogFileMoreBinding binding;
    /**
     * The current target. It can be swapped after setup, so listeners must read this field at
     * click time rather than capture a copy.
     */
    public File file;
    /**
     * Both view models are created in initViewModels, scoped to this fragment, and observed with
     * the view lifecycle owner.
     */
    public BookmarkViewModel bookmarkVm;
    public PrintVm printVm;

    /**
     * Runs once from onViewCreated after file is set. Visibility chosen here is not recomputed
     * when the file is later renamed or moved.
     */
    private void setupViews() {
        binding.containerView.setDragListener(new DraggableContainer.DragListener() {
            @Override
            public void onPageDismiss() {
                // The state-loss variant lets the swipe close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
        refreshFileInfo();
        binding.positionText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Navigation is offered only for paths in the app directory, the same test
                // refreshFileInfo uses to show the trailing icon.
                if (FileActions.isPathInAppDir(file.getAbsolutePath())) {
                    FileDirActivity.startAtTarget(getActivity(), file.getParent(), file.getAbsolutePath());
                }
            }
        });
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Guards against a toggle that arrives before onViewCreated has assigned file.
                if (file == null) return;
                // setChecked fires this listener whenever the value changes, so the bookmark
                // observer's setChecked calls in initViewModels also reach this code, not only
                // user taps.
                if (isChecked) {
                    BookmarkManager.getInstance().addBookmark(file, null);
                } else {
                    BookmarkManager.getInstance().removeBookmark(file, null);
                }
            }
        });
        binding.moreText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileActions.showRenameDialog(getContext(), file, new FileConsumer() {
                    @Override
                    public void onFile(File newFile) {
                        // Only newFile is kept. It becomes the current target and the header is
                        // redrawn.
                        updateFile(file, newFile);
                    }
                });
            }
        });
        // Only regular files get the share action. Directories and missing paths hide it.
        if (file.isFile()) {
            binding.tagText.setVisibility(View.VISIBLE);
        } else {
            binding.tagText.setVisibility(View.GONE);
        }
        binding.tagText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is dismissed first, so the share chooser is started with the context
                // taken just before detachment.
                dismiss();
                FileInfoDialog.shareFile(getContext(), file);
            }
        });


        // File.equals compares path names, so this matches only when the default directory is
        // listed in the same path form as file.
        if (StorageManager.getInstance().getDefaultDirs().contains(file)) {
            // 默认目录下不允许部分操作
            binding.artistText.setVisibility(View.GONE);
            binding.lyricText.setVisibility(View.GONE);
            binding.moreText.setVisibility(View.GONE);
        } else {
            binding.artistText.setVisibility(View.VISIBLE);
            binding.lyricText.setVisibility(View.VISIBLE);
            binding.moreText.setVisibility(View.VISIBLE);
        }
        binding.artistText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog closes only once the delete callback reports the file.
                FileActions.showDeleteConfirm(getContext(), file, new FileCallback() {
                    @Override
                    public void onFile(File file) {
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
        binding.lyricText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Mode 0 (move) here and mode 1 (copy) below go to the same dialog. Each passes a
                // one-element list holding this path.
                FileActions.showMoveDialog(getChildFragmentManager(), 0, FileActions.toExistingFiles(new ArrayList<String>() {{
                    add(file.getAbsolutePath());
                }}));
            }
        });
        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Uses the child fragment manager, so the move and copy dialogs belong to this
                // dialog.
                FileActions.showMoveDialog(getChildFragmentManager(), 1, FileActions.toExistingFiles(new ArrayList<String>() {{
                    add(file.getAbsolutePath());
                }}));
            }
        });
        // Archives show the unzip action (countText) and hide the compress action (sizeText).
        // Other files hide unzip and attach compress to sizeText.
        if (FileUtils.isArchive(file)) {
            binding.sizeText.setVisibility(View.GONE);
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    UnzipDialogs.confirmUnzipWithListener(getContext(), file, new DialogClickListener() {
                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onPositiveClick() {
                            dismissAllowingStateLoss();
                        }
                    });
                }
            });
        } else {
            binding.countText.setVisibility(View.GONE);
            binding.sizeText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ArrayList<String> array = new ArrayList<>();
                    array.add(file.getAbsolutePath());
                    ZipDialogFragment.newInstance(array)
                            .setOnZipListener(new ZipDialogFragment.OnZipListener() {
                                @Override
                                public void onConfirmClicked() {
                                    dismissAllowingStateLoss();
                                }
                            })
                            .show(getParentFragmentManager(), "FileZipDialogFragment");
                }
            });
        }
        if (FileUtils.isPdf(file) || FileUtils.isImage(file) || FileUtils.isHtml(file)) {
            binding.prevText.setVisibility(View.VISIBLE);
            // 打印文档
            binding.prevText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The type is checked again at tap time in a fixed order: PDF, then image,
                    // then HTML.
                    if (FileUtils.isPdf(file)) {
                        PrintUtils.printPdf(getActivity(), file.getAbsolutePath());
                    } else if (FileUtils.isImage(file)) {
                        PrintUtils.printImage(getActivity(), file.getAbsolutePath());
                    } else if (FileUtils.isHtml(file)) {
                        // HTML printing is asynchronous. The result reaches the printVm observer
                        // in initViewModels, which prints the returned WebView.
                        printVm.printUrl(getActivity(), file.getAbsolutePath());
                    }
                }
            });
        } else {
            binding.prevText.setVisibility(View.GONE);
        }
        if (FileUtils.isHtml(file) || FileUtils.isMarkdown(file)) {
            binding.nextText.setVisibility(View.VISIBLE);
            // 用文本阅读器打开
            binding.nextText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    TextReaderActivity.startReader(getActivity(), file.getAbsolutePath());
                }
            });
        } else {
            binding.nextText.setVisibility(View.GONE);
        }
        // Opening with another app is offered for anything that is not a directory.
        if (file.isDirectory()) {
            binding.dateText.setVisibility(View.GONE);
        } else {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    FileActions.openFile(getActivity(), file);
                }
            });
        }

    }

    /**
     * Each factory builds its view model with a no-argument constructor, and ViewModelProvider
     * keeps one instance per fragment.
     */
    private void initViewModels() {
        bookmarkVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BookmarkViewModel();
            }
        }).get(BookmarkViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(bookmarkVm);
        printVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PrintVm();
            }
        }).get(PrintVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(printVm);
        // LOADING is ignored here. SUCCESS carries a Boolean that is unboxed into the checkbox,
        // and ERROR shows the file as not bookmarked.
        bookmarkVm.getExistLiveData().observe(getViewLifecycleOwner(), (Observer<Resource>) result -> {
            switch (result.getStatus()) {
                case Resource.SUCCESS: {
                    // 成功
                    boolean bookmarked = (boolean) result.getData();
                    binding.checkBox.setChecked(bookmarked);
                    break;
                }
                case Resource.ERROR: {
                    // 失败
                    binding.checkBox.setChecked(false);
                    break;
                }
            }
        });
        // The progress bar shows between LOADING and either SUCCESS or ERROR. Only SUCCESS goes on
        // to print.
        printVm.getResult().observe(getViewLifecycleOwner(), result -> {
            switch (result.getStatus()) {
                case Resource.LOADING: {
                    // 加载中
                    binding.progress.setVisibility(View.VISIBLE);
                    break;
                }
                case Resource.SUCCESS: {
                    // 成功
                    binding.progress.setVisibility(View.GONE);
                    // For SUCCESS the data must be a WebView, or this cast fails.
                    WebView webView = (WebView) result.getData();
                    PrintUtils.printWebView(getActivity(), webView);
                    break;
                }
                case Resource.ERROR: {
                    // 失败
                    binding.progress.setVisibility(View.GONE);
                    break;
                }
            }
        });
    }

    /**
     * A null or empty path is accepted here. onViewCreated then closes the dialog before any setup
     * runs.
     */
    public static FileDetailDialog newInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("args_key_file_path", filePath);
        FileDetailDialog fragment = new FileDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The returned root becomes the dialog's content view.
        binding = DialogFileMoreBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The empty default sends a missing key down the same dismiss path as an empty value.
        String path = getArguments().getString("args_key_file_path", "");
        if (TextUtils.isEmpty(path)) {
            dismissAllowingStateLoss();
            return;
        }
        file = new File(path);
        // The order matters. checkBookmarked below needs bookmarkVm, which exists only after
        // initViewModels, and its answer arrives through the observer that sets the checkbox.
        initViewModels();
        setupViews();
        bookmarkVm.checkBookmarked(file);

        // Registered last, after the early returns above. onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    private void refreshFileInfo() {
        if (binding == null) return;
        String absolutePath = file.getAbsolutePath();
        ExternalOpener.loadThumbnail(getContext(), file, binding.cover);
        binding.durationText.setText(file.getName());
        // Builds the subtitle as the formatted modification time, three spaces, then the formatted
        // size.
        binding.albumText.setText(TimeUtils.formatDateTime(file.lastModified()) + "   " + FileUtils.formatSize(file.length()));
        binding.positionText.setText(absolutePath);
        if (FileActions.isPathInAppDir(absolutePath)) {
            // The trailing icon marks the path as tappable. Other paths clear every compound
            // drawable.
            binding.positionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231020, 0);
        } else {
            binding.positionText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Replaces the target and redraws the header only. Button visibility and listeners from
     * setupViews stay as they were.
     */
    public final void updateFile(File file, File newFile) {
        if (binding == null) {
            return;
        }
        this.file = newFile;
        refreshFileInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(FileMoveEvent event) {
        // Delivered on the main thread, so the field swap and view updates below are safe to do
        // directly.
        if (event == null) return;
        Map<String, String> pathMap = event.pathMap;
        if (pathMap == null || pathMap.isEmpty()) return;
        // The loop looks for the key equal to the current absolute path and stops at the first
        // usable match. For example, with the map {"/a/x.txt" -> "/b/x.txt"} and file /a/x.txt,
        // file becomes /b/x.txt and the header is redrawn.
        for (String source : pathMap.keySet()) {
            if (!TextUtils.equals(source, file.getAbsolutePath())) {
                continue;
            }
            String newPath = pathMap.get(source);
            // An empty or null destination is skipped, so the current file is kept.
            if (TextUtils.isEmpty(newPath)) {
                continue;
            }
            this.file = new File(newPath);
            refreshFileInfo();
            break;
        }
    }
}
