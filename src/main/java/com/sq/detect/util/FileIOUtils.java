package com.sq.detect.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class FileIOUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 用字符串替换文件内容
     * @return 返回是否写入成功
     */
    public static boolean writeFileFromString(String filePath, String content){
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes(UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @return 返回文件的全部内容，读取失败时返回 null
     */
    public static String readFile2String(String filePath){
        File file = new File(filePath);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length){
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0){
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
