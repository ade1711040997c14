/*
 * Builds a Swing window that lists the rentals of the selected customer in a read-only table, with
 * Return Video, OK and Cancel buttons bound to display groups. `_construct` creates every
 * component, association and formatter, and lets an owner that implements
 * `_ObjectInstantiationDelegate` supply the editing context, data source, customer group,
 * controller group and window. `_awaken` hands each locally created outlet to the owner and adds
 * the table columns. `_init` binds the associations, configures fetching and lays out the content
 * pane. The shared `_replacedObjects` map records which outlets the owner supplied, and the later
 * methods skip connecting or configuring those.
 */
package woex;

import com.webobjects.eoapplication.EOArchive;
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
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;
import com.webobjects.foundation.NSTimestampFormatter;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

/**
 * Subclass of EOArchive whose fields are filled in `_construct`, so the other two methods depend
 * on that having already run.
 */
public class _ReturnVideos_windows_EOArchive_English extends EOArchive
{

    /**
     * Detail source over `dataSource` for the "outRentals" key; it becomes the source of the
     * `rentals` group.
     */
    EODetailDataSource rentalsDetailDataSource;
    /**
     * Display group that the OK and Cancel actions and every column's "enabled" aspect bind to.
     */
    EODisplayGroup controller;
    /**
     * Master group; its selection decides which rentals `rentals` shows.
     */
    EODisplayGroup customer;
    EODisplayGroup rentals;
    EOEditingContext editingContext;
    EODataSource dataSource;

	EOActionAssociation cancelAssociation;
    EOActionAssociation returnVideoAssociation;
    EOActionAssociation okAssociation;
    EOMasterDetailAssociation masterDetailAssociation;
    EOTableColumnAssociation titleAssociation;
    EOTableColumnAssociation unitIdAssociation;
    EOTableColumnAssociation renterAssociation;
    EOTableColumnAssociation dateOutAssociation;
    EOTableColumnAssociation dateDueAssociation;
    EOFrame window;
    EOMatrix buttonMatrix;
    EOTable table;
    NSNumberFormatter unitIdFormatter;
    NSTimestampFormatter dateDueFormatter;
    NSTimestampFormatter dateOutFormatter;

    JButton cancelButton;
    JButton okButton;
    JButton returnVideoButton;
    JPanel contentView;
    TableColumn titleColumn;
    TableColumn unitIdColumn;
    TableColumn renterColumn;
    TableColumn dateOutColumn;
    TableColumn dateDueColumn;

    /**
     * The owner later receives outlets through `_connect` and, if it implements the delegate
     * interface, may replace some of them.
     */
    public _ReturnVideos_windows_EOArchive_English(Object owner, NSDisposableRegistry registry) { super(owner, registry); }
    protected void _construct() {
        Object owner = _owner();
        // Without a delegate, each replaceable outlet falls to its else branch and is created
        // here.
        EOArchive._ObjectInstantiationDelegate delegate =
        	((owner instanceof EOArchive._ObjectInstantiationDelegate)
        		? (EOArchive._ObjectInstantiationDelegate)owner
        		: null);
	// Scratch holder reused by each outlet check below.
	Object replacedObject = null;

        super._construct();

	// Associations are registered with a null label, while components and formatters get a label
	// string.
	okButton = (JButton)_registered(new JButton("OK"), "2");
	okAssociation = (EOActionAssociation)_registered(new EOActionAssociation(okButton), null);

	returnVideoButton = (JButton)_registered(new JButton("Return Video"), "2");
	returnVideoAssociation = (EOActionAssociation)_registered(new EOActionAssociation(returnVideoButton), null);

	// Pattern gives two-digit month, day and year joined by literal slashes.
	dateDueFormatter = (NSTimestampFormatter)_registered(new NSTimestampFormatter("MM'/'dd'/'yy"), "NSDateFormatter");

	dateDueColumn = (TableColumn)_registered(new TableColumn(), "413");

	// The table must exist before any column association, because each association's constructor
	// takes both the column and the table.
	table = (EOTable)_registered(new EOTable(), "4");
	dateDueAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(dateDueColumn,table), null);

