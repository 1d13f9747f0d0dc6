/*
 * Lists the files directly inside one directory whose names end with a suffix, as PdfEntity
 * records holding name, absolute path and modification time.
 */
package com.cynolor.android.util;

import com.cynolor.android.mvp.model.entity.PdfEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfScanner {

    public static List<PdfEntity> listPdfFiles(String dirPath, String suffix) {
        File rootPath = new File(dirPath);

        // Returns null, not an empty list, when the directory is missing or cannot be listed; a
        // directory with no matches gives an empty list.
        if (!rootPath.exists()) {
            return null;
        }

        File[] files = rootPath.listFiles();

        if (null == files) {
            return null;
        }

        List<PdfEntity> pdfList = new ArrayList<>();

        for (File file : files) {
            if (file.isFile()) {
                if (file.getName().endsWith(suffix)) {
                    String fileName = file.getName();
                    String path = file.getAbsolutePath();
                    // Drops the last four characters whatever the suffix is, so "report.pdf"
                    // becomes "report".
                    String name = file.getName().substring(0, fileName.length() - 4);

                    PdfEntity pdfEntity = new PdfEntity();
                    pdfEntity.setName(name);
                    pdfEntity.setPath(path);
                    pdfEntity.setTime(file.lastModified());     //文件最后修改时间
                    pdfList.add(pdfEntity);
                }
            }
        }

        return pdfList;
    }
}
