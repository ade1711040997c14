// Stands in for the framework's EOTableColumnAssociation: a table column showing the formatted
// value of its key for each row; its cells are editable only while "enabled" is true.
package com.webobjects.eointerface;

import com.webobjects.eointerface.swing.EOTable;

import javax.swing.table.TableColumn;

public class EOTableColumnAssociation extends EOAssociation {
    private final EOTableAssociation tableAssociation;

    public EOTableColumnAssociation(TableColumn column, EOTable table) {
        super(column);
        tableAssociation = EOTableAssociation.tableAssociation(table);
        column.setModelIndex(tableAssociation.addColumn(this));
    }

    public boolean canSupportValueFormatter() {
        return true;
    }

    public void establishConnection() {
        super.establishConnection();
        tableAssociation.columnConnected(this);
    }

    /** The table association shows the column's cells. */
    void refresh() {
    }
}
