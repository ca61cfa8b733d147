/*
 * Packs files into timestamped zip archives and extracts zip archives, including
 * password-protected ones, into a target folder. Archiving uses java.util.zip: compressFilesToZip
 * writes one archive from a list of files, and zipFolder groups a folder's top-level files by a
 * running 50 MB size before calling it. Extraction uses zip4j and checks each entry's canonical
 * path against the target folder through isInsideDir before writing it. Checked exceptions raised
 * while archiving are rethrown unchanged through sneakyThrow.
 */
package com.norvefen.aedmanage.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import unnamed.EncoderBuilder;

public class ZipManager {

    private final static String TAG = "ZipManager";

    /**
     * 将文件列表压缩到指定文件
     * @param outputFileName 压缩文件输出目录路径
     * @param fileList       需要压缩文件列表
     * @return 压缩文件,null表示文件列表为空
     */
    public static File compressFilesToZip(String outputFileName, ArrayList fileList) {
        File fileZip = null;
        String strZipName = "";
        // outputFileName is treated as a name prefix, not as a folder: the archive name is built
        // from it, the text AED_Helper, a yyyyMMddHHmmss timestamp and .zip.
        try {
            //创建生成的压缩文件
            strZipName = EncoderBuilder.builder(outputFileName, "AED_Helper").
                    append(DateUtil.formatCustomPattern("yyyyMMddHHmmss", new Date())).
                    append(".zip").toString();
            // An empty list creates no file and returns null.
            if (fileList.size() > 0) {
                ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(strZipName)));
                out.setMethod(ZipOutputStream.DEFLATED);
                byte[] buffer = new byte[2048];
                for (int i = 0; i < fileList.size(); i++) {
                    // Every element must be a File. Missing files are skipped, and each entry is
                    // named by the file name alone, so the archive has no folders.
                    File file = (File) fileList.get(i);
                    if (file.exists()) {
                        FileInputStream fi = new FileInputStream(file);
                        BufferedInputStream origin = new BufferedInputStream(fi, buffer.length);
                        out.putNextEntry(new ZipEntry(((File) fileList.get(i)).getName()));
                        int count;
                        while ((count = origin.read(buffer, 0, buffer.length)) != -1) {
                            out.write(buffer, 0, count);
                        }
                        origin.close();
                    }
                }
                // Closing the stream finishes writing the archive, so the File is created only
                // after this.
                out.close();
                fileZip = new File(strZipName);
            }
        } catch (Exception e) {
            // 异常不做处理，原样抛出
            throw sneakyThrow(e);
        }
        return fileZip;
    }

    /**
     * 解压压缩zip文件
     * @param fileZip      需要进行解压的zipFile
     * @param decompressionPath 解压后的路径
     * @param deleteZipFile     解压成功后是否删除压缩文件
     * @return 解压成功的子文件集合，返回null表示失败
     */
    public static List<File> uncompressZip(File fileZip, String decompressionPath, String pwd, boolean deleteZipFile) {
        //空文件不进行解压
        if (fileZip == null || !fileZip.exists()) {
            Logger.i(TAG, "fileZip does not exist");
            return null;
        }
        //解压路径为空不进行解压
        if (TextUtils.isEmpty(decompressionPath)) {
            Logger.i(TAG, "decompression path is null");
            return null;
        }
        //解压后的文件路径
        File dFile = new File(decompressionPath);
        try {

            // The validity check runs before the target folder is created, and a ZipException
            // thrown here is caught below and becomes a null return. pwd is read only when the
            // archive is encrypted, and it must then be non-null.
            ZipFile zipFile = new ZipFile(fileZip);

            //判断压缩文件是否正常
            if(!zipFile.isValidZipFile()){

                throw new ZipException("zipfile is illegal or damaged");
            }

            //创建解压后目录，如果目录不存在则创建目录。
            if (!dFile.exists()) {
                // mkdir creates only the last folder level, so the parent of decompressionPath
                // must already exist.
                dFile.mkdir();
            }

            // 判断是否已加密，是 则进行密码处理
            if (zipFile.isEncrypted()) {

                //设置解压密码
                zipFile.setPassword(pwd.toCharArray());

            }


            // 获取解压文件列表
            List<FileHeader> fileHeaders = zipFile.getFileHeaders();

            //条目文件列表
            List<File> in = new ArrayList<>();

            /**
             * 解压文件
             */
            if (fileHeaders != null && fileHeaders.size() > 0) {

                // Only file entries are extracted and returned; directory entries are skipped.
                for (FileHeader h : fileHeaders) {

                    //目录不处理
                    if (h.isDirectory()) {

                        continue;

                    }

                    // 加入文件集合
                    //文件新路径
                    File newFile = new File(decompressionPath, h.getFileName());
                    //条目路径必须位于解压目录内
                    if (!isInsideDir(dFile, newFile)) {
                        // A name such as ../x resolves outside dFile, and the whole call then ends
                        // with null; files already extracted stay on disk.
                        throw new ZipException("zip entry is outside the target directory: " + h.getFileName());
                    }
                    //如果存在删除文件
                    if (newFile.exists()) {
                        // An existing file at the target path is deleted first so that extraction
                        // replaces it.
                        newFile.delete();
                    }
                    //将文件解压到新路径
                    zipFile.extractFile(h, decompressionPath);
                    //文件条目
                    in.add(newFile);
                }
                Logger.i(TAG, "uncompressZip success");

                //如果解压成功，删除压缩文件
                if(deleteZipFile){
                    fileZip.delete();
                }

                return in;
            }
        } catch (ZipException e) {

            Logger.e(TAG, "uncompressZip fail ",  e);
        }
        // Reached when the archive has no entries or a ZipException was caught.
        return null;
    }

    /**
     * 每个压缩包的总大小控制在50M
     */
    public static List<com.norvefen.aedmanage.data.model.local.ZipFile> zipFolder(String sourcePath, String outputPath) throws IOException {
        File dest = new File(outputPath);
        File directory = new File(sourcePath);
        // Archives are placed next to outputPath and named after the source folder: sourcePath
        // /a/logs and outputPath /b/out.zip give the prefix /b/logs, which compressFilesToZip then
        // extends.
        String baseName = dest.getParent() + File.separator + directory.getName();
        // Only direct children are listed; a missing or empty folder gives an empty result.
        File[] files = directory.listFiles();
        List<File> fileList = files == null || files.length == 0 ? Collections.emptyList() : Arrays.asList(files);
        List<com.norvefen.aedmanage.data.model.local.ZipFile> zipFiles = new ArrayList<>();
        ArrayList<File> fileArrayList = new ArrayList<>();
        long temp = 0;
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                File file = fileList.get(i);
                if (file.exists()) {
                    temp += file.length();
                    //50M
                    if (temp > 50 * 1024 * 1024) {
                        if (fileArrayList.size() > 0) {
                            File fileZip = compressFilesToZip(baseName, fileArrayList);
                            if (fileZip != null && fileZip.exists()) {
                                zipFiles.add(new com.norvefen.aedmanage.data.model.local.ZipFile(fileZip, fileArrayList));
                                break;
                            } else {
                                fileArrayList.clear();
                                temp = file.length();
                            }
                        }
                    }
                    fileArrayList.add(file);
                    // When the last file is reached, the batch gathered so far is archived.
                    if (i == fileList.size() - 1 && fileArrayList.size() > 0) {
                        File fileZip = compressFilesToZip(baseName, fileArrayList);
                        if (fileZip != null && fileZip.exists()) {
                            zipFiles.add(new com.norvefen.aedmanage.data.model.local.ZipFile(fileZip, fileArrayList));
                            break;
                        }
                    }
                }
            }
        }

        return zipFiles;
    }

    /**
     * Adding the separator means /data/out2 is not counted as inside /data/out, and the folder
     * itself also fails the check. Any IOException while resolving the paths counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The unchecked cast to T erases to Throwable, so the original exception is thrown as it is.
     * The RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
