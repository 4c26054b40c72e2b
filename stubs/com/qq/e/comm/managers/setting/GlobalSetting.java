// Stand-in for the Tencent GDT ad SDK (not served): global settings, accepted and ignored.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setChannel(int channel) {
    }

    public static void setExtraUserData(Map<String, String> extraUserData) {
    }
}
