/*
 * Maps a downloaded response body to a saved file: it writes the body to savePath through
 * FileUtils.writeResponseToFile and returns that File, or null when the body is null or the write
 * fails.
 */
package com.dralalio.app.android.utils;

import java.io.File;

/**
 * 文件下载结果映射
 */
final class FileDownloadMapper implements rx.functions.Func1<okhttp3.ResponseBody, File> {
    final String savePath;

    FileDownloadMapper(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public File call(okhttp3.ResponseBody response) {
        if (response != null) {
            LogUtil.debug(" server contacted and has a file");
            boolean writtenToDisk = FileUtils.writeResponseToFile(response, savePath);
            if (writtenToDisk) {
                LogUtil.debug("download was success");
                return new File(savePath);
            }
        } else {
            LogUtil.debug(" server contact failed");
        }
        return null;
    }
}
