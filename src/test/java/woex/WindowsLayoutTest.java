/*
 * Runs one session through all three windows with os.name set to a Windows value, so
 * EOArchive.loadArchiveNamed picks the _windows archives. It checks their content pane sizes,
 * label text and date format, and checks that returning, renting, OK and Cancel work as in the
 * other layout.
 */
package woex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static woex.Screen.field;
import static woex.Screen.press;
import static woex.Screen.rows;
import static woex.Screen.selectRow;
import static woex.Screen.window;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Where os.name starts with "Windows", the windows load their _windows archives and work the same. */
class WindowsLayoutTest {

    @BeforeAll
    static void runAsOnWindows() {
        // Debian's OpenJDK picks its font libraries by os.name: load them under the real name first.
        new JTextField().getFontMetrics(new Font("Dialog", Font.PLAIN, 12)).stringWidth("x");
        // System properties are process wide, so every following Main.main call loads the _windows
        // variants.
        System.setProperty("os.name", "Windows 10");
    }

    @Test
    void theJobsRunThroughTheWindowsLayouts() {
        Main.main(new String[] {"Bob Baker"});
        Frame transaction = window("Transaction");
        assertEquals(new Dimension(684, 328), ((JFrame) transaction).getContentPane().getSize());
        // This layout capitalizes the label differently; Screen.field matches labels ignoring
        // case.
        assertEquals("Bob Baker", field(transaction, "Rentals And Late Fees Of Customer:"));
        assertEquals("1", field(transaction, "Overdue:"));
        assertEquals("3.21", field(transaction, "Total:"));

        press(transaction, "Return Videos...");
        Frame returnVideos = window("Return Videos");
        assertEquals(new Dimension(529, 239), ((JFrame) returnVideos).getContentPane().getSize());
        // This layout shows a two-digit year, where the other layout's tests expect four digits.
        String dateDue = new SimpleDateFormat("MM/dd/yy").format(System.currentTimeMillis() - 2 * Rental.MillisecondsPerDay);
        assertEquals(dateDue, rows(returnVideos).get(0).get(4));
        press(returnVideos, "Return Video");
        press(returnVideos, "OK");
        assertEquals(List.of("Late", "201", "Notorious", "$2.00"), rows(transaction).get(1));

        press(transaction, "Rent Videos...");
        Frame rentVideos = window("Rent Videos");
        assertEquals(new Dimension(356, 294), ((JFrame) rentVideos).getContentPane().getSize());
        selectRow(rentVideos, "301");
        press(rentVideos, "Rent Video");
        press(rentVideos, "Cancel");
        assertNull(window("Rent Videos"));
        // Cancel in Rent Videos reverts the rental of 301, leaving nothing out.
        assertEquals("0", field(transaction, "Out:"));

        press(transaction, "Cancel");
        // Cancel on Transaction closes the last open window.
        assertTrue(Screen.noWindowOpen());
    }
}
