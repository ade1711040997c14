package woex;

import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;

/** One copy of a video on the shelf. */
public class Unit extends EOGenericRecord {

    /** Available while none of its rentals is out. */
    @SuppressWarnings("unchecked")
    public boolean isAvailableForRent() {
        for (Rental rental : (NSArray<Rental>) storedValueForKey("rentals"))
            if (rental.isOut())
                return false;
        return true;
    }

    public String isAvailableString() {
        return isAvailableForRent() ? "Yes" : "No";
    }
}
