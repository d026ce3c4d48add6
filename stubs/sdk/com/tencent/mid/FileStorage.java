// Stand-in for the storage the first commit's copy of the Tencent MID (device id) SDK calls under the
// name com.tencent.mid.FileStorage (the SDK's shared-storage file store).
package com.tencent.mid;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Keeps the device id record in a file in the app's files folder. */
final class FileStorage extends MidStorage {
    private static final String FILE = ".mid";

    FileStorage(Context context) {
        super(context);
    }

    private File file() {
        return new File(context.getFilesDir(), FILE);
    }

    @Override
    protected boolean isSupported() {
        return context.getFilesDir() != null;
    }

    @Override
    protected String readMid() {
        File file = file();
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void writeMid(String text) {
        try (FileOutputStream out = new FileOutputStream(file())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Not stored; the other storages still hold the record.
        }
    }
}
