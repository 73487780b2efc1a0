/*
 * Tracks one step of a withdrawal flow: a title, an integer status drawn from the Status
 * constants, and an optional Runnable job. The title comes from the constructor and may be
 * replaced later, while status and job are set afterward through setters. This class stores the
 * job but never runs it.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

@Keep
public class WithDrawProcessBean {
    private Runnable job;
    /**
     * Starts at 0, which equals Status.WAITING, so a new step reads as waiting; setStatus accepts
     * any int without checking it against the constants.
     */
    private int status;
    private String title;

    public WithDrawProcessBean(String title) {
        this.title = title;
    }

    public Runnable getJob() {
        Runnable job = this.job;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return job;
    }

    public int getStatus() {
        int status = this.status;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return status;
    }

    public String getTitle() {
        String title = this.title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return title;
    }

    public void setJob(Runnable job) {
        this.job = job;

        for (int i = 0; i < 10; ++i) {
        }

    }

    public void setStatus(int status) {
        this.status = status;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Plain int constants rather than an enum, so comparisons use == and an unknown value such as
     * 4 is stored and returned unchanged.
     */
    @Keep
    public interface Status {
        int ABNORMAL = 3;
        int DONE = 2;
        int PROCESSING = 1;
        int WAITING = 0;
    }
}
