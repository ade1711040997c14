package woex;

import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A customer of the rental counter, with the rentals made and the fees owed. */
public class Customer extends EOGenericRecord {

    public String fullName() {
        return storedValueForKey("firstName") + " " + storedValueForKey("lastName");
    }

    @SuppressWarnings("unchecked")
    NSArray<Rental> rentals() {
        return (NSArray<Rental>) storedValueForKey("rentals");
    }

    /** The rentals not yet returned. */
    public NSArray<Rental> outRentals() {
        List<Rental> out = new ArrayList<Rental>();
        for (Rental rental : rentals())
            if (rental.isOut())
                out.add(rental);
        return new NSArray<Rental>(out);
    }

    public int numberOfOutRentals() {
        return outRentals().count();
    }

    public boolean hasOutRentals() {
        return numberOfOutRentals() > 0;
    }

    /** The rentals still out and past their due date. */
    public int numberOfOverdueRentals() {
        NSTimestamp now = new NSTimestamp();
        int overdue = 0;
        for (Rental rental : outRentals())
            if (now.after(rental.dateDue()))
                overdue++;
        return overdue;
    }

    /** The fees of the customer's rentals that have no datePaid. */
    public NSArray<EOGenericRecord> unpaidFees() {
        List<EOGenericRecord> unpaid = new ArrayList<EOGenericRecord>();
        for (Rental rental : rentals())
            for (EOGenericRecord fee : rental.fees())
                if (fee.storedValueForKey("datePaid") == null)
                    unpaid.add(fee);
        return new NSArray<EOGenericRecord>(unpaid);
    }

    public BigDecimal costRestriction() {
        return (BigDecimal) storedValueForKey("costRestriction");
    }

    /** Allowed while no rental is overdue and the unpaid fees total less than the cost restriction. */
    public boolean isAllowedToRent() {
        return numberOfOverdueRentals() == 0 && totalAmount(unpaidFees()).compareTo(costRestriction()) < 0;
    }

    /** The sum of the fees' amounts. */
    static BigDecimal totalAmount(NSArray<?> fees) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object fee : fees)
            total = total.add((BigDecimal) ((EOGenericRecord) fee).storedValueForKey("amount"));
        return total;
    }

    /** Rents the unit to this customer from now on, with the fee of a rental. */
    public void rentUnit(Unit unit) {
        Rental rental = new Rental();
        editingContext().insertObject(rental);
        rental.takeStoredValueForKey(new NSTimestamp(), "dateOut");
        rental.takeStoredValueForKey(new NSArray<EOGenericRecord>(new EOGenericRecord[0]), "fees");
        rental.takeStoredValueForKey(this, "customer");
        Rental.addToRelationship(this, rental, "rentals");
        rental.takeStoredValueForKey(unit, "unit");
        Rental.addToRelationship(unit, rental, "rentals");
        rental.addFee("Rental", 1);
    }
}
