/*
 * The settings tab fragment. It wires each row of its view binding to an action (feedback mail,
 * privacy policy, user agreement, sharing, the app market) and shows the installed version name.
 */
package secondtab;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.R;

import app.binding.FragmentMainSettingBinding;
import app.util.AppUtils;
import app.zip.FileInfoDialog;
import base.BaseFragment;
import nav.Navigator;

/**
 * The settings tab: feedback, privacy policy, user agreement, sharing the app, updates and the version.
 */
public class SecondTabFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentMainSettingBinding binding;

    @Override
    public String getPageName() {
        // The page name this fragment reports to BaseFragment.
        return "fm_main_setting";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentMainSettingBinding.bind(inflater.inflate(R.layout.fragment_main_setting, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() may be null here, and Navigator ignores a null activity.
        binding.thirdRipple.setOnClickListener(v -> Navigator.openPrivacyPolicy(getActivity()));
        binding.fifthRipple.setOnClickListener(v -> Navigator.openUserAgreement(getActivity()));
        binding.fourthRipple.setOnClickListener(v -> FileInfoDialog.shareText(getActivity()));
        binding.sixthRipple.setOnClickListener(v -> AppUtils.openMarket(requireContext(), requireContext().getPackageName()));
        // Feedback is sent as plain text that holds the device info, through a chooser titled with
        // the feedback string.
        binding.firstRipple.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, AppUtils.buildDeviceInfo()), getString(R.string.setting_feedback))));
        try {
            // Reads the version name of this app's own package from the package manager.
            String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            binding.valueText.setText(getString(R.string.setting_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version label is shown with an empty version.
            binding.valueText.setText(getString(R.string.setting_version, ""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets its views be collected while the fragment itself lives on, for
        // example in the back stack.
        binding = null;
    }
}
