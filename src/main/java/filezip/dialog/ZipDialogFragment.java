/*
 * Shows a dialog that lists files chosen for archiving, lets the user pick an archive format and
 * output name, and optionally enter filter text, then starts archiving through a FileZipVm. The
 * paths arrive as fragment arguments, become File objects in onViewCreated, and feed both the list
 * adapter and each archive request. The output name is shared state: the format radio group, the
 * rename dialog and the first setup all rewrite it through updateOutputName, and the confirm
 * button sends it with the format and filter type in an ArchiveOptions. Progress, success and
 * error arrive from the view model's result LiveData, which shows the spinner, opens the result
 * screen or shows an error, and dismisses the dialog.
 */
package filezip.dialog;

import app.binding.DialogFileZipBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.business.result.FileOprResultActivity;
import com.peldevio.business.zip.ing.FileZipVm;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import app.adapter.base.BaseListAdapter;
import app.archive.ArchiveUtils;
import app.files.HomeFragment;
import app.util.ExternalOpener;
import app.util.TimeUtils;
import app.zip.FileActions;
import app.zip.ZipPaths;
import ad.AdManager;
import fileops.FileUtils;
import options.ArchiveOptions;
import core.AppContext;
import flags.GlobalFlags;
import base.BaseDialogFragment;
import base.Resource;
import common.CollectionUtils;
import common.DensityUtils;
import common.ScreenUtils;
import common.ToastUtils;

public class ZipDialogFragment extends BaseDialogFragment {

    private static final String KEY_ARG_PATH_LIST = "key_arg_path_list";
    private static final String KEY_ARG_FILTER_TYPE = "key_arg_filter_type";
    /**
     * Kept only to build files; entries must be Strings because the serialized list is cast back
     * without a check.
     */
    private ArrayList<String> pathList;
    private DialogFileZipBinding binding;
    private FileZipVm viewModel;
    private OnZipListener listener;
    /**
     * Built once in onViewCreated in the same order as pathList, and passed by the same reference
     * to the adapter and to every zipFiles call.
     */
    private List<File> files;
    /**
     * Always holds a full file name with extension once setupListeners has run; null before that.
     */
    private String outputName;
    /**
     * Value 1 makes folder rows count only images; any other value counts all entries.
     */
    private int filterType;
    /**
     * Set only when a successful result arrives, from the resource's data.
     */
    private String resultPath;

    public static ZipDialogFragment newInstance(ArrayList pathList) {
        // Delegates with filter type 0, so folder rows count every entry.
        return newInstance(pathList, 0);
    }

