package woex;

/** The Rent Videos window: every unit, rented to the Transaction's customer. */
public class RentVideos extends TransactionChildController {

    public RentVideos(Transaction transaction) {
        super(transaction);
    }
}
