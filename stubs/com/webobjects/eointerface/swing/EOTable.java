// Stands in for the framework's EOTable: a scroll pane holding a table.
package com.webobjects.eointerface.swing;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class EOTable extends JScrollPane {
    private final JTable table = new JTable();

    public EOTable() {
        setViewportView(table);
    }

    public JTable table() {
        return table;
    }
}
