package com.norvefen.aedmanage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommonUtil {

    public static boolean isEmail(String email){
        if(TextUtils.isEmpty(email)){
            return false;
        }

        //校验是否包含@
        if(!email.contains("@")){
            return false;
        }

        //校验文字长度
        if(email.length()>50){
            return false;
        }

        //邮箱不能以.结尾
        if(email.endsWith(".")){
            return false;
        }

        //不能包含..
        if(email.contains("..")){
            return false;
        }

        String pattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        return Pattern.matches(pattern, email);
    }

    public static boolean isMobile(String mobile){
        return !TextUtils.isEmpty(mobile);
    }

    // 固定密码校验规则为：不少于8位，不少于1个字母
    public static boolean checkPassword(String password){
        String pattern = "^(?=.*[a-zA-Z]).{8,}$";
        return Pattern.matches(pattern, password);
    }

    public static boolean isLoginVerify(String verify){
        return !TextUtils.isEmpty(verify) && verify.length() == 5;
    }

    public static String desensitizationMobile(String mobile){
        if(isMobile(mobile)){
            StringBuilder builder = new StringBuilder(mobile.substring(0, 3));
            builder.append("****");
            builder.append(mobile.substring(7));
            mobile = builder.toString();
        }
        return mobile;
    }

    public static String desensitizationEmail(String email){
        if(TextUtils.isEmpty(email) || !email.contains("@")){
            return email;
        }
        String[] split = email.split("@");
        String before = split[0];
        String after = email.substring(before.length());
        if(before.length()<=2){
            return before + after;
        }
        int end = before.length()-2;
        StringBuilder builder = new StringBuilder(before.substring(0, 1));
        for (int i = 0; i < end; i++) {
            builder.append("*");
        }
        builder.append(before.substring(before.length()-1));
        before = builder.toString();
        return before + after;
    }

    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getDecimal(float temp, int digit){
        if(temp > 0){
            try {
                temp = new BigDecimal(String.valueOf(temp))
                        .setScale(digit,BigDecimal.ROUND_HALF_UP).floatValue();
            } catch (Exception exception){
                exception.printStackTrace();
                temp = 0f;
            }
        }else {
            temp = 0f;
        }
        return temp;
    }

    public static Bitmap createQRCode(String qrcodeString,int width,int height) {
        try {
            if (!TextUtils.isEmpty(qrcodeString) && width>0 && height>0){
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hst.put(EncodeHintType.ERROR_CORRECTION, "H");
                hst.put(EncodeHintType.MARGIN, "0");
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix matrix = writer.encode(qrcodeString, BarcodeFormat.QR_CODE, width, height, hst);
                int[]pixels=new int[width*height];
                for(int y=0;y<height;y++){
                    for(int x=0;x<width;x++){
                        if(matrix.get(x, y)){
                            pixels[y*width+x]=0xff000000;
                        }else{
                            pixels[y*width+x]=0xffffffff;
                        }
                    }
                }
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bmp.setPixels(pixels, 0, width, 0, 0, width, height);

                return bmp;
            }
        } catch (WriterException e) {
        }
        return null;
    }

    public static String getPrivacyUrl(Context context){
        return "https://cms.example/cmsfront/?from=groupmessage#/article?UID=7fe9fe6453654c3a9ad4114f482df1fa";
    }

    public static String getAgreementUrl(Context context){
        return "https://cms.example/cmsfront/?from=groupmessage#/article?UID=3c78a8c33d7a4e529387aa28665e264c";
    }
    /**
     * 字符串转换unicode
     */
    public static String stringToHex(String string) {
        StringBuilder unicode = new StringBuilder();
        //将字符串转换成字符数组
        char[] chars = string.toCharArray();
        for (char aChar : chars) {
            unicode.append(Integer.toHexString(aChar));
        }
        return unicode.toString();
    }
    /**
     * 重新定义字符串
     * 在第一个空字符处截断，并去除首尾空白
     * @param rawString 读取到的原始字符串
     * @return 清理后的规范字符串
     */
    public static String sanitizeBleString(String rawString){
        if (TextUtils.isEmpty(rawString)){
            return rawString;
        }
        int nullIndex=rawString.indexOf('\u0000');
        if (nullIndex<0){
            return rawString.trim();
        }
        return rawString.substring(0,nullIndex).trim();
    }

    public static String byteToHex(byte b) {
        return String.format("%02X", b);
    }


    /**
     * 将字节数组转换为二进制字符串
     * @param data 需要转换的字节数组
     * @return 拼接后的二进制字符串
     */
    public static String bytesToBinaryString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }

        StringBuilder binaryBuilder = new StringBuilder();
        for (byte b : data) {
            // 转换为8位二进制字符串，补零填充
            String binary = String.format("%8s", Integer.toBinaryString(b & 0xFF)).replace(' ', '0');
            binaryBuilder.append(binary);
        }

        return binaryBuilder.toString();
    }
    /**
     * 将单字节转换为8位二进制字符串
     */
    public static String byteToBinaryString(byte b) {
        return String.format("%8s", Integer.toBinaryString(b & 0xFF)).replace(' ', '0');
    }
    /**
     * 带空格分隔的二进制格式
     */
    public static String stringToBinaryBits(String input) {
        StringBuilder result = new StringBuilder();

        for (char c : input.toCharArray()) {
            // 将每个字节转为8位二进制（补零）
            for (int i = 7; i >= 0; i--) {
                result.append((c >> i) & 1);
            }
            result.append(" "); // 字符间加空格分隔
        }

        return result.toString().trim(); // 移除末尾空格
    }
    /**
     * 将byte数组转换为64位二进制字符串
     * @param data 输入的byte数组
     * @return 64位二进制字符串
     */
    public static String sosLanguageConfigStrFromBytes(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }

        StringBuilder binaryString = new StringBuilder(64);

        binaryString.append('0');  // 初始字符

        // 处理51个原始位元
        int originalBits = 51;

        // 逐位提取原始数据
        for (int i = 0; i < originalBits; i++) {
            int byteIndex = i / 8;
            int bitIndex = i % 8;

            int bitValue = (byteIndex < data.length)
                    ? (data[byteIndex] >> (7 - bitIndex)) & 0x1
                    : 0;
            binaryString.append(bitValue);
        }

        // 补零至64位
        while (binaryString.length() < 64) {
            binaryString.append('0');
        }

        return binaryString.toString();
    }
    /**
     * 将byte数组转换为序列化字符串
     *
     * @param data 源数据
     * @return 64字符的序列化字符串
     */
    public static String aedLanguageConfigStrFromBytes(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder hexBuilder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hexBuilder.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        StringBuilder binaryString = new StringBuilder(64);
        int length = Math.min(hexBuilder.length(), 16);
        for (int i = 0; i < length; i++) {
            char hexChar = hexBuilder.charAt(i);
            int hexValue = Character.digit(hexChar, 16);
            if (hexValue >= 0) {
                String bin4 = String.format(Locale.US, "%4s", Integer.toBinaryString(hexValue))
                        .replace(' ', '0');
                binaryString.append(bin4);
            }
        }
        while (binaryString.length() < 64) {
            binaryString.append('0');
        }
        if (binaryString.length() > 64) {
            return binaryString.substring(0, 64);
        }
        return binaryString.toString();
    }
}
