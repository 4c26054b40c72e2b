/*
 * Checks and requests broad storage access, choosing the mechanism by API level: all-files access
 * from level R (30), the WRITE_EXTERNAL_STORAGE runtime permission from level M (23), and none
 * below that. requestStorageAccess returns true only for a grant already held; a new grant arrives
 * later through the activity's result callbacks under requestCode.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.peldevio.ad.AppOpenManager;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.R;

import core.AppContext;
import androidx.core.content.ContextCompat;

public abstract class StoragePermissions {

	public static boolean hasStorageAccess() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return ContextCompat.checkSelfPermission(AppContext.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		}
		return true;
	}

	public static boolean requestStorageAccess(int requestCode, Activity activity, boolean requestPermission) {
		if (activity == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (Environment.isExternalStorageManager()) {
				return true;
			}
			// Raised before leaving for the system settings screen, so code that reads
			// skipNextResume sees it when the app returns.
			AppOpenManager.skipNextResume = true;
			try {
				Intent intent = new Intent();
				// The package URI opens the toggle for this app; if starting the screen throws,
				// the error is logged and false is returned.
				intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
				Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
				intent.setData(uri);
				activity.startActivityForResult(intent, requestCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// With requestPermission false this only checks, so callers can test access
				// without showing the system prompt.
				if (requestPermission) {
					AppOpenManager.skipNextResume = true;
					activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
				}
				return false;
			}
		}
		return true;
	}

	public static void showStorageRationale(final Activity activity, final int requestCode) {
		if (activity == null) {
			return;
		}

		new ConfirmDialog(activity)
				.setTitle(activity.getResources().getString(R.string.dialog_title_storage_permisson))
				.setMessage(activity.getResources().getString(R.string.dialog_content_need_storage_permission))
				.setNegativeText(activity.getResources().getString(R.string.cancel))
				.setPositiveText(activity.getResources().getString(R.string.dialog_btn_go_export))
				.setOnClickListener(new ConfirmDialog.onBtnClickListener() {
					@Override
					public void onNegativeClick(ConfirmDialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onPositiveClick(ConfirmDialog dialog) {
						dialog.dismiss();
						// Passes true so the positive button always reaches the system prompt or
						// settings screen.
						StoragePermissions.requestStorageAccess(requestCode, activity, true);
					}
				}).show();
	}
}
