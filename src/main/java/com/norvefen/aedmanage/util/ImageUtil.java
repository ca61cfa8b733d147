/*
 * Converts between file paths, File objects, Bitmaps and JPEG bytes. Reading goes through
 * BitmapFactory, saving writes JPEG at quality 100, and compressImage re-encodes a bitmap until
 * its JPEG form is no more than 2 MB. I/O failures are printed rather than thrown, leaving a null
 * Bitmap or no written file.
 */
package com.norvefen.aedmanage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * 从路径中获取bitmap
     */
    public static Bitmap imagePathToBitmap(String imagePath) {
        Bitmap bitmap = null;
        try {
            // 解析文件
            BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(imagePath));
            // 转换成bitmap
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the file can't be opened or the stream can't be decoded as an image.
        return bitmap;
    }

    /**
     * 将bitmap保存到本地路径
     */
    public static void bitmapToLocalPath(String outputPath,Bitmap bitmap){
        try {
            BufferedOutputStream out =new BufferedOutputStream(new FileOutputStream(outputPath));
            // 100 is the top of the 0–100 JPEG quality scale; the output is JPEG whatever
            // extension outputPath has.
            bitmap.compress(Bitmap.CompressFormat.JPEG , 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 将图片压缩后转成bitmap
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩，这里100表示不压缩，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Worked: 2 * 1024 * 1024 is 2,097,152 bytes. If the quality-100 encoding is 3 MB, the
        // loop re-encodes at 80; if that comes to 1.5 MB the loop ends, with options already
        // stepped down to 70. Each further pass lowers quality by another 10.
        int options = 80;
        // 循环判断压缩后图片是否大于2M,大于继续压缩
        while (baos.toByteArray().length > 2 * 1024 * 1024) {
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 每次都减少10
            options -= 10;
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // 把ByteArrayInputStream数据生成图片
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        // Decoding gives a bitmap with the same pixel dimensions; only JPEG quality was reduced,
        // not the size in memory.
        return bitmap;
    }

    /**
     * 根据文件路径获取到bitmap
     */
    public static Bitmap filePathToBitmap(String path){
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 根据File获取path
     */
    public static String fileToPath(File sourceFile){
        return sourceFile.getPath();
    }

    /**
     * 根据path获取File
     */
    public static File pathToFile(String path){
        File sourceFile = new File(path);
        return sourceFile;
    }

    /**
     * 根据File获取bitmap
     */
    public static Bitmap fileToBitmap(File sourceFile){
        // A missing file gives null; an existing file that isn't a decodable image also gives null
        // through decodeFile.
        if(sourceFile.exists()){
           return filePathToBitmap(fileToPath(sourceFile));
        }
        return  null;
    }
}
