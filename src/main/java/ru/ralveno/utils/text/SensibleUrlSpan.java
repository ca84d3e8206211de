/*
 * URL span whose only constructor, which is protected, passes a null URL.
 */
package ru.ralveno.utils.text;

import android.text.style.URLSpan;

@SuppressWarnings("WeakerAccess")
public class SensibleUrlSpan extends URLSpan {
    
    protected SensibleUrlSpan() {
        super((String) null);
    }
}
