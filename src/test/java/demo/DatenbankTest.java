package demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of Datenbank that the windows rely on, on the test copy of Datenbank1.mdb (Connect,
 * the ODBC stand-in, UCanAccess). The jobs themselves are tested through the windows in FensterTest.
 */
class DatenbankTest
{
	private Datenbank DaBank;

	@BeforeEach
	void leereTabelle()
	{
		DaBank = new Datenbank();
		assertTrue(DaBank.Connect());
		assertTrue(DaBank.Loeschen_Alles());
		DaBank.Eintragen("Meier", "Anna", "anna@example.org", "53111", "Bonn", "Hauptstr. 1", "0228");
	}

	@AfterEach
	void trennen() {DaBank.Disconnect();}

	@Test
	void sucheNimmtDenSpaltennamenInJederSchreibweise() throws Exception
	{
		assertTrue(DaBank.Suche("onn", "oRT"));
		ResultSet rst = DaBank.getResultSet();
		assertTrue(rst.next());
		assertEquals("Meier", rst.getString("Name"));
		assertTrue(DaBank.Suche("Bonn", "Name"));
		assertFalse(DaBank.getResultSet().next());
	}

	@Test
	void unbekannteSpalteOderKeineVerbindungGibtFalse()
	{
		assertFalse(DaBank.Suche("Bonn", "Land"));
		assertFalse(DaBank.Suche("Bonn", null));
		assertFalse(DaBank.Aendern("Land", "NRW", "1"));
		assertFalse(new Datenbank().Lesen("SELECT * FROM Kontakte"));
	}
}
