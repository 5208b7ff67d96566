package com.brivelor.fb.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Tests the login script, saving and showing a page, with an Activity as the context.
 */
@RunWith(RobolectricTestRunner.class)
public class FbUtilTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        FbCredential.resetCredential();
    }

    @Test
    public void loginScriptGetsTheRegisteredCredential() {
        FbCredential.setEmail("me@mail.example");
        FbCredential.setPassword("secret");
        String js = FbUtil.setCredential(FbUtil.readJsFromAsset(mActivity, "login.js"));
        assertTrue(js.contains("'me@mail.example'"));
        assertTrue(js.contains("'secret'"));
        assertFalse(js.contains("Credential"));
        assertEquals("", FbUtil.readJsFromAsset(mActivity, "missing.js"));
    }

    @Test
    public void onlyAnErrorPageIsSaved() throws Exception {
        FbUtil util = new FbUtil(mActivity);
        File dir = Environment.getExternalStorageDirectory();
        util.saveHTML("<p>Welcome</p>");
        assertEquals(0, dir.listFiles((d, name) -> name.startsWith("HTML-")).length);

        util.saveHTML("<p>Login error</p>");
        File[] saved = dir.listFiles((d, name) -> name.startsWith("HTML-"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("HTML-\\d+\\.txt"));
        assertEquals("<p>Login error</p>",
                new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void showHtmlShowsThePageInADialog() {
        new FbUtil(mActivity).showHTML("<p>Login error</p>");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("HTML", shadowOf(dialog).getTitle().toString());
        assertEquals("<p>Login error</p>", shadowOf(dialog).getMessage().toString());
    }
}
