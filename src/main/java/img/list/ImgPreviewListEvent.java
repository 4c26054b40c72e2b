/*
 * Carries the flat image file list that ImgListAdapter posts, sticky, on a tap outside select
 * mode.
 */
package img.list;

import java.util.ArrayList;

/**
 * 预览图片事件
 */
public class ImgPreviewListEvent {
    public ArrayList items;

    public ImgPreviewListEvent(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }
}
