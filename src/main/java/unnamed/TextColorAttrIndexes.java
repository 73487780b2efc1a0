/*
 * Ten getters each return an int for one text colour setting: plain, gradient start, centre, end
 * and orientation, and the pressed, focused, selected, checked and disabled colours.
 */
package unnamed;

public interface TextColorAttrIndexes {
    int getTextColor();

    int getTextGradientOrientation();

    int getTextCenterColor();

    int getTextSelectedColor();

    int getTextFocusedColor();

    int getTextEndColor();

    int getTextPressedColor();

    int getTextDisabledColor();

    int getTextCheckedColor();

    int getTextStartColor();
}
