/*
 * Shows confirmation dialogs before unzipping a file and before asking for storage access.
 * confirmUnzip is the listener-free form of confirmUnzipWithListener, whose positive button
 * reports to the optional listener and then opens the unzip screen.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.peldevio.business.reader.zip.UnzipActivity;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.dialog.DialogClickListener;
import com.peldevio.R;

import java.io.File;

import ad.AdManager;
import core.AppContext;

public abstract class UnzipDialogs {

	public static void confirmUnzip(Context context, File file) {
		confirmUnzipWithListener(context, file, null);
	}

	public static void showPermissionRationale(final Activity activity, final int requestCode) {
		if (activity == null) {
			return;
		}

		// Texts come from the application context's resources, while the dialog itself is built on
		// the activity.
		Resources resources = AppContext.get().getResources();
		new ConfirmDialog(activity)
				.setTitle(resources.getString(R.string.dialog_title_storage_permisson))
				.setMessage(resources.getString(R.string.dialog_content_need_storage_permission))
				.setNegativeText(resources.getString(R.string.cancel))
				.setPositiveText(resources.getString(R.string.dialog_btn_go_export))
				.setOnClickListener(new ConfirmDialog.onBtnClickListener() {
					@Override
					public void onNegativeClick(ConfirmDialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onPositiveClick(ConfirmDialog dialog) {
						dialog.dismiss();
						// Same action as StoragePermissions.showStorageRationale: dismiss, then
						// request access with the prompt enabled.
						StoragePermissions.requestStorageAccess(requestCode, activity, true);
					}
				}).show();
	}

	public static void confirmUnzipWithListener(final Context context, final File file, final DialogClickListener listener) {
		// Either null makes this a no-op, with no dialog and no ad load.
		if (context == null || file == null) {
			return;
		}

		Resources resources = AppContext.get().getResources();
		new ConfirmDialog(context)
				.setTitle(resources.getString(R.string.hint))
				.setMessage(resources.getString(R.string.unzip_dialog_tip, file.getName()))
				.setNegativeText(resources.getString(R.string.cancel))
				.setPositiveText(resources.getString(R.string.confirm))
				.setOnClickListener(new ConfirmDialog.onBtnClickListener() {
					@Override
					public void onNegativeClick(ConfirmDialog dialog) {
						dialog.dismiss();
						if (listener != null) {
							listener.onNegativeClick();
						}
					}

					@Override
					public void onPositiveClick(ConfirmDialog dialog) {
						dialog.dismiss();
						if (listener != null) {
							listener.onPositiveClick();
						}
						// Runs after the listener and whether or not one was given; cancelling
						// never reaches it.
						UnzipActivity.start(context, file);
					}
				}).show();
		// Starts loading an interstitial while the dialog is showing, whatever the user later
		// chooses.
		AdManager.getInstance().loadFullScreenInterstitialAd();
	}
}
