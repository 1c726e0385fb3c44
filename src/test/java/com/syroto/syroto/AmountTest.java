/*
 * Drives the amount screens the way a user would, through the helpers in Screens, and checks what
 * each screen shows, what lands in ALL_TABLE and which toast or screen follows. Entries are made
 * by searching an account on ADDAMOUNT and saving a credit or a debit. They are read back through
 * the entry list, which opens Editamt on a tapped row. The assertions expect row ids and running
 * totals to start from nothing in every test, so each test relies on Robolectric giving it a fresh
 * database.
 */
package com.syroto.syroto;

import static com.syroto.syroto.Screens.addAmount;
import static com.syroto.syroto.Screens.addMember;
import static com.syroto.syroto.Screens.click;
import static com.syroto.syroto.Screens.next;
import static com.syroto.syroto.Screens.open;
import static com.syroto.syroto.Screens.rows;
import static com.syroto.syroto.Screens.text;
import static com.syroto.syroto.Screens.toast;
import static com.syroto.syroto.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AmountTest {

    @Test
    public void homeShowsTotalsAndOpensEachScreen() throws ClassNotFoundException {
        // Entries for account 101 need no member, and Home sums them: 500 credited less 200
        // debited gives a balance of 300.
        addAmount("101", "2026-01-05", "500", false);
        addAmount("101", "2026-01-06", "200", true);
        Home home = open(Home.class);
        assertEquals("500", text(home, R.id.txt_credit));
        assertEquals("200", text(home, R.id.txt_debit));
        assertEquals("300", text(home, R.id.txt_balance));
        // Buttons and screens are paired by index. next consumes the intent each click started, so
        // each turn of the loop checks exactly one screen.
        int[] buttons = {R.id.btn_member, R.id.btn_amt, R.id.btn_led, R.id.btn_report};
        Class<?>[] screens = {member.class, ADDAMOUNT.class, leadger.class, report.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(screens[i], next(home).getClass());
        }
    }

    @Test
    public void creditIsSavedWithItsSmsReceiptSignedByTheOrganization() throws ClassNotFoundException {
        // The receipt intent is expected to target the default SMS package, so one is set here for
        // the assertion on its package.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        // The organization name stored here is what the SMS body ends with.
        new Databasehelper(open(Groupname.class)).BANKINSERT1("Shree Group");
        addMember("101", "Ravi", "500", "9800000001");
        ADDAMOUNT screen = open(ADDAMOUNT.class);
        type(screen, R.id.edt_accnoataa3, "101");
        click(screen, R.id.btn_searchataa3);
        // Searching fills name, installment and mobile from MEMBER_TABLE, so only the date has to
        // be typed before saving.
        assertEquals("Ravi", text(screen, R.id.edt_nameataa3));
        assertEquals("500", text(screen, R.id.edt_amtataa3));
        assertEquals("9800000001", text(screen, R.id.txtmobile3));
        type(screen, R.id.edt_dateataa3, "2026-01-05");
        click(screen, R.id.btn_saveata3);

        assertEquals("500", text(screen, R.id.txt_total));
        // Columns run id, account, name, date, credit, debit and total, and a credit leaves the
        // debit cell empty.
        assertEquals(Arrays.asList("1|101|Ravi|2026-01-05|500||500"), rows("select * from ALL_TABLE"));
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.example.sms", sms.getPackage());
        assertEquals("9800000001", sms.getStringExtra("address"));
        assertEquals("Date: 2026-01-05\nInstallment:500 is Deposited for PIGMY.\nBalance: 500\nThank You!\nShree Group",
                sms.getStringExtra("sms_body"));
        assertEquals("INSTALLMENT ADDED. SEND SMS IF YOU WISH", toast());
        // Saving finishes the screen, so the list button is tried on a freshly opened ADDAMOUNT.
        assertTrue(screen.isFinishing());

        ADDAMOUNT list = open(ADDAMOUNT.class);
        click(list, R.id.btn_viewataa3);
        assertTrue(next(list) instanceof listview);
    }

    @Test
    public void runningTotalFollowsCreditsAndDebits() {
        // The total is kept per account: 500, then −200 gives 300, +100 gives 400, −400 gives 0,
        // and −50 gives −50, shown with its minus sign.
        assertEquals("500", addAmount("101", "2026-01-05", "500", false));
        assertEquals("300", addAmount("101", "2026-01-06", "200", true));
        assertEquals("400", addAmount("101", "2026-01-07", "100", false));
        assertEquals("0", addAmount("101", "2026-01-08", "400", true));
        assertEquals("-50", addAmount("101", "2026-01-09", "50", true));
        // With no member there is no mobile, so a debit ends with this toast instead of starting
        // an SMS.
        assertEquals("AMOUNT DEBITED SUCCESSFULLY.ADD MOBILE TO NUMBER SEND SMS.", toast());
        // Debits leave HAPTA1, the credit column, empty, so this query picks out exactly the three
        // debits in order.
        assertEquals(Arrays.asList("200", "400", "50"), rows("select DEBIT from ALL_TABLE where HAPTA1 = ''"));
        // Account 102 starts from zero on its own, and 101 then resumes from −50: −50 + 100 = 50.
        assertEquals("300", addAmount("102", "2026-01-09", "300", false));
        assertEquals("50", addAmount("101", "2026-01-10", "100", false));
    }

    @Test
    public void anAmountThatIsNotAWholeNumberIsRefused() throws ClassNotFoundException {
        addAmount("101", "2026-01-05", "500", false);
        addAmount("101", "2026-01-06", "100", false);
        for (boolean debit : new boolean[]{true, false}) {
            // An empty amount is refused the same way whichever radio is chosen.
            addAmount("101", "2026-01-07", "", debit);
            assertEquals("ENTER THE AMOUNT AS A WHOLE NUMBER.", toast());
            // The list is newest first, so position 1 of two entries is id 1.
            Activity edit = tapEntry(1)[1];
            click(edit, debit ? R.id.radio2 : R.id.radio1);
            type(edit, R.id.edt_amtataa33, "12.5");
            click(edit, R.id.btn_updateath);
            assertEquals("ENTER THE AMOUNT AS A WHOLE NUMBER.", toast());
        }
        // Neither the refused saves nor the refused updates changed a row, so the totals stay 500
        // and 600 and the names stay empty.
        assertEquals(Arrays.asList("1|101||2026-01-05|500||500", "2|101||2026-01-06|100||600"), rows("select * from ALL_TABLE"));
    }

    @Test
    public void radioSelectionShowsItsText() {
        // Both screens carry the same radio and label ids, so one loop checks each.
        Activity[] screens = {open(ADDAMOUNT.class), open(Editamt.class)};
        for (Activity screen : screens) {
            click(screen, R.id.radio2);
            assertEquals("DEBIT", text(screen, R.id.txtforradio));
            click(screen, R.id.radio1);
            assertEquals("CREDIT", text(screen, R.id.txtforradio));
        }
    }

    /** Opens the entry list and taps its row at {@code position}, returning the list and the edit screen. */
    private static Activity[] tapEntry(int position) throws ClassNotFoundException {
        listview list = open(listview.class);
        ListView rows = list.findViewById(R.id.listview);
        // performItemClick needs a row view, so one is built from the adapter and the list's
        // listener sees the same position a real tap would give.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return new Activity[]{list, next(list)};
    }

    @Test
    public void entriesAreListedNewestFirstAndOpenPrefilled() throws ClassNotFoundException {
        addMember("101", "Ravi", "500", "");
        addMember("102", "Sita", "300", "");
        addAmount("101", "2026-01-05", "500", false);
        addAmount("102", "2026-01-06", "300", false);
        // Position 1 is the older entry, id 1, and the list stays available in tapped[0] for the
        // row check.
        Activity[] tapped = tapEntry(1);
        ListView list = tapped[0].findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        int[] cells = {R.id.id_txt, R.id.an_txt, R.id.name_txt, R.id.date_txt, R.id.cr_txt, R.id.dr_txt, R.id.total_txt};
        StringBuilder row = new StringBuilder();
        // The cells are read in display order, each followed by '|', so the expected string ends
        // with one too.
        for (int cell : cells) {
            row.append(((TextView) newest.findViewById(cell)).getText()).append('|');
        }
        // The list shows 0 in the debit cell that ALL_TABLE leaves empty for a credit.
        assertEquals("2|102|Sita|2026-01-06|300|0|300|", row.toString());

        Activity edit = tapped[1];
        assertTrue(edit instanceof Editamt);
        assertEquals("101", text(edit, R.id.edt_accnoataa33));
        assertEquals("Ravi", text(edit, R.id.edt_nameataa3));
        assertEquals("2026-01-05", text(edit, R.id.edt_dateataa3));
        assertEquals("500", text(edit, R.id.edt_amtataa33));
        assertEquals("500", text(edit, R.id.txt_total));
        // Editamt also carries the entry's row id, which the update and delete buttons act on.
        assertEquals("1", text(edit, R.id.edt_idat33));
    }

    @Test
    public void anEntryIsUpdatedAsDebitOrCreditAndDeleted() throws ClassNotFoundException {
        addMember("101", "Ravi", "500", "");
        addAmount("101", "2026-01-05", "500", false);
        addAmount("101", "2026-01-06", "100", false);
        addAmount("102", "2026-01-06", "1000", false);
        // With three entries listed newest first, id 1 sits at position 2.
        Activity edit = tapEntry(2)[1];
        click(edit, R.id.radio2);
        type(edit, R.id.edt_amtataa33, "200");
        click(edit, R.id.btn_updateath);
        assertEquals("HAPTA ENTRY UPDATED SUCCESSFULLY.", toast());
        // Switching to debit moves the amount from the credit cell to the debit cell and rewrites
        // the stored total, which is asserted as −100.
        assertEquals(Arrays.asList("1|101|Ravi|2026-01-05||200|-100"), rows("select * from ALL_TABLE where ID1 = 1"));

        edit = tapEntry(2)[1];
        // Only the radio changes. The amount field still holds the 200 loaded from the row, and
        // the stored total becomes 300.
        click(edit, R.id.radio1);
        click(edit, R.id.btn_updateath);
        assertEquals(Arrays.asList("1|101|Ravi|2026-01-05|200||300"), rows("select * from ALL_TABLE where ID1 = 1"));

        edit = tapEntry(2)[1];
        click(edit, R.id.btn_deleteath);
        assertEquals("Data Entry Deleted.", toast());
        assertEquals(Arrays.asList(), rows("select * from ALL_TABLE where ID1 = 1"));
        // The same Editamt still holds id 1, whose row is gone, so a second delete reports
        // failure.
        click(edit, R.id.btn_deleteath);
        assertEquals("Data Entry Not Deleted.", toast());
    }

    @Test
    public void addAmountDialogHasItsTitleAndButtons() {
        Home home = open(Home.class);
        // The dialog fragment is shown on Home's fragment manager, and the looper is idled so it
        // is attached before ShadowDialog is read.
        new layout().show(home.getSupportFragmentManager(), "amount");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ADD AMOUNT", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        assertEquals("cancle", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Pressing OK dismisses the dialog, and idling again lets the dismissal run before
        // isShowing is checked.
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!((Dialog) dialog).isShowing());
    }
}
