/*
 * Checks the launcher screen's storage permission request, the one-time password setup, login
 * against bank_TABLE, and the password change reached from the report screen. setPassword and
 * login each launch a fresh launcher screen, so every call starts from what is stored rather than
 * from an earlier screen. Toasts are read as the latest one shown, so each check comes right after
 * the click that should raise it.
 */
package com.syroto.syroto;

import static com.syroto.syroto.Screens.click;
import static com.syroto.syroto.Screens.grantStorage;
import static com.syroto.syroto.Screens.launch;
import static com.syroto.syroto.Screens.next;
import static com.syroto.syroto.Screens.open;
import static com.syroto.syroto.Screens.rows;
import static com.syroto.syroto.Screens.toast;
import static com.syroto.syroto.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Goes through the launcher's set-password button to the screen it starts and saves the typed
     * password there.
     */
    private static void setPassword(String password) throws ClassNotFoundException {
        Activity login = launch();
        click(login, R.id.btn_setpassword);
        Activity set = next(login);
        type(set, R.id.edt_password, password);
        click(set, R.id.btn_set);
    }

    private static Activity login(String password) throws ClassNotFoundException {
        Activity login = launch();
        type(login, R.id.edt_enterpassatl, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void startAsksForStorageAndAnswersTheUser() throws ClassNotFoundException {
        Activity login = launch();
        assertTrue(login instanceof MainActivity);
        // The permissions the screen asked for are replayed to it, first both granted and then
        // both denied, to see each reply.
        List<String> asked = Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        login.onRequestPermissionsResult(0, asked.toArray(new String[0]), new int[]{granted, granted});
        assertEquals("WELCOME TO PIGMI COLLECTION APP!!", toast());
        login.onRequestPermissionsResult(0, asked.toArray(new String[0]), new int[]{denied, denied});
        assertEquals("NO PERMISSION GIVEN THIS MIGHT RESULT IN CRASH!!", toast());

        // Once storage is granted up front, a new launch greets at once and requests nothing.
        grantStorage();
        Activity again = launch();
        assertEquals("WELCOME TO PIGMI COLLECTION APP!!", toast());
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void firstPasswordIsSetAndASecondRefused() throws ClassNotFoundException {
        setPassword("pass1");
        assertEquals("PASSWORD SET SUCCESSFULLY.", toast());
        // The password is stored as the only row of bank_TABLE, with id 1.
        assertEquals(Arrays.asList("1|pass1"), rows("select * from bank_TABLE"));
        setPassword("other");
        assertEquals("PASSWORD ALLREADY SET.PLEASE LOGIN TO CHANGE PASSWORD", toast());
        // The refused second password leaves that row as it was.
        assertEquals(Arrays.asList("1|pass1"), rows("select * from bank_TABLE"));
    }

    @Test
    public void rightPasswordOpensHomeAndAWrongOneIsRefused() throws ClassNotFoundException {
        grantStorage();
        setPassword("pass1");
        // next resolves the intent the login started, so a screen other than Home fails here.
        assertTrue(next(login("pass1")) instanceof Home);

        Activity refused = login("pass2");
        assertEquals("WRONG PASSWORD ENTERED!", toast());
        // A wrong password starts no screen at all.
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void changedPasswordLogsInOnlyWhenTypedTwiceAlike() throws ClassNotFoundException {
        setPassword("pass1");
        grantStorage();
        // The change-password screen is reached from the report screen's reset button.
        Activity report = open(report.class);
        click(report, R.id.btn_reset1);
        Activity change = next(report);
        assertTrue(change instanceof Changepass);
        type(change, R.id.edtpassnew, "new1");
        type(change, R.id.edtpassnew1, "new2");
        click(change, R.id.btn_resetpass);
        assertEquals("TYPE SAME PASSWORD IN BOTH FIELDS.", toast());
        // After the mismatch the old password still logs in.
        assertTrue(next(login("pass1")) instanceof Home);

        // Only the second field is retyped, because the first still holds new1 on the same
        // Changepass screen.
        type(change, R.id.edtpassnew1, "new1");
        click(change, R.id.btn_resetpass);
        assertEquals("PASSWORD UPDATED SUCCESSFULLY.USE NEW PASSWORD ON NEW LOGIN", toast());
        assertTrue(next(login("new1")) instanceof Home);
        // Once changed, the old password is refused.
        login("pass1");
        assertEquals("WRONG PASSWORD ENTERED!", toast());
    }
}
