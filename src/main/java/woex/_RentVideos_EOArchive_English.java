/*
 * Builds a Swing "Rent Videos" window that lists video units in a table and connects its buttons
 * and columns to EOF display groups, an editing context and a fetch-based data source. _construct
 * creates every object and lets an owner that implements the instantiation delegate substitute
 * four outlets; _awaken hands the objects that were not substituted to the owner's outlets; _init
 * binds the associations, sets up the display groups and lays out the components. The
 * _replacedObjects table is the shared state: a key there marks a substituted object, and the
 * later phases skip connecting or configuring it. _init dereferences fields that _construct
 * assigns, so construction has to come first.
 */
package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eoapplication.EODataSourceFactory;
import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eointerface.EOActionAssociation;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.eointerface.EOTableAssociation;
import com.webobjects.eointerface.EOTableColumnAssociation;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOMatrix;
import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

public class _RentVideos_EOArchive_English extends EOArchive {
    EODataSource unitDataSource;
    EOEditingContext editingContext;
    /**
     * Each action association drives one button: the button's action and enabled state follow the
     * bound display group keys set up in _init.
     */
    EOActionAssociation cancelAction, rentAction, okAction;
    EODisplayGroup controllerDisplayGroup, unitDisplayGroup, customerDisplayGroup;
    EOTableAssociation unitTableAssociation;
    EOTableColumnAssociation titleColumnAssociation, unitIdColumnAssociation, availableColumnAssociation;
    EOFrame frame;
    EOMatrix buttonMatrix;
    EOTable unitTable;
    /**
     * Uses the "0;-0" pattern, a positive format and a negative format with no decimal places,
     * applied to the unit ID column in _init.
     */
    NSNumberFormatter unitIdFormatter;
    JButton cancelButton, okButton;
    JButton rentButton;
    JPanel contentPanel;
    TableColumn titleColumn, unitIdColumn, availableColumn;

    /**
     * Passes the owner and registry to EOArchive; the owner is later read through _owner() for
     * delegate lookups and outlet connections.
     */
    public _RentVideos_EOArchive_English(Object owner, NSDisposableRegistry registry) {
        super(owner, registry);
    }

