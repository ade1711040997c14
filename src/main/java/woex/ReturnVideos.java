package woex;

/** The Return Videos window: the Transaction's customer's rentals still out. */
public class ReturnVideos extends TransactionChildController {

    public ReturnVideos(Transaction transaction) {
        super(transaction);
    }
}
