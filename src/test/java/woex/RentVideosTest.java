/*
 * Drives the Rent Videos window from the Transaction window that Main opens for a named customer,
 * reading rows, fields and button states through Screen. One test rents an available unit and
 * confirms with OK, the other rents one and cancels; both check what the Transaction window shows
 * afterwards.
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

/** Rent Videos over the Transaction's customer. */
class RentVideosTest {

    @AfterEach
    void closeWindows() {
        // Disposing every frame after each test keeps Screen.window from finding a window left
        // over from an earlier test, since it returns only displayable frames.
        Screen.closeAll();
    }

    @Test
    void rentingAUnitAndOkShowTheNewFeeCountsAndTotalsInTransaction() {
        Main.main(new String[] {"Ann Archer"});
        Frame transaction = window("Transaction");
        press(transaction, "Rent Videos...");
        Frame rentVideos = window("Rent Videos");
        // The third cell is the availability text, "No" while some rental of that unit is out.
        assertEquals(List.of(
            List.of("Casablanca", "101", "No"),
            List.of("Casablanca", "102", "Yes"),
            List.of("Notorious", "201", "No"),
            List.of("Rear Window", "301", "Yes"),
            List.of("Vertigo", "401", "Yes")), rows(rentVideos));
        selectRow(rentVideos, "101");
        // Unit 101 is already out, so it can't be rented, and OK stays off while nothing has
        // changed.
        assertFalse(button(rentVideos, "Rent Video").isEnabled());
        assertFalse(button(rentVideos, "OK").isEnabled());

        selectRow(rentVideos, "102");
        press(rentVideos, "Rent Video");
        assertEquals(List.of("Casablanca", "102", "No"), rows(rentVideos).get(1));
        assertFalse(button(rentVideos, "Rent Video").isEnabled());
        press(rentVideos, "OK");

        assertNull(window("Rent Videos"));
        // Both rows are rental fees: one for the unit that was already out and one for the unit
        // just rented.
        assertEquals(List.of(
            List.of("Rental", "101", "Casablanca", "$3.00"),
            List.of("Rental", "102", "Casablanca", "$3.00")), rows(transaction));
        assertEquals("2", field(transaction, "Out:"));
        // Two rental fees of 3.00 give 6.00; tax is 6.00 × 0.07 = 0.42 at two places, so the total
        // is 6.42.
        assertEquals("6.00", field(transaction, "Subtotal:"));
        assertEquals("0.42", field(transaction, "Tax:"));
        assertEquals("6.42", field(transaction, "Total:"));
        assertFalse(button(transaction, "OK").isEnabled(), "Rent Videos saved the rental");
    }

    @Test
    void cancelLeavesNoTrace() {
        Main.main(new String[] {"Dan Diaz"});
        Frame transaction = window("Transaction");
        press(transaction, "Rent Videos...");
        Frame rentVideos = window("Rent Videos");
        selectRow(rentVideos, "301");
        press(rentVideos, "Rent Video");
        assertTrue(button(rentVideos, "OK").isEnabled());
        // Cancel must undo the rental made in this window, even though the rental went into the
        // editing context it shares with Transaction.
        press(rentVideos, "Cancel");

        assertNull(window("Rent Videos"));
        assertEquals(List.of(), rows(transaction));
        assertEquals("0", field(transaction, "Out:"));
        assertEquals("0.00", field(transaction, "Total:"));
        assertFalse(button(transaction, "OK").isEnabled());
        press(transaction, "Rent Videos...");
        // Reopening the window shows unit 301, the fourth row, available again.
        assertEquals(List.of("Rear Window", "301", "Yes"), rows(window("Rent Videos")).get(3));
    }
}
