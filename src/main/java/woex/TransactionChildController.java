package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eocontrol.EOEditingContext;

/**
 * A window that the Transaction opens over its customer: as its archive's instantiation delegate,
 * it hands the archive the Transaction's customer display group and editing context.
 */
public abstract class TransactionChildController extends EOInterfaceController implements EOArchive._ObjectInstantiationDelegate {
    private final Transaction transaction;

    TransactionChildController(Transaction transaction) {
        this.transaction = transaction;
    }

    public EOEditingContext editingContext() {
        return transaction.editingContext();
    }

    /** The Transaction's customer display group and editing context; null for every other path. */
    public Object objectForOutletPath(EOArchive archive, String outletPath) {
        if (outletPath.equals("displayGroup"))
            return transaction.displayGroup();
        if (outletPath.equals("editingContext"))
            return editingContext();
        return null;
    }

    public boolean neverEnabled() {
        return false;
    }
}
