// Stand-in for the Tencent GDT ad SDK (not served): callbacks of a splash ad.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADExposure();

    void onADDismissed();
}
