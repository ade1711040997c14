package woex;

import com.webobjects.eoapplication.EODataSourceFactory;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;

/** One unit rented by one customer, with its fees. */
public class Rental extends EOGenericRecord {
    static final int RentalPeriodDays = 3;
    static final long MillisecondsPerDay = 24L * 60 * 60 * 1000;

    @SuppressWarnings("unchecked")
    NSArray<EOGenericRecord> fees() {
        return (NSArray<EOGenericRecord>) storedValueForKey("fees");
    }

    public boolean isOut() {
        return storedValueForKey("dateReturned") == null;
    }

    public NSTimestamp dateDue() {
        return new NSTimestamp(((NSTimestamp) storedValueForKey("dateOut")).getTime() + RentalPeriodDays * MillisecondsPerDay);
    }

    /** Returns the unit now; a return on a day after the due date adds the late fee for each whole day late. */
    public void returnVideo() {
        NSTimestamp now = new NSTimestamp();
        takeStoredValueForKey(now, "dateReturned");
        long daysLate = (now.getTime() - dateDue().getTime()) / MillisecondsPerDay;
        if (daysLate > 0)
            addFee("Late", daysLate);
    }

    /** Adds a fee of the fee type so named: that type's amount, times the count. */
    void addFee(String feeTypeName, long count) {
        EOGenericRecord feeType = null;
        for (Object type : EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext(), "FeeType", null).fetchObjects())
            if (feeTypeName.equals(((EOGenericRecord) type).storedValueForKey("feeType")))
                feeType = (EOGenericRecord) type;
        EOGenericRecord fee = new EOGenericRecord("Fee");
        editingContext().insertObject(fee);
        fee.takeStoredValueForKey(((BigDecimal) feeType.storedValueForKey("amount")).multiply(BigDecimal.valueOf(count)), "amount");
        fee.takeStoredValueForKey(feeType, "feeType");
        fee.takeStoredValueForKey(this, "rental");
        addToRelationship(this, fee, "fees");
    }

    /** Adds the object to the owner's to-many relationship named key. */
    @SuppressWarnings("unchecked")
    static void addToRelationship(EOGenericRecord owner, EOGenericRecord object, String key) {
        owner.takeStoredValueForKey(((NSArray<EOGenericRecord>) owner.storedValueForKey(key)).arrayByAddingObject(object), key);
    }
}
