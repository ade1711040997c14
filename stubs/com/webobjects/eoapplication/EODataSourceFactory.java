// Stands in for the framework's EODataSourceFactory: makes the data sources that fetch an entity's
// objects. A named fetch specification fetches the same objects; it only saves round trips.
package com.webobjects.eoapplication;

import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EOEditingContext;

public class EODataSourceFactory {
    private static final EODataSourceFactory defaultFactory = new EODataSourceFactory();

    public static EODataSourceFactory defaultDataSourceFactory() {
        return defaultFactory;
    }

    public EODataSource newMasterDataSource(EOEditingContext editingContext, String entityName, String fetchSpecificationName) {
        return new EODataSource(editingContext, entityName);
    }

    public EODataSource newMasterDataSourceWithFetchSpecificationName(EOEditingContext editingContext, String entityName, String fetchSpecificationName) {
        return newMasterDataSource(editingContext, entityName, fetchSpecificationName);
    }
}
