/*
 * Writes a text pair as a URL-encoded name=value fragment in UTF-8; for example, name "a b" and
 * value "x&y" become a+b=x%26y. Only the single fragment is written, with no separator, so the
 * caller must join several pairs.
 */
package ru.welreza.android.data.http.request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

public class StringNameValuePair extends NameValuePair<String> {

    public StringNameValuePair(String name, String value) {
        super(name, value);
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(URLEncoder.encode(getName(), "UTF-8"));
        sb.append("=");
        // A null value makes URLEncoder.encode throw NullPointerException before anything is
        // written.
        sb.append(URLEncoder.encode(getValue(), "UTF-8"));
        // The fragment is ASCII after URL encoding, so the default charset of getBytes does not
        // change the bytes.
        os.write(sb.toString().getBytes());
    }

    @Override
    public String toString() {
        return "StringNameValuePair{" +
                "mName='" + getName() + '\'' +
                ", mValue='" + getValue() + '\'' +
                '}';
    }
}
