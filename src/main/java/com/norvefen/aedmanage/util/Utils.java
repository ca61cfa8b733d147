/*
 * Copies images and videos chosen in the system picker into the app cache and wraps them as
 * LocalMedia objects for the PictureSelector library; it can also open a preview of a stored file.
 * The picker intent built here offers both images and videos. Its result Intent goes to
 * intentToLocalMedia, which collects every returned Uri and passes each one to uriToLocalMedia.
 * That method copies the content into a system_picker folder under the cache directory, so each
 * LocalMedia it returns points at a local file path and not at the content Uri.
 */
package com.norvefen.aedmanage.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.EncoderBuilder;
import unnamed.MultiFacade;

public class Utils {

    /**
     * Request code a caller can pair with the picker intent below; nothing in this class reads it.
     */
    public static final int REQUEST_CODE_SYSTEM_MEDIA_PICKER = 23041;

    public static Intent createSystemMediaPickerIntent(int maxSelectNum) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return Intent.createChooser(intent, null);
    }

    public static String getResourceStr(int id) {
        return com.blankj.utilcode.util.Utils.getApp().getResources().getString(id);
    }

    /**
     * Returns an empty list, never null, when context or data is missing. ClipData is read first;
     * getData() is used only when there is no ClipData, and null item Uris are dropped.
     */
    public static ArrayList<LocalMedia> intentToLocalMedia(Context context, Intent data, int maxSelectNum) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (context == null || data == null) {
            return result;
        }

        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            int count = data.getClipData().getItemCount();
            for (int i = 0; i < count; i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        // A limit of zero or less means no limit, so maxSelectNum 0 with 3 uris gives 3. The limit
        // counts only successful conversions, so a Uri that fails to copy does not use up a slot.
        int finalMaxSelectNum = maxSelectNum > 0 ? maxSelectNum : uris.size();
        for (int i = 0; i < uris.size() && result.size() < finalMaxSelectNum; i++) {
            LocalMedia localMedia = uriToLocalMedia(context, uris.get(i));
            if (localMedia != null) {
                result.add(localMedia);
            }
        }
        return result;
    }

    public static void previewMedia(Activity activity, String filePath) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(filePath);
        // The MIME type is guessed from the end of the path alone: a path ending in mp4 is
        // previewed as MP4, and anything else as JPEG.
        localMedia.setMimeType(filePath.endsWith("mp4") ? PictureMimeType.ofMP4() : PictureMimeType.ofJPEG());
        ArrayList<LocalMedia> arrayList = new ArrayList<>();
        arrayList.add(localMedia);
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new MultiFacade(19))
                .startActivityPreview(0, false, arrayList);
    }

    public static LocalMedia uriToLocalMedia(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }

        // A provider that reports no type is treated as JPEG, and that type also decides the
        // fallback extension below.
        String mimeType = context.getContentResolver().getType(uri);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }

        String displayName = null;
        Cursor cursor = null;
        try {
            // Only the display name is queried. Any failure leaves it null, which leads to a
            // generated name, and the cursor is closed in every case.
            cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    displayName = cursor.getString(nameIndex);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (displayName != null) {
            // Strips any directory part from the provider's name and drops . and .., so the copy
            // is created directly inside the output folder.
            displayName = new File(displayName).getName();
            if (".".equals(displayName) || "..".equals(displayName)) {
                displayName = null;
            }
        }

        // The extension comes from the platform MIME map; when the map has none, video types use
        // mp4 and all others use jpg. A name without a dot gets the extension added, so photo with
        // image/png becomes photo.png. When there is no name, media_ plus the current millis plus
        // the extension is used.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (TextUtils.isEmpty(extension)) {
            extension = mimeType != null && mimeType.startsWith("video/") ? "mp4" : "jpg";
        }
        if (TextUtils.isEmpty(displayName)) {
            displayName = "media_" + System.currentTimeMillis() + "." + extension;
        } else if (!displayName.contains(".")) {
            displayName = EncoderBuilder.concat(displayName, ".", extension);
        }

        File outputDir = new File(context.getCacheDir(), "system_picker");
        String path = null;
        if (outputDir.exists() || outputDir.mkdirs()) {
            File outputFile = new File(outputDir, displayName);
            // Existing files are never overwritten: if photo.png exists, 1_photo.png is tried,
            // then 2_photo.png, and so on.
            int suffix = 1;
            while (outputFile.exists()) {
                outputFile = new File(outputDir, suffix++ + "_" + displayName);
            }
            // path stays null if the provider returns no stream or the copy throws, and the method
            // then returns null.
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                if (inputStream != null) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = inputStream.read(buffer)) >= 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                    path = outputFile.getAbsolutePath();
                }
            } catch (Exception ignored) {
            }
        }

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Both the path and the real path point at the copied file, and the MIME type from the
        // resolver is set on the result.
        LocalMedia localMedia = LocalMedia.generateLocalMedia(context, path);
        localMedia.setMimeType(mimeType);
        localMedia.setRealPath(path);
        localMedia.setPath(path);
        return localMedia;
    }
}
