package demo;

import java.awt.BorderLayout;
import java.awt.Container;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;

/**
 * Shows the contacts whose column opt contains the text str.
 */
public class suchErgebnis extends JFrame {
    public void Fenster_suchErgebnis(String str, String opt) {
        this.setTitle("Suchergebnis");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Vector columnNames = new Vector();
        Vector data = new Vector();
        Datenbank DaBank=new Datenbank();
        if (DaBank.Connect()) 
        {
            // Suche takes the search text first, then the column.
            if (DaBank.Suche(str, opt)) 
            {
                try 
                {
                    ResultSet rst=DaBank.getResultSet();
                    ResultSetMetaData md = rst.getMetaData();
                    int columns = md.getColumnCount();
                    for (int i=1; i<= columns; i++) {
                        columnNames.addElement(md.getColumnName(i));
                    }
                    while (rst.next()) {
                        Vector row = new Vector(columns);
                        for (int i=1; i<= columns; i++) {
                            row.addElement(rst.getObject(i));
                        }
                        data.addElement(row);
                    }
                } 
                catch (SQLException e) {JOptionPane.showMessageDialog(this, "Kontakte konnten nicht gelesen werden!");}
            }
            DaBank.Disconnect();
        }
        Container contentPane=getContentPane();
        contentPane.add(new JScrollPane(new JTable(data, columnNames)), BorderLayout.CENTER);
        setSize(600, 400);
        setVisible(true);
    }
}
