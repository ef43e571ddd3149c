/*
 * Shows a form of seven contact fields; on the Hinzufügen button it writes them as one new
 * Kontakte row through Datenbank. Each press checks that no field is empty, then opens a
 * connection, inserts the row and disconnects. The Fehler label in the second grid row reports a
 * missing field, a failed insert or success. On success the fields are cleared for the next entry.
 */
package demo;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class Fenster_NeuerKontakt extends JFrame  implements ActionListener 
{
	private static final long serialVersionUID = 1L;
	private Container mycont;
	private JTextField txtNachname;
	private JTextField txtVorname;
	private JTextField txtEmail;
	private JTextField txtTelefon;
	private JTextField txtStrasse;
	private JTextField txtOrt;
	private JTextField txtPLZ;
	private JPanel Eingabe;
	private JLabel Fehler;
	private JButton hinzufuegen;

	/**
	 * Closing disposes only this window, so the main window stays open.
	 */
	public Fenster_NeuerKontakt() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		mycont=getContentPane();
		setTitle("Neuer Kontakt einfügen");
		setSize(400, 400);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		Eingabe = new JPanel();
		// The twenty components fill ten of the twelve rows, two per row, in the order of the add
		// calls; reordering those calls separates labels from their fields.
		setLayout(new GridLayout(12, 2));
		add(new JLabel ("<html><font color='blue'><b><u>Kontakt eingetragen:</b></font color></html>"));
		add(new JLabel (""));
		add(Fehler=new JLabel(""));
		add(new JLabel (""));
		add(new JLabel("  Nachname"));
		add(txtNachname=new JTextField());
		add(new JLabel("  Vorname"));
		add(txtVorname=new JTextField());
		add(new JLabel("  Telefon"));
		add(txtTelefon=new JTextField());
		add(new JLabel("  Email"));
		add(txtEmail=new JTextField());
		add(new JLabel("  Strasse"));
		add(txtStrasse=new JTextField());
		add(new JLabel("  Postleitzahl"));
		add(txtPLZ=new JTextField());
		add(new JLabel("  Stadt / Ort"));
		add(txtOrt=new JTextField());
		add(new JLabel (""));
		add(hinzufuegen=new JButton("Hinzufügen"));
		pack();
		hinzufuegen.addActionListener(this);
		
		mycont.add(Eingabe);	
		setVisible(true);
	}
	public void actionPerformed(ActionEvent event) 
	{ 
		Object which = event.getSource();		
		if (which.equals(hinzufuegen)) 
		{
			String Nachname=txtNachname.getText();
			String Vorname=txtVorname.getText();
			String Strasse=txtStrasse.getText();
			String Telefon=txtTelefon.getText();
			String Email=txtEmail.getText();
			String PLZ=txtPLZ.getText();
			String Ort=txtOrt.getText();
			// Any empty field stops here with the "Was vergessen?" message and nothing reaches the
			// database; a field holding only spaces passes, since only the length is checked.
			if (Ort.length()==0||Email.length()==0||Strasse.length()==0||Vorname.length()==0||PLZ.length()==0||Telefon.length()==0||Nachname.length()==0)
			{
				Fehler.setText("<html><font color='red'>Was vergessen?</font color></html>");
			}
			else
			{
				Datenbank DaBank=new Datenbank();
				boolean eingetragen=false;
				if (DaBank.Connect())
				{
					// The arguments follow the parameter order of Eintragen (Name, Vorname, Email,
					// PLZ, Ort, Strasse, Telefon), not the order of the fields on screen.
					eingetragen=DaBank.Eintragen(Nachname, Vorname, Email, PLZ, Ort, Strasse, Telefon);
					DaBank.Disconnect();					
				}				
				// Success is shown and the fields are cleared only once the row is written.
				if (!eingetragen)
				{
					Fehler.setText("<html><font color='red'>Kontakt nicht eingetragen!</font color></html>");
					return;
				}
				Fehler.setText("<html><font color='green'>Kontakt eingetragen!</font color></html>");
				txtNachname.setText("");
				txtVorname.setText("");
				txtStrasse.setText("");
				txtTelefon.setText("");
				txtEmail.setText("");
				txtPLZ.setText("");
				txtOrt.setText("");
			}
		}		
	}
}