    protected void _construct() {
        Object owner = _owner();
        // Only an owner that implements the delegate interface can substitute objects. Otherwise
        // the delegate is null and every outlet gets a freshly registered object.
        EOArchive._ObjectInstantiationDelegate delegate = (owner instanceof EOArchive._ObjectInstantiationDelegate) ? (EOArchive._ObjectInstantiationDelegate) owner : null;
        super._construct();
        okButton = (JButton) _registered(new JButton("OK"), "2");
        okAction = (EOActionAssociation) _registered(new EOActionAssociation(okButton), "");
        Object displayGroupReplacement;
        // A non-null answer for the "displayGroup" outlet replaces the customer group, and the
        // "NullObject" string leaves the field null. Recording it under "_eoDisplayGroup2" is what
        // makes _awaken and _init leave that object alone.
        if (delegate != null && (displayGroupReplacement = delegate.objectForOutletPath(this, "displayGroup")) != null) {
            customerDisplayGroup = ("NullObject" == displayGroupReplacement) ? null : (EODisplayGroup) displayGroupReplacement;
            _replacedObjects.setObjectForKey(displayGroupReplacement, "_eoDisplayGroup2");
        } else
            customerDisplayGroup = (EODisplayGroup) _registered(new EODisplayGroup(), "Customer");
        rentButton = (JButton) _registered(new JButton("Rent Video"), "2");
        rentAction = (EOActionAssociation) _registered(new EOActionAssociation(rentButton), "");
        unitTable = (EOTable) _registered(new EOTable(), "2");
        unitTableAssociation = (EOTableAssociation) _registered(new EOTableAssociation(unitTable), "");
        availableColumn = (TableColumn) _registered(new TableColumn(), "211");
        availableColumnAssociation = (EOTableColumnAssociation) _registered(new EOTableColumnAssociation(availableColumn, unitTable), "");
        unitIdFormatter = (NSNumberFormatter) _registered(new NSNumberFormatter("0;-0"), "");
        unitIdColumn = (TableColumn) _registered(new TableColumn(), "2");
        unitIdColumnAssociation = (EOTableColumnAssociation) _registered(new EOTableColumnAssociation(unitIdColumn, unitTable), "");
        titleColumn = (TableColumn) _registered(new TableColumn(), "21");
        titleColumnAssociation = (EOTableColumnAssociation) _registered(new EOTableColumnAssociation(titleColumn, unitTable), "");
        unitDisplayGroup = (EODisplayGroup) _registered(new EODisplayGroup(), "Unit");
        Object editingContextReplacement;
        // Three sources in order: a delegate replacement, then the substitution editing context,
        // then a new one. Only the delegate case is recorded in _replacedObjects, so a
        // substitution context is still connected to the owner in _awaken.
        if (delegate != null && (editingContextReplacement = delegate.objectForOutletPath(this, "editingContext")) != null) {
            editingContext = ("NullObject" == editingContextReplacement) ? null : (EOEditingContext) editingContextReplacement;
            _replacedObjects.setObjectForKey(editingContextReplacement, "_eoEditingContext0");
        } else if (EOEditingContext.substitutionEditingContext() != null)
            editingContext = EOEditingContext.substitutionEditingContext();
        else
            editingContext = (EOEditingContext) _registered(new EOEditingContext(), "EditingContext");
        // Must follow the editing-context step because the master data source is built on that
        // context, fetching "Unit" objects through the "prefetchVideoMovie" fetch specification.
        unitDataSource = (EODataSource) _registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSourceWithFetchSpecificationName(editingContext, "Unit", "prefetchVideoMovie"), "DataSource");
        Object controllerReplacement;
        if (delegate != null && (controllerReplacement = delegate.objectForOutletPath(this, "controllerDisplayGroup")) != null) {
            controllerDisplayGroup = ("NullObject" == controllerReplacement) ? null : (EODisplayGroup) controllerReplacement;
            _replacedObjects.setObjectForKey(controllerReplacement, "_eoDisplayGroup0");
        } else
            controllerDisplayGroup = (EODisplayGroup) _registered(new EODisplayGroup(), "Controller");
        cancelButton = (JButton) _registered(new JButton("Cancel"), "21");
        cancelAction = (EOActionAssociation) _registered(new EOActionAssociation(cancelButton), "");
        buttonMatrix = (EOMatrix) _registered(new EOMatrix(1, 2, 9, 6), "1");
        Object frameReplacement;
        if (delegate != null && (frameReplacement = delegate.objectForOutletPath(this, "component")) != null) {
            frame = ("NullObject" == frameReplacement) ? null : (EOFrame) frameReplacement;
            _replacedObjects.setObjectForKey(frameReplacement, "_eoFrame0");
        } else
            frame = (EOFrame) _registered(new EOFrame(), "Window");
        // The components added in _init go into this content pane, so it is taken from whichever
        // frame was chosen above.
        contentPanel = (JPanel) frame.getContentPane();
    }

    /**
     * Connects each of the four substitutable objects to the owner's matching outlet, but only
     * when no replacement was recorded for it, since a replaced object came from the owner.
     */
    protected void _awaken() {
        super._awaken();
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null)
            _connect(_owner(), customerDisplayGroup, "displayGroup");
        if (_replacedObjects.objectForKey("_eoEditingContext0") == null)
            _connect(_owner(), editingContext, "editingContext");
        if (_replacedObjects.objectForKey("_eoFrame0") == null)
            _connect(_owner(), frame, "component");
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null)
            _connect(_owner(), controllerDisplayGroup, "controllerDisplayGroup");
    }

    /**
     * Binds aspects before each establishConnection call, so every association is fully bound when
     * it connects.
     */
    protected void _init() {
        super._init();
        _setFontForComponent(okButton, "Lucida Grande", 13, Font.PLAIN);
        okButton.setMargin(new Insets(0, 2, 0, 2));
        // OK calls saveAndMakeInvisible on the controller group and is enabled only while that
        // group's isEdited key says so.
        okAction.bindAspect("action", controllerDisplayGroup, "saveAndMakeInvisible");
        okAction.bindAspect("enabled", controllerDisplayGroup, "isEdited");
        okAction.establishConnection();
        // A customer group supplied by the delegate keeps its own settings, so these are applied
        // only to one this archive created.
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            customerDisplayGroup.setValidatesChangesImmediately(false);
            customerDisplayGroup.setFetchesOnLoad(false);
            customerDisplayGroup.setUsesOptimisticRefresh(false);
            customerDisplayGroup.setSelectsFirstObjectAfterFetch(true);
            // Declares rentUnit as a local key so the rent action below can bind to it.
            customerDisplayGroup.setLocalKeys(new NSArray(new Object[]{
                        "rentUnit"
                    }));
        }
        _setFontForComponent(rentButton, "Lucida Grande", 13, Font.PLAIN);
        rentButton.setMargin(new Insets(0, 2, 0, 2));
        // Rent Video calls rentUnit on the customer group, passes the unit group bound with an
        // empty key as the argument, and is enabled by the unit group's isAvailableForRent key.
        rentAction.bindAspect("action", customerDisplayGroup, "rentUnit");
        rentAction.bindAspect("argument", unitDisplayGroup, "");
        rentAction.bindAspect("enabled", unitDisplayGroup, "isAvailableForRent");
        rentAction.establishConnection();
        unitTableAssociation.bindAspect("source", unitDisplayGroup, "");
        // With sorting tied to column order, the order in which columns are added below matters
        // for sorting as well as display.
        unitTableAssociation.setSortsByColumnOrder(true);
        unitTableAssociation.establishConnection();
        availableColumnAssociation.bindAspect("value", unitDisplayGroup, "isAvailableString");
        // Each column's enabled aspect follows the controller's neverEnabled key, the same binding
        // used for the unit ID and title columns.
        availableColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        availableColumnAssociation.establishConnection();
        availableColumn.setMinWidth(56);
        availableColumn.setMaxWidth(1000);
        availableColumn.setPreferredWidth(93);
        availableColumn.setWidth(93);
        availableColumn.setResizable(true);
        availableColumn.setHeaderValue("Available");
        unitIdColumnAssociation.bindAspect("value", unitDisplayGroup, "unitID");
        unitIdColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        // The formatter is attached only when the association reports support for it; otherwise
        // values are shown without it.
        if (unitIdColumnAssociation.canSupportValueFormatter())
            unitIdColumnAssociation.setValueFormatter(unitIdFormatter);
        unitIdColumnAssociation.establishConnection();
        unitIdColumn.setMinWidth(10);
        unitIdColumn.setMaxWidth(1000);
        unitIdColumn.setPreferredWidth(104);
        unitIdColumn.setWidth(104);
        unitIdColumn.setResizable(true);
        unitIdColumn.setHeaderValue("Unit ID");
        // Added as Title, Unit ID, Available, which sets their left-to-right order.
        unitTable.table().addColumn(titleColumn);
        unitTable.table().addColumn(unitIdColumn);
        unitTable.table().addColumn(availableColumn);
        _setFontForComponent(unitTable.table().getTableHeader(), "Lucida Grande", 11, Font.PLAIN);
        unitTable.table().setRowHeight(20);
        titleColumn.setMinWidth(10);
        titleColumn.setMaxWidth(1000);
        titleColumn.setPreferredWidth(128);
        titleColumn.setWidth(128);
        titleColumn.setResizable(true);
        titleColumn.setHeaderValue("Title");
        titleColumnAssociation.bindAspect("value", unitDisplayGroup, "video.movie.title");
        titleColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        titleColumnAssociation.establishConnection();
        unitDisplayGroup.setValidatesChangesImmediately(false);
        // Unlike the customer and controller groups, the unit group fetches on load, so the table
        // fills from the data source as soon as the window loads.
        unitDisplayGroup.setFetchesOnLoad(true);
        unitDisplayGroup.setUsesOptimisticRefresh(false);
        unitDisplayGroup.setSelectsFirstObjectAfterFetch(true);
        // Declares the computed and key-path keys the columns and rent action bind to.
        unitDisplayGroup.setLocalKeys(new NSArray(new Object[]{
                    "video.movie.title", "isAvailableString", "isAvailableForRent"
                }));
        // Links the unit group to its data source and that data source to the chosen editing
        // context.
        _connect(unitDisplayGroup, unitDataSource, "dataSource");
        _connect(unitDataSource, editingContext, "editingContext");
        // As with the customer group, a controller group supplied by the delegate keeps its own
        // configuration.
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null) {
            controllerDisplayGroup.setValidatesChangesImmediately(false);
            controllerDisplayGroup.setFetchesOnLoad(false);
            controllerDisplayGroup.setUsesOptimisticRefresh(false);
            controllerDisplayGroup.setSelectsFirstObjectAfterFetch(true);
            controllerDisplayGroup.setLocalKeys(new NSArray(new Object[]{
                        "isEdited", "revertAndMakeInvisible", "saveAndMakeInvisible", "neverEnabled"
                    }));
        }
        // Cancel calls revertAndMakeInvisible on the controller group. No enabled aspect is bound,
        // so it does not track isEdited the way OK does.
        cancelAction.bindAspect("action", controllerDisplayGroup, "revertAndMakeInvisible");
        cancelAction.establishConnection();
        _setFontForComponent(cancelButton, "Lucida Grande", 13, Font.PLAIN);
        cancelButton.setMargin(new Insets(0, 2, 0, 2));
        cancelButton.setSize(82, 26);
        cancelButton.setLocation(4, 4);
        buttonMatrix.add(cancelButton);
        okButton.setSize(82, 26);
        okButton.setLocation(94, 4);
        buttonMatrix.add(okButton);
        _setFontForComponent(buttonMatrix, "Lucida Grande", 13, Font.PLAIN);
        // The casts to EOViewLayout below require this layout, so it is installed when the pane
        // has another one.
        if (!(contentPanel.getLayout() instanceof EOViewLayout))
            contentPanel.setLayout(new EOViewLayout());
        // The matrix's right edge sits at 194 + 174 = 368, ten pixels inside the 378-wide content
        // pane.
        buttonMatrix.setSize(174, 27);
        buttonMatrix.setLocation(194, 280);
        ((EOViewLayout) contentPanel.getLayout()).setAutosizingMask(buttonMatrix, 10);
        contentPanel.add(buttonMatrix);
        // The table spans x 13 to 365 and y 14 to 274, just above the buttons placed at y 280.
        unitTable.setSize(352, 260);
        unitTable.setLocation(13, 14);
        ((EOViewLayout) contentPanel.getLayout()).setAutosizingMask(unitTable, 48);
        contentPanel.add(unitTable);
        rentButton.setSize(120, 26);
        rentButton.setLocation(11, 280);
        ((EOViewLayout) contentPanel.getLayout()).setAutosizingMask(rentButton, 8);
        contentPanel.add(rentButton);
        // A frame supplied by the delegate keeps its own title, position and size, so these are
        // set only on a frame this archive created.
        if (_replacedObjects.objectForKey("_eoFrame0") == null) {
            contentPanel.setSize(378, 316);
            frame.setTitle("Rent Videos");
            frame.setLocation(332, 402);
            frame.setSize(378, 316);
        }
    }
}
