/*
 * Holds app-wide helpers: a fixed build channel with checks against each known channel name, a
 * multi-line device and build report, the privacy-consent flag kept in shared preferences, and a
 * store launcher. The channel checks and the report read the same CHANNEL constant, and the
 * consent getter and setter share one preference key.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.peldevio.R;

import core.AppContext;
import config.Constants;
import common.ScreenUtils;
import prefs.PrefsUtils;

public abstract class AppUtils {

	// Channel this build was packaged for
	private static final String CHANNEL = "common";

	private static final String DEFAULT = "common";
	private static final String XIAOMI = "xiaomi";
	private static final String HUAWEI = "huawei";
	private static final String YINGYONGBAO = "yingyongbao";
	private static final String OPPO = "oppo";
	private static final String VIVO = "vivo";

	/**
	 * Read once when the class loads, so later changes to the number of available processors are
	 * not reflected.
	 */
	public static final int processorCount = Runtime.getRuntime().availableProcessors();

	/**
	 * Builds labelled entries separated by single newlines, after two leading newlines; the
	 * version text is a fixed literal rather than read from the installed package.
	 */
	public static String buildDeviceInfo() {
		StringBuilder builder = new StringBuilder();
		builder.append("\n\n");
		builder.append("应用名称：").append(getAppName());
		builder.append("\n");
		builder.append("版本号: V2.0.105.CM");
		builder.append("\n");
		builder.append("设备: ").append(ScreenUtils.getDeviceName());
		builder.append("\n");
		builder.append("分辨率: ").append(ScreenUtils.getResolution());
		builder.append("\n");
		builder.append("语言: ").append(ScreenUtils.getLanguage());
		builder.append("\n");
		builder.append("渠道：").append(getChannel());
		builder.append("\n");
		builder.append("系统版本: ").append(Build.VERSION.RELEASE).append("(SDK ").append(Build.VERSION.SDK_INT).append(")");
		return builder.toString();
	}


	public static boolean isDefaultChannel() {
		return TextUtils.equals(CHANNEL, DEFAULT);
	}

	public static boolean isXiaomiChannel() {
		return TextUtils.equals(CHANNEL, XIAOMI);
	}

	public static boolean isHuaweiChannel() {
		return TextUtils.equals(CHANNEL, HUAWEI);
	}
	
	public static boolean isYingyongbaoChannel() {
		return TextUtils.equals(CHANNEL, YINGYONGBAO);
	}

	public static boolean isOppoChannel() {
		return TextUtils.equals(CHANNEL, OPPO);
	}

	public static boolean isVivoChannel() {
		return TextUtils.equals(CHANNEL, VIVO);
	}

	public static String getChannel() {
		return CHANNEL;
	}

	public static String getAppName() {
		return AppContext.get().getString(R.string.app_name);
	}

	public static boolean isPrivacyAgreed() {
		// Defaults to false, so consent counts as absent until setPrivacyAgreed has written the
		// same "enter_agree" key in the Constants.SP_NAME file.
		return PrefsUtils.getBoolean(Constants.SP_NAME, "enter_agree", false);
	}

	/**
	 * Records the user's consent to the privacy agreement, read back by isPrivacyAgreed.
	 */
	public static void setPrivacyAgreed() {
		PrefsUtils.put(Constants.SP_NAME, "enter_agree", true);
	}

	public static void openMarket(Context context, String pkg) {
		// The market: scheme is only handled if a store app is installed.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
		// FLAG_ACTIVITY_NEW_TASK is what lets this start from a non-Activity context such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException exception) {
			// Reached only when no app handles the market: URI; opens the same package's details
			// page over http, which a browser can show.
			Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
			fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(fallback);
		}
	}
}
