/*
 * Forwards WebView file-chooser requests to the FileChooserCallback supplied at construction. The
 * multi-file onShowFileChooser path hands a Uri[] callback to showChooser. Both openFileChooser
 * overloads hand a single-Uri callback and the accept type to openChooser. The callback then has
 * to deliver the picked file.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavafen.template.StringCipher;

import wendu.dsbridge.DWebView;

/**
 * desc : 在WebView中支持文件选择的Client，主要处理文件选择的回调
 */
public class FileChooserClient extends WebChromeClient implements DWebView.FileChooser {


    /**
     * Set once by the constructor and never null-checked, so it must be non-null before any
     * chooser event arrives.
     */
    private FileChooserCallback callback;

    public FileChooserClient(FileChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        callback.showChooser(filePathCallback);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        // Returning true tells WebView the request is handled here, so filePathCallback must later
        // be invoked, with null on cancel.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback uploadFileCallback, String acceptType) {
        callback.openChooser(uploadFileCallback, acceptType);
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture argument is dropped; only the callback and accept type reach openChooser.
        callback.openChooser(uploadFile, acceptType);
        for (int i = 0; i < 10; i++) {}
    }

    public interface  FileChooserCallback {
        void showChooser(ValueCallback<Uri[]> filePathCallback);
        void openChooser(ValueCallback<Uri> uploadFileCallback, String acceptType);
    }
}
