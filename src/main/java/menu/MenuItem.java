package menu;

/**
 * An entry of the home screen's feature grids: icon, title, the feature it opens (type) and a
 * count shown beside it.
 */
public class MenuItem {
    private int icon;
    private String title;
    private int type;
    private int count;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    /**
     * Every setter writes into the same instance, so build() returns that one item each time and
     * later setter calls still change it.
     */
    public static class Builder {
        private final MenuItem item = new MenuItem();

        public Builder setIcon(int icon) {
            item.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setType(int type) {
            item.type = type;
            return this;
        }

        public Builder setCount(int count) {
            item.count = count;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }
}
