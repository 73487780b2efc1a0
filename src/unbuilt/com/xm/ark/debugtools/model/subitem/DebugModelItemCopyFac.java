/*
 * Builds COPY-type debug items whose setting supplies only a default string. Beyond the bound
 * setting, each item also holds an optional UpdateListener that outside code can set and read.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.io.Serializable;

public class DebugModelItemCopyFac extends DebugModelItemFactory<DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy>{


    @Override
    protected DebugModelItem<DebugModelItemCopy.ISettingCopy> newItem(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy();
    }

    public static class DebugModelItemCopy extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {
        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.COPY;
        }

        /**
         * Stays null until setUpdateListener is called, so callers of getUpdateListener must allow
         * for null.
         */
        private UpdateListener updateListener;

        public UpdateListener getUpdateListener() {
            return updateListener;
        }

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        public interface ISettingCopy extends IDebugModelItemSetting {

            /**
             * 获取默认值
             */
            String defaultValue();
        }

        /**
         * Because this extends Serializable, an implementation stays serializable only if
         * everything it captures is serializable too.
         */
        public interface UpdateListener extends Serializable {
            void update();
        }


    }
}
