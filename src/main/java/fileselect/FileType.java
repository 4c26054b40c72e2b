package fileselect;

import com.peldevio.R;

import core.AppContext;

/**
 * The five tabs of the file picker of the zip screen, in tab order.
 */
public enum FileType {
    /**
     * fromIndex matches on this index, not on the ordinal, and it is what saved fragment arguments
     * hold, so renumbering breaks fragments restored with the old values.
     */
    ALL_DOC(0, R.string.file_type_doc),
    IMG(1, R.string.file_type_img),
    VIDEO(2, R.string.file_type_video),
    AUDIO(3, R.string.file_type_audio),
    OTHER(4, R.string.file_type_other);

    private final int index;
    private final int titleRes;

    FileType(int index, int titleRes) {
        this.index = index;
        this.titleRes = titleRes;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Read from the resources on each call, not stored.
     */
    public String getTitle() {
        return AppContext.getContext().getString(titleRes);
    }

    /**
     * Null for an index outside 0..4.
     */
    public static FileType fromIndex(int index) {
        for (FileType type : values()) {
            if (type.index == index) {
                return type;
            }
        }
        return null;
    }
}
