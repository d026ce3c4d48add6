package com.dralalio.app.android.utils.tinker;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.tencent.tinker.lib.service.PatchResult;

/**
 * Posted on the main thread by TinkerPatchService: tells the user whether the patch was applied.
 */
class PatchResultToast implements Runnable {
    final TinkerPatchService service;
    final PatchResult result;

    PatchResultToast(TinkerPatchService service, PatchResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(result.isSuccess ? "补丁已安装，重启后生效" : "补丁安装失败");
    }
}
