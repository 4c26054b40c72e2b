/*
 * Converts between plain files, bookmark rows and FileItem wrappers for list screens, and builds
 * the menus those screens show. groupFilesByDate produces one flat list in which date headers sit
 * before their files, while findFileByPath and collectCheckedFiles walk FileGroup containers and
 * their items. loadExistingFiles also deletes database bookmarks whose files are gone, so it
 * changes stored state while building its result. Dates come from TimeUtils.formatDate, so header
 * dates and getDateLabel input share the yyyy-MM-dd form.
 */
package app.util;

import android.content.Intent;
import android.text.TextUtils;

import com.peldevio.component.db.FilesDatabase;
import com.peldevio.R;

import app.storage.StorageManager;
import core.AppContext;
import bookmark.BookmarkFile;
import app.files.FileGroupUtils;
import fileops.FileUtils;
import model.FileGroup;
import common.CollectionUtils;
import menu.MenuItem;
import model.FileItem;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public abstract class FileListUtils {

	/**
	 * Side effect: a bookmark whose file no longer exists has its bookmark row deleted from the
	 * database, and it is left out of the result. Returns an empty list for a null or empty input.
	 */
	public static List loadExistingFiles(List bookmarkFiles) throws NoSuchMethodException, InvocationTargetException {
		List result = new ArrayList();
		if (!CollectionUtils.isEmpty(bookmarkFiles)) {
			// Unchecked cast: every element must be a BookmarkFile, or the loop throws
			// ClassCastException.
			for (BookmarkFile file : (List<BookmarkFile>) bookmarkFiles) {
				FileItem item = new FileItem();
				item.file = new File(file.filePath);
				if (!item.file.exists()) {
					FilesDatabase.getInstance().getDocReadRecordDao().deleteBookmark(file.filePath);
				} else {
					result.add(item);
				}
			}
		}
		return result;
	}

	public static List wrapFiles(List files) {
		// Iterates a copy, so the caller's list is not read again after this point.
		ArrayList list = new ArrayList(files);
		List result = new ArrayList();
		if (!CollectionUtils.isEmpty(list)) {
			for (File file : (List<File>) list) {
				FileItem item = new FileItem();
				item.file = file;
				result.add(item);
			}
		}
		return result;
	}

	public static boolean hasFileNameExtra(Intent intent) {
		if (intent == null) {
			return false;
		}
		// A missing extra and an empty string are both treated as absent.
		return !TextUtils.isEmpty(intent.getStringExtra("fileName"));
	}

	public static List groupFilesByDate(List files) {
		List groups = new ArrayList<>();
		if (!CollectionUtils.isEmpty(files)) {
			// The loop below only merges neighbours, so files of the same day must end up
			// adjacent; otherwise one day gets several headers.
			FileUtils.sortFiles(files);

			// Each run of files from the same day is preceded by a date header
			FileItem groupTag = null;
			for (int i = 0; i < files.size(); i++) {
				File file = (File) files.get(i);
				// Example: files modified on day A, day A, then day B yield header A, file, file,
				// header B, file.
				String dateLabel = TimeUtils.formatDate(file.lastModified());
				if (i == 0) {
					groupTag = FileGroupUtils.createDateHeader(dateLabel);
					groups.add(groupTag);
					FileItem item = FileGroupUtils.createFileItem(file);
					groups.add(item);
					continue;
				}

				if (TextUtils.equals(dateLabel, groupTag.date)) {
					FileItem item = FileGroupUtils.createFileItem(file);
					groups.add(item);
					continue;
				}

				groupTag = FileGroupUtils.createDateHeader(dateLabel);
				groups.add(groupTag);
				FileItem item = FileGroupUtils.createFileItem(file);
				groups.add(item);
			}
		}

		return groups;
	}

	/**
	 * Only today's and yesterday's dates become localized words; any other string, including one
	 * in a different format, is returned unchanged.
	 */
	public static String getDateLabel(String date) {
		if (TimeUtils.isToday(date)) {
			return AppContext.get().getString(R.string.today);
		} else if (TimeUtils.isYesterday(date)) {
			return AppContext.get().getString(R.string.yesterday);
		}
		return date;
	}

	public static int getFileIcon(File file) {
		if (file == null) {
			return R.drawable.ic_file_unknown;
		}
		// Directories are checked first, so a folder whose name looks like a document still gets
		// the folder icon.
		if (file.isDirectory()) {
			return R.drawable.ic_file_folder;
		}
		return FileUtils.iconOfName(file.getName());
	}

	public static ArrayList toPathList(List files) {
		ArrayList paths = new ArrayList();
		if (!CollectionUtils.isEmpty(files)) {
			for (File file : (List<File>) files) {
				paths.add(file.getAbsolutePath());
			}
		}
		return paths;
	}

	public static List buildSortOptions() {
		List result = new ArrayList();
		// Five options in fixed order; the type number is what tells them apart, since four of
		// them share the same icon.
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_file_folder).setTitle(AppContext.get().getString(R.string.full_name)).setType(40).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_file_folder).setTitle(AppContext.get().getString(R.string.recently_read)).setType(43).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_file_folder).setTitle(AppContext.get().getString(R.string.date_added)).setType(47).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_preference_sortby).setTitle(AppContext.get().getString(R.string.orde)).setType(41).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_file_folder).setTitle(AppContext.get().getString(R.string.local_device)).setType(103).build());
		return result;
	}

	/**
	 * Returns the first item whose absolute path equals path exactly, or null when groups is empty
	 * or nothing matches; items without a file are skipped.
	 */
	public static FileItem findFileByPath(List groups, String path) {
		if (CollectionUtils.isEmpty(groups)) {
			return null;
		}

		for (int i = 0; i < groups.size(); i++) {
			FileGroup group = (FileGroup) groups.get(i);
			if (CollectionUtils.isEmpty(group.items)) continue;
			for (FileItem item : (List<FileItem>) group.items) {
				if (item.file != null && TextUtils.equals(item.file.getAbsolutePath(), path)) {
					return item;
				}
			}
		}
		return null;
	}

	public static List buildMenuItems() {
		List result = new ArrayList();
		// Counts are read from StorageManager when the list is built, so they are a snapshot and
		// the list must be rebuilt to refresh them; the cloud entry has no count.
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_home_history).setTitle(AppContext.get().getString(R.string.go_on_reading)).setType(8).setCount(StorageManager.getInstance().getPendingCount()).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_home_favorite).setTitle(AppContext.get().getString(R.string.favorite_file_txt)).setType(14).setCount(StorageManager.getInstance().getPendingCount()).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_continue_reading).setTitle(AppContext.get().getString(R.string.error_files)).setType(11).setCount(StorageManager.getInstance().getErrorCount()).build());
		result.add(new MenuItem.Builder().setIcon(R.drawable.ic_home_cloud).setTitle(AppContext.get().getString(R.string.network_file_txt)).setType(86).build());
		return result;
	}

	public static List collectCheckedFiles(List groups) {
		List result = new ArrayList();
		if (!CollectionUtils.isEmpty(groups)) {
			for (FileGroup group : (List<FileGroup>) groups) {
				// Hidden or disabled groups are skipped whole, even if some of their items are
				// still checked.
				if (group.hidden || group.disabled) {
					continue;
				}
				List childFiles = group.items;
				if (CollectionUtils.isEmpty(childFiles)) {
					continue;
				}
				for (FileItem childFile : (List<FileItem>) childFiles) {
					if (!childFile.checked) {
						continue;
					}
					// The result holds File objects, not FileItem wrappers, in group order and
					// then item order.
					result.add(childFile.file);
				}
			}
		}
		return result;
	}
}
