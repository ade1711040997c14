package woex;

import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eointerface.EODisplayGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** The Transaction window: a customer's unpaid fees and rentals, and the totals due. */
public class Transaction extends EOInterfaceController {
    static final BigDecimal TaxRate = new BigDecimal("0.07");

    EODisplayGroup feeDisplayGroup;

    public boolean neverEnabled() {
        return false;
    }

    /** The sum of the displayed fees' amounts. */
    public BigDecimal subtotal() {
        return Customer.totalAmount(feeDisplayGroup.displayedObjects());
    }

    public BigDecimal tax() {
        return subtotal().multiply(TaxRate).setScale(2, RoundingMode.HALF_UP);
    }

    public BigDecimal total() {
        return subtotal().add(tax());
    }

    public void rentVideos() {
        new RentVideos(this).makeVisible();
    }

    public void returnVideos() {
        new ReturnVideos(this).makeVisible();
    }
}
