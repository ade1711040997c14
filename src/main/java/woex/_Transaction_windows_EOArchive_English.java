/*
 * Builds a Swing "Transaction" window that shows one customer's unpaid fees in a table, alongside
 * outstanding-rental counts, a cost restriction, subtotal, tax and total fields, and Rent, Return,
 * OK and Cancel buttons. The archive framework runs three phases in order. _construct creates and
 * registers the components, associations, formatters and data objects. _awaken attaches the table
 * columns and hands archive-made objects to the owner's outlets. _init binds each association to
 * the customer, fees or controller display group and places the components at fixed positions. For
 * seven outlets the owner may supply its own object through the instantiation delegate, and
 * _replacedObjects records that choice so both later phases skip default setup for it.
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
import com.webobjects.eointerface.EOTextAssociation;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOMatrix;
import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.eointerface.swing.EOTextField;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

public class _Transaction_windows_EOArchive_English extends EOArchive
{
    /**
     * Detail data source that follows the "unpaidFees" key of the Customer master data source; it
     * feeds the fees group unless the owner supplied that group.
     */
    EODetailDataSource feeDetailDataSource;
    /**
     * The customer group holds the customer row, fees holds the unpaid fee rows shown in the
     * table, and controller supplies the keys for totals, every button action and most enabled
     * states.
     */
    EODisplayGroup controller, customer, fees;
    EOEditingContext editingContext;
    EODataSource dataSource;
    EOActionAssociation cancelAction, rentAction, returnAction, okAction;
    EOMasterDetailAssociation feesMasterDetail;
    EOTableColumnAssociation feeTypeColumnAssociation, unitIdColumnAssociation, videoTitleColumnAssociation, amountColumnAssociation;
    EOTextAssociation restrictionAssociation, fullNameAssociation, overdueRentalsAssociation, outRentalsAssociation, taxAssociation, subtotalAssociation, totalAssociation;
    EOFrame window;
    EOMatrix buttonMatrix;
    EOTable feesTable;
    EOTextField restrictionField, fullNameField, overdueRentalsField, outRentalsField, taxField, subtotalField, totalField, customerLabel, newRentalsLabel, paymentDueLabel, subtotalLabel, taxLabel, totalLabel, restrictionLabel, outstandingRentalsLabel, outLabel, overdueLabel;
    /**
     * The "#,##0.00;-#,##0.00" patterns show 1234.5 as "1,234.50" and -3 as "-3.00", the "0;-0"
     * patterns show whole counts such as 7 or -2, and amountFormatter adds a leading dollar sign,
     * as in "$1,234.50".
     */
    NSNumberFormatter restrictionFormatter, overdueFormatter, outRentalsFormatter, taxFormatter, subtotalFormatter, totalFormatter, unitIdFormatter, amountFormatter;
    JButton cancelButton, okButton, rentButton, returnButton;
    /**
     * The window's content pane, captured at the end of _construct so _init can install its layout
     * and add every component to it.
     */
    JPanel contentPanel;
    TableColumn feeTypeColumn, unitIdColumn, videoTitleColumn, amountColumn;

    /**
     * The owner is kept by the superclass and read back through _owner() when deciding on
     * replacements and outlet connections.
     */
    public _Transaction_windows_EOArchive_English(Object owner,NSDisposableRegistry registry) {
        super(owner,registry);
    }

    /**
     * Creation order matters: feesTable exists before the column associations that take it,
     * editingContext before the data source built on it, dataSource before the detail source, fees
     * before its master-detail association, and the window before its content pane is read.
     */
    protected void _construct() {
        Object owner=_owner();
        // Only an owner implementing the delegate interface can supply replacements; for any other
        // owner delegate stays null, so every outlet below falls back to a newly created object.
        EOArchive._ObjectInstantiationDelegate delegate=owner instanceof EOArchive._ObjectInstantiationDelegate ? (EOArchive._ObjectInstantiationDelegate)owner : null;
        super._construct();
        overdueLabel=(EOTextField)_registered(new EOTextField(),"41212");
        outLabel=(EOTextField)_registered(new EOTextField(),"41221");
        outstandingRentalsLabel=(EOTextField)_registered(new EOTextField(),"413");
        restrictionLabel=(EOTextField)_registered(new EOTextField(),"4122");
        totalLabel=(EOTextField)_registered(new EOTextField(),"41211");
        taxLabel=(EOTextField)_registered(new EOTextField(),"4121");
        subtotalLabel=(EOTextField)_registered(new EOTextField(),"412");
        paymentDueLabel=(EOTextField)_registered(new EOTextField(),"411");
        newRentalsLabel=(EOTextField)_registered(new EOTextField(),"41");
        customerLabel=(EOTextField)_registered(new EOTextField(),"");
        // Total, subtotal, tax and restriction each get their own formatter instance with the same
        // pattern, one per text association.
        totalFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"),"NSNumberFormatter");
        totalField=(EOTextField)_registered(new EOTextField(),"62");
        totalAssociation=(EOTextAssociation)_registered(new EOTextAssociation(totalField),null);
        okButton=(JButton)_registered(new JButton("OK"),"2");
        okAction=(EOActionAssociation)_registered(new EOActionAssociation(okButton),null);
        subtotalFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"),"NSNumberFormatter");
        subtotalField=(EOTextField)_registered(new EOTextField(),"61");
        subtotalAssociation=(EOTextAssociation)_registered(new EOTextAssociation(subtotalField),null);
        taxFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"),"NSNumberFormatter");
        taxField=(EOTextField)_registered(new EOTextField(),"51");
        taxAssociation=(EOTextAssociation)_registered(new EOTextAssociation(taxField),null);
        returnButton=(JButton)_registered(new JButton("Return Videos..."),"42");
        returnAction=(EOActionAssociation)_registered(new EOActionAssociation(returnButton),null);
        outRentalsFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"),"NSNumberFormatter");
        outRentalsField=(EOTextField)_registered(new EOTextField(),"6111");
        outRentalsAssociation=(EOTextAssociation)_registered(new EOTextAssociation(outRentalsField),null);
        rentButton=(JButton)_registered(new JButton("Rent Videos..."),"4");
        rentAction=(EOActionAssociation)_registered(new EOActionAssociation(rentButton),null);
        amountFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("$#,###.00;$-#,###.00"),"");
        amountColumn=(TableColumn)_registered(new TableColumn(),"412");
        feesTable=(EOTable)_registered(new EOTable(),"4");
        // The column association's constructor takes both the column and feesTable, so both must
        // be created before this line.
        amountColumnAssociation=(EOTableColumnAssociation)_registered(new EOTableColumnAssociation(amountColumn,feesTable),null);
        videoTitleColumn=(TableColumn)_registered(new TableColumn(),"411");
        videoTitleColumnAssociation=(EOTableColumnAssociation)_registered(new EOTableColumnAssociation(videoTitleColumn,feesTable),null);
        unitIdFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"),"");
        unitIdColumn=(TableColumn)_registered(new TableColumn(),"41");
        unitIdColumnAssociation=(EOTableColumnAssociation)_registered(new EOTableColumnAssociation(unitIdColumn,feesTable),null);
        feeTypeColumn=(TableColumn)_registered(new TableColumn(),"4");
        feeTypeColumnAssociation=(EOTableColumnAssociation)_registered(new EOTableColumnAssociation(feeTypeColumn,feesTable),null);
        // Objects supplied by the owner for an outlet path replace the archived ones
        Object replacement;
        // The delegate is asked once per outlet path, and a non-null answer wins. The literal
        // "NullObject" leaves the outlet null, but it is still recorded so later phases skip the
        // defaults.
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"editingContext")) != null)) {
            editingContext = replacement == "NullObject" ? null : (EOEditingContext)replacement;
            // This entry makes _awaken skip handing the editing context back to the owner.
            _replacedObjects.setObjectForKey(replacement,"_editingContext");
        }
        else {
           // A substitution editing context, when one is set, is used in place of a new registered
           // one. Either way, this context later goes to the owner and to the Customer data
           // source.
           editingContext=EOEditingContext.substitutionEditingContext()!=null ? EOEditingContext.substitutionEditingContext() : (EOEditingContext)_registered(new EOEditingContext(),"EditingContext");
        }
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"displayGroup.dataSource")) != null)) {
            dataSource = replacement == "NullObject" ? null : (EODataSource)replacement;
            _replacedObjects.setObjectForKey(replacement,"_dataSource");
        }
        else {
        // Master data source for the Customer entity inside editingContext, which must already be
        // assigned above.
        dataSource=(EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext,"Customer",null),"DataSource");
        }
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"feeDisplayGroup.dataSource")) != null)) {
            feeDetailDataSource = replacement == "NullObject" ? null : (EODetailDataSource)replacement;
            _replacedObjects.setObjectForKey(replacement,"_eoDetailDataSource0");
        }
        else {
        // The detail source reads the "unpaidFees" key of whatever object is current on the master
        // side; it is built on dataSource, so that field must be set first.
        feeDetailDataSource=(EODetailDataSource)_registered(new EODetailDataSource(dataSource,"unpaidFees"),"");
        }
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"feeDisplayGroup")) != null)) {
            fees = replacement == "NullObject" ? null : (EODisplayGroup)replacement;
            _replacedObjects.setObjectForKey(replacement,"_fees");
        }
        else {
           fees=(EODisplayGroup)_registered(new EODisplayGroup(),"Fees");
        }
        // Created here but given its parent binding only in _init, after the customer group
        // exists.
        feesMasterDetail=(EOMasterDetailAssociation)_registered(new EOMasterDetailAssociation(fees),null);
        overdueFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"),"NSNumberFormatter");
        overdueRentalsField=(EOTextField)_registered(new EOTextField(),"511");
        overdueRentalsAssociation=(EOTextAssociation)_registered(new EOTextAssociation(overdueRentalsField),null);
        fullNameField=(EOTextField)_registered(new EOTextField(),"2");
        fullNameAssociation=(EOTextAssociation)_registered(new EOTextAssociation(fullNameField),null);
        restrictionFormatter=(NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"),"NSNumberFormatter");
        restrictionField=(EOTextField)_registered(new EOTextField(),"611");
        restrictionAssociation=(EOTextAssociation)_registered(new EOTextAssociation(restrictionField),null);
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"displayGroup")) != null)) {
            customer = replacement == "NullObject" ? null : (EODisplayGroup)replacement;
            _replacedObjects.setObjectForKey(replacement,"_customer");
        }
        else {
           customer=(EODisplayGroup)_registered(new EODisplayGroup(),"Customer");
        }
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"controllerDisplayGroup")) != null)) {
            // The controller group backs every button action and most enabled bindings in _init.
            controller = replacement == "NullObject" ? null : (EODisplayGroup)replacement;
            _replacedObjects.setObjectForKey(replacement,"_controller");
        }
        else {
           controller=(EODisplayGroup)_registered(new EODisplayGroup(),"Controller");
        }
        cancelButton=(JButton)_registered(new JButton("Cancel"),"21");
        cancelAction=(EOActionAssociation)_registered(new EOActionAssociation(cancelButton),null);
        // The matrix holds Cancel and OK side by side. Each button is 76 wide and OK starts at 84,
        // leaving 8 between them, and 84 + 76 = 160 matches the matrix width set in _init.
        buttonMatrix=(EOMatrix)_registered(new EOMatrix(1,2,8,0),"1");
        if((delegate!=null) && ((replacement=delegate.objectForOutletPath(this,"component")) != null)) {
            window = replacement == "NullObject" ? null : (EOFrame)replacement;
            _replacedObjects.setObjectForKey(replacement,"_window");
        }
        else {
           window=(EOFrame)_registered(new EOFrame(),"Window");
        }
        // Reads the content pane of the window, which may be owner-supplied; _init adds every
        // laid-out component to this panel.
        this.contentPanel=(JPanel)window.getContentPane();
    }

    /**
     * Runs after construction and connects only archive-made objects to the owner's outlets, since
     * objects the owner supplied are already its own.
     */
    protected void _awaken() {
        super._awaken();
        // A missing entry means the archive created the group, so the owner's displayGroup outlet
        // is pointed at it.
        if(_replacedObjects.objectForKey("_customer") == null)
           _connect(_owner(),customer,"displayGroup");
        if(_replacedObjects.objectForKey("_fees") == null)
           _connect(_owner(),fees,"feeDisplayGroup");
        // Columns are added in left-to-right display order: fee type, unit ID, video title,
        // amount. Their widths set in _init sum to 80 + 72 + 268 + 228 = 648, within the 680-wide
        // table.
        feesTable.table().addColumn(feeTypeColumn);
        feesTable.table().addColumn(unitIdColumn);
        feesTable.table().addColumn(videoTitleColumn);
        feesTable.table().addColumn(amountColumn);
        // The header font and the 17-pixel row height go on the JTable inside the EOTable, which
        // is reached through table().
        _setFontForComponent(feesTable.table().getTableHeader(),"Helvetica",12,Font.PLAIN);
        feesTable.table().setRowHeight(17);
        if(_replacedObjects.objectForKey("_editingContext") == null)
           _connect(_owner(),editingContext,"editingContext");
        if(_replacedObjects.objectForKey("_window") == null)
           _connect(_owner(),window,"component");
        if(_replacedObjects.objectForKey("_controller") == null)
           _connect(_owner(),controller,"controllerDisplayGroup");
    }

    /**
     * Configures every component, binds associations, connects the data chain and lays out the
     * window, relying on the objects from _construct and the columns added in _awaken.
     */
    protected void _init() {
        super._init();
        // Caption fields are set non-editable, transparent, borderless and unselectable; the bold,
        // centered ones head the three groups of fields.
        _setFontForComponent(overdueLabel,"Helvetica",12,Font.PLAIN);
        overdueLabel.setEditable(false);
        overdueLabel.setOpaque(false);
        overdueLabel.setText("Overdue:");
        overdueLabel.setHorizontalAlignment(EOTextField.RIGHT);
        overdueLabel.setSelectable(false);
        overdueLabel.setEnabled(true);
        overdueLabel.setBorder(null);
        _setFontForComponent(outLabel,"Helvetica",12,Font.PLAIN);
        outLabel.setEditable(false);
        outLabel.setOpaque(false);
        outLabel.setText("Out:");
        outLabel.setHorizontalAlignment(EOTextField.RIGHT);
        outLabel.setSelectable(false);
        outLabel.setEnabled(true);
        outLabel.setBorder(null);
        _setFontForComponent(outstandingRentalsLabel,"Helvetica",12,Font.BOLD);
        outstandingRentalsLabel.setEditable(false);
        outstandingRentalsLabel.setOpaque(false);
        outstandingRentalsLabel.setText("Outstanding Rentals");
        outstandingRentalsLabel.setHorizontalAlignment(EOTextField.CENTER);
        outstandingRentalsLabel.setSelectable(false);
        outstandingRentalsLabel.setEnabled(true);
        outstandingRentalsLabel.setBorder(null);
        _setFontForComponent(restrictionLabel,"Helvetica",12,Font.PLAIN);
        restrictionLabel.setEditable(false);
        restrictionLabel.setOpaque(false);
        restrictionLabel.setText("Restriction:");
        restrictionLabel.setHorizontalAlignment(EOTextField.RIGHT);
        restrictionLabel.setSelectable(false);
        restrictionLabel.setEnabled(true);
        restrictionLabel.setBorder(null);
        _setFontForComponent(totalLabel,"Helvetica",12,Font.PLAIN);
        totalLabel.setEditable(false);
        totalLabel.setOpaque(false);
        totalLabel.setText("Total:");
        totalLabel.setHorizontalAlignment(EOTextField.RIGHT);
        totalLabel.setSelectable(false);
        totalLabel.setEnabled(true);
        totalLabel.setBorder(null);
        _setFontForComponent(taxLabel,"Helvetica",12,Font.PLAIN);
        taxLabel.setEditable(false);
        taxLabel.setOpaque(false);
        taxLabel.setText("Tax:");
        taxLabel.setHorizontalAlignment(EOTextField.RIGHT);
        taxLabel.setSelectable(false);
        taxLabel.setEnabled(true);
        taxLabel.setBorder(null);
        _setFontForComponent(subtotalLabel,"Helvetica",12,Font.PLAIN);
        subtotalLabel.setEditable(false);
        subtotalLabel.setOpaque(false);
        subtotalLabel.setText("Subtotal:");
        subtotalLabel.setHorizontalAlignment(EOTextField.RIGHT);
        subtotalLabel.setSelectable(false);
        subtotalLabel.setEnabled(true);
        subtotalLabel.setBorder(null);
        _setFontForComponent(paymentDueLabel,"Helvetica",12,Font.BOLD);
        paymentDueLabel.setEditable(false);
        paymentDueLabel.setOpaque(false);
        paymentDueLabel.setText("Payment Due");
        paymentDueLabel.setHorizontalAlignment(EOTextField.CENTER);
        paymentDueLabel.setSelectable(false);
        paymentDueLabel.setEnabled(true);
        paymentDueLabel.setBorder(null);
        _setFontForComponent(newRentalsLabel,"Helvetica",12,Font.BOLD);
        newRentalsLabel.setEditable(false);
        newRentalsLabel.setOpaque(false);
        newRentalsLabel.setText("New Rentals");
        newRentalsLabel.setHorizontalAlignment(EOTextField.CENTER);
        newRentalsLabel.setSelectable(false);
        newRentalsLabel.setEnabled(true);
        newRentalsLabel.setBorder(null);
        _setFontForComponent(customerLabel,"Helvetica",12,Font.PLAIN);
        customerLabel.setEditable(false);
        customerLabel.setOpaque(false);
        customerLabel.setText("Rentals And Late Fees Of Customer:");
        customerLabel.setHorizontalAlignment(EOTextField.LEFT);
        customerLabel.setSelectable(false);
        customerLabel.setEnabled(true);
        customerLabel.setBorder(null);
        _setFontForComponent(totalField,"Helvetica",12,Font.PLAIN);
        // The value fields are made editable here, but each one's enabled state then follows the
        // controller's neverEnabled key through its association.
        totalField.setEditable(true);
        totalField.setOpaque(true);
        totalField.setText("");
        totalField.setHorizontalAlignment(EOTextField.RIGHT);
        totalField.setSelectable(true);
        totalField.setEnabled(true);
        // The value comes from the controller's total key and is shown through totalFormatter, so
        // 12.5 appears as "12.50".
        totalAssociation.bindAspect("value",controller,"total");
        totalAssociation.bindAspect("enabled",controller,"neverEnabled");
        totalAssociation.establishConnection();
        totalAssociation.setValueFormatter(totalFormatter);
        _setFontForComponent(okButton,"Helvetica",12,Font.PLAIN);
        okButton.setMargin(new Insets(0,2,0,2));
        // OK runs the controller's saveAndMakeInvisible, and its enabled state follows the
        // controller's isEdited key.
        okAction.bindAspect("action",controller,"saveAndMakeInvisible");
        okAction.bindAspect("enabled",controller,"isEdited");
        okAction.establishConnection();
        _setFontForComponent(subtotalField,"Helvetica",12,Font.PLAIN);
        subtotalField.setEditable(true);
        subtotalField.setOpaque(true);
        subtotalField.setText("");
        subtotalField.setHorizontalAlignment(EOTextField.RIGHT);
        subtotalField.setSelectable(true);
        subtotalField.setEnabled(true);
        subtotalAssociation.bindAspect("value",controller,"subtotal");
        subtotalAssociation.bindAspect("enabled",controller,"neverEnabled");
        subtotalAssociation.establishConnection();
        subtotalAssociation.setValueFormatter(subtotalFormatter);
        _setFontForComponent(taxField,"Helvetica",12,Font.PLAIN);
        taxField.setEditable(true);
        taxField.setOpaque(true);
        taxField.setText("");
        taxField.setHorizontalAlignment(EOTextField.RIGHT);
        taxField.setSelectable(true);
        taxField.setEnabled(true);
        taxAssociation.bindAspect("value",controller,"tax");
        taxAssociation.bindAspect("enabled",controller,"neverEnabled");
        taxAssociation.establishConnection();
        taxAssociation.setValueFormatter(taxFormatter);
        _setFontForComponent(returnButton,"Helvetica",12,Font.PLAIN);
        returnButton.setMargin(new Insets(0,2,0,2));
        returnAction.bindAspect("action",controller,"returnVideos");
        // Return sends its action to the controller, but its enabled state follows the customer
        // group's hasOutRentals key, so it tracks the selected customer.
        returnAction.bindAspect("enabled",customer,"hasOutRentals");
        returnAction.establishConnection();
        _setFontForComponent(outRentalsField,"Helvetica",12,Font.PLAIN);
        outRentalsField.setEditable(true);
        outRentalsField.setOpaque(true);
        outRentalsField.setText("");
        outRentalsField.setHorizontalAlignment(EOTextField.RIGHT);
        outRentalsField.setSelectable(true);
        outRentalsField.setEnabled(true);
        outRentalsAssociation.bindAspect("value",customer,"numberOfOutRentals");
        outRentalsAssociation.bindAspect("enabled",controller,"neverEnabled");
        outRentalsAssociation.establishConnection();
        outRentalsAssociation.setValueFormatter(outRentalsFormatter);
        _setFontForComponent(rentButton,"Helvetica",12,Font.PLAIN);
        rentButton.setMargin(new Insets(0,2,0,2));
        rentAction.bindAspect("action",controller,"rentVideos");
        // Rent is likewise enabled through the customer's isAllowedToRent key while acting on the
        // controller.
        rentAction.bindAspect("enabled",customer,"isAllowedToRent");
        rentAction.establishConnection();
        amountColumnAssociation.bindAspect("value",fees,"amount");
        amountColumnAssociation.bindAspect("enabled",controller,"neverEnabled");
        amountColumnAssociation.setValueFormatter(amountFormatter);
        amountColumnAssociation.establishConnection();
        amountColumn.setMinWidth(10);
        amountColumn.setMaxWidth(1000);
        amountColumn.setPreferredWidth(228);
        amountColumn.setWidth(228);
        amountColumn.setResizable(true);
        amountColumn.setHeaderValue("Amount");
        // The key path walks from a fee through its rental, unit, video and movie to the title.
        videoTitleColumnAssociation.bindAspect("value",fees,"rental.unit.video.movie.title");
        videoTitleColumnAssociation.bindAspect("enabled",controller,"neverEnabled");
        videoTitleColumnAssociation.establishConnection();
        videoTitleColumn.setMinWidth(10);
        videoTitleColumn.setMaxWidth(1000);
        videoTitleColumn.setPreferredWidth(268);
        videoTitleColumn.setWidth(268);
        videoTitleColumn.setResizable(true);
        videoTitleColumn.setHeaderValue("Video Title");
        // Only the unit ID formatter localizes its pattern; the other formatters keep their
        // patterns as written.
        unitIdFormatter.setLocalizesPattern(true);
        unitIdColumnAssociation.bindAspect("value",fees,"rental.unit.unitID");
        unitIdColumnAssociation.bindAspect("enabled",controller,"neverEnabled");
        unitIdColumnAssociation.setValueFormatter(unitIdFormatter);
        unitIdColumnAssociation.establishConnection();
        unitIdColumn.setMinWidth(10);
        unitIdColumn.setMaxWidth(1000);
        unitIdColumn.setPreferredWidth(72);
        unitIdColumn.setWidth(72);
        unitIdColumn.setResizable(true);
        unitIdColumn.setHeaderValue("Unit ID");
        feeTypeColumn.setMinWidth(10);
        feeTypeColumn.setMaxWidth(1000);
        feeTypeColumn.setPreferredWidth(80);
        feeTypeColumn.setWidth(80);
        feeTypeColumn.setResizable(true);
        feeTypeColumn.setHeaderValue("Fee Type");
        // Shows the feeType attribute reached through each fee's feeType key.
        feeTypeColumnAssociation.bindAspect("value",fees,"feeType.feeType");
        feeTypeColumnAssociation.bindAspect("enabled",controller,"neverEnabled");
        feeTypeColumnAssociation.establishConnection();
        // The data source connection and fetch settings apply only when the archive created the
        // fees group; an owner-supplied group keeps its own.
        if(_replacedObjects.objectForKey("_fees") == null) {
           _connect(fees,feeDetailDataSource,"dataSource");
        }
        if(_replacedObjects.objectForKey("_fees") == null) {
           // The group does not fetch when loaded, so its rows come through the master-detail
           // association; after each fetch the first fee is selected.
           fees.setFetchesOnLoad(false);
           fees.setSelectsFirstObjectAfterFetch(true);
        }
        // The parent binding ties the fees group to the customer's unpaidFees, so changing the
        // selected customer changes the rows in the table.
        feesMasterDetail.bindAspect("parent",customer,"unpaidFees");
        feesMasterDetail.establishConnection();
        _setFontForComponent(overdueRentalsField,"Helvetica",12,Font.PLAIN);
        overdueRentalsField.setEditable(true);
        overdueRentalsField.setOpaque(true);
        overdueRentalsField.setText("");
        overdueRentalsField.setHorizontalAlignment(EOTextField.RIGHT);
        overdueRentalsField.setSelectable(true);
        overdueRentalsField.setEnabled(true);
        overdueRentalsAssociation.bindAspect("value",customer,"numberOfOverdueRentals");
        overdueRentalsAssociation.bindAspect("enabled",controller,"neverEnabled");
        overdueRentalsAssociation.establishConnection();
        overdueRentalsAssociation.setValueFormatter(overdueFormatter);
        _setFontForComponent(fullNameField,"Helvetica",12,Font.PLAIN);
        fullNameField.setEditable(true);
        fullNameField.setOpaque(true);
        fullNameField.setText("");
        fullNameField.setHorizontalAlignment(EOTextField.LEFT);
        fullNameField.setSelectable(true);
        fullNameField.setEnabled(true);
        fullNameAssociation.bindAspect("value",customer,"fullName");
        fullNameAssociation.bindAspect("enabled",controller,"neverEnabled");
        fullNameAssociation.establishConnection();
        _setFontForComponent(restrictionField,"Helvetica",12,Font.PLAIN);
        restrictionField.setEditable(true);
        restrictionField.setOpaque(true);
        restrictionField.setText("");
        restrictionField.setHorizontalAlignment(EOTextField.RIGHT);
        restrictionField.setSelectable(true);
        restrictionField.setEnabled(true);
        restrictionAssociation.bindAspect("value",customer,"costRestriction");
        restrictionAssociation.bindAspect("enabled",controller,"neverEnabled");
        restrictionAssociation.establishConnection();
        restrictionAssociation.setValueFormatter(restrictionFormatter);
        // The customer group follows the same rule: defaults and the data source connection apply
        // only when the archive created it.
        if(_replacedObjects.objectForKey("_customer") == null) {
           customer.setFetchesOnLoad(false);
           customer.setSelectsFirstObjectAfterFetch(true);
        }
        if(_replacedObjects.objectForKey("_customer") == null) {
           _connect(customer,dataSource,"dataSource");
        }
        // The data source is linked to the editing context only when the archive built the data
        // source; a replaced one is left as supplied.
        if(_replacedObjects.objectForKey("_dataSource") == null) {
           _connect(dataSource,editingContext,"editingContext");
        }
        if(_replacedObjects.objectForKey("_controller") == null) {
           controller.setFetchesOnLoad(false);
           controller.setSelectsFirstObjectAfterFetch(true);
        }
        // Cancel binds only an action, so, unlike the other buttons, its enabled state is not tied
        // to any key.
        cancelAction.bindAspect("action",controller,"revertAndMakeInvisible");
        cancelAction.establishConnection();
        _setFontForComponent(cancelButton,"Helvetica",12,Font.PLAIN);
        cancelButton.setMargin(new Insets(0,2,0,2));
        cancelButton.setSize(76,24);
        cancelButton.setLocation(0,0);
        buttonMatrix.add(cancelButton);
        okButton.setSize(76,24);
        okButton.setLocation(84,0);
        buttonMatrix.add(okButton);
        // The casts below require an EOViewLayout, so one is installed if the pane currently has a
        // different layout.
        if(!(contentPanel.getLayout() instanceof EOViewLayout)) contentPanel.setLayout(new EOViewLayout());
        // Positions are absolute: the 160-wide matrix at x 522 ends at 682 in the 684-wide panel,
        // lining up with the payment fields above it.
        buttonMatrix.setSize(160,24);
        buttonMatrix.setLocation(522,303);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(buttonMatrix,10);
        contentPanel.add(buttonMatrix);
        // customerLabel spans x 2 to 232, and fullNameField starts at 231 with width 451, ending
        // at 682 like the right column.
        customerLabel.setSize(230,15);
        customerLabel.setLocation(2,5);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(customerLabel,4);
        contentPanel.add(customerLabel);
        fullNameField.setSize(451,21);
        fullNameField.setLocation(231,2);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(fullNameField,20);
        contentPanel.add(fullNameField);
        // The table sits below the name row at y 27 and spans x 2 to 682.
        feesTable.setSize(680,176);
        feesTable.setLocation(2,27);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(feesTable,48);
        contentPanel.add(feesTable);
        newRentalsLabel.setSize(160,15);
        newRentalsLabel.setLocation(298,208);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(newRentalsLabel,8);
        contentPanel.add(newRentalsLabel);
        // Right column: the Payment Due heading over the subtotal, tax and total fields at x 522.
        // Their 64-wide labels at x 458 end exactly where the fields begin, and each label sits 3
        // lower than its field (233 against 230), centering a 15-high label on a 21-high field:
        // (21 - 15) / 2 = 3.
        paymentDueLabel.setSize(160,15);
        paymentDueLabel.setLocation(522,208);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(paymentDueLabel,10);
        contentPanel.add(paymentDueLabel);
        subtotalField.setSize(160,21);
        subtotalField.setLocation(522,230);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(subtotalField,10);
        contentPanel.add(subtotalField);
        taxField.setSize(160,21);
        taxField.setLocation(522,252);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(taxField,10);
        contentPanel.add(taxField);
        totalField.setSize(160,21);
        totalField.setLocation(522,277);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(totalField,10);
        contentPanel.add(totalField);
        subtotalLabel.setSize(64,15);
        subtotalLabel.setLocation(458,233);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(subtotalLabel,10);
        contentPanel.add(subtotalLabel);
        taxLabel.setSize(64,15);
        taxLabel.setLocation(458,255);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(taxLabel,10);
        contentPanel.add(taxLabel);
        totalLabel.setSize(64,15);
        totalLabel.setLocation(458,280);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(totalLabel,10);
        contentPanel.add(totalLabel);
        // Middle column under New Rentals: the 80-wide restriction label at x 218 ends at 298,
        // where restrictionField begins, and the Rent button sits below at y 277.
        restrictionField.setSize(160,21);
        restrictionField.setLocation(298,230);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(restrictionField,8);
        contentPanel.add(restrictionField);
        restrictionLabel.setSize(80,15);
        restrictionLabel.setLocation(218,233);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(restrictionLabel,8);
        contentPanel.add(restrictionLabel);
        // Left column under Outstanding Rentals: the out and overdue fields sit at x 58, with
        // labels ending at 57 (27 + 30) and 58 (2 + 56), and the Return button sits below at y
        // 277.
        outstandingRentalsLabel.setSize(160,15);
        outstandingRentalsLabel.setLocation(58,208);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(outstandingRentalsLabel,8);
        contentPanel.add(outstandingRentalsLabel);
        outRentalsField.setSize(160,21);
        outRentalsField.setLocation(58,230);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(outRentalsField,8);
        contentPanel.add(outRentalsField);
        outLabel.setSize(30,15);
        outLabel.setLocation(27,237);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(outLabel,8);
        contentPanel.add(outLabel);
        overdueRentalsField.setSize(160,21);
        overdueRentalsField.setLocation(58,252);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(overdueRentalsField,8);
        contentPanel.add(overdueRentalsField);
        overdueLabel.setSize(56,15);
        overdueLabel.setLocation(2,259);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(overdueLabel,8);
        contentPanel.add(overdueLabel);
        rentButton.setSize(160,24);
        rentButton.setLocation(298,277);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(rentButton,8);
        contentPanel.add(rentButton);
        returnButton.setSize(160,24);
        returnButton.setLocation(58,277);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(returnButton,8);
        contentPanel.add(returnButton);
        // Title, position and size are applied only to a window the archive created; an
        // owner-supplied window keeps its own. The content panel receives the same 684 by 328
        // size.
        if(_replacedObjects.objectForKey("_window") == null) {
           contentPanel.setSize(684,328);
           window.setTitle("Transaction");
           window.setLocation(187,354);
           window.setSize(684,328);
        }
    }
}
