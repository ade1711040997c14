/*
 * Builds the window for returning rented videos: a table of a customer's outstanding rentals, a
 * Return Video button, and Cancel and OK buttons. Construction runs in three passes that must stay
 * in order. `_construct` creates every object, or takes one from the owner when the owner acts as
 * an instantiation delegate. `_awaken` pushes the created objects into the owner's outlets.
 * `_init` binds the associations, configures the display groups and lays out the window. Each
 * substitution is recorded in `_replacedObjects`, and the later passes check that map so they
 * neither reconnect nor reconfigure objects the owner supplied.
 */
package woex;

import com.webobjects.eoapplication.EODataSourceFactory;
import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EODetailDataSource;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eointerface.EOActionAssociation;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.eointerface.EOMasterDetailAssociation;
import com.webobjects.eointerface.EOTableColumnAssociation;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOMatrix;
import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;
import com.webobjects.foundation.NSTimestampFormatter;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

/**
 * Fields hold the archive's objects so that `_awaken` and `_init` can reach what `_construct`
 * created.
 */
public class _ReturnVideos_EOArchive_English extends com.webobjects.eoapplication
    .EOArchive {
    /**
     * Master source of Customer objects, unless the owner substitutes its own for the
     * "displayGroup.dataSource" outlet.
     */
    EODataSource customerDataSource;
    /**
     * Detail source whose objects come from the "outRentals" relationship of the customer source's
     * selected object.
     */
    EODetailDataSource rentalsDataSource;
    EOEditingContext editingContext;
    EOActionAssociation okAction;
    EOActionAssociation returnVideoAction;
    EOActionAssociation cancelAction;
    EODisplayGroup rentalsDisplayGroup;
    EODisplayGroup customerDisplayGroup;
    /**
     * Group whose local keys drive the OK and Cancel actions and the enabled state of every table
     * column.
     */
    EODisplayGroup controllerDisplayGroup;
    EOMasterDetailAssociation rentalsMasterDetail;
    EOTableColumnAssociation titleColumnAssociation;
    EOTableColumnAssociation unitIdColumnAssociation;
    EOTableColumnAssociation renterColumnAssociation;
    EOTableColumnAssociation dateOutColumnAssociation;
    EOTableColumnAssociation dateDueColumnAssociation;
    EOFrame window;
    EOMatrix buttonMatrix;
    EOTable rentalsTable;
    NSNumberFormatter unitIdFormatter;
    NSTimestampFormatter dateOutFormatter;
    NSTimestampFormatter dateDueFormatter;
    JButton okButton;
    JButton cancelButton;
    JButton returnVideoButton;
    JPanel contentView;
    TableColumn titleColumn;
    TableColumn unitIdColumn;
    TableColumn renterColumn;
    TableColumn dateOutColumn;
    TableColumn dateDueColumn;


    /**
     * The owner and registry go straight to the archive base class; nothing is built until
     * `_construct` runs.
     */
    public _ReturnVideos_EOArchive_English(Object owner, NSDisposableRegistry
                                           registry) {
        super(owner, registry);
    }

    /**
     * Order matters here: each object is created before anything that takes it as an argument. The
     * table exists before the column associations, the editing context before the customer source,
     * that source before the rentals source, and the window before its content pane is read.
     */
    protected void _construct() {
        Object owner = _owner();
        // A delegate exists only when the owner implements the instantiation interface. Otherwise
        // every substitution branch below is skipped and fresh objects are built.
        com.webobjects.eoapplication.EOArchive._ObjectInstantiationDelegate delegate = owner instanceof com.webobjects.eoapplication.EOArchive._ObjectInstantiationDelegate ? (com
            .webobjects.eoapplication.EOArchive._ObjectInstantiationDelegate) owner :
            null;
        // The base class is constructed before any object is registered with it.
        super._construct();
        // Each new object passes through `_registered`, and its return value is cast back to the
        // field's type.
        okButton = (JButton)_registered(new JButton("OK"), "2");
        okAction = (EOActionAssociation)_registered(new EOActionAssociation(okButton),
            "");
        returnVideoButton = (JButton)_registered(new JButton("Return Video"), "2");
        returnVideoAction = (EOActionAssociation)_registered(new EOActionAssociation
            (returnVideoButton), "");
        // The "%m/%d/%Y" pattern shows a due date as month/day/four-digit year, for example
        // 03/07/2004.
        dateDueFormatter = (NSTimestampFormatter)_registered(new
                NSTimestampFormatter("%m/%d/%Y"), "NSDateFormatter");
        dateDueColumn = (TableColumn)_registered(new TableColumn(), "413");
        // The table must exist before the column associations, because each association takes it
        // as its second argument.
        rentalsTable = (EOTable)_registered(new EOTable(), "4");
        dateDueColumnAssociation = (EOTableColumnAssociation)_registered(new
            EOTableColumnAssociation(dateDueColumn, rentalsTable), "");
        dateOutFormatter = (NSTimestampFormatter)_registered(new
                NSTimestampFormatter("%m/%d/%Y"), "");
        dateOutColumn = (TableColumn)_registered(new TableColumn(), "412");
        dateOutColumnAssociation = (EOTableColumnAssociation)_registered(new
            EOTableColumnAssociation(dateOutColumn, rentalsTable), "");
        renterColumn = (TableColumn)_registered(new TableColumn(), "411");
        renterColumnAssociation = (EOTableColumnAssociation)_registered(new
            EOTableColumnAssociation(renterColumn, rentalsTable), "");
        // The "0;-0" pattern shows unit IDs as plain integers: 1234 as "1234" and -5 as "-5".
        unitIdFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"),
            "");
        unitIdColumn = (TableColumn)_registered(new TableColumn(), "4");
        unitIdColumnAssociation = (EOTableColumnAssociation)_registered(new
            EOTableColumnAssociation(unitIdColumn, rentalsTable), "");
        titleColumn = (TableColumn)_registered(new TableColumn(), "41");
        titleColumnAssociation = (EOTableColumnAssociation)_registered(new
            EOTableColumnAssociation(titleColumn, rentalsTable), "");
        // Holds each candidate from the delegate in turn. A non-null result is used, and the
        // "NullObject" marker, compared by reference, leaves the field null.
        Object replacement;
        if (delegate != null &&
            (replacement = delegate.objectForOutletPath(this,
            "editingContext")) != null) {
            editingContext = replacement != "NullObject" ? (EOEditingContext)replacement : null;
            // Recording the substitution under this key tells `_awaken` not to push the editing
            // context back into the owner's outlet.
            _replacedObjects.setObjectForKey(replacement, "_eoEditingContext0");
        } else {
            // With no substitute from the owner, an active substitution editing context is
            // preferred. A new registered context is created only when that call returns null.
            editingContext = EOEditingContext.substitutionEditingContext() != null ?
                EOEditingContext.substitutionEditingContext() :
                (EOEditingContext)_registered(new EOEditingContext(),
                                              "EditingContext");
        }
        if (delegate != null &&
            (replacement = delegate.objectForOutletPath(this,
            "displayGroup.dataSource")) != null) {
            customerDataSource = replacement != "NullObject" ? (EODataSource)replacement : null;
            _replacedObjects.setObjectForKey(replacement, "_eoDataSource0");
        } else {
            // The master data source is created on the editing context resolved just above, so
            // that step must stay first.
            customerDataSource = (EODataSource)_registered(EODataSourceFactory.
                defaultDataSourceFactory().newMasterDataSource(editingContext,
                "Customer", null), "DataSource");
        }
        // This depends on `customerDataSource` being assigned already, whether it was substituted,
        // created or left null.
        rentalsDataSource = (EODetailDataSource)_registered(new EODetailDataSource(
            customerDataSource, "outRentals"), "");
        rentalsDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(),
            "Rentals");
        // The master-detail association drives `rentalsDisplayGroup`; its parent binding is set in
        // `_init`.
        rentalsMasterDetail = (EOMasterDetailAssociation)_registered(new
            EOMasterDetailAssociation(rentalsDisplayGroup), "");
        if (delegate != null &&
            (replacement = delegate.objectForOutletPath(this,
            "displayGroup")) != null) {
            customerDisplayGroup = replacement != "NullObject" ? (EODisplayGroup)replacement : null;
            _replacedObjects.setObjectForKey(replacement, "_eoDisplayGroup2");
        } else {
            customerDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(),
                "Customer");
        }
        // The controller group can also come from the owner. When it does, `_init` leaves its
        // fetch settings and local keys alone.
        if (delegate != null &&
            (replacement = delegate.objectForOutletPath(this,
            "controllerDisplayGroup")) != null) {
            controllerDisplayGroup = replacement != "NullObject" ? (EODisplayGroup)replacement :
                null;
            _replacedObjects.setObjectForKey(replacement, "_eoDisplayGroup1");
        } else {
            controllerDisplayGroup = (EODisplayGroup)_registered(new
                EODisplayGroup(), "Controller");
        }
        cancelButton = (JButton)_registered(new JButton("Cancel"), "21");
        cancelAction = (EOActionAssociation)_registered(new EOActionAssociation(cancelButton),
            "");
        // A matrix of one row and two columns. It receives Cancel and OK in `_init`.
        buttonMatrix = (EOMatrix)_registered(new EOMatrix(1,2,9,6), "1");
        // The window can be substituted through the "component" outlet. A null result from the
        // "NullObject" marker would make the next line throw.
        if (delegate != null &&
            (replacement = delegate.objectForOutletPath(this,
            "component")) != null) {
            window = replacement != "NullObject" ? (EOFrame)replacement : null;
            _replacedObjects.setObjectForKey(replacement, "_eoFrame0");
        } else {
            window = (EOFrame)_registered(new EOFrame(), "Window");
        }
        // The content pane is kept so that `_init` can set its layout and add the controls.
        contentView = (JPanel)window.getContentPane();
    }

    /**
     * Runs after `_construct`. Only objects built here are connected to the owner; anything the
     * owner supplied is skipped.
     */
    protected void _awaken() {
        super._awaken();
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null)
            _connect(_owner(), customerDisplayGroup, "displayGroup");
        if (_replacedObjects.objectForKey("_eoEditingContext0") == null)
            _connect(_owner(), editingContext, "editingContext");
        if (_replacedObjects.objectForKey("_eoFrame0") == null)
            _connect(_owner(), window, "component");
        if (_replacedObjects.objectForKey("_eoDisplayGroup1") == null)
            _connect(_owner(), controllerDisplayGroup,
                     "controllerDisplayGroup");
    }

    /**
     * Binds every association before calling `establishConnection` on it, then configures the
     * display groups, then positions the controls in the content view.
     */
    protected void _init() {
        super._init();
        _setFontForComponent(okButton, "Lucida Grande", 13, Font.PLAIN);
        okButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
        // OK calls the controller's "saveAndMakeInvisible" and is enabled by its "isEdited" key.
        okAction.bindAspect("action", controllerDisplayGroup,
                            "saveAndMakeInvisible");
        okAction.bindAspect("enabled", controllerDisplayGroup, "isEdited");
        okAction.establishConnection();
        _setFontForComponent(returnVideoButton, "Lucida Grande", 13, Font.PLAIN);
        returnVideoButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
        // Return Video acts on the rentals group's "returnVideo" key. It is enabled only while the
        // "isOut" value is true.
        returnVideoAction.bindAspect("action", rentalsDisplayGroup,
                                     "returnVideo");
        returnVideoAction.bindAspect("enabled", rentalsDisplayGroup, "isOut");
        returnVideoAction.establishConnection();
        // Every column shows a value from the rentals group, while its enabled aspect is tied to
        // the controller's "neverEnabled" key.
        dateDueColumnAssociation.bindAspect("value", rentalsDisplayGroup,
                                            "dateDue");
        dateDueColumnAssociation.bindAspect("enabled", controllerDisplayGroup,
                                            "neverEnabled");
        // A formatter is attached only if the association reports support. The renter and title
        // columns get none.
        if (dateDueColumnAssociation.canSupportValueFormatter())
            dateDueColumnAssociation.setValueFormatter(dateDueFormatter);
        dateDueColumnAssociation.establishConnection();
        // Width limits for the column. Preferred widths across all five columns add up to
        // 62+164+107+80+78 = 491 pixels inside the 525-pixel table.
        dateDueColumn.setMinWidth(57);
        dateDueColumn.setMaxWidth(1000);
        dateDueColumn.setPreferredWidth(78);
        dateDueColumn.setWidth(78);
        dateDueColumn.setResizable(true);
        dateDueColumn.setHeaderValue("Date Due");
        dateOutColumnAssociation.bindAspect("value", rentalsDisplayGroup,
                                            "dateOut");
        dateOutColumnAssociation.bindAspect("enabled", controllerDisplayGroup,
                                            "neverEnabled");
        if (dateOutColumnAssociation.canSupportValueFormatter())
            dateOutColumnAssociation.setValueFormatter(dateOutFormatter);
        dateOutColumnAssociation.establishConnection();
        dateOutColumn.setMinWidth(10);
        dateOutColumn.setMaxWidth(1000);
        dateOutColumn.setPreferredWidth(80);
        dateOutColumn.setWidth(80);
        dateOutColumn.setResizable(true);
        dateOutColumn.setHeaderValue("Date Out");
        // Key paths reach through relationships; the renter name comes from the rental's customer.
        renterColumnAssociation.bindAspect("value", rentalsDisplayGroup,
                                           "customer.fullName");
        renterColumnAssociation.bindAspect("enabled", controllerDisplayGroup,
                                           "neverEnabled");
        renterColumnAssociation.establishConnection();
        renterColumn.setMinWidth(10);
        renterColumn.setMaxWidth(1000);
        renterColumn.setPreferredWidth(107);
        renterColumn.setWidth(107);
        renterColumn.setResizable(true);
        renterColumn.setHeaderValue("Renter");
        unitIdColumnAssociation.bindAspect("value", rentalsDisplayGroup,
                                           "unit.unitID");
        unitIdColumnAssociation.bindAspect("enabled", controllerDisplayGroup,
                                           "neverEnabled");
        if (unitIdColumnAssociation.canSupportValueFormatter())
            unitIdColumnAssociation.setValueFormatter(unitIdFormatter);
        unitIdColumnAssociation.establishConnection();
        unitIdColumn.setMinWidth(10);
        unitIdColumn.setMaxWidth(1000);
        unitIdColumn.setPreferredWidth(62);
        unitIdColumn.setWidth(62);
        unitIdColumn.setResizable(true);
        unitIdColumn.setHeaderValue("Unit ID");
        // Columns appear in the order added here: Unit ID, Title, Renter, Date Out, Date Due. This
        // differs from the order in which they were created.
        rentalsTable.table().addColumn(unitIdColumn);
        rentalsTable.table().addColumn(titleColumn);
        rentalsTable.table().addColumn(renterColumn);
        rentalsTable.table().addColumn(dateOutColumn);
        rentalsTable.table().addColumn(dateDueColumn);
        _setFontForComponent(rentalsTable.table().getTableHeader(),
                             "Lucida Grande", 11, Font.PLAIN);
        rentalsTable.table().setRowHeight(19);
        titleColumn.setMinWidth(10);
        titleColumn.setMaxWidth(1000);
        titleColumn.setPreferredWidth(164);
        titleColumn.setWidth(164);
        titleColumn.setResizable(true);
        titleColumn.setHeaderValue("Title");
        // The title is reached through unit, video and movie before it reaches the rental's row.
        titleColumnAssociation.bindAspect("value", rentalsDisplayGroup,
                                          "unit.video.movie.title");
        titleColumnAssociation.bindAspect("enabled", controllerDisplayGroup,
                                          "neverEnabled");
        titleColumnAssociation.establishConnection();
        // Attaches the detail data source, so the rentals group fetches whichever customer is
        // selected in the master group.
        _connect(rentalsDisplayGroup, rentalsDataSource, "dataSource");
        rentalsDisplayGroup.setValidatesChangesImmediately(false);
        rentalsDisplayGroup.setFetchesOnLoad(true);
        rentalsDisplayGroup.setUsesOptimisticRefresh(false);
        // Selecting the first fetched rental means the Return Video button's enabled state is
        // evaluated against an actual row right after a fetch.
        rentalsDisplayGroup.setSelectsFirstObjectAfterFetch(true);
        // Lists as local keys the paths and actions that the rentals group's associations bind to.
        rentalsDisplayGroup.setLocalKeys(new NSArray(new Object[] {
            "unit.video.movie.title", "customer.fullName", "dateDue",
            "unit.unitID", "isOut", "returnVideo"}));
        // Ties the rentals group to the customer group's "outRentals". When the customer selection
        // changes, the rentals shown change with it.
        rentalsMasterDetail.bindAspect("parent", customerDisplayGroup,
                                       "outRentals");
        rentalsMasterDetail.establishConnection();
        // An owner-supplied customer group keeps its own settings. Otherwise it fetches on load
        // and selects the first customer, which in turn fills the rentals table.
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            customerDisplayGroup.setValidatesChangesImmediately(false);
            customerDisplayGroup.setFetchesOnLoad(true);
            customerDisplayGroup.setUsesOptimisticRefresh(false);
            customerDisplayGroup.setSelectsFirstObjectAfterFetch(true);
        }
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null)
            _connect(customerDisplayGroup, customerDataSource, "dataSource");
        // A data source the owner supplied is not reattached to this archive's editing context.
        if (_replacedObjects.objectForKey("_eoDataSource0") == null)
            _connect(customerDataSource, editingContext, "editingContext");
        // A controller group built here never fetches on load. It only holds local keys for the
        // OK, Cancel and column bindings.
        if (_replacedObjects.objectForKey("_eoDisplayGroup1") == null) {
            controllerDisplayGroup.setValidatesChangesImmediately(false);
            controllerDisplayGroup.setFetchesOnLoad(false);
            controllerDisplayGroup.setUsesOptimisticRefresh(false);
            controllerDisplayGroup.setSelectsFirstObjectAfterFetch(true);
            controllerDisplayGroup.setLocalKeys(new NSArray(new Object[] {
                "isEdited", "saveAndMakeInvisible", "revertAndMakeInvisible",
                "neverEnabled"}));
        }
        // Cancel calls "revertAndMakeInvisible". It has no enabled binding, so it is not tied to
        // "isEdited" the way OK is.
        cancelAction.bindAspect("action", controllerDisplayGroup,
                                "revertAndMakeInvisible");
        cancelAction.establishConnection();
        _setFontForComponent(cancelButton, "Lucida Grande", 13, Font.PLAIN);
        cancelButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
        // Button positions are relative to the matrix: Cancel at x=4 and OK at x=94, each 82
        // pixels wide.
        cancelButton.setSize(82, 26);
        cancelButton.setLocation(4, 4);
        buttonMatrix.add(cancelButton);
        okButton.setSize(82, 26);
        okButton.setLocation(94, 4);
        buttonMatrix.add(okButton);
        _setFontForComponent(buttonMatrix, "Lucida Grande", 13, Font.PLAIN);
        // The autosizing masks below need an `EOViewLayout`, so one is installed unless the pane
        // already has it. Without it the casts would fail.
        if (!(contentView.getLayout() instanceof EOViewLayout))
            contentView.setLayout(new EOViewLayout());
        // The matrix sits at x=367 with width 174, ending at x=541, which is inside the
        // 551-pixel-wide window.
        buttonMatrix.setSize(174, 27);
        buttonMatrix.setLocation(367, 225);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(buttonMatrix,
                                                                  10);
        contentView.add(buttonMatrix);
        returnVideoButton.setSize(120, 26);
        returnVideoButton.setLocation(11, 225);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(returnVideoButton,
                                                                  8);
        contentView.add(returnVideoButton);
        // The table runs from y=14 to y=219, which leaves room for the buttons starting at y=225.
        rentalsTable.setSize(525, 205);
        rentalsTable.setLocation(13, 14);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(rentalsTable,
                                                                  48);
        contentView.add(rentalsTable);
        // Title, position and size are applied only to a window built here. A window the owner
        // supplied keeps its own.
        if (_replacedObjects.objectForKey("_eoFrame0") == null) {
            contentView.setSize(551, 261);
            window.setTitle("Return Videos");
            window.setLocation(268, 360);
            window.setSize(551, 261);
        }
    }


}
