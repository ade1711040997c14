/*
 * Checks the Transaction window as Main opens it: the fields it shows for a customer, which
 * customer shows with no argument, and how its OK and Cancel end the session. A helper leaves an
 * unsaved rental behind by closing Rent Videos through its close box.
 */
package woex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static woex.Screen.button;
import static woex.Screen.field;
import static woex.Screen.press;
import static woex.Screen.rows;
import static woex.Screen.selectRow;
import static woex.Screen.window;

import java.awt.Frame;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Transaction window as the start opens it, and its OK and Cancel. */
class TransactionTest {

    @AfterEach
    void closeWindows() {
        Screen.closeAll();
    }

    @Test
    void showsTheCustomersUnpaidFeesCountsRestrictionAndTotals() {
        Main.main(new String[] {"Bob Baker"});
        Frame transaction = window("Transaction");
        assertEquals("Bob Baker", field(transaction, "Rentals and Late Fees of Customer:"));
        assertEquals(List.of(List.of("Rental", "201", "Notorious", "$3.00")), rows(transaction));
        assertEquals("1", field(transaction, "Out:"));
        // The customer has one rental out, and it is past due.
        assertEquals("1", field(transaction, "Overdue:"));
        assertEquals("10.00", field(transaction, "Restriction:"));
        assertEquals("3.00", field(transaction, "Subtotal:"));
        // Tax is 3.00 × 0.07 = 0.21, so the total is 3.21.
        assertEquals("0.21", field(transaction, "Tax:"));
        assertEquals("3.21", field(transaction, "Total:"));
        assertFalse(button(transaction, "Rent Videos...").isEnabled(), "Bob has an overdue rental");
        assertTrue(button(transaction, "Return Videos...").isEnabled());
        // OK stays off while the editing context holds no changes.
        assertFalse(button(transaction, "OK").isEnabled());
    }

    @Test
    void withoutANameTheFirstCustomerShows() {
        // With no argument, Main's loop selects no customer, and the window shows the first
        // customer.
        Main.main(new String[0]);
        assertEquals("Ann Archer", field(window("Transaction"), "Rentals and Late Fees of Customer:"));
    }

    /** Rents a unit to the customer and leaves Rent Videos by its close box, unsaved. */
    private static Frame rentWithoutSaving(String customer, String unitID) {
        Main.main(new String[] {customer});
        Frame transaction = window("Transaction");
        press(transaction, "Rent Videos...");
        Frame rentVideos = window("Rent Videos");
        selectRow(rentVideos, unitID);
        press(rentVideos, "Rent Video");
        // The close box ends Rent Videos without reverting, so the rental stays in the shared
        // editing context and turns on Transaction's OK.
        Screen.closeBox(rentVideos);
        assertNull(window("Rent Videos"));
        assertTrue(button(transaction, "OK").isEnabled());
        return transaction;
    }

    @Test
    void okSavesAndCancelRevertsAndEachClosesTheLastWindow() {
        press(rentWithoutSaving("Dan Diaz", "301"), "Cancel");
        // Cancel reverts and closes the only window left; the next start shows nothing out, which
        // shows nothing was saved.
        assertTrue(Screen.noWindowOpen());
        Main.main(new String[] {"Dan Diaz"});
        assertEquals("0", field(window("Transaction"), "Out:"));
        Screen.closeAll();

        // This time OK saves the rental of 401 before closing, so the next start lists its rental
        // fee.
        press(rentWithoutSaving("Dan Diaz", "401"), "OK");
        assertTrue(Screen.noWindowOpen());
        Main.main(new String[] {"Dan Diaz"});
        assertEquals(List.of(List.of("Rental", "401", "Vertigo", "$3.00")), rows(window("Transaction")));
        assertEquals("1", field(window("Transaction"), "Out:"));
    }
}
