/*
 * Contract for views that fill themselves from a debug model item.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

public interface ModelItemBinder<T extends DebugModelItem> {

    void bind(T data);
}
