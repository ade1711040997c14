/*
 * Finds the program's windows, buttons, labelled fields and table rows by what a user reads on
 * screen, so tests need no references into the controllers. Each lookup walks the frame's
 * component tree afresh on every call. When a lookup finds nothing, window returns null and the
 * others fail the test with an error naming what was sought.
 */
package woex;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

/** Finds and works the program's windows as a user does: by titles, labels and button texts. */
final class Screen {
    private Screen() {
    }

    /** The open window with that title. */
    static Frame window(String title) {
        // Only displayable frames count, so a disposed window gives null, which tests use to check
        // that a window has closed.
        for (Frame frame : Frame.getFrames())
            if (frame.isDisplayable() && title.equals(frame.getTitle()))
                return frame;
        return null;
    }

    static boolean noWindowOpen() {
        for (Frame frame : Frame.getFrames())
            if (frame.isDisplayable())
                return false;
        return true;
    }

    static void closeAll() {
        // Disposes every frame that Frame.getFrames returns, displayable or not.
        for (Frame frame : Frame.getFrames())
            frame.dispose();
    }

    static void closeBox(Frame window) {
        // Sends the same closing event the window's close box does, so the window's own closing
        // handling runs.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Walks depth first, each component before its children, so lookups return the first match in
     * that order.
     */
    private static List<Component> components(Container container) {
        List<Component> components = new ArrayList<Component>();
        for (Component component : container.getComponents()) {
            components.add(component);
            if (component instanceof Container)
                components.addAll(components((Container) component));
        }
        return components;
    }

    static AbstractButton button(Frame window, String text) {
        for (Component component : components(window))
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
                return (AbstractButton) component;
        throw new AssertionError("No button " + text);
    }

    static void press(Frame window, String text) {
        button(window, text).doClick();
    }

    /** The text of the field on the right of the label with that text, on the label's line. */
    static String field(Frame window, String label) {
        // Labels are text fields too; they match ignoring case, so layouts that capitalize
        // differently still pass, and the last match wins.
        JTextField labelField = null;
        for (Component component : components(window))
            if (component instanceof JTextField && label.equalsIgnoreCase(((JTextField) component).getText()))
                labelField = (JTextField) component;
        assertNotNull(labelField, "No label " + label);
        Rectangle labelBounds = labelField.getBounds();
        JTextField nearest = null;
        for (Component component : labelField.getParent().getComponents()) {
            Rectangle bounds = component.getBounds();
            // A candidate must overlap the label vertically and start no more than 2 pixels left
            // of the label's right edge, and the leftmost candidate wins; for a label at x 10 and
            // width 50, a field at x 58 qualifies and one at x 57 does not.
            if (component instanceof JTextField && component != labelField
                && bounds.y < labelBounds.y + labelBounds.height && labelBounds.y < bounds.y + bounds.height
                && bounds.x >= labelBounds.x + labelBounds.width - 2
                && (nearest == null || bounds.x < nearest.getX()))
                nearest = (JTextField) component;
        }
        assertNotNull(nearest, "No field beside " + label);
        return nearest.getText();
    }

    static JTable table(Frame window) {
        for (Component component : components(window))
            if (component instanceof JTable)
                return (JTable) component;
        throw new AssertionError("No table");
    }

    /** Each row's cells, left to right as shown. */
    static List<List<String>> rows(Frame window) {
        JTable table = table(window);
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int row = 0; row < table.getRowCount(); row++) {
            List<String> cells = new ArrayList<String>();
            for (int column = 0; column < table.getColumnCount(); column++)
                cells.add(String.valueOf(table.getValueAt(row, column)));
            rows.add(cells);
        }
        return rows;
    }

    /** Selects the first row with a cell of that text. */
    static void selectRow(Frame window, String cell) {
        // Any column may hold the text, so a unit ID or a title selects its row.
        List<List<String>> rows = rows(window);
        for (int row = 0; row < rows.size(); row++) {
            if (rows.get(row).contains(cell)) {
                table(window).setRowSelectionInterval(row, row);
                return;
            }
        }
        throw new AssertionError("No row with " + cell);
    }
}
