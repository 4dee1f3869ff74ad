package com.lordavia.fengzhihui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked image's Uri into a file path: a file Uri carries it, a content Uri is asked for
 * its data column; null when neither gives one.
 */
public class RealPathFromUriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file Uri needs no query, since its path is already the file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every exit, including the return inside the
        // block.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A null or empty cursor falls through to the null result.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider has no data column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
