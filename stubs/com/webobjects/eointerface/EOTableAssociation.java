// Stands in for the framework's EOTableAssociation: a table whose rows are the "source" group's
// displayed objects, one column for each EOTableColumnAssociation. Selecting a row selects its
// object in the group, and the group's selection shows in the table. A table whose archive binds
// no EOTableAssociation gets one that takes its source from the first connected column.
package com.webobjects.eointerface;

import com.webobjects.eointerface.swing.EOTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class EOTableAssociation extends EOAssociation {
    private final JTable table;
    private final List<EOTableColumnAssociation> columns = new ArrayList<EOTableColumnAssociation>();
    private final Model model = new Model();
    private List<Object> rows = Collections.emptyList();
    private boolean sortsByColumnOrder;
    private boolean showingSelection;

    public EOTableAssociation(EOTable table) {
        super(table);
        this.table = table.table();
        this.table.putClientProperty(EOTableAssociation.class, this);
        this.table.setAutoCreateColumnsFromModel(false);
        this.table.setModel(model);
        // This stub allows only one selected row, whereas the framework's table association can
        // also show and set a multiple selection in the display group.
        this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.table.getSelectionModel().addListSelectionListener(event -> {
            int row = this.table.getSelectedRow();
            if (!showingSelection && !event.getValueIsAdjusting() && row >= 0)
                displayGroupForAspect("source").selectObject(rows.get(row));
        });
    }

    static EOTableAssociation tableAssociation(EOTable table) {
        Object association = table.table().getClientProperty(EOTableAssociation.class);
        return association != null ? (EOTableAssociation) association : new EOTableAssociation(table);
    }

    /** Sorts the rows by the columns' values, left to right. */
    public void setSortsByColumnOrder(boolean sortsByColumnOrder) {
        this.sortsByColumnOrder = sortsByColumnOrder;
    }

    /** Adds the column and answers its index in the table's model. */
    int addColumn(EOTableColumnAssociation column) {
        columns.add(column);
        return columns.size() - 1;
    }

    void columnConnected(EOTableColumnAssociation column) {
        if (!isBound("source")) {
            bindAspect("source", column.displayGroupForAspect("value"), "");
            establishConnection();
        }
    }

    void refresh() {
        EODisplayGroup source = displayGroupForAspect("source");
        List<Object> objects = new ArrayList<Object>();
        for (Object object : source.displayedObjects())
            objects.add(object);
        if (sortsByColumnOrder)
            objects.sort(columnOrder());
        rows = objects;
        showingSelection = true;
        try {
            model.fireTableDataChanged();
            int row = rows.indexOf(source.selectedObject());
            if (row >= 0)
                table.setRowSelectionInterval(row, row);
        } finally {
            showingSelection = false;
        }
    }

    private Comparator<Object> columnOrder() {
        Comparator<Object> order = (first, second) -> 0;
        for (TableColumn tableColumn : Collections.list(table.getColumnModel().getColumns())) {
            EOTableColumnAssociation column = columns.get(tableColumn.getModelIndex());
            order = order.thenComparing(object -> column.valueForAspect("value", object), EOTableAssociation::compareValues);
        }
        return order;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object first, Object second) {
        if (first == null || second == null)
            return first == null ? (second == null ? 0 : -1) : 1;
        if (first instanceof Comparable && first.getClass() == second.getClass())
            return ((Comparable) first).compareTo(second);
        return first.toString().compareTo(second.toString());
    }

    private class Model extends AbstractTableModel {
        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return columns.size();
        }

        public Object getValueAt(int row, int column) {
            EOTableColumnAssociation association = columns.get(column);
            return association.formattedValue(association.valueForAspect("value", rows.get(row)));
        }

        /**
         * An editable cell's new value is dropped here, because Model has no setValueAt and
         * AbstractTableModel's default ignores it; the framework's table association writes edits
         * back to the row's object.
         */
        public boolean isCellEditable(int row, int column) {
            return columns.get(column).isEnabled();
        }
    }
}
