// Stands in for the framework's NSTimestampFormatter: formats dates after either a "%m/%d/%Y"
// style pattern or a java.text.SimpleDateFormat pattern such as "MM'/'dd'/'yy".
package com.webobjects.foundation;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class NSTimestampFormatter extends Format {
    private final SimpleDateFormat format;

    public NSTimestampFormatter(String pattern) {
        format = new SimpleDateFormat(pattern.indexOf('%') >= 0 ? simpleDatePattern(pattern) : pattern);
    }

    private static String simpleDatePattern(String pattern) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%') {
                result.append(c == '\'' ? "''" : Character.isLetter(c) ? "'" + c + "'" : String.valueOf(c));
                continue;
            }
            char conversion = pattern.charAt(++i);
            switch (conversion) {
                case 'Y': result.append("yyyy"); break;
                case 'm': result.append("MM"); break;
                case 'd': result.append("dd"); break;
                case '%': result.append('%'); break;
                // Only %Y, %m, %d and %% work here, so this stub throws on patterns such as %H, %M
                // or %y that the framework's NSTimestampFormatter accepts.
                default: throw new IllegalArgumentException("Unknown conversion %" + conversion + " in " + pattern);
            }
        }
        return result.toString();
    }

    public StringBuffer format(Object date, StringBuffer buffer, FieldPosition position) {
        return format.format(date, buffer, position);
    }

    public Object parseObject(String text, ParsePosition position) {
        return format.parseObject(text, position);
    }
}
