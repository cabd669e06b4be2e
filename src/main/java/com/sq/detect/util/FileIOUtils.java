/*
 * Static helpers that replace a file's whole content with a UTF-8 string and read a whole file
 * back as UTF-8 text. Both report failure by their return value (false or null) instead of
 * throwing, and each closes its stream through try-with-resources.
 */
package com.sq.detect.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {

    /**
     * 用字符串替换文件内容
     * @return 返回是否写入成功
     */
    public static boolean writeFileFromString(String filePath, String content){
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @return 返回文件的全部内容，读取失败时返回 null
     */
    public static String readFile2String(String filePath){
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies only the n bytes each read returns, so a short last chunk is not padded. A
            // return of -1 marks the end of the file.
            while ((n = in.read(buffer)) != -1){
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
