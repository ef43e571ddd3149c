/*
 * Lists every Kontakte row in an editable table with an extra Löschen column preset to "n". A
 * contact is deleted as soon as its Löschen cell is edited to "j". The rows are read once, when
 * the window is built, into the columnNames and data vectors behind the JTable, and the connection
 * is closed right after. A separate button empties the whole table in the database, and each
 * delete opens and closes its own Datenbank connection.
 */
package demo;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class loeschenKontakt extends JFrame implements ActionListener, TableModelListener {
    private ResultSet rst = null;
    Vector columnNames = new Vector();
    Vector data = new Vector();
    private JButton del_all;

    /**
     * Must be called after construction to build and show the window, because the default
     * constructor leaves the frame empty.
     */
    public void Fenster_loeschenKontakt() {
        this.setTitle("Löschen");
        this.setLayout(new GridLayout(2,2));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Datenbank DaBank=new Datenbank();
        if (DaBank.Connect()) 
        {
            if (DaBank.Lesen("SELECT * FROM Kontakte")) 
            {
                try 
                {
                    rst=DaBank.getResultSet();
                    ResultSetMetaData md = rst.getMetaData();
                    int columns = md.getColumnCount();

                    for (int i=1; i<= columns; i++) {
                        columnNames.addElement(md.getColumnName(i));
                    }
                    // Appended after all database columns, so it is the last table column.
                    columnNames.addElement("Löschen");
                    while (rst.next()) {
                        Vector row = new Vector(columns);
                        for (int i=1; i<= columns; i++) {
                            row.addElement(rst.getObject(i));
                        }
                        data.addElement(row);
                        // The row vector is already in data, so appending to it here still adds
                        // the "n" cell shown under Löschen.
                        row.add("n");
                    }
                } 
                catch (SQLException e) {JOptionPane.showMessageDialog(this, "Kontakte konnten nicht gelesen werden!");}
            }
            // Disconnect runs whether or not Lesen succeeded; after an SQL error the table shows
            // the rows copied before it.
            DaBank.Disconnect();
        }
        final JTable table=new JTable(data, columnNames);
        // Every cell edit, in any column, fires tableChanged.
        table.getModel().addTableModelListener(this);
        Container contentPane=getContentPane();
        contentPane.add(new JScrollPane(table), BorderLayout.CENTER);
        
        del_all= new JButton("Komplette Datensätze löschen!");
        del_all.addActionListener(this);
        del_all.setToolTipText("Komplette Datensätze löschen!");
        this.add(del_all);
        setSize(600, 400);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent event) 
    { 
        Object which = event.getSource();       
        if (which.equals(del_all)) 
        {
            Datenbank DaBank=new Datenbank();
            boolean geloescht=false;
            if (DaBank.Connect())
            {
                geloescht=DaBank.Loeschen_Alles();
                DaBank.Disconnect();
            }
            if (!geloescht) JOptionPane.showMessageDialog(this, "Kontakte konnten nicht gelöscht werden!");
        }
    }


    /**
     * Reads the edited cell and column 0 of the same row, which holds the first database column
     * and is passed as the ID. Only the value "j" leads to a delete. Other text, or an edit in
     * another column, is only printed to standard output, and because of the && no connection is
     * opened then.
     */
    public void tableChanged(TableModelEvent e) {
        int row =e.getFirstRow();
        int column =e.getColumn();
        TableModel model =(TableModel)e.getSource();
        String data_string=model.getValueAt(row, column).toString();
        String id_string=model.getValueAt(row, 0).toString();
        System.out.println("ID: "+id_string);
        System.out.println("Daten: "+data_string);
        Datenbank DaBank=new Datenbank();
        if (data_string.equals("j") && DaBank.Connect())
        {
            DaBank.Loeschen(id_string);
            DaBank.Disconnect();
        }
    }
}
