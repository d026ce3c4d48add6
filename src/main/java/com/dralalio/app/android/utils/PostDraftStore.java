/*
 * Stores one PostDraftModel as a Java-serialized file at directory plus fileName and reads it
 * back. save and load are synchronized on the store instance, so a read never overlaps a write
 * made through the same object. Read and write errors are printed and swallowed, so callers only
 * ever see a null draft or a save that did not happen. clear deletes the whole directory, not just
 * the file.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.PostDraftModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PostDraftStore<T extends Serializable> {
    private final String directory;
    private final String filePath;
    private final String fileName;

    public PostDraftStore(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
        // Plain concatenation, so directory must end with a separator, as
        // PostDragPaths.postDragPath does: ".../postDrag/" plus "x" gives ".../postDrag/x".
        this.filePath = this.directory + this.fileName;
    }

    public synchronized void save(PostDraftModel postDraftModel) {
        // A null draft is ignored rather than clearing the stored one.
        if (postDraftModel != null) {
            writeToFile(postDraftModel);
        }
    }

    public synchronized PostDraftModel load() {
        return readFromFile();
    }

    private void writeToFile(PostDraftModel postDraftModel) {
        // 文件夹不存在的话，就创建它
        if (!new File(directory).exists()) {
            // mkdirs also creates missing parents; its result is not checked, so a failure shows
            // up as FileNotFoundException when the stream is opened.
            new File(directory).mkdirs();
        }

        FileOutputStream outputStream = null;
        try {
            // FileOutputStream truncates, so each save replaces the previous draft.
            outputStream = new FileOutputStream(filePath);
            ObjectOutputStream objectOutput = new ObjectOutputStream(outputStream);
            objectOutput.writeObject(postDraftModel);
            // Closing the object stream flushes its buffered data to the file; closeQuietly in
            // finally covers the path where writing threw first.
            objectOutput.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ImageUtils.closeQuietly(outputStream);
        }

    }

    private PostDraftModel readFromFile() {
        PostDraftModel postDraftModel = null;
        FileInputStream inputStream = null;

        try {
            File file = new File(filePath);
            // No file means nothing has been saved yet; null is returned without logging.
            if (!file.exists()) {
                return null;
            }

            inputStream = new FileInputStream(filePath);
            ObjectInputStream objectInput = new ObjectInputStream(inputStream);

            // On IOException or ClassNotFoundException postDraftModel stays null, so null is
            // returned.
            postDraftModel = (PostDraftModel) objectInput.readObject();

            objectInput.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            ImageUtils.closeQuietly(inputStream);
        }

        return postDraftModel;
    }

    public void clear() {
        // Deletes the whole directory, so any other files stored in it are removed too.
        FileUtils.deleteDirectory(this.directory);
    }
}
