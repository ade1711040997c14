package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eocontrol.EOEditingContext;

/** The Return Videos window: the Transaction's customer's rentals still out. */
public class ReturnVideos extends EOInterfaceController implements EOArchive._ObjectInstantiationDelegate {
    private final Transaction transaction;

    public ReturnVideos(Transaction transaction) {
        this.transaction = transaction;
    }

    /** The Transaction's editing context, which this window's archive uses too. */
    public EOEditingContext editingContext() {
        return transaction.editingContext();
    }

    public Object objectForOutletPath(EOArchive archive, String outletPath) {
        return transaction.sharedObjectForOutletPath(outletPath);
    }

    public boolean neverEnabled() {
        return false;
    }
}
