/*
 * Builds the "Rent Videos" Swing window: a read-only table of units, a Rent Video button, and
 * Cancel/OK buttons, all bound through display groups. _construct creates every object and fills
 * the fields. If the owner is an instantiation delegate, it may supply the customer display group,
 * editing context, controller display group and window instead. Each supplied object is recorded
 * in _replacedObjects under its field name. _awaken and _init read those fields and keys to skip
 * connecting or configuring supplied objects. The unit display group fetches units from a data
 * source on the editing context, and the rent, OK and cancel actions call keys on the customer and
 * controller groups.
 */
package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSDisposableRegistry;

import java.awt.Font;

public class _RentVideos_windows_EOArchive_English extends com.webobjects.eoapplication.EOArchive
{
  /**
   * Controller display group: OK and Cancel call its save and revert keys, and each column's
   * enabled aspect reads its neverEnabled key.
   */
  com.webobjects.eointerface.EODisplayGroup _controller;
  com.webobjects.eointerface.EODisplayGroup _customer;
  com.webobjects.eointerface.EODisplayGroup _unit;
  com.webobjects.eocontrol.EOEditingContext _editingContext;
  /**
   * Master data source for the Unit entity, owned by _unit once _init connects them.
   */
  com.webobjects.eocontrol.EODataSource _dataSource;
  com.webobjects.eointerface.EOActionAssociation okAction;
  com.webobjects.eointerface.EOActionAssociation rentAction;
  com.webobjects.eointerface.EOActionAssociation cancelAction;
  com.webobjects.eointerface.EOTableColumnAssociation availableColumnAssociation;
  com.webobjects.eointerface.EOTableColumnAssociation unitIdColumnAssociation;
  com.webobjects.eointerface.EOTableColumnAssociation titleColumnAssociation;
  com.webobjects.eointerface.swing.EOFrame _window;
  com.webobjects.eointerface.swing.EOMatrix buttonMatrix;
  com.webobjects.eointerface.swing.EOTable table;
  com.webobjects.foundation.NSNumberFormatter numberFormatter;
  javax.swing.JButton cancelButton;
  javax.swing.JButton okButton;
  javax.swing.JButton rentButton;
  javax.swing.JPanel contentPanel;
  javax.swing.table.TableColumn titleColumn;
  javax.swing.table.TableColumn unitIdColumn;
  javax.swing.table.TableColumn availableColumn;
  
  public _RentVideos_windows_EOArchive_English(Object owner, NSDisposableRegistry registry) {
    super(owner, registry);
  }
  
