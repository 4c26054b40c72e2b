/*
 * Computes a banner's pixel size from its ad unit id, set through a Builder that carries only that
 * id. Width is the screen width, less 44dp for the main home page unit. Height is the width
 * divided by 5.5, or by 5 for that unit.
 */
package banner;

import app.ads.AdFrequencyLimiter;

import core.AppContext;

import common.DensityUtils;
import common.ScreenUtils;

public class BannerSize {

    public String unitId;

    public BannerSize(BannerSize.Builder builder) {
        unitId = Builder.getUnitId(builder);
    }

    public int getHeight() {
        float factor = 5.5f;
        if (AdFrequencyLimiter.isMainHomePage(unitId)) {
            factor = 5f;
        }
        // E.g. a 1080px screen gives 1080/5.5 = 196 for other units; for the home unit at density
        // 3, 44dp = 132px, so (1080-132)/5 = 189.6 rounds to 190.
        return Math.round(getWidth() / factor);
    }

    public int getWidth() {
        int w = ScreenUtils.getScreenWidth();
        if (AdFrequencyLimiter.isMainHomePage(unitId)) {
            w = w - DensityUtils.dpToPx(AppContext.get(), 44.0F);
        }
        return w;
    }

    public static class Builder {
        public String unitId;

        public static String getUnitId(Builder builder) {
            return builder.unitId;
        }

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public BannerSize build() {
            return new BannerSize(this);
        }

    }

}