    public static ZipDialogFragment newInstance(ArrayList pathList, int filterType) {
        Bundle bundle = new Bundle();
        // Stored as Serializable, so the list survives fragment recreation and is read back and
        // cast in onViewCreated.
        bundle.putSerializable(KEY_ARG_PATH_LIST, pathList);
        bundle.putInt(KEY_ARG_FILTER_TYPE, filterType);
        ZipDialogFragment fragment = new ZipDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ZipDialogFragment setOnZipListener(OnZipListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogFileZipBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments or an empty path list the dialog closes before any setup, so no
        // listeners, view model observer or ad load are attached.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }

        pathList = (ArrayList<String>) getArguments().getSerializable(KEY_ARG_PATH_LIST);
        if (CollectionUtils.isEmpty(pathList)) {
            dismissAllowingStateLoss();
            return;
        }
        filterType = getArguments().getInt(KEY_ARG_FILTER_TYPE, 0);

        // One File per path, with no existence check, so missing paths still get a row and are
        // passed on to archiving.
        files = new ArrayList<>();
        for (String str : pathList) {
            files.add(new File(str));
        }

        setupViewModel();
        setupListeners();
        // Starts loading an interstitial here, separately from the archive flow.
        AdManager.getInstance().loadFullScreenInterstitialAd();
    }

    private void setupListeners() {
        binding.icon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Tar and 7z turn the filter checkbox off and disable it, so the filter branch on confirm
        // cannot run for those formats; zip only re-enables it and leaves it unchecked.
        binding.sortPanelView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tar:
                    case R.id.rb_7z:
                        binding.check.setChecked(false);
                        binding.check.setEnabled(false);
                        break;
                    case R.id.rb_zip:
                        binding.check.setEnabled(true);
                        break;
                }
                // Runs for every format change so the shown name's extension follows the newly
                // checked button.
                updateOutputName();
            }
        });
        // First call, with outputName still null, builds the default name from the files and the
        // format checked at that moment.
        updateOutputName();
        binding.tvContent.setText(
                getResources().getString(R.string.dialog_zip_hint, ZipPaths.getZipRecordsDir()));
        binding.tv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The rename box starts with the current name minus its extension, so the user
                // edits only the base name.
                new InputDialog(getContext()).setTitle(AppContext.getContext().getString(R.string.rename))
                        .setDefaultInput(FileActions.getNameWithoutExtension(outputName))
                        .setNegativeText(
                                AppContext.getContext().getString(R.string.cancel).toUpperCase())
                        .setPositiveText(
                                AppContext.getContext().getString(R.string.rename).toUpperCase())
                        .setOnClickListener(new InputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(InputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(InputDialog dialog) {
                                dialog.dismiss();
                                // The selected format's extension is appended to whatever was
                                // typed, including an empty entry; updateOutputName then strips
                                // from the last dot and appends the extension again.
                                outputName =
                                        dialog.getInputContent() + ArchiveUtils.extensionForFormat(getSelectedFormat());
                                updateOutputName();
                            }
                        }).show();
            }
        });

        binding.sortingPanelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        binding.sortingPanelList.setAdapter(new BaseListAdapter<File, BaseViewHolder>(R.layout.dialog_filter_item, files) {
            @Override
            public void convert(BaseViewHolder holder, File file) {
                ImageView icon = holder.getView(R.id.icon);
                TextView name = holder.getView(R.id.name);
                TextView time = holder.getView(R.id.time);
                TextView size = holder.getView(R.id.size);
                ExternalOpener.loadThumbnail(getContext(), file, icon);
                name.setText(file.getName());
                time.setText(TimeUtils.formatDateTime(file.lastModified()));
                String sizeStr;
                if (file.isDirectory()) {
                    // Counts only the direct children of the folder, not nested ones; listFiles
                    // returns null for unreadable folders, which shows as 0.
                    if (filterType == 1) {
                        File[] listFiles = file.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                return FileUtils.isImage(pathname);
                            }
                        });
                        sizeStr = AppContext.getContext().getString(R.string.files_count,
                                String.valueOf(listFiles == null ? 0 : listFiles.length));
                    } else {
                        File[] listFiles = file.listFiles();
                        sizeStr = AppContext.getContext().getString(R.string.items_count,
                                String.valueOf(listFiles == null ? 0 : listFiles.length));
                    }
                } else {
                    // Files show their byte length formatted by FileUtils instead of a count.
                    sizeStr = FileUtils.formatSize(file.length());
                }
                size.setText(sizeStr);
            }
        });

        binding.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.filterSetEdit.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the text field's space in the layout, so the
                // dialog does not resize when toggled.
                binding.filterSetEdit.setVisibility(View.INVISIBLE);
            }
        });

        binding.tvInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The listener is told before validation, so it fires even when an empty filter
                // input stops the request below.
                if (listener != null) {
                    listener.onConfirmClicked();
                }

                // Filter text is used only when the panel is shown and the box is checked; the
                // trimmed input must not be empty, otherwise a toast appears and nothing is
                // archived.
                if (binding.sortPanel.getVisibility() == View.VISIBLE
                        && binding.check.isChecked()) {
                    String input = getInputText();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.show(R.string.not_empty);
                        return;
                    }
                    ArchiveOptions options = new ArchiveOptions();
                    options.filterText = input;
                    options.outputName = outputName;
                    options.format = getSelectedFormat();
                    options.filterType = filterType;
                    viewModel.zipFiles(files, options);
                } else {
                    ArchiveOptions options = new ArchiveOptions();
                    options.outputName = outputName;
                    options.filterType = filterType;
                    options.format = getSelectedFormat();
                    viewModel.zipFiles(files, options);
                }
            }
        });
    }

    private void setupViewModel() {
        // The factory builds FileZipVm with no arguments; since the provider is scoped to this
        // fragment, a recreated view gets the same instance and its pending result.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FileZipVm();
            }
        }).get(FileZipVm.class);
        // Registering on the view lifecycle lets the view model react to that lifecycle, and
        // observing with the same owner stops updates once the view is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getResult().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                // Status 0 only shows the spinner; 1 treats the data as the archive path, sets the
                // global change flags, dismisses and opens the result screen with that path and 1;
                // 2 hides the spinner, shows an I/O error toast and dismisses.
                case 0:
                    binding.progress.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    resultPath = resource.getData();
                    binding.progress.setVisibility(View.GONE);
                    dismissAllowingStateLoss();
                    GlobalFlags.filesChanged = true;
                    HomeFragment.sHasShown = true;
                    FileOprResultActivity.start(getActivity(), resultPath, 1);
                    break;
                case 2:
                    binding.progress.setVisibility(View.GONE);
                    ToastUtils.showText(getResources().getString(R.string.io_error));
                    dismissAllowingStateLoss();
                    break;
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogHeight() {
        // Leaves a 48 dp margin; on a 2400 px tall screen where 48 dp is 144 px, the dialog is
        // 2256 px high.
        return ScreenUtils.getScreenHeight()
                - DensityUtils.dp2px(getContext(), 48.0F);
    }

    @Override
    public int getStyleRes() {
        return R.style.Theme_PeldevioFileExplore_Dialog;
    }

    /**
     * Reads three separate buttons in order, and the first checked one wins; if none is checked
     * the result is "zip", the same as the first case.
     */
    public String getSelectedFormat() {
        if (binding.sortPanelUpdated.isChecked()) {
            return "zip";
        } else if (binding.sortPanelName.isChecked()) {
            return "7z";
        } else if (binding.sortPanelPlayCount.isChecked()) {
            return "tar";
        }
        return "zip"; // 默认返回 zip
    }

    private void updateOutputName() {
        // Guards calls made before the view is inflated, when binding is still null.
        if (binding == null) {
            return;
        }
        // For "photos.zip" after switching to 7z, the text up to the last dot, "photos", is kept
        // and the extension for "7z" is appended.
        if (TextUtils.isEmpty(outputName)) {
            outputName = ArchiveUtils.defaultArchiveName(files) + ArchiveUtils.extensionForFormat(getSelectedFormat());
        } else {
            // 替换已有名称的扩展名
            outputName = outputName.substring(0,outputName.lastIndexOf(".")) + ArchiveUtils.extensionForFormat(getSelectedFormat());
        }
        binding.tv.setText(outputName);
    }

    private String getInputText() {
        // Trimmed, so input made only of spaces counts as empty in the confirm check.
        return binding.filterSetEdit.getText().toString().trim();
    }

    /**
     * Implemented by the caller to learn that confirm was pressed; it gets no result or path.
     */
    public interface OnZipListener {
        void onConfirmClicked();
    }
}
