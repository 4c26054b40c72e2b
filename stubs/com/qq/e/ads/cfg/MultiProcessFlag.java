// Stand-in for the Tencent GDT ad SDK (not served): the multi-process switch, which does nothing here.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    public static void setMultiProcess(boolean multiProcess) {
    }
}
