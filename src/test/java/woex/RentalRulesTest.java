/*
 * Checks the model rules of Customer, Unit and Rental against the bundled data without opening any
 * window: due dates, overdue counts, late fees, the rule for renting, and how a rental reverts and
 * saves. Each helper fetches afresh and scans every object of an entity for a name or an ID,
 * failing the test when none matches.
 */
package woex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.webobjects.eoapplication.EODataSourceFactory;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOObjectStore;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules of Customer, Unit and Rental, on the bundled data, through an editing context. */
class RentalRulesTest {
    /**
     * JUnit Jupiter makes a new test instance for each test method by default, so each test gets
     * its own editing context and never sees another test's unsaved changes.
     */
    private final EOEditingContext editingContext = new EOEditingContext();

    @BeforeAll
    static void pointTheStoreAtTheData() {
        // Runs once before any test, since every fetch reads the data file this sets.
        EOObjectStore.setDataFile(Main.class.getResource("/rentals.txt"));
    }

    private static List<Object> fetch(EOEditingContext editingContext, String entityName) {
        List<Object> objects = new ArrayList<Object>();
        for (Object object : EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext, entityName, null).fetchObjects())
            objects.add(object);
        return objects;
    }

    private static Customer customer(EOEditingContext editingContext, String fullName) {
        for (Object customer : fetch(editingContext, "Customer"))
            if (((Customer) customer).fullName().equals(fullName))
                return (Customer) customer;
        throw new AssertionError("No customer " + fullName);
    }

    /**
     * Compares the stored unitID with the boxed int, so the stored value must be an Integer for
     * equals to hold.
     */
    private static Unit unit(EOEditingContext editingContext, int unitID) {
        for (Object unit : fetch(editingContext, "Unit"))
            if (((Unit) unit).storedValueForKey("unitID").equals(unitID))
                return (Unit) unit;
        throw new AssertionError("No unit " + unitID);
    }

    private static List<String> feeTypes(Customer customer) {
        List<String> feeTypes = new ArrayList<String>();
        // Each unpaid fee becomes its fee type's name, reached through the "feeType.feeType" key
        // path, then its amount, as in "Rental 3.00".
        for (EOGenericRecord fee : customer.unpaidFees())
            feeTypes.add(fee.valueForKey("feeType.feeType") + " " + fee.valueForKey("amount"));
        return feeTypes;
    }

    @Test
    void aRentalIsDueThreeDaysAfterItWentOutAndOverdueWhileOutAfterThat() {
        Rental bobs = customer(editingContext, "Bob Baker").outRentals().objectAtIndex(0);
        NSTimestamp dateOut = (NSTimestamp) bobs.storedValueForKey("dateOut");
        // The due date is dateOut plus 3 × 86,400,000 = 259,200,000 milliseconds.
        assertEquals(dateOut.getTime() + 3 * Rental.MillisecondsPerDay, bobs.dateDue().getTime());
        assertEquals(1, customer(editingContext, "Bob Baker").numberOfOverdueRentals());
        assertEquals(1, customer(editingContext, "Ann Archer").numberOfOutRentals());
        assertEquals(0, customer(editingContext, "Ann Archer").numberOfOverdueRentals());
    }

    @Test
    void aLateReturnAddsTheLateFeeForEachWholeDayLateAndATimelyOneAddsNone() {
        Customer bob = customer(editingContext, "Bob Baker");
        Rental late = bob.outRentals().objectAtIndex(0);
        // returnVideo divides the time since the due date by a day and truncates; here that gives
        // 2, so a Late fee of 2.00 is listed after the Rental fee.
        late.returnVideo();
        assertFalse(late.isOut());
        assertEquals(List.of("Rental 3.00", "Late 2.00"), feeTypes(bob));

        Customer ann = customer(editingContext, "Ann Archer");
        // This return comes less than a whole day past the due date, so the division gives zero or
        // less and no late fee is added.
        ann.outRentals().objectAtIndex(0).returnVideo();
        assertEquals(List.of("Rental 3.00"), feeTypes(ann));
        assertFalse(ann.hasOutRentals());
    }

    @Test
    void onlyACustomerWithNothingOverdueAndFeesUnderTheRestrictionMayRent() {
        assertTrue(customer(editingContext, "Ann Archer").isAllowedToRent());
        assertTrue(customer(editingContext, "Dan Diaz").isAllowedToRent());
        assertFalse(customer(editingContext, "Bob Baker").isAllowedToRent(), "overdue");
        Customer carol = customer(editingContext, "Carol Chen");
        assertEquals(0, carol.numberOfOverdueRentals());
        // assertEquals uses BigDecimal.equals, which also compares scale, so the sum must match
        // the restriction exactly, for example 10.00 and not 10.0.
        assertEquals(carol.costRestriction(), Customer.totalAmount(carol.unpaidFees()));
        // isAllowedToRent needs the total strictly below the restriction, so a total equal to it
        // refuses.
        assertFalse(carol.isAllowedToRent(), "fees as high as the restriction");
    }

    @Test
    void rentingAUnitMakesItUnavailableAndAddsTheRentalFee() {
        Customer dan = customer(editingContext, "Dan Diaz");
        Unit unit = unit(editingContext, 301);
        assertEquals("Yes", unit.isAvailableString());
        int out = dan.numberOfOutRentals();
        BigDecimal owed = Customer.totalAmount(dan.unpaidFees());
        dan.rentUnit(unit);
        assertFalse(unit.isAvailableForRent());
        assertEquals("No", unit.isAvailableString());
        assertEquals(out + 1, dan.numberOfOutRentals());
        // rentUnit appends the new rental to the end of the rentals array, and outRentals keeps
        // that order, so the new rental sits at the index equal to the old count.
        Rental rental = dan.outRentals().objectAtIndex(out);
        assertEquals(unit, rental.valueForKey("unit"));
        assertEquals(dan, rental.valueForKey("customer"));
        assertEquals("Rental", rental.fees().objectAtIndex(0).valueForKey("feeType.feeType"));
        // The new fee is one unit of the Rental fee type, adding 3.00 to what was owed.
        assertEquals(owed.add(new BigDecimal("3.00")), Customer.totalAmount(dan.unpaidFees()));
    }

    @Test
    void revertUndoesARentalAndSaveKeepsIt() {
        customer(editingContext, "Dan Diaz").rentUnit(unit(editingContext, 401));
        assertTrue(editingContext.hasChanges());
        // Reverting discards the inserted rental and its fee, so unit 401 is available again and
        // no fee remains.
        editingContext.revert();
        assertFalse(editingContext.hasChanges());
        assertTrue(unit(editingContext, 401).isAvailableForRent());
        assertEquals(List.of(), feeTypes(customer(editingContext, "Dan Diaz")));

        customer(editingContext, "Dan Diaz").rentUnit(unit(editingContext, 102));
        editingContext.saveChanges();
        assertFalse(editingContext.hasChanges());
        // A second, fresh editing context fetches the objects again, so it shows only what
        // saveChanges kept: unit 102 rented and unit 401 still free.
        EOEditingContext another = new EOEditingContext();
        assertFalse(unit(another, 102).isAvailableForRent());
        assertEquals(List.of("Rental 3.00"), feeTypes(customer(another, "Dan Diaz")));
        assertTrue(unit(another, 401).isAvailableForRent());
    }
}