  protected void _construct() {
    Object owner = _owner();
    // The delegate is null unless the owner implements the delegate interface, so every object
    // below is then created here.
    EOArchive._ObjectInstantiationDelegate delegate = ((owner instanceof EOArchive._ObjectInstantiationDelegate) ? (EOArchive._ObjectInstantiationDelegate) owner : null);
    
    super._construct();
    Object replacement;
    
    okButton = (javax.swing.JButton)_registered(new javax.swing.JButton("OK"), "2");
    okAction = (com.webobjects.eointerface.EOActionAssociation)_registered(new com.webobjects.eointerface.EOActionAssociation(okButton), null);
    // A non-null answer from the delegate replaces the default object, and the NullObject marker
    // leaves the field null. Recording it under the field name tells _awaken and _init to leave it
    // alone.
    if(delegate != null && (replacement = delegate.objectForOutletPath(this, "displayGroup")) != null) {
      _customer = ((replacement == "NullObject") ? null : (com.webobjects.eointerface.EODisplayGroup) replacement);
      _replacedObjects.setObjectForKey(replacement, "_customer");
    } else 
      _customer = (com.webobjects.eointerface.EODisplayGroup)_registered(new com.webobjects.eointerface.EODisplayGroup(), "Customer");
    rentButton = (javax.swing.JButton)_registered(new javax.swing.JButton("Rent Video"), "2");
    rentAction = (com.webobjects.eointerface.EOActionAssociation)_registered(new com.webobjects.eointerface.EOActionAssociation(rentButton), null);
    availableColumn = (javax.swing.table.TableColumn)_registered(new javax.swing.table.TableColumn(), "211");
    table = (com.webobjects.eointerface.swing.EOTable)_registered(new com.webobjects.eointerface.swing.EOTable(), "2");
    availableColumnAssociation = (com.webobjects.eointerface.EOTableColumnAssociation)_registered(new com.webobjects.eointerface.EOTableColumnAssociation(availableColumn, table), null);
    // The pattern has a positive and a negative part with no fraction digits, so unit IDs show as
    // whole numbers, for example -3 rather than -3.0; it is attached to the unit ID column in
    // _init.
    numberFormatter = (com.webobjects.foundation.NSNumberFormatter)_registered(new com.webobjects.foundation.NSNumberFormatter("0;-0"), "");
    unitIdColumn = (javax.swing.table.TableColumn)_registered(new javax.swing.table.TableColumn(), "2");
    unitIdColumnAssociation = (com.webobjects.eointerface.EOTableColumnAssociation)_registered(new com.webobjects.eointerface.EOTableColumnAssociation(unitIdColumn, table), null);
    titleColumn = (javax.swing.table.TableColumn)_registered(new javax.swing.table.TableColumn(), "21");
    titleColumnAssociation = (com.webobjects.eointerface.EOTableColumnAssociation)_registered(new com.webobjects.eointerface.EOTableColumnAssociation(titleColumn, table), null);
    _unit = (com.webobjects.eointerface.EODisplayGroup)_registered(new com.webobjects.eointerface.EODisplayGroup(), "Unit");
    // Without a delegate answer, a substitution editing context takes precedence, and a new one is
    // registered only when none exists.
    if(delegate != null && (replacement = delegate.objectForOutletPath(this, "editingContext")) != null) {
      _editingContext = ((replacement == "NullObject") ? null : (com.webobjects.eocontrol.EOEditingContext) replacement);
      _replacedObjects.setObjectForKey(replacement, "_editingContext");
    } else 
      _editingContext = ((com.webobjects.eocontrol.EOEditingContext.substitutionEditingContext() != null) ? com.webobjects.eocontrol.EOEditingContext.substitutionEditingContext() : (com.webobjects.eocontrol.EOEditingContext)_registered(new com.webobjects.eocontrol.EOEditingContext(), "EditingContext"));
    // Must follow the editing-context step, because the data source is built on _editingContext
    // with the Unit entity's prefetchVideoMovie fetch specification.
    _dataSource = (com.webobjects.eocontrol.EODataSource)_registered(com.webobjects.eoapplication.EODataSourceFactory.defaultDataSourceFactory()
        .newMasterDataSourceWithFetchSpecificationName
        (_editingContext, "Unit", "prefetchVideoMovie"), "DataSource");
    if(delegate != null && (replacement = delegate.objectForOutletPath(this, "controllerDisplayGroup")) != null) {
      _controller = ((replacement == "NullObject") ? null : (com.webobjects.eointerface.EODisplayGroup) replacement);
      _replacedObjects.setObjectForKey(replacement, "_controller");
    } else 
      _controller = (com.webobjects.eointerface.EODisplayGroup)_registered(new com.webobjects.eointerface.EODisplayGroup(), "Controller");
    cancelButton = (javax.swing.JButton)_registered(new javax.swing.JButton("Cancel"), "21");
    cancelAction = (com.webobjects.eointerface.EOActionAssociation)_registered(new com.webobjects.eointerface.EOActionAssociation(cancelButton), null);
    buttonMatrix = (com.webobjects.eointerface.swing.EOMatrix)_registered(new com.webobjects.eointerface.swing.EOMatrix(1, 2, 8, 0), "1");
    if(delegate != null && (replacement = delegate.objectForOutletPath(this, "component")) != null) {
      _window = ((replacement == "NullObject") ? null : (com.webobjects.eointerface.swing.EOFrame) replacement);
      _replacedObjects.setObjectForKey(replacement, "_window");
    } else 
      _window = (com.webobjects.eointerface.swing.EOFrame)_registered(new com.webobjects.eointerface.swing.EOFrame(), "Window");
    // Takes the content pane from _window, so it must come after the window is obtained.
    contentPanel = (javax.swing.JPanel)_window.getContentPane();

  }
  
  protected void _awaken() {
    super._awaken();
  
    // Only objects created here are pushed into the owner's outlets; a replaced object already
    // came from the owner.
    if(_replacedObjects.objectForKey("_customer") == null) _connect(_owner(), _customer, "displayGroup");

    // Columns are added in this order, so the table shows Title, Unit ID, Available from left to
    // right.
    table.table().addColumn(titleColumn);
    table.table().addColumn(unitIdColumn);
    table.table().addColumn(availableColumn);
    _setFontForComponent(table.table().getTableHeader(), "Helvetica", 12, Font.PLAIN);
    table.table().setRowHeight(17);
  
    if(_replacedObjects.objectForKey("_editingContext") == null) _connect(_owner(), _editingContext, "editingContext");

    if(_replacedObjects.objectForKey("_window") == null) _connect(_owner(), _window, "component");

    if(_replacedObjects.objectForKey("_controller") == null) _connect(_owner(), _controller, "controllerDisplayGroup");
  
  }
  
