/*
 * Builds SWITCH-type debug items whose setting gives a boolean start state, a canClick flag, and a
 * callback that receives the new state together with a Context.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemSwitchFac extends DebugModelItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch>{


    @Override
    protected DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // The setting parameter is not used here; the base createItem attaches it after this
        // returns.
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.SWITCH;
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean active);
        }
    }
}
