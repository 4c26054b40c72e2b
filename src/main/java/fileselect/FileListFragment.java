package fileselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;
import com.peldevio.business.zip.ZipFileSelectViewModel;

import java.util.List;

import app.filebrowser.adapter.FileAdapter;
import model.FileItem;

/**
 * One tab of the zip picker: the files of one FileType, each with a checkbox. The rows are the
 * FileItems held by the activity's ZipFileSelectViewModel, so a check here is seen there.
 */
public class FileListFragment extends Fragment {

    private static final String KEY_FILE_TYPE = "key_file_type";

    private FileType fileType;
    private FileAdapter adapter;
    private ZipFileSelectViewModel viewModel;

    /**
     * Only the index goes into the arguments, so the type survives fragment re-creation.
     */
    public static FileListFragment newInstance(FileType fileType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FILE_TYPE, fileType.getIndex());
        FileListFragment fragment = new FileListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // fromIndex returns null for an unknown index, but newInstance always stores a valid one.
        fileType = FileType.fromIndex(requireArguments().getInt(KEY_FILE_TYPE));
        // Scoped to the activity, so all tabs share one view model and the same FileItem objects.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ZipFileSelectViewModel();
            }
        }).get(ZipFileSelectViewModel.class);
        // A bare RecyclerView is the whole view, and no layout is inflated.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Starts with no data, which refresh fills in.
        adapter = new FileAdapter(null, "ac_zip_select");
        adapter.setSelectable(true);
        adapter.setMultiSelect(true);
        adapter.setSelectListener(this::notifyCheckChanged);
        // A tap on a row toggles its check, as a tap on the checkbox does.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only the row's content view toggles; clicks on other child views are ignored.
            if (view.getId() != R.id.content) {
                return;
            }
            FileItem item = adapter.getData().get(position);
            item.checked = !item.checked;
            // position is an index into the data, and adding the header count turns it into the
            // RecyclerView position.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            notifyCheckChanged();
        });
        recyclerView.setAdapter(adapter);
        refresh();
        return recyclerView;
    }

    /**
     * Shows the current list of this type from the view model; does nothing before the view is
     * made.
     */
    public void refresh() {
        // The activity may call this before the view exists.
        if (adapter == null) {
            return;
        }
        List<FileItem> items = viewModel.getEntries().get(fileType);
        adapter.setList(items);
        // The count is reported after setList, so the host sees the new list.
        if (getActivity() instanceof FileSelectCallback) {
            ((FileSelectCallback) getActivity()).onFileCountChanged(fileType);
        }
    }

    private void notifyCheckChanged() {
        if (getActivity() instanceof FileSelectCallback) {
            ((FileSelectCallback) getActivity()).onFileCheckChanged();
        }
    }
}
