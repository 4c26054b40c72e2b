package maps;

import java.util.LinkedHashMap;
import java.util.List;

import fileselect.FileType;
import model.FileItem;

/**
 * The files of the zip picker, one list per tab type.
 */
public class FileGroupMap extends LinkedHashMap<FileType, List<FileItem>> {
}
