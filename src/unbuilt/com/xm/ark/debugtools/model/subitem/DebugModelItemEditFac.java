/*
 * Builds EDIT-type debug items for settings that show an editable default string, a dialog title
 * and a right button label, and that report each new value back. createEditItem is a static
 * shortcut that makes a new factory and runs the shared createItem binding. Two partial
 * ISettingEdit bases are offered: ISettingEditAdapter fills in the two label methods, while
 * JumpTestISettingEdit stores all four display strings from its constructor and leaves only
 * onChangeValue to subclasses.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.quavafen.template.StringCipher;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit>{

    /**
     * Accepts only JumpTestISettingEdit, although newItem handles any ISettingEdit; making a new
     * factory on each call costs nothing, since the factory has no fields.
     */
    public static DebugModelItem createEditItem(DebugModelItemEdit.JumpTestISettingEdit iSettingEdit) {
        DebugModelItemEditFac debugModelItemEditFac = new DebugModelItemEditFac();
        return debugModelItemEditFac.createItem(iSettingEdit);
    }

    @Override
    protected DebugModelItem<DebugModelItemEdit.ISettingEdit> newItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    /**
     * edit组件, 可以修改默认的值,之后将默认的值传递下去
     */
    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.EDIT;
        }


        public interface ISettingEdit extends IDebugModelItemSetting {

            /**
             * 获取默认值
             */
            String defaultValue();

            /**
             * 当值改变之后
             */
            boolean onChangeValue(Context context, String value);

            /**
             * 编辑弹窗的标题
             */
            String editDialogTitleShow();

            String rightButtonShow();
        }


        /**
         * Implementers still provide defaultValue, onChangeValue and showTitle; both labels come
         * from StringCipher.decrypt on a fixed literal.
         */
        public static abstract class ISettingEditAdapter implements ISettingEdit {

            @Override
            public String editDialogTitleShow() {
                return StringCipher.decrypt("");
            }

            @Override
            public String rightButtonShow() {
                return StringCipher.decrypt("");
            }
        }

        /**
         * Every getter returns a constructor value, so subclasses only implement onChangeValue.
         */
        public static abstract class JumpTestISettingEdit implements ISettingEdit{
            private final String defaultValue;
            private final String rightButtonShow;
            private final String editDialogTitleShow;
            private final String showTitle;

            /**
             * The argument order (defaultValue, rightButtonShow, editDialogTitleShow, showTitle)
             * differs from the order of the getters below, and all four are Strings, so a swap
             * compiles without error.
             */
            public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow, String showTitle) {
                this.defaultValue = defaultValue;
                this.rightButtonShow = rightButtonShow;
                this.editDialogTitleShow = editDialogTitleShow;
                this.showTitle = showTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitleShow;
            }

            @Override
            public String rightButtonShow() {
                return rightButtonShow;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        }
    }
}
