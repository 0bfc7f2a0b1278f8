/*
 * Builds the body of a photo upload by reading each path's file into memory and storing its name
 * together with a Base64 copy of its bytes. of is the only code that fills files, and the list
 * keeps the order of the paths; an empty path list gives a request with no files.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.model.request;

import android.util.Base64;

import com.quavotia.galaxy.net.model.ReqModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Photos sent to the file service: each file's name and its bytes in Base64.
 */
public class ImageUploadRequest extends ReqModel {

    private List<FileBean> files = new ArrayList<>();

    /** The files at these paths, read now. */
    public static ImageUploadRequest of(List<String> paths) throws IOException {
        ImageUploadRequest request = new ImageUploadRequest();
        for (String path : paths) {
            File file = new File(path);
            // The array is sized from file.length(), which is 0 for a missing file; opening that
            // file then throws FileNotFoundException, an IOException that leaves of.
            byte[] bytes = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int read = 0;
                // read may return fewer bytes than asked, so it loops until the array is full; if
                // the stream ends first the loop stops and the rest of the array stays zero.
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            }
            // NO_WRAP keeps each file's Base64 text on a single line with no line breaks.
            request.files.add(new FileBean(file.getName(), Base64.encodeToString(bytes, Base64.NO_WRAP)));
        }
        return request;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    /** One file: original name and content. */
    public static class FileBean {
        private String name;
        private String content;

        public FileBean(String name, String content) {
            this.name = name;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
