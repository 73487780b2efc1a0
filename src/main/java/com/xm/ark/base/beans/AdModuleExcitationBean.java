package com.xm.ark.base.beans;

/**
 * A reward offered by a web page's ad module; nothing in the app fills one yet
 */
public class AdModuleExcitationBean {
}
