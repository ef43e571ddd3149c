/*
 * Drives the program through its own windows. Each test empties Kontakte, starts main_adress,
 * finds the opened windows among all open ones, clicks their buttons by label text and checks the
 * result by reading Kontakte back. The windows of each test are disposed afterwards, so window
 * lookups find only that test's windows.
 */
package demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.security.Permission;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test a job, through the windows as the main window opens them, on the test copy of
 * Datenbank1.mdb.
 */
class FensterTest
{
	/**
	 * Column names in the order zeilen reads them, so an index into a row from zeilen is an index
	 * into this array; index 5 is Ort.
	 */
	private static final String[] SPALTEN = {"ID", "Name", "Vorname", "Strasse", "PLZ", "Ort", "Email", "Telefon"};
	private Hauptfenster haupt;

	@BeforeEach
	void starte()
	{
		Datenbank DaBank = new Datenbank();
		assertTrue(DaBank.Connect());
		// Every test starts from an empty Kontakte table.
		DaBank.Loeschen_Alles();
		DaBank.Disconnect();
		main_adress.main(new String[0]);
		haupt = fenster(Hauptfenster.class);
	}

	@AfterEach
	void schliesse()
	{
		// fenster skips windows that are no longer displayable, so disposing them here keeps later
		// lookups from finding an earlier test's windows.
		for (Window w : Window.getWindows()) w.dispose();
	}

	@Test
	void startZeigtFuenfKnoepfeMitIcon()
	{
		List<AbstractButton> knoepfe = alle(haupt, AbstractButton.class);
		assertEquals(5, knoepfe.size());
		for (AbstractButton b : knoepfe) assertNotNull(b.getIcon(), b.getText());
	}

	@Test
	void kontaktHinzufuegen()
	{
		drueckeIn(haupt, "Kontakt Hinzufügen");
		Fenster_NeuerKontakt f = fenster(Fenster_NeuerKontakt.class);
		// each label's field follows it in the grid; the field for a column gets that column's name
		String[][] felder = {{"Nachname", "Name"}, {"Vorname", "Vorname"}, {"Telefon", "Telefon"},
				{"Email", "Email"}, {"Strasse", "Strasse"}, {"Postleitzahl", "PLZ"}, {"Stadt / Ort", "Ort"}};
		List<Component> teile = alle(f.getContentPane(), Component.class);
		List<JTextField> eingaben = new ArrayList<>();
		for (String[] feld : felder)
		{
			for (int i = 0; i < teile.size(); i++)
			{
				// This works because alle lists each component before its children in layout
				// order, so the field added right after a label comes next in the list.
				if (teile.get(i) instanceof JLabel && ((JLabel) teile.get(i)).getText().trim().equals(feld[0]))
				{
					JTextField t = (JTextField) teile.get(i + 1);
					t.setText(feld[1]);
					eingaben.add(t);
				}
			}
		}
		drueckeIn(f, "Hinzufügen");
		List<List<Object>> zeilen = zeilen();
		assertEquals(1, zeilen.size());
		// Each field was given its column's name as text, so column i of the new row must equal
		// SPALTEN[i]; ID at index 0 is set by the database.
		for (int i = 1; i < SPALTEN.length; i++) assertEquals(SPALTEN[i], zeilen.get(0).get(i));
		for (JTextField t : eingaben) assertEquals("", t.getText());
		assertTrue(meldung(f).contains("Kontakt eingetragen!"));

		for (JTextField t : eingaben) t.setText("x");
		// Index 2 is the Telefon field, following the order of felder.
		eingaben.get(2).setText("");
		drueckeIn(f, "Hinzufügen");
		assertTrue(meldung(f).contains("Was vergessen?"));
		assertEquals(1, zeilen().size());

		// longer than the column's 255 characters: the insert fails, the input stays
		eingaben.get(2).setText("x".repeat(256));
		drueckeIn(f, "Hinzufügen");
		assertTrue(meldung(f).contains("Kontakt nicht eingetragen!"));
		// After a failed insert the fields keep their text, unlike after a successful one.
		assertEquals("x", eingaben.get(0).getText());
		assertEquals(1, zeilen().size());
	}

	@Test
	void kontaktAendern()
	{
		kontakte("Bonn", "Köln");
		List<List<Object>> vorher = zeilen();
		drueckeIn(haupt, "Kontakte Anzeigen | Ändern");
		TableModel model = tabelle(fenster(anzeigenKontakt.class));
		assertEquals(2, model.getRowCount());
		// Setting a value on the table model fires tableChanged in anzeigenKontakt, which writes
		// it to the database; row 1 is the Köln contact and column 5 is Ort.
		model.setValueAt("Neustadt", 1, 5);
		vorher.get(1).set(5, "Neustadt");
		// Only that one cell may differ from the rows read before.
		assertEquals(vorher, zeilen());
	}

