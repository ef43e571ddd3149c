/*
 * Shows a search window with a column choice, a search text field and a Suchen button, and passes
 * the choice and the text to suchErgebnis. The combo box listener stores the chosen label in opt
 * whenever the choice changes. The button handler reads the text field into str at click time. If
 * the choice was never changed, opt is still null when the search starts.
 */
package demo;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class sucheKontakt extends JFrame  implements ActionListener {
    private Container cont;
    private JButton search;
    private JPanel SucheButton;
    private JTextField txtSuchwort;
    public String str, opt;
    public void Fenster_sucheKontakt(){
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        cont=getContentPane();
        setTitle("Suche");
        setSize(400, 400);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        setLayout(new GridLayout(1, 1));
        SucheButton= new JPanel();
        // The first entry is a prompt, not a column; the other seven are column names of Kontakte.
        String[] labels = { "Bitte Auswählen:", "Name", "Vorname", "Strasse", "PLZ", "Ort", "Email", "Telefon"};
        final JComboBox comboBox = new JComboBox( labels );
        this.add(comboBox,"South");
        ActionListener actionListener =new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                opt=selectedString(is);
            }
        };
        comboBox.addActionListener(actionListener);
        this.add(txtSuchwort=new JTextField());
        search=new JButton("Suchen");
        search.setToolTipText("Kontakte suchen und finden!");
        SucheButton.add(search);
        search.addActionListener(this);
        cont.add(SucheButton);
        pack();
        setVisible(true);
    }
    public void actionPerformed(ActionEvent event) {
        Object which = event.getSource();
        if (which.equals(search)) {
            suchErgebnis Obj=new suchErgebnis();
            str=txtSuchwort.getText();
            Obj.Fenster_suchErgebnis(str, opt);
        }
    }
    /**
     * Returns the first selected item, or the text "null" when nothing is selected.
     */
    private static String selectedString( ItemSelectable is )
    {
        Object selected[] = is.getSelectedObjects();
        return ((selected.length == 0) ? "null" : (String)selected[ 0 ]);
    }
}
