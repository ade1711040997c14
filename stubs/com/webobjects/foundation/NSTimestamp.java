// Stands in for the framework's NSTimestamp: a point in time.
package com.webobjects.foundation;

import java.sql.Timestamp;

public class NSTimestamp extends Timestamp {
    public NSTimestamp() {
        this(System.currentTimeMillis());
    }

    public NSTimestamp(long milliseconds) {
        super(milliseconds);
    }
}