	@Test
	void kontaktSuchen()
	{
		kontakte("Bonn", "Köln", "Bochum");
		drueckeIn(haupt, "Kontakt suchen");
		sucheKontakt suche = fenster(sucheKontakt.class);
		JComboBox spalte = alle(suche, JComboBox.class).get(0);
		spalte.setSelectedItem("Ort");
		// "öl" occurs in Köln but not in Bonn or Bochum.
		alle(suche, JTextField.class).get(0).setText("öl");
		drueckeIn(suche, "Suchen");
		suchErgebnis ergebnis = fenster(suchErgebnis.class);
		TableModel model = tabelle(ergebnis);
		assertEquals(1, model.getRowCount());
		assertEquals("Köln", model.getValueAt(0, 5));
		// The first result window is disposed so that fenster finds the new one after the next
		// search.
		ergebnis.dispose();

		// With the box set to its first entry, the same text finds no row.
		spalte.setSelectedIndex(0);
		drueckeIn(suche, "Suchen");
		assertEquals(0, tabelle(fenster(suchErgebnis.class)).getRowCount());
	}

	@Test
	void einenKontaktLoeschen()
	{
		kontakte("Bonn", "Köln");
		// ID of the second contact, which must be the one left over.
		Object bleibt = zeilen().get(1).get(0);
		drueckeIn(haupt, "Kontakt(e) Löschen");
		TableModel model = tabelle(fenster(loeschenKontakt.class));
		// Writing "j" into the last column of row 0 deletes that contact.
		model.setValueAt("j", 0, model.getColumnCount() - 1);
		List<List<Object>> zeilen = zeilen();
		assertEquals(1, zeilen.size());
		assertEquals(bleibt, zeilen.get(0).get(0));
	}

	@Test
	void alleKontakteLoeschen()
	{
		kontakte("Bonn", "Köln");
		drueckeIn(haupt, "Kontakt(e) Löschen");
		drueckeIn(fenster(loeschenKontakt.class), "Komplette Datensätze löschen!");
		assertEquals(0, zeilen().size());
	}

	@Test
	@SuppressWarnings("removal")
	void beendenBeendetDasProgramm()
	{
		// Beenden calls System.exit(0); a security manager turns that call into an exception
		System.setSecurityManager(new SecurityManager()
		{
			// Every other permission is allowed, including removing this manager again in the
			// finally block.
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) {throw new SecurityException("exit " + status);}
		});
		try
		{
			// doClick runs the button's listener on this thread, so the exception from System.exit
			// reaches assertThrows.
			SecurityException e = assertThrows(SecurityException.class, () -> drueckeIn(haupt, "Beenden"));
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			System.setSecurityManager(null);
		}
	}

	/** One contact a town, each with its own name. */
	private static void kontakte(String... orte)
	{
		Datenbank DaBank = new Datenbank();
		assertTrue(DaBank.Connect());
		// Each name includes the town, so the rows can be told apart.
		for (String ort : orte) DaBank.Eintragen("Name " + ort, "Vorname", "a@b.de", "12345", ort, "Strasse 1", "0123");
		DaBank.Disconnect();
	}

	/** All rows of Kontakte as they are in the file, ordered by ID. */
	private static List<List<Object>> zeilen()
	{
		List<List<Object>> zeilen = new ArrayList<>();
		Datenbank DaBank = new Datenbank();
		assertTrue(DaBank.Connect());
		assertTrue(DaBank.Lesen("SELECT * FROM Kontakte ORDER BY ID"));
		try
		{
			ResultSet rst = DaBank.getResultSet();
			while (rst.next())
			{
				List<Object> zeile = new ArrayList<>();
				for (String spalte : SPALTEN) zeile.add(rst.getObject(spalte));
				zeilen.add(zeile);
			}
		}
		catch (java.sql.SQLException e) {throw new AssertionError(e);}
		DaBank.Disconnect();
		return zeilen;
	}

	/** The one open window of this class. */
	private static <T extends Window> T fenster(Class<T> art)
	{
		for (Window w : Window.getWindows())
		{
			// Returns the first displayable window of the class.
			if (art.isInstance(w) && w.isDisplayable()) return art.cast(w);
		}
		throw new AssertionError("kein Fenster " + art.getSimpleName());
	}

	private static <T> List<T> alle(Container c, Class<T> art)
	{
		List<T> gefunden = new ArrayList<>();
		for (Component k : c.getComponents())
		{
			if (art.isInstance(k)) gefunden.add(art.cast(k));
			// Searches depth-first, descending into every nested container.
			if (k instanceof Container) gefunden.addAll(alle((Container) k, art));
		}
		return gefunden;
	}

	private static void drueckeIn(Container c, String text)
	{
		for (AbstractButton b : alle(c, AbstractButton.class))
		{
			// Only the first button whose text matches exactly is clicked.
			if (b.getText().equals(text)) {b.doClick(); return;}
		}
		throw new AssertionError("kein Knopf " + text);
	}

	private static TableModel tabelle(Container c) {return alle(c, JTable.class).get(0).getModel();}

	private static String meldung(Container c)
	{
		StringBuilder texte = new StringBuilder();
		// All label texts are joined, so a check with contains finds a message in whichever label
		// shows it.
		for (JLabel l : alle(c, JLabel.class)) texte.append(l.getText());
		return texte.toString();
	}
}
