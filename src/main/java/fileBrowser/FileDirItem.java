/*
 * Holds only a display name, and FileDirAdapter finds items by instance identity.
 */
package fileBrowser;

/**
 * 路径导航项
 */
public class FileDirItem {
    public String name;
}
