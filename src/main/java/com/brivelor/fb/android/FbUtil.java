package com.brivelor.fb.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * This class contains utilities for processing html.
 */
public class FbUtil {

    private Context        mContext;
    public BufferedWriter  mBw;

    FbUtil(Context context){
        mContext = context;
    }
    
    /**
     * Show html as dialog
     * @param html HTML source code
     */
    public void showHTML(String html) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("HTML");
        builder.setMessage(html);
        builder.setPositiveButton(android.R.string.ok,null);
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     *  saveHTML function saves html.
     *  Only html containing 'trying', 'error' or 'Error' will be saved.
     *  
     * @param html HTML source code 
     */
    public void saveHTML(String html){
        // The match is case-sensitive, so text containing only "ERROR" is not saved.
        if(html.contains("trying") || html.contains("error") || html.contains("Error")){
            File file = new File(makeFilePath());
            openBuffer(file);
            writeBuffer(html);
            closeBuffer();
        }
    }

    /**
     * Open buffered writer
     * @param file File to be written
     */
    public void openBuffer(File file) {
        try {
                // Opens in append mode. Two calls within the same millisecond get the same path
                // and append to one file.
                FileOutputStream fos = new FileOutputStream(file,true);
                OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
                mBw = new BufferedWriter(osw);
        } catch (Exception e) {
        }
    }

    /**
     * mBw is only assigned by openBuffer, so call openBuffer first. Write failures are ignored.
     */
    public void writeBuffer(String text) {
        try {
            mBw.write(text);
        } catch (Exception e) {
        }
    }

    public void closeBuffer() {
        try {
            mBw.flush();
            mBw.close();
        } catch (Exception e) {
        }
    }

    /**
     * Make file path for html
     * @return The path created
     */
    public static String makeFilePath() {
        try {
            // For example, at 12345 ms this gives "/HTML-12345.txt" under external storage.
            String dataName = "/HTML-" + System.currentTimeMillis() + ".txt";
            return Environment.getExternalStorageDirectory().toString() + dataName;
        } catch (Exception e) {
        }
        // Null is returned only when building the path threw.
        return null;
    }
    
    /**
     * Get Javascript Strings from AssetManager
     * @param context Context
     * @param filename filename in assets
     * @return Javascript string
     */
    public static String readJsFromAsset(Context context, String filename) {
        AssetManager assets  = context.getResources().getAssets();    
        
        StringBuilder buf = new StringBuilder();  
        try (InputStreamReader in = new InputStreamReader(assets.open(filename))) {
            // The reader uses the platform default charset. After an IOException the text read so
            // far is returned, which may be empty.
            char[] chars = new char[1024];
            int numRead;
            // read returns -1 at end of stream. Only numRead chars are appended because the last
            // chunk may be shorter than 1024.
            while ((numRead = in.read(chars)) >= 0) {  
                buf.append(chars, 0, numRead);  
            }  
        } catch (IOException e) { 
        }
        
        Log.i("Facebook" , "Javascript : " + buf.toString());  
        return buf.toString();  
    }
    
    /**
     * Set credential to the javascript string
     * Replace the strings "FbEmailCredential" and "FbPasswordCredential" with email and password respectively. 
     * 
     * @param jsStr Javascript string
     * @return Javascript string with the credential set
     */
    public static String setCredential(String jsStr){
        String ret = jsStr;
        // Every literal occurrence is replaced, with no regex. The email is substituted before the
        // password placeholder is searched.
        ret = ret.replace("FbEmailCredential", FbCredential.getEmail());
        ret = ret.replace("FbPasswordCredential", FbCredential.getPassword());
        return ret;
    }

}
