/*
 * Implements all four WebEventListener callbacks without forwarding the events anywhere, so a
 * subclass can override only the callbacks it needs and inherit the rest.
 */
package com.xm.ark.adcore.web;

import com.quavafen.template.StringCipher;

public class WebEventAdapter implements WebEventListener {
    @Override
    public void onReceivedTitle(String title) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void onProgressChanged(int progress) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void onPageStarted(String url) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    
    @Override
    public void onComplete() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
