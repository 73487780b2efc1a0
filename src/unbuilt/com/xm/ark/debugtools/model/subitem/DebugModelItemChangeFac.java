/*
 * Builds CHANGE-type debug items; newItem returns a fresh DebugModelItemChange and the base
 * createItem binds the ISettingChange setting to it.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

public class DebugModelItemChangeFac extends DebugModelItemFactory<DebugModelItemChangeFac.DebugModelItemChange.ISettingChange>{


    @Override
    protected DebugModelItem<DebugModelItemChange.ISettingChange> newItem(DebugModelItemChange.ISettingChange setting) {
        return new DebugModelItemChange();
    }

    /**
     * 切换模式
     */
    public static class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {
        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.CHANGE;
        }


        /**
         * The factory and item use this interface without a type argument, so T is not checked
         * where settings are passed in.
         */
        public interface ISettingChange<T> extends IDebugModelItemSetting {


            /**
             * The option list and the value given to onChangeValue share the same element type T.
             */
            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> value);

            String defaultChange();

            String changePageTitle();

        }




    }
}
