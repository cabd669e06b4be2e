/*
 * Path checks: one reports whether anything exists at a path, the other ensures a regular file
 * exists there, creating missing parent folders first.
 */
package com.sq.detect.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * @return 路径上是否存在文件或文件夹
     */
    public static boolean isFileExists(String filePath){
        return new File(filePath).exists();
    }

    /**
     * 文件不存在时创建它及缺少的父文件夹
     * @return 返回文件是否存在或创建成功
     */
    public static boolean createOrExistsFile(String filePath){
        File file = new File(filePath);
        if (file.exists()){
            // An existing folder at the path counts as failure, not success.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // A parent that is missing and cannot be made returns false before any file is created.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()){
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
