/*
 * Opens a window listing the contacts that Datenbank.Suche finds for a search text in one column,
 * reading them over a connection that is closed before the table is shown. No listener is attached
 * to the table, so edits in its cells stay in the window.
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
        // Without a connection the window opens empty and shows no message.
        if (DaBank.Connect()) 
        {
            // Suche takes the search text first, then the column.
            if (DaBank.Suche(str, opt) && !DaBank.Tabelle_Fuellen(columnNames, data)) 
            {
                JOptionPane.showMessageDialog(this, "Kontakte konnten nicht gelesen werden!");
            }
            DaBank.Disconnect();
        }
        Container contentPane=getContentPane();
        contentPane.add(new JScrollPane(new JTable(data, columnNames)), BorderLayout.CENTER);
        setSize(600, 400);
        setVisible(true);
    }
}
