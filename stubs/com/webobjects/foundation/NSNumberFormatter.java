// Stands in for the framework's NSNumberFormatter: formats numbers after a decimal pattern such as
// "#,##0.00;-#,##0.00", with a separate negative form after the ";".
package com.webobjects.foundation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Locale;

public class NSNumberFormatter extends Format {
    private final String pattern;
    private final DecimalFormat format;

    public NSNumberFormatter(String pattern) {
        this.pattern = pattern;
        this.format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    /** When set, the pattern's separators are read as those of the default locale. */
    public void setLocalizesPattern(boolean localizesPattern) {
        Locale locale = localizesPattern ? Locale.getDefault() : Locale.US;
        format.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(locale));
        if (localizesPattern)
            format.applyLocalizedPattern(pattern);
        else
            format.applyPattern(pattern);
    }

    public StringBuffer format(Object number, StringBuffer buffer, FieldPosition position) {
        return format.format(number, buffer, position);
    }

    public Object parseObject(String text, ParsePosition position) {
        return format.parseObject(text, position);
    }
}
