/*
 * An entry of a grouped file list that holds the files under one date or folder header. Its flags
 * decide which row type getItemType reports to a multi-type adapter.
 */
package model;

import entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of file entries shown under one header, such as the images of one day.
 */
public class FileGroup implements MultiItemEntity {
    /**
     * Row type values that getItemType returns.
     */
    public static final int TYPE_GROUP = 100;
    public static final int TYPE_AD = 101;
    public static final int TYPE_HEADER = -99;

    public List<FileItem> items = new ArrayList<>();
    public String date;
    public boolean isAd;
    public boolean isHeader;
    public boolean isFooter;
    public boolean disabled;
    public boolean hidden;
    public boolean folder;
    public String folderName;

    public FileGroup() {
    }

    public FileGroup(List<FileItem> items) {
        this.items = items;
    }

    /**
     * The default group is an ad slot with an empty item list.
     */
    public static FileGroup createDefault() {
        FileGroup group = new FileGroup();
        group.isAd = true;
        return group;
    }

    @Override
    public int getItemType() {
        // The header flag wins: a group marked both header and ad reports TYPE_HEADER.
        if (isHeader) return TYPE_HEADER;
        return isAd ? TYPE_AD : TYPE_GROUP;
    }
}
