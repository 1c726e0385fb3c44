/*
 * Checks the report screen's outputs: the ledger lines and their PDF, the Excel export, the
 * database backup and restore, and the account, day, range, account-total and commission PDFs.
 * seed gives most tests the same three entries, leaving account 1 at 500 − 200 = 300 and account 2
 * at 300. Files are read back from the PIGMI folder on external storage. PDFs are reduced to text
 * with their dashed rule lines dropped, so assertions can match whole lines.
 */
package com.syroto.syroto;

import static com.syroto.syroto.Screens.addAmount;
import static com.syroto.syroto.Screens.addMember;
import static com.syroto.syroto.Screens.click;
import static com.syroto.syroto.Screens.dialog;
import static com.syroto.syroto.Screens.grantStorage;
import static com.syroto.syroto.Screens.open;
import static com.syroto.syroto.Screens.pigmi;
import static com.syroto.syroto.Screens.rows;
import static com.syroto.syroto.Screens.toast;
import static com.syroto.syroto.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * A fresh folder for each test, used only to fake the device's data directory for backup and
     * restore.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** Members 1 and 2; a credit of each on 2026-01-05 and a debit of 1 on 2026-01-06; the report screen. */
    private static report seed() {
        grantStorage();
        addMember("1", "Ravi", "500", "");
        addMember("2", "Sita", "300", "");
        addAmount("1", "2026-01-05", "500", false);
        addAmount("2", "2026-01-05", "300", false);
        addAmount("1", "2026-01-06", "200", true);
        return open(report.class);
    }

    private static void saveLedger(String date, String credit, String debit) {
        leadger screen = open(leadger.class);
        type(screen, R.id.edt_dateatlea, date);
        type(screen, R.id.edt_cratlea, credit);
        type(screen, R.id.edt_dratlea, debit);
        click(screen, R.id.btn_saveatlea);
    }

    private static void range(report screen, String from, String to) {
        type(screen, R.id.edt_fromdate, from);
        type(screen, R.id.edt_todate, to);
    }

    /** The PDF's text, its ruled lines left out. */
    private static String pdf(String name) throws IOException {
        try (PDDocument document = Loader.loadPDF(pigmi(name))) {
            // (?m) makes ^ match at each line start, so every line made only of hyphens is removed
            // together with its line break.
            return new PDFTextStripper().getText(document).replaceAll("(?m)^-+\\R", "");
        }
    }

    @Test
    public void ledgerLinesAreSavedAndViewed() {
        leadger screen = open(leadger.class);
        click(screen, R.id.btn_reportatlea);
        // An empty ledger shows a no-data message in the dialog.
        assertEquals("LADGER: No Data Found", dialog());
        saveLedger("2026-01-05", "1000", "300");
        assertEquals("Data Entry Inserted", toast());
        click(screen, R.id.btn_reportatlea);
        assertEquals("LADGER: Id :1\nDATE :2026-01-05\nCREDIT :1000\nDEBIT :300\n\n", dialog());
    }

    @Test
    public void everyTableIsExportedToExcel() throws IOException {
        report screen = seed();
        saveLedger("2026-01-05", "1000", "300");
        click(screen, R.id.btn_exportr);
        assertEquals("Export successful!", toast());
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(pigmi("Details.xls")))) {
            List<String> sheets = new ArrayList<>();
            for (Sheet sheet : book) {
                // getLastRowNum is zero-based with the header as row 0, so the number recorded is
                // the count of data rows.
                sheets.add(sheet.getSheetName() + ":" + sheet.getLastRowNum());
            }
            // There is one sheet per table in this order: two members, three entries, no rows in
            // either bank table, and one ledger line.
            assertEquals(Arrays.asList("MEMBER_TABLE:2", "ALL_TABLE:3", "bank_TABLE:0", "bank1_TABLE:0", "leadger_TABLE:1"), sheets);
            Row header = book.getSheet("ALL_TABLE").getRow(0);
            Row last = book.getSheet("ALL_TABLE").getRow(3);
            assertEquals("ACCOUNTNO1", header.getCell(1).getStringCellValue());
            // Cells are read as strings: the account, date, debit and total of the third entry,
            // the 200 debit that leaves account 1 at 300.
            assertEquals("1|2026-01-06|200|300", last.getCell(1).getStringCellValue() + "|" + last.getCell(3).getStringCellValue()
                    + "|" + last.getCell(5).getStringCellValue() + "|" + last.getCell(6).getStringCellValue());
        }
    }

    @Test
    public void databaseIsBackedUpAndRestored() throws IOException {
        File data = device.newFolder("device");
        // Robolectric keeps PIGMI.DB in this folder, and a symlink makes the same folder appear
        // under the faked data directory.
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("PIGMI.DB").getParentFile();
        Files.createDirectories(new File(data, "data/com.syroto.syroto").toPath());
        Files.createSymbolicLink(new File(data, "data/com.syroto.syroto/databases").toPath(), databases.toPath());
        // Environment's data directory is pointed at the temporary folder, so data paths taken
        // from Environment start there.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data);
        // Before any entry exists, backing up shows no success toast and writes no dump.db.
        click(open(report.class), R.id.btn_importr);
        assertFalse(ShadowToast.showedToast("BACKUP CREATED!!"));
        assertFalse(pigmi("dump.db").exists());
        report screen = seed();

        click(screen, R.id.btn_importr);
        assertEquals("BACKUP CREATED!!", toast());
        // The backup is a byte-for-byte copy of the database file.
        assertArrayEquals(Files.readAllBytes(new File(databases, "PIGMI.DB").toPath()), Files.readAllBytes(pigmi("dump.db").toPath()));

        // A third member is added after the backup, so its absence after the restore shows the
        // backup was copied back.
        addMember("3", "Gita", "100", "");
        click(screen, R.id.btn_restore);
        // The toast names the restored file under the faked data directory.
        assertTrue(toast().endsWith("is Restored at " + new File(data, "data/com.syroto.syroto/databases/PIGMI.DB")));
        assertEquals(Arrays.asList("Ravi", "Sita"), rows("select NAME from MEMBER_TABLE"));
    }

    @Test
    public void accountStatementShowsRunningBalance() throws IOException {
        report screen = seed();
        type(screen, R.id.edT_accnorpdf, "9");
        click(screen, R.id.btn_pdf);
        assertEquals("Account No not found.", toast());
        assertFalse(pigmi("9.pdf").exists());

        type(screen, R.id.edT_accnorpdf, "1");
        File folder = pigmi("");
        // pigmi("") is the PIGMI folder itself, and a plain file is put in its place. The
        // non-short-circuit | runs both calls whatever mkdirs returns.
        assertTrue(folder.getParentFile().mkdirs() | folder.createNewFile());
        click(screen, R.id.btn_pdf);
        // With a file where the folder should be, generation does not report success.
        assertNotEquals("PDF Generated", toast());
        assertTrue(folder.delete());
        click(screen, R.id.btn_pdf);
        assertEquals("PDF Generated", toast());
        String text = pdf("1.pdf");
        assertTrue(text, text.contains("Name: Ravi Acc No 1"));
        // Each statement line is the date, the amount and the balance after it: 500 then 500, and
        // 200 then 300.
        assertTrue(text, text.contains("2026-01-05 500 500\n"));
        assertTrue(text, text.contains("2026-01-06 200 300\n"));
        assertTrue(text, text.contains("BALANCE 300"));

        // A member with no entries still gets a statement.
        addMember("3", "Gita", "100", "");
        type(screen, R.id.edT_accnorpdf, "3");
        click(screen, R.id.btn_pdf);
        assertEquals("PDF Generated", toast());
        assertTrue(pdf("3.pdf").contains("Name: Gita Acc No 3"));
    }

    @Test
    public void longReportsGoOnToANewPage() throws IOException {
        report screen = seed();
        Databasehelper db = new Databasehelper(screen);
        // 120 entries of 1 are written for account 2 directly through Databasehelper, without the
        // screen, so the reports run past one page.
        for (int i = 0; i < 120; i++) {
            db.Hapta("2", "Sita", "2026-01-07", "1", "", "");
        }
        type(screen, R.id.edT_accnorpdf, "2");
        click(screen, R.id.btn_pdf);
        type(screen, R.id.edT_daterpdf2, "2026-01-07");
        click(screen, R.id.btn_pdf2);
        // The account 2 statement ends at 300 + 120 × 1 = 420. The 2026-01-07 day report holds
        // only the 120 new entries.
        String[][] reports = {{"2.pdf", "BALANCE 420"}, {"2026-01-07.pdf", "BALANCE 120"}};
        for (String[] report : reports) {
            try (PDDocument document = Loader.loadPDF(pigmi(report[0]))) {
                assertEquals(report[0], 2, document.getNumberOfPages());
                PDFTextStripper lastPage = new PDFTextStripper();
                // Text is taken from page 2 onward, so the balance must appear on the second page.
                lastPage.setStartPage(2);
                assertTrue(report[0], lastPage.getText(document).contains(report[1]));
            }
        }
    }

    @Test
    public void dayAndRangeReportsListTheirEntries() throws IOException {
        report screen = seed();
        type(screen, R.id.edT_daterpdf2, "2026-01-04");
        click(screen, R.id.btn_pdf2);
        assertEquals("No Data found.", toast());
        range(screen, "2026-01-01", "2026-01-04");
        click(screen, R.id.btn_fromtopdf);
        assertEquals("No Data found.", toast());
        // An empty day and an empty range each report no data, and no range PDF is created.
        assertFalse(pigmi("Datewise.pdf").exists());

        type(screen, R.id.edT_daterpdf2, "2026-01-05");
        click(screen, R.id.btn_pdf2);
        assertEquals("PDF Generated", toast());
        String day = pdf("2026-01-05.pdf");
        // Each day line is account, name, date and amount, and the balance is 500 + 300 = 800.
        assertTrue(day, day.contains("1 Ravi 2026-01-05 500\n2 Sita 2026-01-05 300\nBALANCE 800"));

        range(screen, "2026-01-06", "2026-01-05");
        click(screen, R.id.btn_fromtopdf);
        // A reversed range is only checked for its toast. Datewise.pdf is read after the proper
        // range below.
        assertEquals("PDF Generated", toast());
        range(screen, "2026-01-05", "2026-01-06");
        click(screen, R.id.btn_fromtopdf);
        String dates = pdf("Datewise.pdf");
        // The range report subtracts the debit: 500 + 300 − 200 = 600.
        assertTrue(dates, dates.contains("1 Ravi 2026-01-05 500\n2 Sita 2026-01-05 300\n1 Ravi 2026-01-06 200\nBALANCE 600"));
    }

    @Test
    public void accountTotalsAndCommissionCoverTheRange() throws IOException {
        report screen = seed();
        addMember("4", "Gita", "100", "");
        addAmount("4", "2026-01-05", "100", false);
        range(screen, "2026-01-05", "2026-01-05");
        click(screen, R.id.btn_pandh);
        assertEquals("PDF Generated", toast());
        String totals = pdf("Pandhrvada.pdf");
        // There is one line per account with its credits in the range: account, name and total.
        assertTrue(totals, totals.contains("1 Ravi 500\n2 Sita 300\n4 Gita 100\n"));

        click(screen, R.id.btn_leadger);
        String commission = pdf("Commision.pdf");
        assertTrue(commission, commission.contains("FROM 2026-01-05 TO: 2026-01-05"));
        // The range's credits total 900 (500 + 300 + 100), and 22.5 is 2.5% of 900.
        assertTrue(commission, commission.contains("900 22.5"));
    }

    @Test
    public void ledgerReportTotalsTheRangeOrSaysItHasNone() throws IOException {
        report screen = seed();
        range(screen, "2026-01-05", "2026-01-06");
        click(screen, R.id.btnleadger);
        assertTrue(ShadowToast.showedToast("No DATA to make PDF Report"));
        // When there is nothing to print, the report screen stays open.
        assertFalse(screen.isFinishing());

        saveLedger("2026-01-05", "1000", "300");
        saveLedger("2026-01-06", "500", "0");
        saveLedger("2026-01-07", "900", "0");
        click(screen, R.id.btnleadger);
        assertEquals(" LEADGER PDF Generated", toast());
        String text = pdf("LEADGER.pdf");
        // The last column reads 1200 on both lines, equal to the range's 1500 of credit less its
        // 300 of debit. The 2026-01-07 line falls outside the range.
        assertTrue(text, text.contains("2026-01-05 1000 300 1200\n2026-01-06 500 0 1200\n"));
        assertFalse(text, text.contains("2026-01-07"));
    }
}
