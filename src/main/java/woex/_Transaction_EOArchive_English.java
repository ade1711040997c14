/*
 * Builds and wires a Swing window for one customer's transaction. The window shows the customer's
 * name, cost restriction and counts of outstanding and overdue rentals, a table of the customer's
 * unpaid fees, subtotal, tax and total fields, and rent, return, OK and cancel buttons. _construct
 * creates each component, formatter, association, data source and display group. When the owner
 * acts as an instantiation delegate, it may supply its own editing context, either data source,
 * any of the three display groups or the frame; each such substitution is recorded in
 * _replacedObjects. _awaken hands the objects that were not substituted to the owner as outlets,
 * and _init binds associations, configures display groups and lays out the window. Both later
 * steps check the same _replacedObjects keys, so setup of a substituted object is skipped.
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
import com.webobjects.eointerface.EOTableAssociation;
import com.webobjects.eointerface.EOTableColumnAssociation;
import com.webobjects.eointerface.EOTextAssociation;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOMatrix;
import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.eointerface.swing.EOTextField;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

/**
 * Keeps each window object in a field so that _awaken and _init can reach what _construct created.
 */
public class _Transaction_EOArchive_English extends EOArchive {

    /**
     * Master data source of "Customer" objects in editingContext; it feeds displayGroup and is the
     * master that feeDataSource reads from.
     */
    EODataSource customerDataSource;

    /**
     * Detail data source over customerDataSource's "unpaidFees" key; it supplies feeDisplayGroup
     * unless that group was substituted.
     */
    EODetailDataSource feeDataSource;

    /**
     * May be an owner-supplied context, the current substitution editing context, or a new
     * registered one; customerDataSource is built in it.
     */
    EOEditingContext editingContext;

    EOActionAssociation cancelAction;

    EOActionAssociation rentAction;

    EOActionAssociation returnAction;

    EOActionAssociation okAction;

    /**
     * Rows of feeTable; it does not fetch on load, and its contents come from displayGroup through
     * the master-detail association.
     */
    EODisplayGroup feeDisplayGroup;

    /**
     * Source of subtotal, tax, total, the isEdited and neverEnabled flags and the four button
     * actions; the enabled aspect of every displayed value is bound to its neverEnabled key.
     */
    EODisplayGroup controllerDisplayGroup;

    /**
     * Holds the customer whose name, restriction and rental counts are shown; its selection is the
     * master of the fee list.
     */
    EODisplayGroup displayGroup;

    /**
     * Links feeDisplayGroup to displayGroup's selection; it is created right after the fee group
     * and bound in _init.
     */
    EOMasterDetailAssociation feeMasterDetailAssociation;

    /**
     * Drives feeTable's rows from feeDisplayGroup.
     */
    EOTableAssociation feeTableAssociation;

    EOTableColumnAssociation feeTypeColumnAssociation;

    EOTableColumnAssociation unitIdColumnAssociation;

    EOTableColumnAssociation titleColumnAssociation;

    EOTableColumnAssociation amountColumnAssociation;

    EOTextAssociation costRestrictionAssociation;

    EOTextAssociation fullNameAssociation;

    EOTextAssociation overdueRentalsAssociation;

    EOTextAssociation outRentalsAssociation;

    EOTextAssociation taxAssociation;

    EOTextAssociation subtotalAssociation;

    EOTextAssociation totalAssociation;

    /**
     * Window whose content pane becomes contentPanel, so it must exist before that assignment at
     * the end of _construct.
     */
    EOFrame frame;

    /**
     * Holds cancelButton and okButton at fixed positions inside it.
     */
    EOMatrix buttonMatrix;

    EOTable feeTable;

    EOTextField costRestrictionField;

    EOTextField fullNameField;

    EOTextField overdueRentalsField;

    EOTextField outRentalsField;

    EOTextField taxField;

    EOTextField subtotalField;

    EOTextField totalField;

    EOTextField customerLabel;

    EOTextField newRentalsLabel;

    EOTextField paymentDueLabel;

    EOTextField subtotalLabel;

    EOTextField taxLabel;

    EOTextField totalLabel;

    EOTextField restrictionLabel;

    EOTextField outstandingRentalsLabel;

    EOTextField outLabel;

    EOTextField overdueLabel;

    NSNumberFormatter costRestrictionFormatter;

    NSNumberFormatter overdueRentalsFormatter;

    NSNumberFormatter unitIdFormatter;

    /**
     * Only formatter with a currency sign; under its pattern 1234.5 appears as $1,234.50.
     */
    NSNumberFormatter amountFormatter;

    NSNumberFormatter outRentalsFormatter;

    NSNumberFormatter taxFormatter;

    NSNumberFormatter subtotalFormatter;

    NSNumberFormatter totalFormatter;

    JButton cancelButton;

    JButton okButton;

    JButton rentButton;

    JButton returnButton;

    /**
     * Content pane of frame; _init switches it to EOViewLayout and places every control at
     * absolute coordinates.
     */
    JPanel contentPanel;

