package com.brivelor.fb.android;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests the registered and default credentials, their rotation and reset.
 */
@RunWith(RobolectricTestRunner.class)
public class FbCredentialTest {

    @After
    public void tearDown() {
        FbCredential.resetCredential();
    }

    @Test
    public void registeredCredentialWinsAndChangeOrResetBringsDefaultsBack() {
        assertEquals("test_user_0001@mail.example", FbCredential.getEmail());
        assertEquals("YOUR_TEST_USER_PASSWORD", FbCredential.getPassword());

        FbCredential.setEmail("me@mail.example");
        FbCredential.setPassword("secret");
        assertEquals("me@mail.example", FbCredential.getEmail());
        assertEquals("secret", FbCredential.getPassword());

        FbCredential.changeDefaultCredential();
        assertEquals("test_user_0001@mail.example", FbCredential.getEmail());
        assertEquals("YOUR_TEST_USER_PASSWORD", FbCredential.getPassword());

        FbCredential.setPassword("secret");
        FbCredential.resetCredential();
        assertEquals("YOUR_TEST_USER_PASSWORD", FbCredential.getPassword());
    }

    @Test
    public void changeOnDefaultsWrapsToTheFirstTestUser() {
        FbCredential.changeDefaultCredential();
        assertEquals("test_user_0001@mail.example", FbCredential.getEmail());
    }
}
