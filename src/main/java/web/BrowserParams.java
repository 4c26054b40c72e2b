package web;

import android.text.TextUtils;

/**
 * What BrowserActivity opens: the page's URL and title, whether the title bar shows and whether
 * leaving the page returns to the main screen.
 */
public class BrowserParams {
    private final String url;
    private final String title;
    private boolean showTitle = true;
    /**
     * False unless set, so leaving the page does not return to the main screen.
     */
    private boolean toMain;

    public BrowserParams(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isToMain() {
        return toMain;
    }

    /**
     * A page without a URL cannot be opened.
     */
    public boolean isInvalid() {
        // A null URL and an empty one both count as no URL.
        return TextUtils.isEmpty(url);
    }
}
