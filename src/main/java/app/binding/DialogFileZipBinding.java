/*
 * Binds a dialog layout rooted in a ConstraintLayout that combines a checkbox, a filter input
 * area, a sort panel of radio buttons, a sorting list and several text views. inflate builds the
 * tree and hands it to bind. bind checks every required child in a fixed order before creating the
 * binding. The first missing id stops the process and is reported by name through a
 * NullPointerException. Each view is typed by its field, so a view of the wrong class under an
 * expected id fails with ClassCastException during bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.view.LayerLinearLayout;

public final class DialogFileZipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final LinearLayout filterPanelTitle;

    @NonNull
    public final EditText filterSetEdit;

    @NonNull
    public final LayerLinearLayout filterSetLayer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout sortPanel;

    @NonNull
    public final RadioButton sortPanelName;

    @NonNull
    public final RadioButton sortPanelPlayCount;

    @NonNull
    public final RadioButton sortPanelUpdated;

    @NonNull
    public final RadioGroup sortPanelView;

    @NonNull
    public final RecyclerView sortingPanelList;

    @NonNull
    public final RelativeLayout sortingPanelView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFoot;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final LinearLayout view;

    /**
     * Stores the views exactly as given. Only bind checks that each one exists, so calling this
     * directly skips those checks.
     */
    public DialogFileZipBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
            @NonNull LinearLayout filterPanelTitle, @NonNull EditText filterSetEdit,
            @NonNull LayerLinearLayout filterSetLayer, @NonNull ImageView icon,
            @NonNull ProgressBar progress, @NonNull RelativeLayout sortPanel,
            @NonNull RadioButton sortPanelName, @NonNull RadioButton sortPanelPlayCount,
            @NonNull RadioButton sortPanelUpdated, @NonNull RadioGroup sortPanelView,
            @NonNull RecyclerView sortingPanelList, @NonNull RelativeLayout sortingPanelView,
            @NonNull TextView title, @NonNull TextView tv, @NonNull TextView tvContent,
            @NonNull TextView tvFoot, @NonNull TextView tvInfo, @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.check = check;
        this.filterPanelTitle = filterPanelTitle;
        this.filterSetEdit = filterSetEdit;
        this.filterSetLayer = filterSetLayer;
        this.icon = icon;
        this.progress = progress;
        this.sortPanel = sortPanel;
        this.sortPanelName = sortPanelName;
        this.sortPanelPlayCount = sortPanelPlayCount;
        this.sortPanelUpdated = sortPanelUpdated;
        this.sortPanelView = sortPanelView;
        this.sortingPanelList = sortingPanelList;
        this.sortingPanelView = sortingPanelView;
        this.title = title;
        this.tv = tv;
        this.tvContent = tvContent;
        this.tvFoot = tvFoot;
        this.tvInfo = tvInfo;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileZipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to generate the root's layout params. It is not
        // attached here because of the false flag.
        View root = inflater.inflate(2131558482, parent, false);
        // Attaching needs a non-null parent. A null parent with a true flag throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileZipBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on failure, it holds the id that could not be
        // resolved.
        int id;
        missingId: {
            id = 2131361928;
            // The generic result is cast to CheckBox on assignment. Any other view class under
            // this id throws ClassCastException.
            CheckBox check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = 2131361957;
            LinearLayout filterPanelTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterPanelTitle == null) {
                break missingId;
            }

            id = 2131362009;
            EditText filterSetEdit = ViewBindings.findChildViewById(rootView, id);
            if (filterSetEdit == null) {
                break missingId;
            }

            id = 2131362128;
            LayerLinearLayout filterSetLayer = ViewBindings.findChildViewById(rootView, id);
            if (filterSetLayer == null) {
                break missingId;
            }

            // PlayerControlsBinding looks up the same id value as exoPoster, also as an ImageView.
            id = 2131362140;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362288;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362307;
            RelativeLayout sortPanel = ViewBindings.findChildViewById(rootView, id);
            if (sortPanel == null) {
                break missingId;
            }

            id = 2131362312;
            // The three radio buttons are fetched as separate fields, while their group comes from
            // a later lookup. All four must be present for bind to succeed.
            RadioButton sortPanelName = ViewBindings.findChildViewById(rootView, id);
            if (sortPanelName == null) {
                break missingId;
            }

            id = 2131362318;
            RadioButton sortPanelPlayCount = ViewBindings.findChildViewById(rootView, id);
            if (sortPanelPlayCount == null) {
                break missingId;
            }

            id = 2131362319;
            RadioButton sortPanelUpdated = ViewBindings.findChildViewById(rootView, id);
            if (sortPanelUpdated == null) {
                break missingId;
            }

            id = 2131362329;
            RadioGroup sortPanelView = ViewBindings.findChildViewById(rootView, id);
            if (sortPanelView == null) {
                break missingId;
            }

            id = 2131362344;
            // FragmentFileManagerBinding looks up the same id value as a FastScrollRecyclerView.
            // Here any RecyclerView satisfies the type.
            RecyclerView sortingPanelList = ViewBindings.findChildViewById(rootView, id);
            if (sortingPanelList == null) {
                break missingId;
            }

            id = 2131362474;
            // DialogFileMoveCopyBinding resolves this id value to a ConstraintLayout. This layout
            // requires a RelativeLayout for it.
            RelativeLayout sortingPanelView = ViewBindings.findChildViewById(rootView, id);
            if (sortingPanelView == null) {
                break missingId;
            }

            id = 2131362523;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362531;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = 2131362532;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The same id value is stats5 in DialogAppEnterTipBinding and actionText in
            // DialogFileMoveCopyBinding.
            id = 2131362550;
            TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
            if (tvFoot == null) {
                break missingId;
            }

            id = 2131362562;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = 2131362603;
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs only when none of the lookups above broke out of the block. The root must be a
            // ConstraintLayout for the cast to pass.
            return new DialogFileZipBinding((ConstraintLayout) rootView, check, filterPanelTitle,
                    filterSetEdit, filterSetLayer, icon, progress, sortPanel, sortPanelName,
                    sortPanelPlayCount, sortPanelUpdated, sortPanelView, sortingPanelList,
                    sortingPanelView, title, tv, tvContent, tvFoot, tvInfo, view);
        }
        // Builds a readable message from the first missing id. All earlier lookups succeeded if
        // control reaches this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
