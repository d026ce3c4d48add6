package com.dralalio.app.android.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeObserver extends ContentObserver {
    VerifyCodeListener listener;
    private ContentResolver resolver = null;


    public SmsCodeObserver(Context c, Handler handler,VerifyCodeListener l) {
        super(handler);
        resolver = c.getContentResolver();
        this.listener = l;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            Uri inbox = Uri.parse("content://sms/inbox");
            // Sorting by date descending makes the first row the newest message.
            cursor = resolver.query(inbox, new String[]{"_id", "address", "read", "body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToNext()) {
                String number = extractNumber(cursor.getString(cursor.getColumnIndex("body")));
                // A message without a run of at least four digits stays unread and is reported to
                // nobody.
                if (!TextUtils.isEmpty(number)) {
                    if (listener != null) {
                        listener.onCodeReceived(number);
                    }

                    // The message is marked read even when no listener is set.
                    ContentValues values = new ContentValues();
                    values.put("read", "1");
                    Uri messageUri = ContentUris.withAppendedId(inbox, cursor.getInt(cursor.getColumnIndex("_id")));
                    resolver.update(messageUri, values, null, null);
                }
            }
            if (cursor != null) {
                cursor.close();

            }
        } catch (Exception se) {
            // Any failure, such as a SecurityException from the query, is printed and swallowed;
            // onChange never throws.
            se.printStackTrace();
        } finally {
            // Closes the cursor when an exception skipped the normal close above.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private String extractNumber(String text) {
        // The loop keeps the last match; for example, "order 123456, code 7890" yields "7890", and
        // "12 345" yields "".
        Pattern pattern = Pattern.compile("[0-9]{4,}");
        Matcher matcher = pattern.matcher(text);
        String codeNum = "";
        while (matcher.find()) {
            codeNum = matcher.group();
        }
        return codeNum;
    }
}
