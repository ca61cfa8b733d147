/*
 * Starts camera capture, video recording, gallery picking and square cropping through activity
 * results, and turns the content or document URIs that come back into file-system paths, sizes and
 * video metadata. A photo is written to a file in a "picture" folder inside the cache directory
 * that getDir chooses, and is exposed through a FileProvider URI. The static pictureFileName
 * carries that file's name from takePhoto to getPicFilePath, so takePhoto must run first. Each
 * launch uses its own request code, which the calling activity matches in onActivityResult. Path
 * resolution falls back from parsing document ids to the MediaStore DATA column, and
 * getPathFromUri finally copies the content into the cache directory.
 */
package com.norvefen.aedmanage.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description：选择图片兼容工具类
 */
public class PictureSelectorUtil {
    /**
     * Name of the photo file in the picture folder. takePhoto(Activity, String) sets it and
     * getPicFilePath reads it; being static, it holds only the most recent capture's name.
     */
    public static String pictureFileName;

    /**
     * REQUEST_VIDEO_CAPTURE tags the recorder result from startVideoCapture, and
     * REQUEST_PERMISSIONS tags the camera and microphone request from checkAndRequestPermissions.
     */
    public static final int REQUEST_VIDEO_CAPTURE = 101;
    public static final int REQUEST_PERMISSIONS = 102;

    /**
     * Request code that takePhoto(Activity, String) uses for the camera result.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 22;
    /** The cropper's result comes back to onActivityResult under this code. */
    public static final int REQUEST_CODE_CROP_IMAGE = 203;

