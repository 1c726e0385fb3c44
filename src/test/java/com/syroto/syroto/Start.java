/*
 * Screens.launch returns the started activity, and start then calls print once on the content
 * frame. print writes one line per view and recurses into every ViewGroup child with two more
 * spaces of indent, so nesting shows as indentation.
 */
package com.syroto.syroto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here (README): opens the manifest's launcher activity
 * and prints the views that came up. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = Screens.launch();
        System.out.println("Started " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        // getTextOfLatestToast gives null when no toast was shown, so the line then reads "Toast:
        // null".
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        // A view with an id that is not a resource entry makes getResourceEntryName throw
        // Resources.NotFoundException.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Subclasses such as EditText and Button pass this check too, so input fields list their
        // hint after their text.
        if (view instanceof TextView && ((TextView) view).getHint() != null) {
            text += " hint \"" + ((TextView) view).getHint() + "\"";
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
