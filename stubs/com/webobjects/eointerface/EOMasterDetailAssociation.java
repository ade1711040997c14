// Stands in for the framework's EOMasterDetailAssociation: a detail group that shows, through its
// EODetailDataSource, the "parent" group's selected object's value for the bound key.
package com.webobjects.eointerface;

import com.webobjects.eocontrol.EODetailDataSource;

public class EOMasterDetailAssociation extends EOAssociation {
    public EOMasterDetailAssociation(EODisplayGroup detail) {
        super(detail);
    }

    void refresh() {
        EODisplayGroup detail = (EODisplayGroup) object();
        ((EODetailDataSource) detail.dataSource()).qualifyWithRelationshipKey(keyForAspect("parent"), displayGroupForAspect("parent").selectedObject());
        detail.fetch();
    }
}