    TableColumn feeTypeColumn;

    TableColumn unitIdColumn;

    TableColumn titleColumn;

    TableColumn amountColumn;

    /**
     * Only passes owner and registry up; objects are created by _construct, handed to the owner by
     * _awaken and configured by _init.
     */
    public _Transaction_EOArchive_English(Object owner, NSDisposableRegistry registry) {
        super(owner, registry);
    }

    /**
     * Creates objects so that each dependency exists first: the editing context before
     * customerDataSource, which is built in it; customerDataSource before feeDataSource, which
     * reads from it; feeDisplayGroup before its master-detail association; and frame before
     * contentPanel is taken from it. Most objects pass through _registered with a name, which is
     * used as given.
     */
    protected void _construct() {
        Object _owner = _owner();
        // realDelegate is null unless the owner implements the delegate interface; in that case
        // every substitutable object below is created here instead of asked for.
        EOArchive._ObjectInstantiationDelegate realDelegate = _owner instanceof EOArchive._ObjectInstantiationDelegate ? (EOArchive._ObjectInstantiationDelegate) _owner : null;
        super._construct();
        overdueLabel = (EOTextField)_registered(new EOTextField(), "41212");
        outLabel = (EOTextField)_registered(new EOTextField(), "41221");
        outstandingRentalsLabel = (EOTextField)_registered(new EOTextField(), "413");
        restrictionLabel = (EOTextField)_registered(new EOTextField(), "4122");
        totalLabel = (EOTextField)_registered(new EOTextField(), "41211");
        taxLabel = (EOTextField)_registered(new EOTextField(), "4121");
        subtotalLabel = (EOTextField)_registered(new EOTextField(), "412");
        paymentDueLabel = (EOTextField)_registered(new EOTextField(), "411");
        newRentalsLabel = (EOTextField)_registered(new EOTextField(), "41");
        customerLabel = (EOTextField)_registered(new EOTextField(), "");
        // This pattern groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50 and -7
        // as -7.00; subtotal, tax and cost restriction use the same pattern.
        totalFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"), "NSNumberFormatter");
        totalField = (EOTextField)_registered(new EOTextField(), "62");
        // The association only wraps totalField here; it does nothing until _init binds its
        // aspects and calls establishConnection.
        totalAssociation = (EOTextAssociation)_registered(new EOTextAssociation(totalField), "");
        okButton = (JButton)_registered(new JButton("OK"), "2");
        okAction = (EOActionAssociation)_registered(new EOActionAssociation(okButton), "");
        subtotalFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"), "NSNumberFormatter");
        subtotalField = (EOTextField)_registered(new EOTextField(), "61");
        subtotalAssociation = (EOTextAssociation)_registered(new EOTextAssociation(subtotalField), "");
        taxFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"), "NSNumberFormatter");
        taxField = (EOTextField)_registered(new EOTextField(), "51");
        taxAssociation = (EOTextAssociation)_registered(new EOTextAssociation(taxField), "");
        returnButton = (JButton)_registered(new JButton("Return Videos..."), "42");
        returnAction = (EOActionAssociation)_registered(new EOActionAssociation(returnButton), "");
        // "0;-0" shows whole numbers with no grouping or decimals, so 12 shows as 12; overdue
        // rentals and unit IDs use it too.
        outRentalsFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"), "NSNumberFormatter");
        outRentalsField = (EOTextField)_registered(new EOTextField(), "6111");
        outRentalsAssociation = (EOTextAssociation)_registered(new EOTextAssociation(outRentalsField), "");
        rentButton = (JButton)_registered(new JButton("Rent Videos..."), "4");
        rentAction = (EOActionAssociation)_registered(new EOActionAssociation(rentButton), "");
        // The table starts with no columns; the four TableColumn objects below are added to it in
        // _init.
        feeTable = (EOTable)_registered(new EOTable(), "4");
        feeTableAssociation = (EOTableAssociation)_registered(new EOTableAssociation(feeTable), "");
        amountFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("$#,###.00;$-#,###.00"), "");
        // Columns are created here in reverse of their on-screen order; _init adds them as fee
        // type, unit ID, title, amount. Each column association takes both its column and
        // feeTable.
        amountColumn = (TableColumn)_registered(new TableColumn(), "412");
        amountColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(amountColumn, feeTable), "");
        titleColumn = (TableColumn)_registered(new TableColumn(), "411");
        titleColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(titleColumn, feeTable), "");
        unitIdFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"), "");
        unitIdColumn = (TableColumn)_registered(new TableColumn(), "41");
        unitIdColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(unitIdColumn, feeTable), "");
        feeTypeColumn = (TableColumn)_registered(new TableColumn(), "4");
        feeTypeColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(feeTypeColumn, feeTable), "");
        // Holds each delegate answer in turn and is reused by all seven substitution checks below.
        Object replacementObject;
        // Asks the delegate for the "editingContext" outlet path; a non-null answer replaces the
        // default. An answer that is the same object as the "NullObject" literal, compared by
        // reference, leaves the field null.
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "editingContext")) != null) {
            editingContext = (replacementObject == "NullObject") ? null : (EOEditingContext)replacementObject;
            // This key is what makes _awaken and _init skip wiring the object; the answer itself
            // is stored, so a "NullObject" answer still counts as replaced.
            _replacedObjects.setObjectForKey(replacementObject, "_eoEditingContext0");
        } else {
            // With no substitute, the current substitution editing context is reused if there is
            // one; only a newly created context is registered.
            editingContext = EOEditingContext.substitutionEditingContext() != null ? EOEditingContext.substitutionEditingContext() : (EOEditingContext)_registered(new EOEditingContext(), "EditingContext");
        }
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "displayGroup.dataSource")) != null) {
            customerDataSource = (replacementObject == "NullObject") ? null : (EODataSource)replacementObject;
            _replacedObjects.setObjectForKey(replacementObject, "_eoDataSource0");
        } else {
            // The default factory builds a master data source for the "Customer" entity in
            // editingContext, which must already be assigned; the null third argument is passed as
            // given.
            customerDataSource = (EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext, "Customer", null), "DataSource");
        }
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "feeDisplayGroup.dataSource")) != null) {
            feeDataSource = (replacementObject == "NullObject") ? null : (EODetailDataSource)replacementObject;
            _replacedObjects.setObjectForKey(replacementObject, "_eoDetailDataSource0");
        } else {
            // Built on customerDataSource with the key "unpaidFees", so customerDataSource must be
            // assigned first.
            feeDataSource = (EODetailDataSource)_registered(new EODetailDataSource(customerDataSource, "unpaidFees"), "");
        }
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "feeDisplayGroup")) != null) {
            feeDisplayGroup = (replacementObject == "NullObject") ? null : (EODisplayGroup)replacementObject;
            _replacedObjects.setObjectForKey(replacementObject, "_eoDisplayGroup0");
        } else {
            feeDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(), "Fees");
        }
        // Needs feeDisplayGroup already assigned, so it comes right after the fee group block.
        feeMasterDetailAssociation = (EOMasterDetailAssociation)_registered(new EOMasterDetailAssociation(feeDisplayGroup), "");
        overdueRentalsFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("0;-0"), "NSNumberFormatter");
        overdueRentalsField = (EOTextField)_registered(new EOTextField(), "511");
        overdueRentalsAssociation = (EOTextAssociation)_registered(new EOTextAssociation(overdueRentalsField), "");
        fullNameField = (EOTextField)_registered(new EOTextField(), "2");
        fullNameAssociation = (EOTextAssociation)_registered(new EOTextAssociation(fullNameField), "");
        costRestrictionFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("#,##0.00;-#,##0.00"), "NSNumberFormatter");
        costRestrictionField = (EOTextField)_registered(new EOTextField(), "611");
        costRestrictionAssociation = (EOTextAssociation)_registered(new EOTextAssociation(costRestrictionField), "");
        // The customer group is asked for under the plain "displayGroup" path, while its data
        // source was asked for earlier under "displayGroup.dataSource"; the two are substituted
        // independently.
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "displayGroup")) != null) {
            displayGroup = (replacementObject == "NullObject") ? null : (EODisplayGroup)replacementObject;
            _replacedObjects.setObjectForKey(replacementObject, "_eoDisplayGroup2");
        } else {
            displayGroup = (EODisplayGroup)_registered(new EODisplayGroup(), "Customer");
        }
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "controllerDisplayGroup")) != null) {
            controllerDisplayGroup = (replacementObject == "NullObject") ? null : (EODisplayGroup)replacementObject;
            _replacedObjects.setObjectForKey(replacementObject, "_eoDisplayGroup1");
        } else {
            controllerDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(), "Controller");
        }
        cancelButton = (JButton)_registered(new JButton("Cancel"), "21");
        cancelAction = (EOActionAssociation)_registered(new EOActionAssociation(cancelButton), "");
        // The matrix arguments are passed as given; cancel and OK are placed in it in _init.
        buttonMatrix = (EOMatrix)_registered(new EOMatrix(1, 2, 9, 6), "1");
        // The frame is asked for under the "component" path, the same outlet name _awaken uses to
        // hand it to the owner.
        if (realDelegate != null && (replacementObject = realDelegate.objectForOutletPath(this, "component")) != null) {
            frame = (replacementObject == "NullObject") ? null : (EOFrame)replacementObject;
            _replacedObjects.setObjectForKey(replacementObject, "_eoFrame0");
        } else {
            frame = (EOFrame)_registered(new EOFrame(), "Window");
        }
        // Taken once the frame is settled; _init lays every control out in this pane.
        contentPanel = (JPanel)frame.getContentPane();
    }

    /**
     * Connects five objects to the owner as outlets: the customer, fee and controller display
     * groups, the editing context and the frame. Each one the delegate substituted is skipped,
     * since the owner supplied it. The data sources are never handed to the owner.
     */
    protected void _awaken() {
        super._awaken();
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            // Sets the owner's "displayGroup" outlet to the group created in _construct.
            _connect(_owner(), displayGroup, "displayGroup");
        }
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null) {
            _connect(_owner(), feeDisplayGroup, "feeDisplayGroup");
        }
        if (_replacedObjects.objectForKey("_eoEditingContext0") == null) {
            _connect(_owner(), editingContext, "editingContext");
        }
        if (_replacedObjects.objectForKey("_eoFrame0") == null) {
            _connect(_owner(), frame, "component");
        }
        if (_replacedObjects.objectForKey("_eoDisplayGroup1") == null) {
            _connect(_owner(), controllerDisplayGroup, "controllerDisplayGroup");
        }
    }

    /**
     * Configures in a fixed order: labels, each value field with its association, the buttons and
     * their actions, the fee table and its columns, the display groups and their data sources, and
     * last the absolute layout and frame. On every association, aspects and any formatter are set
     * before establishConnection is called.
     */
    protected void _init() {
        super._init();
        // Every label gets the same settings: not editable, transparent, not selectable, enabled
        // and borderless, so it reads as plain text. Row labels use size 13 plain and section
        // headings size 11 bold, all in one font family.
        _setFontForComponent(overdueLabel, "Lucida Grande", 13, Font.PLAIN);
        overdueLabel.setEditable(false);
        overdueLabel.setOpaque(false);
        overdueLabel.setText("Overdue:");
        overdueLabel.setHorizontalAlignment(EOTextField.RIGHT);
        overdueLabel.setSelectable(false);
        overdueLabel.setEnabled(true);
        overdueLabel.setBorder(null);
        _setFontForComponent(outLabel, "Lucida Grande", 13, Font.PLAIN);
        outLabel.setEditable(false);
        outLabel.setOpaque(false);
        outLabel.setText("Out:");
        outLabel.setHorizontalAlignment(EOTextField.RIGHT);
        outLabel.setSelectable(false);
        outLabel.setEnabled(true);
        outLabel.setBorder(null);
        _setFontForComponent(outstandingRentalsLabel, "Lucida Grande", 11, Font.BOLD);
        outstandingRentalsLabel.setEditable(false);
        outstandingRentalsLabel.setOpaque(false);
        outstandingRentalsLabel.setText("Outstanding Rentals");
        outstandingRentalsLabel.setHorizontalAlignment(EOTextField.CENTER);
        outstandingRentalsLabel.setSelectable(false);
        outstandingRentalsLabel.setEnabled(true);
        outstandingRentalsLabel.setBorder(null);
        _setFontForComponent(restrictionLabel, "Lucida Grande", 13, Font.PLAIN);
        restrictionLabel.setEditable(false);
        restrictionLabel.setOpaque(false);
        restrictionLabel.setText("Restriction:");
        restrictionLabel.setHorizontalAlignment(EOTextField.RIGHT);
        restrictionLabel.setSelectable(false);
        restrictionLabel.setEnabled(true);
        restrictionLabel.setBorder(null);
        _setFontForComponent(totalLabel, "Lucida Grande", 13, Font.PLAIN);
        totalLabel.setEditable(false);
        totalLabel.setOpaque(false);
        totalLabel.setText("Total:");
        totalLabel.setHorizontalAlignment(EOTextField.RIGHT);
        totalLabel.setSelectable(false);
        totalLabel.setEnabled(true);
        totalLabel.setBorder(null);
        _setFontForComponent(taxLabel, "Lucida Grande", 13, Font.PLAIN);
        taxLabel.setEditable(false);
        taxLabel.setOpaque(false);
        taxLabel.setText("Tax:");
        taxLabel.setHorizontalAlignment(EOTextField.RIGHT);
        taxLabel.setSelectable(false);
        taxLabel.setEnabled(true);
        taxLabel.setBorder(null);
        _setFontForComponent(subtotalLabel, "Lucida Grande", 13, Font.PLAIN);
        subtotalLabel.setEditable(false);
        subtotalLabel.setOpaque(false);
        subtotalLabel.setText("Subtotal:");
        subtotalLabel.setHorizontalAlignment(EOTextField.RIGHT);
        subtotalLabel.setSelectable(false);
        subtotalLabel.setEnabled(true);
        subtotalLabel.setBorder(null);
        _setFontForComponent(paymentDueLabel, "Lucida Grande", 11, Font.BOLD);
        paymentDueLabel.setEditable(false);
        paymentDueLabel.setOpaque(false);
        paymentDueLabel.setText("Payment Due");
        paymentDueLabel.setHorizontalAlignment(EOTextField.CENTER);
        paymentDueLabel.setSelectable(false);
        paymentDueLabel.setEnabled(true);
        paymentDueLabel.setBorder(null);
        _setFontForComponent(newRentalsLabel, "Lucida Grande", 11, Font.BOLD);
        newRentalsLabel.setEditable(false);
        newRentalsLabel.setOpaque(false);
        newRentalsLabel.setText("New Rentals");
        newRentalsLabel.setHorizontalAlignment(EOTextField.CENTER);
        newRentalsLabel.setSelectable(false);
        newRentalsLabel.setEnabled(true);
        newRentalsLabel.setBorder(null);
        _setFontForComponent(customerLabel, "Lucida Grande", 13, Font.PLAIN);
        customerLabel.setEditable(false);
        customerLabel.setOpaque(false);
        // Left aligned, unlike the row labels, because it sits to the left of fullNameField on the
        // top line.
        customerLabel.setText("Rentals and Late Fees of Customer:");
        customerLabel.setHorizontalAlignment(EOTextField.LEFT);
        customerLabel.setSelectable(false);
        customerLabel.setEnabled(true);
        customerLabel.setBorder(null);
        _setFontForComponent(totalField, "Lucida Grande", 13, Font.PLAIN);
        // The value fields are left editable and enabled here; their usable state is governed by
        // the "enabled" aspect bound below.
        totalField.setEditable(true);
        totalField.setOpaque(true);
        // Starts blank until the association pushes the controller's value.
        totalField.setText("");
        totalField.setHorizontalAlignment(EOTextField.RIGHT);
        totalField.setSelectable(true);
        totalField.setEnabled(true);
        // Shows controllerDisplayGroup's total, and the field's enabled state follows the
        // controller's neverEnabled key.
        totalAssociation.bindAspect("value", controllerDisplayGroup, "total");
        totalAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        // The formatter is attached only when the association reports that it can use one;
        // otherwise the value is shown unformatted.
        if (totalAssociation.canSupportValueFormatter()) {
            totalAssociation.setValueFormatter(totalFormatter);
        }
        // Keeps the association from applying its default background colours to this field.
        totalAssociation.setUsesDefaultBackgroundColors(false);
        // Comes after both bindings and the formatter so that the association starts with its full
        // setup.
        totalAssociation.establishConnection();
        _setFontForComponent(okButton, "Lucida Grande", 13, Font.PLAIN);
        // Two-pixel side insets with none at top or bottom; the button's size and position are set
        // later when it goes into buttonMatrix.
        okButton.setMargin(new Insets(0, 2, 0, 2));
        // Pressing OK invokes the controller's saveAndMakeInvisible, and the button is enabled
        // only while the controller's isEdited is true.
        okAction.bindAspect("action", controllerDisplayGroup, "saveAndMakeInvisible");
        okAction.bindAspect("enabled", controllerDisplayGroup, "isEdited");
        okAction.establishConnection();
        _setFontForComponent(subtotalField, "Lucida Grande", 13, Font.PLAIN);
        subtotalField.setEditable(true);
        subtotalField.setOpaque(true);
        subtotalField.setText("");
        subtotalField.setHorizontalAlignment(EOTextField.RIGHT);
        subtotalField.setSelectable(true);
        subtotalField.setEnabled(true);
        subtotalAssociation.bindAspect("value", controllerDisplayGroup, "subtotal");
        subtotalAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (subtotalAssociation.canSupportValueFormatter()) {
            subtotalAssociation.setValueFormatter(subtotalFormatter);
        }
        subtotalAssociation.setUsesDefaultBackgroundColors(false);
        subtotalAssociation.establishConnection();
        _setFontForComponent(taxField, "Lucida Grande", 13, Font.PLAIN);
        taxField.setEditable(true);
        taxField.setOpaque(true);
        taxField.setText("");
        taxField.setHorizontalAlignment(EOTextField.RIGHT);
        taxField.setSelectable(true);
        taxField.setEnabled(true);
        taxAssociation.bindAspect("value", controllerDisplayGroup, "tax");
        taxAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (taxAssociation.canSupportValueFormatter()) {
            taxAssociation.setValueFormatter(taxFormatter);
        }
        taxAssociation.setUsesDefaultBackgroundColors(false);
        taxAssociation.establishConnection();
        _setFontForComponent(returnButton, "Lucida Grande", 11, Font.PLAIN);
        returnButton.setMargin(new Insets(0, 2, 0, 2));
        // Invokes returnVideos on the controller, but takes its enabled state from the customer
        // group's hasOutRentals, so its two aspects use different display groups.
        returnAction.bindAspect("action", controllerDisplayGroup, "returnVideos");
        returnAction.bindAspect("enabled", displayGroup, "hasOutRentals");
        returnAction.establishConnection();
        _setFontForComponent(outRentalsField, "Lucida Grande", 13, Font.PLAIN);
        outRentalsField.setEditable(true);
        outRentalsField.setOpaque(true);
        outRentalsField.setText("");
        outRentalsField.setHorizontalAlignment(EOTextField.RIGHT);
        outRentalsField.setSelectable(true);
        outRentalsField.setEnabled(true);
        // The count comes from the customer group, while the enabled state still comes from the
        // controller.
        outRentalsAssociation.bindAspect("value", displayGroup, "numberOfOutRentals");
        outRentalsAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (outRentalsAssociation.canSupportValueFormatter()) {
            outRentalsAssociation.setValueFormatter(outRentalsFormatter);
        }
        outRentalsAssociation.setUsesDefaultBackgroundColors(false);
        outRentalsAssociation.establishConnection();
        _setFontForComponent(rentButton, "Lucida Grande", 11, Font.PLAIN);
        rentButton.setMargin(new Insets(0, 2, 0, 2));
        // Invokes rentVideos on the controller and is enabled by the customer group's
        // isAllowedToRent.
        rentAction.bindAspect("action", controllerDisplayGroup, "rentVideos");
        rentAction.bindAspect("enabled", displayGroup, "isAllowedToRent");
        rentAction.establishConnection();
        // The empty key binds the display group itself, so the table's rows are feeDisplayGroup's
        // displayed fee objects.
        feeTableAssociation.bindAspect("source", feeDisplayGroup, "");
        // Sorting is applied by column order.
        feeTableAssociation.setSortsByColumnOrder(true);
        feeTableAssociation.establishConnection();
        amountColumnAssociation.bindAspect("value", feeDisplayGroup, "amount");
        amountColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (amountColumnAssociation.canSupportValueFormatter()) {
            amountColumnAssociation.setValueFormatter(amountFormatter);
        }
        amountColumnAssociation.establishConnection();
        // Minimum width 50 instead of the 10 used by the other columns; preferred and current
        // width are both 145, so the column opens at that width.
        amountColumn.setMinWidth(50);
        amountColumn.setMaxWidth(1000);
        amountColumn.setPreferredWidth(145);
        amountColumn.setWidth(145);
        amountColumn.setResizable(true);
        amountColumn.setHeaderValue("Amount");
        // The key path walks from each fee through rental, unit, video and movie to the title.
        titleColumnAssociation.bindAspect("value", feeDisplayGroup, "rental.unit.video.movie.title");
        titleColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        titleColumnAssociation.establishConnection();
        titleColumn.setMinWidth(10);
        titleColumn.setMaxWidth(1000);
        titleColumn.setPreferredWidth(308);
        titleColumn.setWidth(308);
        titleColumn.setResizable(true);
        titleColumn.setHeaderValue("Video Title");
        unitIdColumnAssociation.bindAspect("value", feeDisplayGroup, "rental.unit.unitID");
        unitIdColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (unitIdColumnAssociation.canSupportValueFormatter()) {
            unitIdColumnAssociation.setValueFormatter(unitIdFormatter);
        }
        unitIdColumnAssociation.establishConnection();
        unitIdColumn.setMinWidth(10);
        unitIdColumn.setMaxWidth(1000);
        unitIdColumn.setPreferredWidth(60);
        unitIdColumn.setWidth(60);
        unitIdColumn.setResizable(true);
        unitIdColumn.setHeaderValue("Unit ID");
        // This addColumn order fixes the visible order. The widths 149 + 60 + 308 + 145 sum to
        // 662, inside the 693-pixel table.
        feeTable.table().addColumn(feeTypeColumn);
        feeTable.table().addColumn(unitIdColumn);
        feeTable.table().addColumn(titleColumn);
        feeTable.table().addColumn(amountColumn);
        // The header gets size 11 plain, smaller than the size 13 fields.
        _setFontForComponent(feeTable.table().getTableHeader(), "Lucida Grande", 11, Font.PLAIN);
        feeTable.table().setRowHeight(20);
        feeTypeColumn.setMinWidth(10);
        feeTypeColumn.setMaxWidth(1000);
        feeTypeColumn.setPreferredWidth(149);
        feeTypeColumn.setWidth(149);
        feeTypeColumn.setResizable(true);
        feeTypeColumn.setHeaderValue("Fee Type");
        // Fee type is shown through the fee's feeType relationship; this association is bound only
        // after its column was added to the table.
        feeTypeColumnAssociation.bindAspect("value", feeDisplayGroup, "feeType.feeType");
        feeTypeColumnAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        feeTypeColumnAssociation.establishConnection();
        // Both this link and the group settings below are skipped when the fee group itself was
        // substituted; a substituted feeDataSource alone does not skip the link.
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null) {
            _connect(feeDisplayGroup, feeDataSource, "dataSource");
        }
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null) {
            // Validation waits, nothing is fetched on load, there is no optimistic refresh, and
            // after any fetch the first row is selected.
            feeDisplayGroup.setValidatesChangesImmediately(false);
            feeDisplayGroup.setFetchesOnLoad(false);
            feeDisplayGroup.setUsesOptimisticRefresh(false);
            feeDisplayGroup.setSelectsFirstObjectAfterFetch(true);
            // Declares the three key paths that the title, unit ID and fee type columns bind.
            feeDisplayGroup.setLocalKeys(new NSArray(new Object[] {"feeType.feeType", "rental.unit.unitID", "rental.unit.video.movie.title"}));
        }
        // Binds the parent aspect to displayGroup's "unpaidFees", so the fee list follows the
        // customer selected there.
        feeMasterDetailAssociation.bindAspect("parent", displayGroup, "unpaidFees");
        feeMasterDetailAssociation.establishConnection();
        _setFontForComponent(overdueRentalsField, "Lucida Grande", 13, Font.PLAIN);
        overdueRentalsField.setEditable(true);
        overdueRentalsField.setOpaque(true);
        overdueRentalsField.setText("");
        overdueRentalsField.setHorizontalAlignment(EOTextField.RIGHT);
        overdueRentalsField.setSelectable(true);
        overdueRentalsField.setEnabled(true);
        overdueRentalsAssociation.bindAspect("value", displayGroup, "numberOfOverdueRentals");
        overdueRentalsAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (overdueRentalsAssociation.canSupportValueFormatter()) {
            overdueRentalsAssociation.setValueFormatter(overdueRentalsFormatter);
        }
        overdueRentalsAssociation.setUsesDefaultBackgroundColors(false);
        overdueRentalsAssociation.establishConnection();
        _setFontForComponent(fullNameField, "Lucida Grande", 13, Font.PLAIN);
        fullNameField.setEditable(true);
        fullNameField.setOpaque(true);
        fullNameField.setText("");
        fullNameField.setHorizontalAlignment(EOTextField.LEFT);
        fullNameField.setSelectable(true);
        fullNameField.setEnabled(true);
        // The customer's name has no formatter, unlike the numeric value fields.
        fullNameAssociation.bindAspect("value", displayGroup, "fullName");
        fullNameAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        fullNameAssociation.setUsesDefaultBackgroundColors(false);
        fullNameAssociation.establishConnection();
        _setFontForComponent(costRestrictionField, "Lucida Grande", 13, Font.PLAIN);
        costRestrictionField.setEditable(true);
        costRestrictionField.setOpaque(true);
        costRestrictionField.setText("");
        costRestrictionField.setHorizontalAlignment(EOTextField.RIGHT);
        costRestrictionField.setSelectable(true);
        costRestrictionField.setEnabled(true);
        costRestrictionAssociation.bindAspect("value", displayGroup, "costRestriction");
        costRestrictionAssociation.bindAspect("enabled", controllerDisplayGroup, "neverEnabled");
        if (costRestrictionAssociation.canSupportValueFormatter()) {
            costRestrictionAssociation.setValueFormatter(costRestrictionFormatter);
        }
        costRestrictionAssociation.setUsesDefaultBackgroundColors(false);
        costRestrictionAssociation.establishConnection();
        // The customer group gets the same default settings as the fee group, but only when it was
        // created here.
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            displayGroup.setValidatesChangesImmediately(false);
            displayGroup.setFetchesOnLoad(false);
            displayGroup.setUsesOptimisticRefresh(false);
            displayGroup.setSelectsFirstObjectAfterFetch(true);
            displayGroup.setLocalKeys(new NSArray(new Object[] {"fullName", "costRestriction", "isAllowedToRent", "hasUnpaidFees", "numberOfOverdueRentals", "hasOutRentals", "numberOfOutRentals"}));
        }
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            // The customer group reads from customerDataSource unless the group was substituted.
            _connect(displayGroup, customerDataSource, "dataSource");
        }
        // Skipped only when the data source was substituted; a substituted editing context alone
        // still gets attached here.
        if (_replacedObjects.objectForKey("_eoDataSource0") == null) {
            _connect(customerDataSource, editingContext, "editingContext");
        }
        if (_replacedObjects.objectForKey("_eoDisplayGroup1") == null) {
            controllerDisplayGroup.setValidatesChangesImmediately(false);
            controllerDisplayGroup.setFetchesOnLoad(false);
            controllerDisplayGroup.setUsesOptimisticRefresh(false);
            controllerDisplayGroup.setSelectsFirstObjectAfterFetch(true);
            // Lists every controller key bound in this window, including the four action names
            // used by the buttons.
            controllerDisplayGroup.setLocalKeys(new NSArray(new Object[] {"tax", "total", "subtotal", "neverEnabled", "isEdited", "rentVideos", "returnVideos", "saveAndMakeInvisible", "revertAndMakeInvisible"}));
        }
        // Cancel invokes the controller's revertAndMakeInvisible; unlike OK, it has no enabled
        // aspect bound.
        cancelAction.bindAspect("action", controllerDisplayGroup, "revertAndMakeInvisible");
        cancelAction.establishConnection();
        _setFontForComponent(cancelButton, "Lucida Grande", 13, Font.PLAIN);
        cancelButton.setMargin(new Insets(0, 2, 0, 2));
        // Cancel spans x 4 to 86 and OK x 94 to 176 inside the matrix, leaving an 8-pixel gap;
        // both are 26 high at y 4.
        cancelButton.setSize(82, 26);
        cancelButton.setLocation(4, 4);
        buttonMatrix.add(cancelButton);
        okButton.setSize(82, 26);
        okButton.setLocation(94, 4);
        buttonMatrix.add(okButton);
        _setFontForComponent(buttonMatrix, "Lucida Grande", 13, Font.PLAIN);
        // Installs EOViewLayout only if the pane does not already use one, because each add below
        // casts the layout to EOViewLayout to set an autosizing mask.
        if (!(contentPanel.getLayout() instanceof EOViewLayout)) {
            contentPanel.setLayout(new EOViewLayout());
        }
        // The matrix sits at (535, 335) in the 719 by 371 pane; each setAutosizingMask value here
        // and below is used as given.
        buttonMatrix.setSize(174, 27);
        buttonMatrix.setLocation(535, 335);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(buttonMatrix, 10);
        contentPanel.add(buttonMatrix);
        customerLabel.setSize(231, 21);
        customerLabel.setLocation(10, 13);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(customerLabel, 4);
        contentPanel.add(customerLabel);
        // fullNameField spans x 240 to 706, and the table spans x 13 to 706, both ending at the
        // right edge of the payment column (546 + 160 = 706).
        fullNameField.setSize(466, 26);
        fullNameField.setLocation(240, 10);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(fullNameField, 20);
        contentPanel.add(fullNameField);
        feeTable.setSize(693, 176);
        feeTable.setLocation(13, 42);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(feeTable, 48);
        contentPanel.add(feeTable);
        // Controls form three columns, each 160 wide under a heading at y 222: outstanding rentals
        // at x 71, new rentals at x 316 and payment due at x 546.
        newRentalsLabel.setSize(160, 21);
        newRentalsLabel.setLocation(316, 222);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(newRentalsLabel, 8);
        contentPanel.add(newRentalsLabel);
        paymentDueLabel.setSize(160, 21);
        paymentDueLabel.setLocation(546, 222);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(paymentDueLabel, 10);
        contentPanel.add(paymentDueLabel);
        // Value rows step down 28 pixels: 247, 275, 303. Each 21-high label sits 3 pixels lower
        // (250, 278, 306) beside a 26-high field.
        subtotalField.setSize(160, 26);
        subtotalField.setLocation(546, 247);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(subtotalField, 10);
        contentPanel.add(subtotalField);
        taxField.setSize(160, 26);
        taxField.setLocation(546, 275);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(taxField, 10);
        contentPanel.add(taxField);
        totalField.setSize(160, 26);
        totalField.setLocation(546, 303);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(totalField, 10);
        contentPanel.add(totalField);
        // The 64-wide labels span x 481 to 545, ending one pixel before the fields at 546.
        subtotalLabel.setSize(64, 21);
        subtotalLabel.setLocation(481, 250);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(subtotalLabel, 10);
        contentPanel.add(subtotalLabel);
        taxLabel.setSize(64, 21);
        taxLabel.setLocation(481, 278);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(taxLabel, 10);
        contentPanel.add(taxLabel);
        totalLabel.setSize(64, 21);
        totalLabel.setLocation(481, 306);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(totalLabel, 10);
        contentPanel.add(totalLabel);
        costRestrictionField.setSize(160, 26);
        costRestrictionField.setLocation(316, 247);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(costRestrictionField, 8);
        contentPanel.add(costRestrictionField);
        // The restriction label spans x 236 to 316, ending exactly where costRestrictionField
        // begins.
        restrictionLabel.setSize(80, 21);
        restrictionLabel.setLocation(236, 250);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(restrictionLabel, 8);
        contentPanel.add(restrictionLabel);
        outstandingRentalsLabel.setSize(160, 21);
        outstandingRentalsLabel.setLocation(71, 222);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(outstandingRentalsLabel, 8);
        contentPanel.add(outstandingRentalsLabel);
        outRentalsField.setSize(160, 26);
        outRentalsField.setLocation(71, 247);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(outRentalsField, 8);
        contentPanel.add(outRentalsField);
        // The out label (39 + 32) and the overdue label (10 + 61) both end at x 71, the left edge
        // of their field column.
        outLabel.setSize(32, 21);
        outLabel.setLocation(39, 250);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(outLabel, 8);
        contentPanel.add(outLabel);
        overdueRentalsField.setSize(160, 26);
        overdueRentalsField.setLocation(71, 275);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(overdueRentalsField, 8);
        contentPanel.add(overdueRentalsField);
        overdueLabel.setSize(61, 21);
        overdueLabel.setLocation(10, 278);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(overdueLabel, 8);
        contentPanel.add(overdueLabel);
        // The 162-wide rent and return buttons at y 308 start one pixel left of the 160-wide
        // columns above them: 315 against 316, and 70 against 71.
        rentButton.setSize(162, 22);
        rentButton.setLocation(315, 308);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(rentButton, 8);
        contentPanel.add(rentButton);
        returnButton.setSize(162, 22);
        returnButton.setLocation(70, 308);
        ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(returnButton, 8);
        contentPanel.add(returnButton);

        // Pane size, title, position and size are applied only to a frame created here; a
        // substituted frame keeps its own settings.
        if (_replacedObjects.objectForKey("_eoFrame0") == null) {
            contentPanel.setSize(719, 371);
            frame.setTitle("Transaction");
            frame.setLocation(40, 342);
            frame.setSize(719, 371);
        }
    }
}
