/*
 * Builds BUTTON-type debug items from button settings through the shared factory flow, where
 * newItem makes an empty DebugModelItemButton and the base createItem then binds the setting to
 * it. A MISettingButton2 that carries a non-null DebugModel is swapped for a copy whose click
 * opens DebugToolSecondPageActivity with that model.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemButtonFac extends DebugModelItemFactory<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton>{


    /**
     * 如果点击跳转
     * @param iSettingButton button
     * @return DebugModelItem
     */
    @Override
    public DebugModelItem createItem(DebugModelItemButton.ISettingButton iSettingButton) {
        // Only this path rewrites the setting; any other ISettingButton, or a MISettingButton2
        // whose model is null, reaches super.createItem unchanged and keeps its own onClick.
        if (iSettingButton instanceof MISettingButton2) {
            // The model is copied into a final local so the anonymous subclass below can capture
            // it for use at click time.
            final DebugModel debugModel = ((MISettingButton2) iSettingButton).debugModel;
            if (debugModel != null) {
                // The replacement keeps the title and model but overrides onClick, because the
                // onClick of MISettingButton2 itself has an empty body.
                iSettingButton = new MISettingButton2(iSettingButton.showTitle(), ((MISettingButton2) iSettingButton).debugModel) {
                    @Override
                    public void onClick(Context context) {
                        DebugToolSecondPageActivity.start(context, debugModel);
                    }
                };
            }

        }
        return super.createItem(iSettingButton);
    }

    @Override
    protected DebugModelItem<DebugModelItemButton.ISettingButton> newItem(DebugModelItemButton.ISettingButton setting) {
        // The setting argument is not used here; the base createItem attaches it after this
        // returns.
        return new DebugModelItemButton();
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {
        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.BUTTON;
        }

        public interface ISettingButton extends IDebugModelItemSetting {

            void onClick(Context context);
        }


    }


    /**
     * Stores only the title shown for the button; subclasses still have to supply onClick.
     */
    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton{

        private final String showTitle;

        public MISettingButton(String showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }

    /**
     * Pairs a title with the DebugModel that createItem turns into the target of the button's
     * click.
     */
    public static class MISettingButton2 extends MISettingButton {

        private DebugModel debugModel;

        public MISettingButton2(String title, DebugModel debugModel){
            super(title);
            this.debugModel = debugModel;
        }

        @Override
        public void onClick(Context context) {

        }

    }
}
