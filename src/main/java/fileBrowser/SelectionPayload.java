package fileBrowser;

/**
 * 选择器payload
 */
public class SelectionPayload {
}
