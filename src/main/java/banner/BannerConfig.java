package banner;

/**
 * What a page asks for when it loads its banner: the page id, which picks the banner size.
 */
public class BannerConfig {

    private final String pageId;

    /**
     * Private, so instances come only from Builder. pageId stays null if it was never set.
     */
    private BannerConfig(Builder builder) {
        this.pageId = builder.pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public static class Builder {
        private String pageId;

        public Builder pageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public BannerConfig build() {
            return new BannerConfig(this);
        }
    }
}
