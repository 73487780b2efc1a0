/*
 * Template for building debug sub-items: createItem asks the subclass for a blank item of the
 * right kind, then attaches the setting to it.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

/**
 * 子组件的构建类
 */
public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {




    /**
     * 创建子组件并绑定设置
     * @param setting iSetting
     */
    public DebugModelItem createItem(T setting) {
        DebugModelItem<T> item = newItem(setting);
        // Binding happens after newItem returns, so newItem must not rely on the item already
        // having its setting.
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /**
     * 创建subModelItem
     */
    protected abstract DebugModelItem<T> newItem(T setting);


}
