package fileBrowser;

/**
 * Implemented by the activity that hosts the folder pages; a FileDirFragment keeps its host under
 * this type while attached.
 */
public interface FileDirNavigator {
}
