/*
 * Drives the Return Videos window from the Transaction window: returning an overdue rental and
 * confirming with OK, then returning one in time and cancelling. The Transaction's fields are read
 * while Return Videos is still open, since both windows work on the same customer display group
 * and editing context.
 */
package woex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static woex.Screen.button;
import static woex.Screen.field;
import static woex.Screen.press;
import static woex.Screen.rows;
import static woex.Screen.window;

import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Return Videos over the Transaction's customer. */
class ReturnVideosTest {
    @AfterEach
    void closeWindows() {
        Screen.closeAll();
    }

    private static String daysAgo(int days) {
        // Formats the moment that many days ago as month/day/year to match the window's dates;
        // days × MillisecondsPerDay is an int times a long, so it is computed as a long.
        return new SimpleDateFormat("MM/dd/yyyy").format(System.currentTimeMillis() - days * Rental.MillisecondsPerDay);
    }

    @Test
    void returningAnOverdueRentalAddsALateFeeAndOkSavesIt() {
        Main.main(new String[] {"Bob Baker"});
        Frame transaction = window("Transaction");
        press(transaction, "Return Videos...");
        Frame returnVideos = window("Return Videos");
        // The row holds the unit, title, customer, the date out five days ago and the due date two
        // days ago, three days later as RentalPeriodDays sets.
        assertEquals(List.of(List.of("201", "Notorious", "Bob Baker", daysAgo(5), daysAgo(2))), rows(returnVideos));

        press(returnVideos, "Return Video");
        assertEquals(List.of(), rows(returnVideos));
        assertFalse(button(returnVideos, "Return Video").isEnabled());
        press(returnVideos, "OK");

        assertNull(window("Return Videos"));
        // The return added a late fee of 2.00, for two whole days late, beside the rental fee of
        // 3.00, so the subtotal is 5.00.
        assertEquals(List.of(
            List.of("Late", "201", "Notorious", "$2.00"),
            List.of("Rental", "201", "Notorious", "$3.00")), rows(transaction));
        assertEquals("0", field(transaction, "Out:"));
        assertEquals("0", field(transaction, "Overdue:"));
        assertEquals("5.00", field(transaction, "Subtotal:"));
        // With nothing left out, Return Videos... is off.
        assertFalse(button(transaction, "Return Videos...").isEnabled());
        assertFalse(button(transaction, "OK").isEnabled(), "Return Videos saved the return");
    }

    @Test
    void cancelPutsTheRentalBackOut() {
        Main.main(new String[] {"Ann Archer"});
        Frame transaction = window("Transaction");
        press(transaction, "Return Videos...");
        Frame returnVideos = window("Return Videos");
        press(returnVideos, "Return Video");
        assertEquals("0", field(transaction, "Out:"));
        assertEquals("3.00", field(transaction, "Subtotal:"), "returned in time: no late fee");
        press(returnVideos, "Cancel");

        // Cancel reverted the return, so the rental is out again and lists first when the window
        // reopens.
        assertEquals("1", field(transaction, "Out:"));
        press(transaction, "Return Videos...");
        assertEquals("101", rows(window("Return Videos")).get(0).get(0));
    }
}
