package com.brivelor.fb.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Example: runs the library on the system properties email, password and html, as an app would,
 * with Robolectric as the host. The README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class FbExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String html = System.getProperty("html", "");

        FbCredential.setEmail(System.getProperty("email", ""));
        FbCredential.setPassword(System.getProperty("password", ""));
        printCredential();

        String js = FbUtil.setCredential(FbUtil.readJsFromAsset(activity, "login.js"));
        System.out.println("Login script:\n" + js);

        FbUtil util = new FbUtil(activity);
        util.saveHTML(html);
        File[] saved = Environment.getExternalStorageDirectory()
                .listFiles((dir, name) -> name.startsWith("HTML-") && name.endsWith(".txt"));
        for (File file : saved) {
            System.out.println("Saved " + file + ":\n"
                    + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        if (saved.length == 0) {
            System.out.println("Nothing was saved.");
        } else {
            FbCredential.changeDefaultCredential();
            System.out.print("After a failed login, ");
            printCredential();
        }

        util.showHTML(html);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog title: " + shadowOf(dialog).getTitle());
        System.out.println("Dialog message: " + shadowOf(dialog).getMessage());
    }

    /**
     * Prints the email and password in force.
     */
    private static void printCredential() {
        System.out.println("email: " + FbCredential.getEmail()
                + ", password: " + FbCredential.getPassword());
    }
}
