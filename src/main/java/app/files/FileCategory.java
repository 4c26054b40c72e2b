/*
 * Models the two record folders, zip records (type 1) and unzip records (type 2). For each type it
 * gives an analytics event name, a display title and the backing directory. Any other type falls
 * back to an unknown event name and an empty title.
 */
package app.files;

import app.zip.ZipPaths;

import com.peldevio.MainApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类：压缩记录，解压记录
 */
public class FileCategory {

    /**
     * UI highlight flag; it is set in HomeFragment.restoreSelection and cleared again by
     * FileCategoryAdapter.bindCategory after one draw.
     */
    public boolean selected = false;
    public int type;

    public FileCategory(int type) {
        this.type = type;
    }

    /**
     * Returns one category per known type, zip records first, then unzip records.
     */
    public static List createAll() {
        List list = new ArrayList<>();
        list.add(new FileCategory(1));
        list.add(new FileCategory(2));
        return list;
    }

    public String getClickEventName(){
        switch (type){
            case 1:
                return "click_zip_records";
            case 2:
                return "click_unzip_records";
        }
       return "click_unknown_records";
    }

    public String getTitle() {
        String title = "";
        switch (type){
            case 1:
                title = MainApp.getInstance().getResources().getString(2131886536);
                break;
            case 2:
                title = MainApp.getInstance().getResources().getString(2131886512);
                break;
        }
        return title;
    }

    /**
     * Creates the folder when it is missing so callers can list or open it right away; the result
     * of mkdirs is not checked, so the returned File may still not exist.
     */
    public File getDirectory() {
        String path = "";
        switch (type) {
            case 1:
                // 压缩记录文件夹
                path = ZipPaths.getZipRecordsDir();
                break;
            case 2:
                // 解压记录文件夹
                path = ZipPaths.getUnzipRecordsDir();
                break;
        }
        File target = new File(path);
        if (!target.exists()) {
            target.mkdirs();
        }
        return target;
    }

}
