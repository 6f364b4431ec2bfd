/*
 * EditText whose every constructor appends one InputFilter that strips emoji-like code points from
 * typed or pasted text and keeps the rest.
 */
package com.cylavia.divinate.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 不能输入表情的输入框
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        // Appended rather than replacing, so filters from XML, such as a length limit, stay and
        // run before this one.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean removed = false;
                // Steps by code point, so a surrogate pair is judged and kept or dropped as a
                // whole.
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        removed = true;
                    } else {
                        kept.append(source, i, i + count);
                    }
                    i += count;
                }
                // Null accepts the source unchanged and keeps its spans. A string is returned only
                // when something was removed, so "a😀b" becomes "ab".
                return removed ? kept.toString() : null;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        // Removed: every code point above U+FFFF, symbols of category OTHER_SYMBOL, the zero-width
        // joiner, and variation selectors FE00 to FE0F. Supplementary CJK characters are therefore
        // removed as well.
        return codePoint > 0xFFFF
                || Character.getType(codePoint) == Character.OTHER_SYMBOL
                || codePoint == 0x200D
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F);
    }
}
