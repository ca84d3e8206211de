/*
 * Writes one form field whose value is the full content of a file: writeTo reads the file into
 * memory, Base64-encodes the bytes, URL-encodes the name and the encoded text, and writes them as
 * name=value bytes. The file is read only when writeTo runs, not when the pair is built, so a
 * missing or unreadable file fails at write time with an IOException.
 */
package ru.welreza.android.data.http.request;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

import ru.welreza.android.utils.IOUtils;

public class FileNameValuePair extends NameValuePair<File> {

    public FileNameValuePair(String name, File value) {
        super(name, value);
    }

    /**
     * Copies the file through an 8 KB buffer into a byte array. The whole content is held in
     * memory before encoding, so the heap limits file size.
     */
    private String readFileAsBase64() throws IOException {
        String filePath = getValue().getPath();
        FileInputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = new FileInputStream(filePath);

            baos = new ByteArrayOutputStream();
            byte buffer[] = new byte[8192];
            int n;
            // read returns -1 only at end of file; a zero-length file skips the loop and encodes
            // to an empty string.
            while (-1 != (n = is.read(buffer))) {
                baos.write(buffer, 0, n);
            }
            byte[] b = baos.toByteArray();
            // Flag 0 is Base64.DEFAULT, which breaks long output into lines; the URL encoding in
            // writeTo then escapes those line breaks.
            return Base64.encodeToString(b, 0);
        } finally {
            // Both streams are closed quietly on every path, including when read throws, and
            // closing a null stream is left to IOUtils.
            IOUtils.closeOutputQuietly(baos);
            IOUtils.closeInputQuietly(is);
        }
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(URLEncoder.encode(getName(), "UTF-8"));
        sb.append("=");
        sb.append(URLEncoder.encode(readFileAsBase64(), "UTF-8"));
        // getBytes uses the default charset, but URLEncoder output is plain ASCII, so the bytes
        // match in any common charset.
        os.write(sb.toString().getBytes());
    }

    @Override
    public String toString() {
        // Prints the File, which is its path, never the file contents.
        return "FileNameValuePair{" +
                "mName='" + getName() + '\'' +
                ", mValue='" + getValue() + '\'' +
                '}';
    }
}
