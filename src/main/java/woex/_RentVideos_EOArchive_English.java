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

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

public class _RentVideos_EOArchive_English extends EOArchive {
    EODataSource _eoDataSource0;
    EOEditingContext _eoEditingContext0;
    EOActionAssociation _eoActionAssociation0, _eoActionAssociation1, _eoActionAssociation2;
    EODisplayGroup _eoDisplayGroup0, _eoDisplayGroup1, _eoDisplayGroup2;
    EOTableAssociation _eoTableAssociation0;
    EOTableColumnAssociation _eoTableColumnAssociation0, _eoTableColumnAssociation1, _eoTableColumnAssociation2;
    EOFrame _eoFrame0;
    EOMatrix _nsMatrix0;
    EOTable _nsTableView0;
    NSNumberFormatter _nsNumberFormatter0;
    JButton _jButton0, _jButton1;
    JButton _nsButton0;
    JPanel _nsView0;
    TableColumn _tableColumn0, _tableColumn1, _tableColumn2;

    public _RentVideos_EOArchive_English(Object owner, NSDisposableRegistry registry) {
        super(owner, registry);
    }

    protected void _construct() {
        Object owner = _owner();
        // The delegate is consulted only when the owner implements the instantiation delegate
        // interface; otherwise every outlet object is built here.
        EOArchive._ObjectInstantiationDelegate delegate = (owner instanceof EOArchive._ObjectInstantiationDelegate) ? (EOArchive._ObjectInstantiationDelegate) owner : null;
        super._construct();
        _jButton1 = (JButton) _registered(new JButton("OK"), "2");
        _eoActionAssociation2 = (EOActionAssociation) _registered(new EOActionAssociation(_jButton1), "");
        Object displayGroupReplacement;
        // The owner's delegate may supply its own display group, or the "NullObject" marker to
        // leave the outlet null. The replacement is recorded so that _awaken and _init neither
        // reconnect nor reconfigure it.
        if (delegate != null && (displayGroupReplacement = delegate.objectForOutletPath(this, "displayGroup")) != null) {
            _eoDisplayGroup2 = ("NullObject" == displayGroupReplacement) ? null : (EODisplayGroup) displayGroupReplacement;
            _replacedObjects.setObjectForKey(displayGroupReplacement, "_eoDisplayGroup2");
        } else
            _eoDisplayGroup2 = (EODisplayGroup) _registered(new EODisplayGroup(), "Customer");
        _nsButton0 = (JButton) _registered(new JButton("Rent Video"), "2");
        _eoActionAssociation1 = (EOActionAssociation) _registered(new EOActionAssociation(_nsButton0), "");
        _nsTableView0 = (EOTable) _registered(new EOTable(), "2");
        _eoTableAssociation0 = (EOTableAssociation) _registered(new EOTableAssociation(_nsTableView0), "");
        _tableColumn2 = (TableColumn) _registered(new TableColumn(), "211");
        _eoTableColumnAssociation2 = (EOTableColumnAssociation) _registered(new EOTableColumnAssociation(_tableColumn2, _nsTableView0), "");
        _nsNumberFormatter0 = (NSNumberFormatter) _registered(new NSNumberFormatter("0;-0"), "");
        _tableColumn1 = (TableColumn) _registered(new TableColumn(), "2");
        _eoTableColumnAssociation1 = (EOTableColumnAssociation) _registered(new EOTableColumnAssociation(_tableColumn1, _nsTableView0), "");
        _tableColumn0 = (TableColumn) _registered(new TableColumn(), "21");
        _eoTableColumnAssociation0 = (EOTableColumnAssociation) _registered(new EOTableColumnAssociation(_tableColumn0, _nsTableView0), "");
        _eoDisplayGroup1 = (EODisplayGroup) _registered(new EODisplayGroup(), "Unit");
        Object editingContextReplacement;
        if (delegate != null && (editingContextReplacement = delegate.objectForOutletPath(this, "editingContext")) != null) {
            _eoEditingContext0 = ("NullObject" == editingContextReplacement) ? null : (EOEditingContext) editingContextReplacement;
            _replacedObjects.setObjectForKey(editingContextReplacement, "_eoEditingContext0");
        } else if (EOEditingContext.substitutionEditingContext() != null)
            _eoEditingContext0 = EOEditingContext.substitutionEditingContext();
        else
            _eoEditingContext0 = (EOEditingContext) _registered(new EOEditingContext(), "EditingContext");
        // This must follow the editing context block, because the data source is created against
        // whichever context was chosen there.
        _eoDataSource0 = (EODataSource) _registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSourceWithFetchSpecificationName(_eoEditingContext0, "Unit", "prefetchVideoMovie"), "DataSource");
        Object controllerReplacement;
        if (delegate != null && (controllerReplacement = delegate.objectForOutletPath(this, "controllerDisplayGroup")) != null) {
            _eoDisplayGroup0 = ("NullObject" == controllerReplacement) ? null : (EODisplayGroup) controllerReplacement;
            _replacedObjects.setObjectForKey(controllerReplacement, "_eoDisplayGroup0");
        } else
            _eoDisplayGroup0 = (EODisplayGroup) _registered(new EODisplayGroup(), "Controller");
        _jButton0 = (JButton) _registered(new JButton("Cancel"), "21");
        _eoActionAssociation0 = (EOActionAssociation) _registered(new EOActionAssociation(_jButton0), "");
        _nsMatrix0 = (EOMatrix) _registered(new EOMatrix(1, 2, 9, 6), "1");
        Object frameReplacement;
        if (delegate != null && (frameReplacement = delegate.objectForOutletPath(this, "component")) != null) {
            _eoFrame0 = ("NullObject" == frameReplacement) ? null : (EOFrame) frameReplacement;
            _replacedObjects.setObjectForKey(frameReplacement, "_eoFrame0");
        } else
            _eoFrame0 = (EOFrame) _registered(new EOFrame(), "Window");
        // The frame must be non-null by this point, since the content pane is read from it
        // directly.
        _nsView0 = (JPanel) _eoFrame0.getContentPane();
    }

    protected void _awaken() {
        super._awaken();
        // Only objects built by this archive are connected to the owner's outlets. Replacements
        // came from the owner, so they are left as supplied.
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null)
            _connect(_owner(), _eoDisplayGroup2, "displayGroup");
        if (_replacedObjects.objectForKey("_eoEditingContext0") == null)
            _connect(_owner(), _eoEditingContext0, "editingContext");
        if (_replacedObjects.objectForKey("_eoFrame0") == null)
            _connect(_owner(), _eoFrame0, "component");
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null)
            _connect(_owner(), _eoDisplayGroup0, "controllerDisplayGroup");
    }

    protected void _init() {
        super._init();
        _setFontForComponent(_jButton1, "Lucida Grande", 13, 0);
        _jButton1.setMargin(new Insets(0, 2, 0, 2));
        // OK saves through the controller group and is enabled only while it reports isEdited.
        _eoActionAssociation2.bindAspect("action", _eoDisplayGroup0, "saveAndMakeInvisible");
        _eoActionAssociation2.bindAspect("enabled", _eoDisplayGroup0, "isEdited");
        _eoActionAssociation2.establishConnection();
        // Settings are applied only to a display group built here. A replaced group keeps its own
        // configuration.
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            _eoDisplayGroup2.setValidatesChangesImmediately(false);
            _eoDisplayGroup2.setFetchesOnLoad(false);
            _eoDisplayGroup2.setUsesOptimisticRefresh(false);
            _eoDisplayGroup2.setSelectsFirstObjectAfterFetch(true);
            // rentUnit is declared as a local key so the Rent Video action below can bind to it.
            _eoDisplayGroup2.setLocalKeys(new NSArray(new Object[]{
                        "rentUnit"
                    }));
        }
        _setFontForComponent(_nsButton0, "Lucida Grande", 13, 0);
        _nsButton0.setMargin(new Insets(0, 2, 0, 2));
        _eoActionAssociation1.bindAspect("action", _eoDisplayGroup2, "rentUnit");
        // The empty key binds the argument to the Unit group's selected object itself, rather than
        // to a property of it.
        _eoActionAssociation1.bindAspect("argument", _eoDisplayGroup1, "");
        // Rent Video is enabled only while the selected unit reports isAvailableForRent.
        _eoActionAssociation1.bindAspect("enabled", _eoDisplayGroup1, "isAvailableForRent");
        _eoActionAssociation1.establishConnection();
        _eoTableAssociation0.bindAspect("source", _eoDisplayGroup1, "");
        // Sorting follows the column order set by the addColumn calls below.
        _eoTableAssociation0.setSortsByColumnOrder(true);
        _eoTableAssociation0.establishConnection();
        _eoTableColumnAssociation2.bindAspect("value", _eoDisplayGroup1, "isAvailableString");
        // Binding "enabled" to neverEnabled keeps the cells of every column from being edited.
        _eoTableColumnAssociation2.bindAspect("enabled", _eoDisplayGroup0, "neverEnabled");
        _eoTableColumnAssociation2.establishConnection();
        _tableColumn2.setMinWidth(56);
        _tableColumn2.setMaxWidth(1000);
        _tableColumn2.setPreferredWidth(93);
        _tableColumn2.setWidth(93);
        _tableColumn2.setResizable(true);
        _tableColumn2.setHeaderValue("Available");
        _eoTableColumnAssociation1.bindAspect("value", _eoDisplayGroup1, "unitID");
        _eoTableColumnAssociation1.bindAspect("enabled", _eoDisplayGroup0, "neverEnabled");
        // The formatter is attached only when the association accepts one. The "0;-0" pattern
        // shows whole numbers, with a minus sign for negatives.
        if (_eoTableColumnAssociation1.canSupportValueFormatter())
            _eoTableColumnAssociation1.setValueFormatter(_nsNumberFormatter0);
        _eoTableColumnAssociation1.establishConnection();
        _tableColumn1.setMinWidth(10);
        _tableColumn1.setMaxWidth(1000);
        _tableColumn1.setPreferredWidth(104);
        _tableColumn1.setWidth(104);
        _tableColumn1.setResizable(true);
        _tableColumn1.setHeaderValue("Unit ID");
        // Columns appear left to right in the order they are added: Title, Unit ID, Available.
        _nsTableView0.table().addColumn(_tableColumn0);
        _nsTableView0.table().addColumn(_tableColumn1);
        _nsTableView0.table().addColumn(_tableColumn2);
        _setFontForComponent(_nsTableView0.table().getTableHeader(), "Lucida Grande", 11, 0);
        _nsTableView0.table().setRowHeight(20);
        _tableColumn0.setMinWidth(10);
        _tableColumn0.setMaxWidth(1000);
        _tableColumn0.setPreferredWidth(128);
        _tableColumn0.setWidth(128);
        _tableColumn0.setResizable(true);
        _tableColumn0.setHeaderValue("Title");
        _eoTableColumnAssociation0.bindAspect("value", _eoDisplayGroup1, "video.movie.title");
        _eoTableColumnAssociation0.bindAspect("enabled", _eoDisplayGroup0, "neverEnabled");
        _eoTableColumnAssociation0.establishConnection();
        _eoDisplayGroup1.setValidatesChangesImmediately(false);
        // Unlike the other two groups, the Unit group fetches as soon as the window loads, using
        // the prefetching data source.
        _eoDisplayGroup1.setFetchesOnLoad(true);
        _eoDisplayGroup1.setUsesOptimisticRefresh(false);
        _eoDisplayGroup1.setSelectsFirstObjectAfterFetch(true);
        // Local keys cover the derived and key-path values bound by the columns and the Rent Video
        // button.
        _eoDisplayGroup1.setLocalKeys(new NSArray(new Object[]{
                    "video.movie.title", "isAvailableString", "isAvailableForRent"
                }));
        // Fetches flow from the display group to the data source, and then to the editing context.
        _connect(_eoDisplayGroup1, _eoDataSource0, "dataSource");
        _connect(_eoDataSource0, _eoEditingContext0, "editingContext");
        if (_replacedObjects.objectForKey("_eoDisplayGroup0") == null) {
            _eoDisplayGroup0.setValidatesChangesImmediately(false);
            _eoDisplayGroup0.setFetchesOnLoad(false);
            _eoDisplayGroup0.setUsesOptimisticRefresh(false);
            _eoDisplayGroup0.setSelectsFirstObjectAfterFetch(true);
            _eoDisplayGroup0.setLocalKeys(new NSArray(new Object[]{
                        "isEdited", "revertAndMakeInvisible", "saveAndMakeInvisible", "neverEnabled"
                    }));
        }
        // Cancel reverts through the controller group and has no enabled binding, so it is always
        // clickable.
        _eoActionAssociation0.bindAspect("action", _eoDisplayGroup0, "revertAndMakeInvisible");
        _eoActionAssociation0.establishConnection();
        _setFontForComponent(_jButton0, "Lucida Grande", 13, 0);
        _jButton0.setMargin(new Insets(0, 2, 0, 2));
        _jButton0.setSize(82, 26);
        _jButton0.setLocation(4, 4);
        _nsMatrix0.add(_jButton0);
        _jButton1.setSize(82, 26);
        _jButton1.setLocation(94, 4);
        _nsMatrix0.add(_jButton1);
        _setFontForComponent(_nsMatrix0, "Lucida Grande", 13, 0);
        // The setAutosizingMask casts below require an EOViewLayout, so one is installed when the
        // pane has any other layout.
        if (!(_nsView0.getLayout() instanceof EOViewLayout))
            _nsView0.setLayout(new EOViewLayout());
        _nsMatrix0.setSize(174, 27);
        _nsMatrix0.setLocation(194, 280);
        ((EOViewLayout) _nsView0.getLayout()).setAutosizingMask(_nsMatrix0, 10);
        _nsView0.add(_nsMatrix0);
        // At x 13 with width 352, the table's right edge is at 365, inside the 378-wide window.
        _nsTableView0.setSize(352, 260);
        _nsTableView0.setLocation(13, 14);
        ((EOViewLayout) _nsView0.getLayout()).setAutosizingMask(_nsTableView0, 48);
        _nsView0.add(_nsTableView0);
        _nsButton0.setSize(120, 26);
        _nsButton0.setLocation(11, 280);
        ((EOViewLayout) _nsView0.getLayout()).setAutosizingMask(_nsButton0, 8);
        _nsView0.add(_nsButton0);
        // Size, title and position are applied only to a frame built here. A replaced frame keeps
        // its own geometry.
        if (_replacedObjects.objectForKey("_eoFrame0") == null) {
            _nsView0.setSize(378, 316);
            _eoFrame0.setTitle("Rent Videos");
            _eoFrame0.setLocation(332, 402);
            _eoFrame0.setSize(378, 316);
        }
    }
}
