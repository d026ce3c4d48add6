package com.dralalio.app.android.utils;

import java.io.File;

/**
 * 文件下载结果映射
 */
final class FileDownloadMapper implements j.c.e_2<g.be, File> {
    /**
     * Writes the response body to savePath. Null means no response or a failed write, and a
     * partial file may be left behind.
     */
    final String savePath;

    FileDownloadMapper(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public File a(g.be response) {
        if (response != null) {
            LogUtils.debug(" server contacted and has a file");
            boolean writtenToDisk = FileUtils.writeResponseToFile(response, savePath);
            if (writtenToDisk) {
                LogUtils.debug("download was success");
                return new File(savePath);
            }
        } else {
            LogUtils.debug(" server contact failed");
        }
        return null;
    }
}
