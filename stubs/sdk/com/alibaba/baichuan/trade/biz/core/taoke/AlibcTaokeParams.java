// Stand-in for the Alibaba Baichuan SDK class com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

/** Affiliate (Taoke) parameters of a trade page. */
public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;
    public String adzoneid;
    public Map<String, String> extraParams;
}
