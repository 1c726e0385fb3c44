/*
 * Gives tests a user's view of the app. Screens are started through Robolectric with setup, typed
 * into and clicked by view id, and read back from their views, the latest toast, the latest dialog
 * or the database. launch and next find the activity class as the system would, from the
 * manifest's launcher entry or by resolving the intent a screen started, and pass that intent on.
 * click idles the main looper after each tap, so posted toasts, dialogs and started screens exist
 * before a test reads them. addMember and addAmount replay the member and amount screens' own
 * fields and buttons.
 */
package com.syroto.syroto;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What a user does and sees, through the app's own screens and its manifest. */
final class Screens {
    private Screens() {
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    static Activity launch() throws ClassNotFoundException {
        // The launch intent comes from the package manager, so a manifest without a launcher
        // activity leaves it null and getComponent fails.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the screen visible, so its views are laid
        // out before a test touches them.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that {@code from} started last, found as the manifest resolves its intent. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen in start order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // MATCH_DEFAULT_ONLY keeps to activities that take default-category intents, and the
        // intent is passed on so the new screen sees its extras.
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("nothing resolves " + intent, info);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs whatever the click posted, so its results can be read at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Only the latest toast is returned, so earlier toasts from the same click are not seen.
        return ShadowToast.getTextOfLatestToast();
    }

    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects an AppCompat alert dialog with both a title and a message, and returns them as
        // "title: message".
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + ": "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    /** Each row of the query's result, its cells joined by '|'. */
    static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // A new helper opens the app's database on the application context, so the rows are the
        // ones the screens wrote.
        try (Cursor cursor = new Databasehelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    static void grantStorage() {
        // Both read and write storage are granted together, for screens that check either one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File pigmi(String name) {
        // An empty name gives the PIGMI folder itself.
        return new File(Environment.getExternalStorageDirectory(), "PIGMI/" + name);
    }

    static void addMember(String accountNo, String name, String hapta, String mobile) {
        member screen = open(member.class);
        type(screen, R.id.edt_accnoatm, accountNo);
        type(screen, R.id.edt_nameatm, name);
        type(screen, R.id.edt_amtatm, hapta);
        type(screen, R.id.edt_mobatm, mobile);
        // Saving goes through the member screen's own button, so it raises the same toast a user
        // would see.
        click(screen, R.id.btn_saveatm);
    }

    /** Saves an entry on ADDAMOUNT after searching the account; returns the screen's running total. */
    static String addAmount(String accountNo, String date, String amount, boolean debit) {
        ADDAMOUNT screen = open(ADDAMOUNT.class);
        type(screen, R.id.edt_accnoataa3, accountNo);
        // Searching first loads the member's values, and the typed date and amount then replace
        // them.
        click(screen, R.id.btn_searchataa3);
        type(screen, R.id.edt_dateataa3, date);
        type(screen, R.id.edt_amtataa3, amount);
        // radio1 marks a credit and radio2 a debit, and the choice is made before saving.
        click(screen, debit ? R.id.radio2 : R.id.radio1);
        click(screen, R.id.btn_saveata3);
        return text(screen, R.id.txt_total);
    }
}
