package com.xm.ark.content.base.model;

import java.io.Serializable;

/**
 * A content module's configuration; nothing in the app fills one yet
 */
public class ContentConfig implements Serializable {
}
