package woex;

import com.webobjects.eocontrol.EOObjectStore;
import com.webobjects.eointerface.EODisplayGroup;

/** Starts the rental counter: the Transaction window for the customer named, or the first. */
public class Main {

    public static void main(String[] args) {
        EOObjectStore.setDataFile(Main.class.getResource("/rentals.txt"));
        Transaction transaction = new Transaction();
        EODisplayGroup customers = transaction.displayGroup();
        customers.fetch();
        for (Object customer : customers.displayedObjects())
            if (args.length > 0 && ((Customer) customer).fullName().equals(args[0]))
                customers.selectObject(customer);
        transaction.makeVisible();
    }
}
