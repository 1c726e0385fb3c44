/*
 * Checks the member screen: saving, updating and listing MEMBER_TABLE rows, refusing a second
 * member whose account number is already in use, and reaching the organization-name screen.
 * Members are saved through Screens.addMember on a screen of their own, while updates and views
 * use a separate screen opened by the test. The list is read back as the title and message of the
 * latest dialog.
 */
package com.syroto.syroto;

import static com.syroto.syroto.Screens.addMember;
import static com.syroto.syroto.Screens.click;
import static com.syroto.syroto.Screens.dialog;
import static com.syroto.syroto.Screens.next;
import static com.syroto.syroto.Screens.open;
import static com.syroto.syroto.Screens.rows;
import static com.syroto.syroto.Screens.text;
import static com.syroto.syroto.Screens.toast;
import static com.syroto.syroto.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Test
    public void membersAreAddedUpdatedAndListed() {
        member screen = open(member.class);
        click(screen, R.id.btn_viewatm2);
        // With no members, the view shows a no-data message rather than an empty list.
        assertEquals("MEMBERS: No Data Found", dialog());

        addMember("101", "Ravi", "500", "9800000001");
        // This toast comes from addMember's own screen, not from the one opened above.
        assertEquals("Data Entry Inserted", toast());
        // An update picks its row by the typed id, and every other field shown afterwards takes
        // the typed values.
        type(screen, R.id.edt_idatm, "1");
        type(screen, R.id.edt_accnoatm, "101");
        type(screen, R.id.edt_nameatm, "Ravi Patil");
        type(screen, R.id.edt_amtatm, "600");
        type(screen, R.id.edt_mobatm, "9800000002");
        click(screen, R.id.btn_updateatm);
        assertEquals("Data Entry Updated Successfully.", toast());
        click(screen, R.id.btn_viewatm2);
        // Each member is listed as five labelled lines followed by a blank line.
        assertEquals("MEMBERS: Id :1\nAccount No :101\nName :Ravi Patil\nHapta :600\nMobile :9800000002\n\n", dialog());
    }

    @Test
    public void aDuplicateAccountNumberIsRefused() {
        addMember("101", "Ravi", "500", "9800000001");
        member screen = open(member.class);
        type(screen, R.id.edt_accnoatm, "101");
        type(screen, R.id.edt_nameatm, "Other");
        click(screen, R.id.btn_saveatm);
        assertEquals("Data Entry Not Inserted", toast());
        // A refused save still clears the name field.
        assertEquals("", text(screen, R.id.edt_nameatm));
        assertEquals(Arrays.asList("1|101|Ravi|500|9800000001"), rows("select * from MEMBER_TABLE"));

        addMember("102", "Sita", "300", "");
        type(screen, R.id.edt_idatm, "2");
        // Moving member 2 onto account 101 is refused too, and both rows stay as they were.
        type(screen, R.id.edt_accnoatm, "101");
        click(screen, R.id.btn_updateatm);
        assertEquals("Data Entry Not Updated.", toast());
        assertEquals(Arrays.asList("1|101|Ravi|500|9800000001", "2|102|Sita|300|"), rows("select * from MEMBER_TABLE"));
    }

    @Test
    public void organizationNameIsSetFromTheMemberScreen() throws ClassNotFoundException {
        member screen = open(member.class);
        click(screen, R.id.bon);
        Activity name = next(screen);
        assertTrue(name instanceof Groupname);
        type(name, R.id.edtoname, "Shree Group");
        click(name, R.id.btn_oName);
        assertEquals("Organization Name Set!.", toast());
        assertTrue(name.isFinishing());
        // The stored name can be read straight from Databasehelper once the screen has finished.
        assertEquals("Shree Group", new Databasehelper(name).getgroupname());
    }
}