  protected void _init() {
    super._init();
  
    _setFontForComponent(okButton, "Helvetica", 12, Font.PLAIN);
    okButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
    // OK saves and hides through the controller and is enabled only while its isEdited key allows
    // it.
    okAction.bindAspect("action", _controller, "saveAndMakeInvisible");
    okAction.bindAspect("enabled", _controller, "isEdited");
    okAction.establishConnection();
    // Fetch settings are applied only to a customer group created here, not to one the delegate
    // supplied.
    if(_replacedObjects.objectForKey("_customer") == null) {
      _customer.setFetchesOnLoad(false);
      _customer.setSelectsFirstObjectAfterFetch(true);
    }
    _setFontForComponent(rentButton, "Helvetica", 12, Font.PLAIN);
    rentButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
    // Rent calls rentUnit on the customer group with its argument taken from _unit. It is enabled
    // only while the selected unit's isAvailableForRent key allows it.
    rentAction.bindAspect("action", _customer, "rentUnit");
    rentAction.bindAspect("argument", _unit, "");
    rentAction.bindAspect("enabled", _unit, "isAvailableForRent");
    rentAction.establishConnection();
    availableColumnAssociation.bindAspect("value", _unit, "isAvailableString");
    availableColumnAssociation.bindAspect("enabled", _controller, "neverEnabled");
    availableColumnAssociation.establishConnection();
    availableColumn.setMinWidth(10);
    availableColumn.setMaxWidth(1000);
    availableColumn.setPreferredWidth(94);
    availableColumn.setWidth(94);
    availableColumn.setResizable(true);
    availableColumn.setHeaderValue("Available");
    unitIdColumnAssociation.bindAspect("value", _unit, "unitID");
    unitIdColumnAssociation.bindAspect("enabled", _controller, "neverEnabled");
    // Unit IDs pass through the integer formatter before display.
    unitIdColumnAssociation.setValueFormatter(numberFormatter);
    unitIdColumnAssociation.establishConnection();
    unitIdColumn.setMinWidth(10);
    unitIdColumn.setMaxWidth(1000);
    unitIdColumn.setPreferredWidth(101);
    unitIdColumn.setWidth(101);
    unitIdColumn.setResizable(true);
    unitIdColumn.setHeaderValue("Unit ID");
    titleColumn.setMinWidth(10);
    titleColumn.setMaxWidth(1000);
    titleColumn.setPreferredWidth(128);
    titleColumn.setWidth(128);
    titleColumn.setResizable(true);
    titleColumn.setHeaderValue("Title");
    // A key path: the title is reached through the unit's video and that video's movie.
    titleColumnAssociation.bindAspect("value", _unit, "video.movie.title");
    titleColumnAssociation.bindAspect("enabled", _controller, "neverEnabled");
    titleColumnAssociation.establishConnection();
    // Only the unit group fetches on load, so the table fills from the data source as soon as the
    // window loads.
    _unit.setFetchesOnLoad(true);
    _unit.setSelectsFirstObjectAfterFetch(true);
    // Connects the display group to the data source, and the data source to the same editing
    // context used for saving.
    _connect(_unit, _dataSource, "dataSource");
    _connect(_dataSource, _editingContext, "editingContext");
    if(_replacedObjects.objectForKey("_controller") == null) {
      _controller.setFetchesOnLoad(false);
      _controller.setSelectsFirstObjectAfterFetch(true);
    }
    // Cancel reverts and hides through the controller, with no enabled binding.
    cancelAction.bindAspect("action", _controller, "revertAndMakeInvisible");
    cancelAction.establishConnection();
    _setFontForComponent(cancelButton, "Helvetica", 12, Font.PLAIN);
    cancelButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
    cancelButton.setSize(76, 24);
    // Cancel sits at x 0 and OK at x 84, which is its 76-pixel width plus an 8-pixel gap. The
    // matrix is therefore 76 + 8 + 76 = 160 wide.
    cancelButton.setLocation(0, 0);
    buttonMatrix.add(cancelButton);
    okButton.setSize(76, 24);
    okButton.setLocation(84, 0);
    buttonMatrix.add(okButton);
    // An EOViewLayout is installed only if absent, and the casts below for autosizing masks depend
    // on it being in place.
    if(!(contentPanel.getLayout() instanceof EOViewLayout)) contentPanel.setLayout(new EOViewLayout());
    buttonMatrix.setSize(160, 24);
    buttonMatrix.setLocation(193, 268);
    ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(buttonMatrix, 10);
    contentPanel.add(buttonMatrix);
    // Placed at (2, 2) and 352 wide in a 356-wide pane, the table leaves a 2-pixel margin on each
    // side. Its bottom at 262 leaves room for the 24-high button row at y 268, which ends at 292
    // inside the 294-high pane.
    table.setSize(352, 260);
    table.setLocation(2, 2);
    ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(table, 48);
    contentPanel.add(table);
    rentButton.setSize(128, 24);
    rentButton.setLocation(4, 268);
    ((EOViewLayout)contentPanel.getLayout()).setAutosizingMask(rentButton, 8);
    contentPanel.add(rentButton);
    // Size, title and position are set only on a window created here; a window supplied by the
    // delegate keeps its own.
    if(_replacedObjects.objectForKey("_window") == null) {
      contentPanel.setSize(356, 294);
      _window.setTitle("Rent Videos");
      _window.setLocation(398, 398);
      _window.setSize(356, 294);
    }
  
  }
  
}