	dateOutFormatter = (NSTimestampFormatter)_registered(new NSTimestampFormatter("MM'/'dd'/'yy"), "");

	dateOutColumn = (TableColumn)_registered(new TableColumn(), "412");
	dateOutAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(dateOutColumn,table), null);

	renterColumn = (TableColumn)_registered(new TableColumn(), "411");
	renterAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(renterColumn,table), null);

	// Positive and negative patterns without decimals, so 42 shows as "42" and -5 as "-5".
	unitIdFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"), "");

	unitIdColumn = (TableColumn)_registered(new TableColumn(), "4");
	unitIdAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(unitIdColumn,table), null);

	titleColumn = (TableColumn)_registered(new TableColumn(), "41");
	titleAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(titleColumn,table), null);

	// the owner may supply a replacement for an outlet; otherwise the archive creates its own
	if ((delegate != null) &&
	    ((replacedObject = delegate.objectForOutletPath(this, "editingContext")) != null)) {
	    // The "NullObject" string means the delegate wants no editing context. Storing the reply
	    // under "_editingContext" stops `_awaken` and `_init` from wiring this outlet.
	    editingContext = ((replacedObject == "NullObject") ? null : (EOEditingContext)replacedObject);
	    _replacedObjects.setObjectForKey(replacedObject, "_editingContext");
	} else {
	    // With no replacement, an existing substitution editing context is preferred over a new
	    // one.
	    editingContext = ((EOEditingContext.substitutionEditingContext() != null)
	                          ? EOEditingContext.substitutionEditingContext()
	                          : (EOEditingContext)_registered(new EOEditingContext(), "EditingContext"));
	}

	if ((delegate != null) &&
	    ((replacedObject = delegate.objectForOutletPath(this, "displayGroup.dataSource")) != null)) {
	    dataSource = ((replacedObject == "NullObject") ? null : (EODataSource)replacedObject);
	    _replacedObjects.setObjectForKey(replacedObject, "_dataSource");
	} else {
	    // Needs `editingContext` already resolved, which is why that block comes first.
	    dataSource = (EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext, "Customer", null), "DataSource");
	}

	// Built on `dataSource`, so that outlet has to be resolved before this line.
	rentalsDetailDataSource = (EODetailDataSource)_registered(new EODetailDataSource(dataSource,"outRentals"), "");

	rentals = (EODisplayGroup)_registered(new EODisplayGroup(), "Rentals");
	// The association targets `rentals`; its parent binding is set in `_init`.
	masterDetailAssociation = (EOMasterDetailAssociation)_registered(new EOMasterDetailAssociation(rentals), null);

	if ((delegate != null) &&
	    ((replacedObject = delegate.objectForOutletPath(this, "displayGroup")) != null)) {
	    customer = ((replacedObject == "NullObject") ? null : (EODisplayGroup)replacedObject);
	    _replacedObjects.setObjectForKey(replacedObject, "_customer");
	} else {
	    customer = (EODisplayGroup)_registered(new EODisplayGroup(), "Customer");
	}

	if ((delegate != null) &&
	    ((replacedObject = delegate.objectForOutletPath(this, "controllerDisplayGroup")) != null)) {
	    controller = ((replacedObject == "NullObject") ? null : (EODisplayGroup)replacedObject);
	    _replacedObjects.setObjectForKey(replacedObject, "_controller");
	} else {
	    controller = (EODisplayGroup)_registered(new EODisplayGroup(), "Controller");
	}

	cancelButton = (JButton)_registered(new JButton("Cancel"), "21");
	cancelAssociation = (EOActionAssociation)_registered(new EOActionAssociation(cancelButton), null);

	buttonMatrix = (EOMatrix)_registered(new EOMatrix(1,2,8,0), "1");

	if ((delegate != null) &&
	    ((replacedObject = delegate.objectForOutletPath(this, "component")) != null)) {
	    window = ((replacedObject == "NullObject") ? null : (EOFrame)replacedObject);
	    _replacedObjects.setObjectForKey(replacedObject, "_window");
	} else {
	    window = (EOFrame)_registered(new EOFrame(), "Window");
	}
	// Every layout step in `_init` adds its views to this panel.
	contentView = (JPanel)window.getContentPane();
    }
    /**
     * Each outlet is connected to the owner only if the delegate did not supply it.
     */
    protected void _awaken() {
        super._awaken();
	if (_replacedObjects.objectForKey("_customer") == null)
	    _connect(_owner(), customer, "displayGroup");
	// Columns are added in this order, so the table shows Unit ID, Title, Renter, Date Out, Date
	// Due regardless of the order they were created in.
	table.table().addColumn(unitIdColumn);
	table.table().addColumn(titleColumn);
	table.table().addColumn(renterColumn);
	table.table().addColumn(dateOutColumn);
	table.table().addColumn(dateDueColumn);
	_setFontForComponent(table.table().getTableHeader(), "Helvetica", 12, Font.PLAIN);
	table.table().setRowHeight(17);
	if (_replacedObjects.objectForKey("_editingContext") == null)
	    _connect(_owner(), editingContext, "editingContext");
	if (_replacedObjects.objectForKey("_window") == null)
	    _connect(_owner(), window, "component");
	if (_replacedObjects.objectForKey("_controller") == null)
	    _connect(_owner(), controller, "controllerDisplayGroup");
    }
    /**
     * Binds every association and lays out the views; it relies on the columns already added by
     * `_awaken`.
     */
    protected void _init() {
        super._init();

	_setFontForComponent(okButton, "Helvetica", 12, Font.PLAIN);
	okButton.setMargin(new Insets(0,2,0,2));
	// OK saves through the controller and stays disabled until its "isEdited" key reports a
	// change.
	okAssociation.bindAspect("action", controller, "saveAndMakeInvisible");
	okAssociation.bindAspect("enabled", controller, "isEdited");
	okAssociation.establishConnection();

	_setFontForComponent(returnVideoButton, "Helvetica", 12, Font.PLAIN);
	returnVideoButton.setMargin(new Insets(0,2,0,2));
	// Return Video acts on the selected rental and is enabled by that rental's "isOut" key.
	returnVideoAssociation.bindAspect("action", rentals, "returnVideo");
	returnVideoAssociation.bindAspect("enabled", rentals, "isOut");
	returnVideoAssociation.establishConnection();

	dateDueAssociation.bindAspect("value", rentals, "dateDue");
	// Binding "enabled" to "neverEnabled" keeps the cells display-only.
	dateDueAssociation.bindAspect("enabled", controller, "neverEnabled");
	dateDueAssociation.setValueFormatter(dateDueFormatter);
	dateDueAssociation.establishConnection();
	dateDueColumn.setMinWidth(10);
	dateDueColumn.setMaxWidth(1000);
	dateDueColumn.setPreferredWidth(62);
	// Width starts at the preferred 62 and can be resized between 10 and 1000.
	dateDueColumn.setWidth(62);
	dateDueColumn.setResizable(true);
	dateDueColumn.setHeaderValue("Date Due");

	dateOutAssociation.bindAspect("value", rentals, "dateOut");
	dateOutAssociation.bindAspect("enabled", controller, "neverEnabled");
	dateOutAssociation.setValueFormatter(dateOutFormatter);
	dateOutAssociation.establishConnection();
	dateOutColumn.setMinWidth(10);
	dateOutColumn.setMaxWidth(1000);
	dateOutColumn.setPreferredWidth(62);
	dateOutColumn.setWidth(62);
	dateOutColumn.setResizable(true);
	dateOutColumn.setHeaderValue("Date Out");

	// Key path from each rental to its customer's full name.
	renterAssociation.bindAspect("value", rentals, "customer.fullName");
	renterAssociation.bindAspect("enabled", controller, "neverEnabled");
	renterAssociation.establishConnection();
	renterColumn.setMinWidth(10);
	renterColumn.setMaxWidth(1000);
	renterColumn.setPreferredWidth(152);
	renterColumn.setWidth(152);
	renterColumn.setResizable(true);
	renterColumn.setHeaderValue("Renter");

	unitIdAssociation.bindAspect("value", rentals, "unit.unitID");
	unitIdAssociation.bindAspect("enabled", controller, "neverEnabled");
	unitIdAssociation.setValueFormatter(unitIdFormatter);
	unitIdAssociation.establishConnection();
	unitIdColumn.setMinWidth(10);
	unitIdColumn.setMaxWidth(1000);
	unitIdColumn.setPreferredWidth(62);
	unitIdColumn.setWidth(62);
	unitIdColumn.setResizable(true);
	unitIdColumn.setHeaderValue("Unit ID");

	titleColumn.setMinWidth(10);
	titleColumn.setMaxWidth(1000);
	titleColumn.setPreferredWidth(152);
	titleColumn.setWidth(152);
	titleColumn.setResizable(true);
	titleColumn.setHeaderValue("Title");

	// Key path walks from rental to unit, to video, to movie, to title.
	titleAssociation.bindAspect("value", rentals, "unit.video.movie.title");
	titleAssociation.bindAspect("enabled", controller, "neverEnabled");
	titleAssociation.establishConnection();

	// `rentals` loads from the detail source and selects its first row after each fetch.
	_connect(rentals, rentalsDetailDataSource, "dataSource");
	rentals.setFetchesOnLoad(true);
	rentals.setSelectsFirstObjectAfterFetch(true);
	// The "parent" aspect follows `customer`'s selected object through "outRentals" to fill
	// `rentals`.
	masterDetailAssociation.bindAspect("parent", customer, "outRentals");
	masterDetailAssociation.establishConnection();
	// A customer group supplied by the owner keeps its own fetch settings and data source.
	if (_replacedObjects.objectForKey("_customer") == null) {
	    customer.setFetchesOnLoad(true);
	    customer.setSelectsFirstObjectAfterFetch(true);
	}
	if (_replacedObjects.objectForKey("_customer") == null)
	    _connect(customer, dataSource, "dataSource");
	// A data source supplied by the owner is not given this editing context.
	if (_replacedObjects.objectForKey("_dataSource") == null)
	    _connect(dataSource, editingContext, "editingContext");
	if (_replacedObjects.objectForKey("_controller") == null) {
	    // A locally created controller does not fetch when loaded.
	    controller.setFetchesOnLoad(false);
	    controller.setSelectsFirstObjectAfterFetch(true);
	}
	// Cancel reverts through the controller; it has no "enabled" binding.
	cancelAssociation.bindAspect("action", controller, "revertAndMakeInvisible");
	cancelAssociation.establishConnection();

	_setFontForComponent(cancelButton, "Helvetica", 12, Font.PLAIN);
	cancelButton.setMargin(new Insets(0,2,0,2));
	// Both buttons are 76 wide; Cancel at x 0 and OK at x 84 leave an 8-pixel gap, and 76 + 8 + 76
	// = 160 matches the matrix width.
	cancelButton.setSize(76,24);
	cancelButton.setLocation(0,0);
	buttonMatrix.add(cancelButton);

	okButton.setSize(76,24);
	okButton.setLocation(84,0);
	buttonMatrix.add(okButton);

	// The casts below to EOViewLayout would fail with any other layout manager, so that manager is
	// installed first.
	if (!(contentView.getLayout() instanceof EOViewLayout))
	    contentView.setLayout(new EOViewLayout());
	buttonMatrix.setSize(160,24);
	// The matrix spans x 366 to 526, inside the 529-wide content pane.
	buttonMatrix.setLocation(366,213);
	((EOViewLayout)contentView.getLayout()).setAutosizingMask(buttonMatrix, 10);
	contentView.add(buttonMatrix);

	returnVideoButton.setSize(128,24);
	returnVideoButton.setLocation(4,213);
	((EOViewLayout)contentView.getLayout()).setAutosizingMask(returnVideoButton, 8);
	contentView.add(returnVideoButton);

	// The table ends at y 207, above the buttons at y 213, whose 24-pixel height ends at 237
	// within the 239-high pane.
	table.setSize(525,205);
	table.setLocation(2,2);
	((EOViewLayout)contentView.getLayout()).setAutosizingMask(table, 48);
	contentView.add(table);

	// A window supplied by the owner keeps its own size, title and position.
	if (_replacedObjects.objectForKey("_window") == null) {
	    contentView.setSize(529,239);
	    window.setTitle("Return Videos");
	    window.setLocation(246,458);
	    window.setSize(529,239);
	}
    }
}
