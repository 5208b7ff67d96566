package com.brivelor.fb.android;

import android.text.TextUtils;

/**
 * This class manages credential for Facebook. 
 * User can register own email and password in advance. 
 */

public class FbCredential {

    /**
     * An empty string means "not registered"; the getters also treat null this way through
     * TextUtils.isEmpty.
     */
    private static String mEmail    = "";
    private static String mPassword = "";
    private static int    mCounter  = 0;

    /**
     * Facebook test user email 
     */
    private static final String[] DEFAULT_EMAIL = {
        "test_user_0001@mail.example",
    };

    /**
     * Facebook test user password
     */
    private static final String DEFAULT_PASSWORD = "YOUR_TEST_USER_PASSWORD";
    
    /**
     * Register own email 
     * @param email Email for authentication
     */
    public static void setEmail(String email){
        FbCredential.mEmail = email;
    }

    /**
     * Register own password
     * @param pass Password for authentication
     */
    public static void setPassword(String pass){
        FbCredential.mPassword = pass;
    }

    /**
     * Get email
     * @return Registered email. If not registered, return default email.
     */
    public static String getEmail(){
        if(TextUtils.isEmpty(FbCredential.mEmail)){
            // mCounter always stays within DEFAULT_EMAIL, because changeDefaultCredential only
            // increments while a next entry exists and otherwise resets it to 0.
            return DEFAULT_EMAIL[mCounter];
        }
        return FbCredential.mEmail;
    }

    /**
     * Get password
     * @return Registered password. If not registered, return default password.
     */
    public static String getPassword(){
        if(TextUtils.isEmpty(FbCredential.mPassword)){
            return DEFAULT_PASSWORD;
        }
        return FbCredential.mPassword;
    }

    /**
     * Change default email in order
     */
    public static void changeDefaultCredential(){

        // Rotation happens only when neither email nor password is registered. If either one is
        // set, both are cleared and the counter returns to 0, so the getters fall back to the
        // defaults.
        if(TextUtils.isEmpty(FbCredential.mEmail) && TextUtils.isEmpty(FbCredential.mPassword)){
            // Default userだった場合は、順番に変更
            if(mCounter + 1 < DEFAULT_EMAIL.length){
                mCounter++;

            }else{
                // リストの最後に達した場合はリセットする
                resetCredential();
            }
        }else{
            // Developer Userの場合は、リセットする
            resetCredential();
        }
    }


    /**
     * Reset email, password and counter
     */
    public static void resetCredential(){
        mCounter = 0;
        FbCredential.mEmail = "";
        FbCredential.mPassword = "";
    }
}