    /**
     * Picks the unit from the integer part of log base 1024, then prints the scaled value with at
     * most one decimal and default-locale grouping. For example, 1536 gives log1024 ≈ 1.06, so
     * group 1 and 1536/1024 = 1.5, printed as "1.5 KB"; 1023 stays in group 0 as "1,023 B" in a
     * comma-grouping locale. Zero and negative sizes return "0 B" before the logarithm, which is
     * undefined for them.
     */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }



    /**
     * Returns the DATA path column of the first row matching selection, or null when the query
     * yields no cursor or no rows. The finally block closes the cursor on every path, including
     * when getColumnIndexOrThrow throws because the provider lacks that column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        String column = MediaStore.Images.ImageColumns.DATA;
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs, null
            );
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }



    /**
     * Reads the size from the provider's SIZE column first. When the query gives no row, it falls
     * back to the length of the file at the path from getPathFromUri; for some content URIs that
     * means copying the content into the cache directory first. Returns 0 when neither source
     * gives a size.
     */
    public static long getFileSize(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Video.Media.SIZE}, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            long size = cursor.getLong(0);
            cursor.close();
            return size;
        }

        // 查询不到大小时按文件路径读取
        String path = getPathFromUri(context, uri);
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                return file.length();
            }
        }

        return 0;
    }

    /**
     * 检查并申请视频录制所需权限，已全部授权时直接开始录制
     */
    public static void checkAndRequestPermissions(Activity activity) {
        // As soon as any one permission is missing, asks for both at once and returns without
        // starting the recording. The answer then arrives in the activity's
        // onRequestPermissionsResult under REQUEST_PERMISSIONS.
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };

        // 检查是否需要申请权限
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }

        // 直接启动录制
        startVideoCapture(activity);
    }

    /**
     * Does nothing when the file is null or absent, so the caller gets no crop result in that
     * case.
     */
    public static void cropImage(Activity activity, File file) {
        if(file != null && file.exists()) {
            cropImageUri(activity, Uri.fromFile(file));
        }
    }

    /**
     * The crop frame keeps a fixed aspect ratio and shows guidelines, and RESIZE_INSIDE scales the
     * output down to fit inside 501 by 501 pixels while keeping its proportions. The contract only
     * builds the intent; the launch itself goes through startActivityForResult rather than an
     * activity result launcher.
     */
    public static void cropImageUri(Activity activity, Uri sourceUri) {
        CropImageOptions options = new CropImageOptions();
        options.fixAspectRatio = true;
        options.guidelines = CropImageView.Guidelines.ON;
        options.outputRequestWidth = 501;
        options.outputRequestHeight = 501;
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        activity.startActivityForResult(new CropImageContract().createIntent(activity, new CropImageContractOptions(sourceUri, options)),
                REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * File URIs map straight to their path. Content URIs resolve in one of two ways: document URIs
     * by parsing the document id, and any other content URI through the DATA column, or, if that
     * query throws or returns no row, by copying the stream into the cache directory. A null URI
     * or any other scheme gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }

        if ("content".equals(uri.getScheme())) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id has the form type:relative path. For example, "primary:DCIM/a.jpg"
                // gives type "primary" and split[1] "DCIM/a.jpg", which resolves to the external
                // storage root plus "/DCIM/a.jpg".
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    // 主存储设备
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if ("home".equalsIgnoreCase(type)) {
                    // 处理 documents 目录
                    return Environment.getExternalStorageDirectory() + "/documents/" + split[1];
                } else {
                    // 处理外部存储（SD卡、OTG等）
                    for (File file : context.getExternalFilesDirs(null)) {
                        // Any other type is treated as a volume id. The app's external files
                        // directory on that volume contains the id, and everything before
                        // "/Android" is the volume root. For example,
                        // "/storage/ABCD-1234/Android/data/pkg/files" with the id
                        // "ABCD-1234:Music/x.mp3" gives "/storage/ABCD-1234/Music/x.mp3".
                        String path = file.getAbsolutePath();
                        if (path.contains(type)) {
                            int endIndex = path.indexOf("/Android");
                            return new StringBuilder(path.substring(0, endIndex))
                                    .append("/")
                                    .append(split[1])
                                    .toString();
                        }
                    }
                    // 无法识别的存储设备
                    return null;
                }
            } else {
                String[] projection = {MediaStore.Images.Media.DATA};
                try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // A row whose DATA value is null returns null here without trying the
                        // copy.
                        return cursor.getString(columnIndex);
                    }
                } catch (Exception e) {
                    // 查询失败时改为复制到缓存目录
                }
                // 将文件复制到应用的缓存目录并返回路径
                String cachePath = null;
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // 创建临时文件
                    String fileName = "temp_" + System.currentTimeMillis() + ".mp4";
                    // The cache copy is named temp_ plus the current milliseconds with an .mp4
                    // suffix, so each call writes a new file in the app's internal cache
                    // directory.
                    File cacheFile = new File(context.getCacheDir(), fileName);
                    // 读取 Content URI 数据
                    inputStream = context.getContentResolver().openInputStream(uri);
                    // 写入临时文件
                    outputStream = new FileOutputStream(cacheFile);
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream. Any
                    // exception leaves cachePath null, so the method then returns null.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    // 临时文件路径
                    cachePath = cacheFile.getAbsolutePath();
                } catch (Exception e) {
                    // 复制失败时返回 null
                } finally {
                    // 关闭流
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return cachePath;
            }
        }

        return null;
    }

    /**
     * Opens the video with MediaMetadataRetriever, then reads duration, width, height, rotation,
     * size and MIME type into a formatted text. From Android 10 (Q) on it reads the content URI
     * directly; before that it uses a resolved file path. A missing metadata key counts as 0, and
     * any failure while opening or parsing ends the method quietly. The finally block releases the
     * retriever either way.
     */
    public static void getVideoInfo(Context context, Uri contentUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 处理 content URI
                retriever.setDataSource(context, contentUri);
            } else {
                // 处理 file URI
                String path = getPathFromUri(context, contentUri);
                // Below Q the path may be a cache copy that getPathFromUri made.
                retriever.setDataSource(path);
            }

            // 提取基本参数
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // METADATA_KEY_DURATION is in milliseconds, and the later integer division by 1000
            // truncates, so 61999 ms shows as 61 seconds.
            long duration = durationStr != null ? Long.parseLong(durationStr) : 0;

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int width = widthStr != null ? Integer.parseInt(widthStr) : 0;

            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int height = heightStr != null ? Integer.parseInt(heightStr) : 0;

            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotation = rotationStr != null ? Integer.parseInt(rotationStr) : 0;

            // 获取文件大小和MIME类型
            long fileSize = getFileSize(context, contentUri);
            String mimeType = context.getContentResolver().getType(contentUri);

            // 格式化信息
            String info = String.format(Locale.getDefault(),
                    "视频信息:\n" +
                            "时长: %d秒\n" +
                            "分辨率: %dx%d\n" +
                            "旋转角度: %d度\n" +
                            "大小: %s\n" +
                            "MIME类型: %s",
                    duration / 1000, width, height, rotation,
                    formatFileSize(fileSize), mimeType);

        } catch (Exception e) {
            // 无法解析时忽略
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the external cache directory when external storage is readable and neither read-only
     * nor unmounted; otherwise it uses the internal cache directory. It then appends dir and
     * creates that folder. Returns the existing or created path, or "" when mkdirs fails.
     */
    public static String getDir(Context context, String dir) {
        StringBuilder builder = new StringBuilder();
        String path = "";
        boolean sdCardEnable = android.os.Environment.getExternalStorageDirectory().canRead();
        // True when storage is mounted read-only, which sends the method to the internal cache.
        boolean sdCardWriteEnable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean sdCardRemoved = Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);
        if (sdCardEnable && !sdCardWriteEnable && !sdCardRemoved) {
            File cacheFile = context.getExternalCacheDir();

            if (cacheFile != null) {
                path = cacheFile.getAbsolutePath();
            }
        } else {
            File cacheFile = context.getCacheDir();
            if (cacheFile != null) {
                path = cacheFile.getAbsolutePath();
            }
        }
        builder.append(path).append(File.separator).append(dir);
        return mkdirsIfNotExist(builder.toString());
    }

    /**
     * @param providerName 拼接在包名之后的 authority 后缀，如 fileprovider
     */
    @Nullable
    public static Uri getFileUri(Context context, String folder, String fileName, String providerName) {
        // Joins folder and fileName into one file and hands it to the File overload.
        return getFileUri(context, new File(folder, fileName), providerName);
    }

    /**
     * @param providerName 拼接在包名之后的 authority 后缀，如 fileprovider
     */
    @Nullable
    public static Uri getFileUri(Context context, File file, String providerName) {
        // The authority is the package name plus "." plus providerName, and it must match a
        // FileProvider the app declares. FileProvider.getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + "." + providerName, file);
    }

    /**
     * Rebuilds the path that takePhoto wrote to from the static pictureFileName, creating the
     * picture folder again if needed. If called before any takePhoto, the null name makes the File
     * constructor throw NullPointerException.
     */
    @Nullable
    public static File getPicFilePath(Activity activity) {
        File cameraFilePath = null;

        cameraFilePath = new File(getDir(activity, "picture"), pictureFileName);

        return cameraFilePath;
    }

    /**
     * EXTRA_OUTPUT tells the camera app to write the full-size image to uri instead of returning a
     * thumbnail in the result.
     */
    public static Intent getImageCapture(Context context, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.resolveActivity(context.getPackageManager());
        return intent;
    }

    public static void pickFromGallery(Activity activity) {
        Intent intent;
        // From Android 13, ACTION_PICK_IMAGES opens the system photo picker. Older versions
        // use GET_CONTENT limited to JPEG and PNG, wrapped in a chooser. The result comes back
        // with request code CMD_LIBRARY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            String[] MIME_TYPES = new String[]{"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
            intent = Intent.createChooser(intent, "Select from album");
        }
        activity.startActivityForResult(intent, CMD_LIBRARY);
    }

    /**
     * Maps a picked image URI to a file path according to its provider. It handles
     * external-storage documents on the primary volume, download documents given as "raw:" paths
     * or numeric ids, and media documents by type and _id. Other content URIs go through the DATA
     * column, and file URIs map directly. Non-primary volumes and unknown document providers fall
     * through to null.
     */
    public static String resolveImageUriToActual(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // 外部存储文档
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // 下载目录文档
                String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) {
                    // Drops the four-character "raw:" prefix, leaving the absolute path carried in
                    // the id.
                    return id.substring(4);
                }
                // Only a numeric download document id can be looked up here; other ids return null.
                if (!id.matches("\\d+")) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 媒体库文档
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // For example, "image:42" selects the images collection and looks up the row whose
                // _id is 42.
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Stores fileName in pictureFileName and removes any earlier file of that name from the
     * picture folder. It then launches the camera under REQUEST_CODE_TAKE_PHOTO with a
     * FileProvider URI on the "fileprovider" authority suffix, so the photo is found at
     * getPicFilePath once the camera returns.
     */
    public static void takePhoto(Activity activity, String fileName) {
        pictureFileName = fileName;

        File picFile = new File(getDir(activity, "picture"), pictureFileName);
        if (picFile.exists()) {
            picFile.delete();
        }
        Uri uri = getFileUri(activity, getDir(activity, "picture"), pictureFileName, "fileprovider");
        PictureSelectorUtil.takePhoto(activity, REQUEST_CODE_TAKE_PHOTO, uri);
    }

    /**
     * Launches the capture intent under the caller's request code, and returns true when it was
     * started.
     */
    public static boolean takePhoto(Activity activity, int requestCode, Uri uri) {
        Intent intent = getImageCapture(activity, uri);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Request codes for camera and library picks; pickFromGallery starts its picker under
     * CMD_LIBRARY.
     */
    public static final int CMD_CAMERA = 0;
    public static final int CMD_LIBRARY = 1;

    /**
     * Returns dst unchanged when something already exists there or when mkdirs creates it along
     * with any missing parents. Returns "" when creation fails, and getDir passes that result
     * straight on.
     */
    @NonNull
    public static String mkdirsIfNotExist(@NonNull String dst) {
        File file = new File(dst);
        if (file.exists()) {
            return dst;
        } else {
            if (file.mkdirs()) {
                return dst;
            }
        }
        return "";
    }

    /**
     * Returns without doing anything when no app handles ACTION_VIDEO_CAPTURE. Otherwise it
     * creates a target file named VID_ plus a yyyyMMdd_HHmmss timestamp and .mp4, wraps it in a
     * FileProvider URI under the package name plus ".fileprovider", and starts recording under
     * REQUEST_VIDEO_CAPTURE.
     */
    public static void startVideoCapture(Activity activity) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (takeVideoIntent.resolveActivity(activity.getPackageManager()) == null){
            // 无可用的Activity
            return;
        }

        // 创建视频文件
        File file = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "VID_" + timeStamp + ".mp4";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 使用MediaStore创建文件
            ContentValues values = new ContentValues();
            // From Android 10 the file is registered in MediaStore under Movies/aed_config, and
            // the row's DATA column supplies its file path.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES+"/aed_config");

            Uri collection = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // If the insert returns null, file stays null and the method ends at the null check
            // below.
            if (collection != null) {
                String[] projection;
                projection = new String[]{MediaStore.Images.Media.DATA};
                Cursor cursor = activity.getContentResolver().query(collection, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    file = new File(cursor.getString(columnIndex));
                    cursor.close();
                } else {
                    file = new File(collection.getPath());
                }
            }
        } else {
            // 使用外部存储
            File moviesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (!moviesDir.exists()) {
                moviesDir.mkdirs();
            }
            // Before Android 10 the file goes in the app's own Movies directory, which is created
            // if missing.
            file = new File(moviesDir, fileName);
        }

        if (file == null) return;

        // 创建FileProvider的URI
        Uri photoURI = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider",
                file);

        // 设置录制参数
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        // 设置视频质量（0-1，1为最高）
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置录制时长限制（秒）
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 授予其他应用读写该 URI 的权限
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            // 查询系统相机应用，并交由其处理录制
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
            // Pins the video intent to the package that answers ACTION_IMAGE_CAPTURE; when there
            // is no such package, setPackage(null) leaves the intent unrestricted.
            takeVideoIntent.setPackage(info != null ? info.activityInfo.packageName : null);
        }

        activity.startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
    }

}
