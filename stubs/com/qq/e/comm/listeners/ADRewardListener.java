// Stand-in for the Tencent GDT ad SDK (not served): told when a full-screen ad earns its reward.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
