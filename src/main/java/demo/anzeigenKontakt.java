/*
 * Opens a window with every row of Kontakte in an editable table and writes each cell edit
 * straight back to the database. Fenster_AnzeigenKontakt reads the rows once over a Datenbank
 * connection that it closes again. tableChanged then opens a new connection for each edit and
 * passes the column name, the new value and the row's column-0 value to Aendern.
 */
package demo;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Shows all contacts in a table. An edited cell is written back to the database.
 */
public class anzeigenKontakt extends JFrame implements TableModelListener {
    public void Fenster_AnzeigenKontakt() {
        this.setTitle("Anzeigen | Ändern");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Vector columnNames = new Vector();
        Vector data = new Vector();
        Datenbank DaBank=new Datenbank();
        // If Connect fails, no message is shown and the window opens with an empty table.
        if (DaBank.Connect()) 
        {
            // The message appears only when the query succeeds but filling the vectors fails; a
            // failed query shows nothing.
            if (DaBank.Lesen("SELECT * FROM Kontakte") && !DaBank.Tabelle_Fuellen(columnNames, data)) 
            {
                JOptionPane.showMessageDialog(this, "Kontakte konnten nicht gelesen werden!");
            }
            DaBank.Disconnect();
        }
        final JTable table=new JTable(data, columnNames);
        // The listener is added only after the table has been built from the filled vectors, so
        // loading writes nothing; from here on each edited cell calls tableChanged.
        table.getModel().addTableModelListener(this);
        Container contentPane=getContentPane();
        contentPane.add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(600, 400);
        setVisible(true);
    }

    /**
     * Writes the edited cell into its column of the row with this ID. Column 0 is taken as the ID.
     */
    public void tableChanged(TableModelEvent e) {
        int row =e.getFirstRow();
        int column =e.getColumn();
        TableModel model =(TableModel)e.getSource();
        // For example, editing Ort to Neustadt in a row whose first column holds 7 sends "Ort",
        // "Neustadt" and "7" to Aendern.
        String data_string=model.getValueAt(row, column).toString();
        String id_string=model.getValueAt(row, 0).toString();
        Datenbank DaBank=new Datenbank();
        if (DaBank.Connect())
        {
            DaBank.Aendern(model.getColumnName(column), data_string, id_string);
            DaBank.Disconnect();
        }
    }
}
