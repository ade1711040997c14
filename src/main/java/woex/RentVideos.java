package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eocontrol.EOEditingContext;

/** The Rent Videos window: every unit, rented to the Transaction's customer. */
public class RentVideos extends EOInterfaceController implements EOArchive._ObjectInstantiationDelegate {
    private final Transaction transaction;

    public RentVideos(Transaction transaction) {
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
