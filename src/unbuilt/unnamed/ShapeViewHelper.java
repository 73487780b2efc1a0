/*
 * Reads a view's shape attributes from a TypedArray once in the constructor and stores them in
 * fields. Chained setters can change those fields later, and createStateDrawable turns them into
 * either one ShapeDrawable or a StateListDrawable. applyBackground installs the result on the
 * view. Per-state fill and stroke colors are nullable: null means not set, and a state entry is
 * added only when its fill or its stroke override is set, with the base color filling in for the
 * other. Setters only store values, so applyBackground must be called again after changes for them
 * to show.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.hjq.shape.drawable.ShapeDrawable;

/** 形状 View 助手类 */
public final class ShapeViewHelper {

    /**
     * This is the view that applyBackground gives its background to and may switch to a software
     * layer.
     */
    private final View view;

    /** 形状 */
    private int shape;
    /** 宽度、高度 */
    private int width, height;
    /** 纯色背景颜色、按压状态颜色、选中状态颜色、禁用状态颜色、焦点状态颜色、选择状态颜色 */
    private int solidColor;
    /**
     * Boxed so that null can mean "no override", which stays distinct from any color, including
     * transparent (0).
     */
    private Integer pressedColor, checkedColor, disabledColor, focusedColor, selectedColor;

    /** 四个角的半径 */
    private float radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;
    /** 渐变颜色（数组）*/
    private int[] gradientColors;
    /** 是否填充 View 内容区域的背景 */
    private boolean fillEnabled;
    /** 渐变角度、渐变类型、渐变中心XY*/
    private int gradientAngle, gradientType;
    /**
     * These fractions default to 0.5 in the constructor and are passed to every drawable that
     * buildShapeDrawable creates.
     */
    private float gradientCenterX, gradientCenterY;

    /** 描边大小、描边颜色、按压状态描边颜色、选中状态描边颜色、禁用状态描边颜色、焦点状态描边颜色、选择状态描边颜色 */
    private int strokeWidth, strokeColor;
    /**
     * Nullable for the same reason as the fill overrides: null means this state keeps the base
     * strokeColor.
     */
    private Integer pressedStrokeColor, checkedStrokeColor, disabledStrokeColor, focusedStrokeColor, selectedStrokeColor;

    /** 虚线宽度、间隔宽度 */
    private int dashWidth, dashGap;

    /** 阴影颜色、偏移大小、扩散大小 */
    private int shadowColor, shadowOffsetX, shadowSize;

    /** 海拔、最大海拔 */
    private float elevation, maxElevation;

    /** 绘制内容的内边距 */
    private int insetLeft, insetRight, insetTop, insetBottom;

    /**
     * Each attribute is read through the index that attrIndexes supplies, and a default is used
     * when the attribute is absent. The TypedArray is only read here and is not stored.
     */
    public ShapeViewHelper(View view, TypedArray ta, ShapeAttrIndexes attrIndexes) {
        this.view = view;
        // 形状
        shape = ta.getInt(attrIndexes.ᑯ(), 0);

        // 宽度、高度
        width = ta.getDimensionPixelSize(attrIndexes.ㇲ(), -1);
        // -1 marks a width or height that was not given; it is passed unchanged to
        // buildShapeDrawable.
        height = ta.getDimensionPixelSize(attrIndexes.〹(), -1);

        // 纯色背景颜色、按压状态颜色、选中状态颜色、禁用状态颜色、焦点状态颜色、选择状态颜色
        solidColor = ta.getColor(attrIndexes.ᯓ(), Color.TRANSPARENT);
        // The hasValue guard keeps pressedColor null when the attribute is absent, instead of
        // making it transparent, so no pressed entry is created for it later.
        if (ta.hasValue(attrIndexes.ᜊ())) {
            pressedColor = ta.getColor(attrIndexes.ᜊ(), Color.TRANSPARENT);
        }
        // The checked index must also be positive; an index of 0 or below skips the read and
        // leaves checkedColor null.
        if (attrIndexes.ᔀ() > 0 && ta.hasValue(attrIndexes.ᔀ())) {
            checkedColor = ta.getColor(attrIndexes.ᔀ(), Color.TRANSPARENT);
        }
        if (ta.hasValue(attrIndexes.ᖊ())) {
            disabledColor = ta.getColor(attrIndexes.ᖊ(), Color.TRANSPARENT);
        }
        if (ta.hasValue(attrIndexes.ᒡ())) {
            focusedColor = ta.getColor(attrIndexes.ᒡ(), Color.TRANSPARENT);
        }
        if (ta.hasValue(attrIndexes.ㆭ())) {
            selectedColor = ta.getColor(attrIndexes.ㆭ(), Color.TRANSPARENT);
        }

        // 圆角大小（四个角）、四个角的半径
        int radiusSize = ta.getDimensionPixelSize(attrIndexes.ᦍ(), 0);
        // Each corner falls back to the shared radius. With a radius of 8px and only top-left set
        // to 2px, the corners become 2, 8, 8, 8.
        radiusTopLeft = ta.getDimensionPixelSize(attrIndexes.Τ(), radiusSize);
        radiusTopRight = ta.getDimensionPixelSize(attrIndexes.ኀ(), radiusSize);
        radiusBottomRight = ta.getDimensionPixelSize(attrIndexes.ࡓ(), radiusSize);
        radiusBottomLeft = ta.getDimensionPixelSize(attrIndexes.ఢ(), radiusSize);

        // 渐变颜色
        if (ta.hasValue(attrIndexes.ᇿ()) && ta.hasValue(attrIndexes.ㅌ())) {
            // A gradient is kept only when both the start and end colors are present. The center
            // color is optional, giving three entries in the order start, center, end instead of
            // two.
            if (ta.hasValue(attrIndexes.ᐇ())) {
                gradientColors = new int[]{ta.getColor(attrIndexes.ᇿ(), Color.TRANSPARENT),
                        ta.getColor(attrIndexes.ᐇ(), Color.TRANSPARENT),
                        ta.getColor(attrIndexes.ㅌ(), Color.TRANSPARENT)};
            } else {
                gradientColors = new int[]{ta.getColor(attrIndexes.ᇿ(), Color.TRANSPARENT),
                        ta.getColor(attrIndexes.ㅌ(), Color.TRANSPARENT)};
            }
        }
        // 是否填充 View 内容区域的背景
        fillEnabled = ta.getBoolean(attrIndexes.Ꭻ(), false);
        // 渐变角度、渐变类型、渐变中心XY
        gradientAngle = (int) ta.getFloat(attrIndexes.ᩔ(), 0f);
        // When the attribute is unset, the type defaults to GradientDrawable.LINEAR_GRADIENT.
        gradientType = ta.getInt(attrIndexes.ᛉ(), GradientDrawable.LINEAR_GRADIENT);
        gradientCenterX = ta.getFloat(attrIndexes.ય(), 0.5f);
        gradientCenterY = ta.getFloat(attrIndexes.ὲ(), 0.5f);

        // 描边大小、描边颜色、按压状态描边颜色、选中状态描边颜色、禁用状态描边颜色、焦点状态描边颜色、选择状态描边颜色
        strokeWidth = ta.getDimensionPixelSize(attrIndexes.ᰟ(), 0);
        // A transparent stroke color, together with a transparent solid color and no gradient,
        // makes createStateDrawable return null.
        strokeColor = ta.getColor(attrIndexes.ᗣ(), Color.TRANSPARENT);
        if (ta.hasValue(attrIndexes.ͽ())) {
            pressedStrokeColor = ta.getColor(attrIndexes.ͽ(), Color.TRANSPARENT);
        }
        // As with checkedColor, a non-positive index skips the read and leaves the override null.
        if (attrIndexes.ⱥ() > 0 && ta.hasValue(attrIndexes.ⱥ())) {
            checkedStrokeColor = ta.getColor(attrIndexes.ⱥ(), Color.TRANSPARENT);
        }
        if (ta.hasValue(attrIndexes.ⶑ())) {
            disabledStrokeColor = ta.getColor(attrIndexes.ⶑ(), Color.TRANSPARENT);
        }
        if (ta.hasValue(attrIndexes.ཪ())) {
            focusedStrokeColor = ta.getColor(attrIndexes.ཪ(), Color.TRANSPARENT);
        }
        if (ta.hasValue(attrIndexes.ઙ())) {
            selectedStrokeColor = ta.getColor(attrIndexes.ઙ(), Color.TRANSPARENT);
        }

        // 虚线宽度、间隔宽度
        dashWidth = ta.getDimensionPixelSize(attrIndexes.ᰛ(), 0);
        // A positive dashGap makes hasDash true, which moves the view to a software layer in
        // applyBackground.
        dashGap = ta.getDimensionPixelSize(attrIndexes.ᅵ(), 0);

        // 阴影颜色、偏移大小、扩散大小
        shadowColor = ta.getColor(attrIndexes.ᣎ(), 268435456);
        shadowOffsetX = ta.getDimensionPixelSize(attrIndexes.Կ(), 0);
        // A positive shadowSize makes hasShadow true, which also forces a software layer.
        shadowSize = ta.getDimensionPixelSize(attrIndexes.ᑡ(), 0);

        // 海拔、最大海拔
        elevation = ta.getFloat(attrIndexes.ᵻ(), 3f);
        // Elevation defaults to 3 and the maximum to 9. Both are read as plain floats, not
        // dimensions, so they are not scaled by screen density.
        maxElevation = ta.getFloat(attrIndexes.ᆔ(), 9f);

        // 绘制内容的内边距
        insetLeft = ta.getDimensionPixelOffset(attrIndexes.ᅧ(), -1);
        // The left and right insets default to -1 while top and bottom default to 0; all four are
        // passed unchanged to the drawable.
        insetRight = ta.getDimensionPixelOffset(attrIndexes.ሊ(), -1);
        insetTop = ta.getDimensionPixelOffset(attrIndexes.Ṩ(), 0);
        insetBottom = ta.getDimensionPixelOffset(attrIndexes.ᜁ(), 0);
    }

    /**
     * 获取选中状态描边颜色
     */
    public Integer getCheckedStrokeColor() {
        return checkedStrokeColor;
    }

    /**
     * 获取渐变类型
     */
    public int getGradientType() {
        return gradientType;
    }

    /**
     * 设置形状
     */
    public ShapeViewHelper setShape(int shape) {
        // Like every setter here, this only stores the value and returns this for chaining. The
        // view changes only on the next applyBackground call.
        this.shape = shape;
        return this;
    }

    /**
     * 获取阴影偏移X
     */
    public int getShadowOffsetX() {
        return shadowOffsetX;
    }

    /**
     * 设置四个角的圆角大小
     */
    public ShapeViewHelper setRadii(float radiusTopLeft, float radiusTopRight,
                                    float radiusBottomRight, float radiusBottomLeft) {
        // The arguments go clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left.
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomRight = radiusBottomRight;
        this.radiusBottomLeft = radiusBottomLeft;
        return this;
    }

    /**
     * 获取虚线间隔宽度
     */
    public int getDashGap() {
        return dashGap;
    }

    /**
     * 获取绘制内容的顶部内边距
     */
    public int getInsetTop() {
        return insetTop;
    }

    /**
     * 设置描边大小
     */
    public ShapeViewHelper setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * 设置按压状态颜色
     */
    public ShapeViewHelper setPressedColor(Integer pressedColor) {
        // Passing null removes the pressed fill override. The pressed entry then exists only while
        // pressedStrokeColor is non-null.
        this.pressedColor = pressedColor;
        return this;
    }

    /**
     * 设置四个角的圆角大小
     */
    public ShapeViewHelper setRadius(float radius) {
        // Sets all four corners to the same value through setRadii.
        return setRadii(radius, radius, radius, radius);
    }

    /**
     * 设置阴影颜色
     */
    public ShapeViewHelper setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    /**
     * 设置渐变角度
     */
    public ShapeViewHelper setGradientAngle(int gradientAngle) {
        this.gradientAngle = gradientAngle;
        return this;
    }

    /**
     * 获取渐变角度
     */
    public int getGradientAngle() {
        return gradientAngle;
    }

    /**
     * 设置高度
     */
    public ShapeViewHelper setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 设置纯色背景色
     */
    public ShapeViewHelper setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        // Clearing the gradient lets the solid color show. Order matters: after setGradientColors
        // followed by setSolidColor, no gradient remains.
        clearGradientColors();
        return this;
    }

    /**
     * 清除渐变颜色
     */
    public void clearGradientColors() {
        // Once cleared, hasGradientColors is false, so createStateDrawable returns null if the
        // solid and stroke colors are also transparent.
        this.gradientColors = null;
    }

    /**
     * 获取虚线宽度
     */
    public int getDashWidth() {
        return dashWidth;
    }

    /**
     * 获取宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 是否有阴影
     */
    public boolean hasShadow() {
        // Only the spread size decides whether there is a shadow; shadowColor and shadowOffsetX
        // are not checked.
        return shadowSize > 0;
    }

    /**
     * 获取描边颜色
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 设置禁用状态颜色
     */
    public ShapeViewHelper setDisabledColor(Integer disabledColor) {
        this.disabledColor = disabledColor;
        return this;
    }

    /**
     * 设置是否填充 View 内容区域的背景
     */
    public ShapeViewHelper setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
        return this;
    }

    /**
     * 获取按压状态颜色
     */
    public Integer getPressedColor() {
        return pressedColor;
    }

    /**
     * 获取最大海拔
     */
    public float getMaxElevation() {
        return maxElevation;
    }

    /**
     * 获取渐变中心Y坐标
     */
    public float getGradientCenterY() {
        return gradientCenterY;
    }

    /**
     * 设置显示左边的内边距
     */
    public ShapeViewHelper setInsetLeft(int insetLeft) {
        this.insetLeft = insetLeft;
        return this;
    }

    /**
     * 获取形状
     */
    public int getShape() {
        return shape;
    }

    /**
     * 设置绘制内容的右边内边距
     */
    public ShapeViewHelper setInsetRight(int insetRight) {
        this.insetRight = insetRight;
        return this;
    }

    /**
     * 构建 ShapeDrawable 对象
     *
     * @param solidColor  背景颜色
     * @param strokeColor 边框颜色
     */
    public ShapeDrawable buildShapeDrawable(int solidColor, int strokeColor) {
        // Each call creates a new drawable from the current fields, except for the two colors
        // passed in. Gradient colors are not applied here; only the normal drawable receives them
        // in createStateDrawable.
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.ᰟ(shape)
                .ሊ(width, height)
                .Կ(radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft)
                .Ꭻ(solidColor)
                .ᝐ(isFillEnabled())
                .ཪ(dashWidth, strokeColor, shadowOffsetX, shadowSize);
        drawable.ᑯ(gradientAngle)
                .ㅌ(gradientType)
                .Τ(strokeWidth)
                .Ҋ(gradientCenterX, gradientCenterY);
        drawable.ᖊ(elevation)
                .ᩔ(insetLeft)
                .ⶑ(maxElevation)
                .ภ(insetRight);
        drawable.Ṩ(dashGap)
                .ᆙ(shadowColor)
                .ᗣ(insetTop)
                .ఇ(insetBottom);
        return drawable;
    }

    /**
     * 获取禁用状态颜色
     */
    public Integer getDisabledColor() {
        return disabledColor;
    }

    /**
     * 获取绘制内容的底部内边距
     */
    public int getInsetBottom() {
        return insetBottom;
    }

    /**
     * 设置绘制内容的底部内边距
     */
    public ShapeViewHelper setInsetBottom(int insetBottom) {
        this.insetBottom = insetBottom;
        return this;
    }

    /**
     * 是否有渐变颜色
     */
    public boolean hasGradientColors() {
        // Both a null array and an empty array count as no gradient, so setGradientColors(new
        // int[0]) behaves like clearGradientColors.
        return gradientColors != null && gradientColors.length > 0;
    }

    /**
     * 获取右下角的半径大小
     */
    public float getRadiusBottomRight() {
        return radiusBottomRight;
    }

    /**
     * 获取焦点状态颜色
     */
    public Integer getFocusedColor() {
        return focusedColor;
    }

    /**
     * 设置描边颜色
     */
    public ShapeViewHelper setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * 获取左下角的半径大小
     */
    public float getRadiusBottomLeft() {
        return radiusBottomLeft;
    }

    /**
     * 获取最终显示背景
     * 没有渐变、背景颜色和描边颜色时返回 null。
     */
    public Drawable createStateDrawable() {
        // Only the base fields are checked here, not the state overrides. A pressed color with a
        // transparent base fill, transparent stroke and no gradient still returns null, and
        // applyBackground then leaves the view unchanged.
        if (!hasGradientColors() && solidColor == Color.TRANSPARENT && strokeColor == Color.TRANSPARENT) {
            return null;
        }

        ShapeDrawable normalDrawable = buildShapeDrawable(solidColor, strokeColor);

        if (hasGradientColors()) {
            // Only the normal drawable gets the gradient. Each state drawable is filled with its
            // solid override or the base solidColor instead.
            normalDrawable.ᒡ(gradientColors);
        }

        // The StateListDrawable is needed only if at least one of the ten overrides is set.
        // Otherwise the single normal drawable is returned.
        if (pressedColor != null
                || pressedStrokeColor != null
                || checkedColor != null
                || checkedStrokeColor != null
                || disabledColor != null
                || disabledStrokeColor != null
                || focusedColor != null
                || focusedStrokeColor != null
                || selectedColor != null
                || selectedStrokeColor != null) {
            StateListDrawable drawable = new StateListDrawable();
            // Each state mixes its override with the base value. With pressedColor red and
            // pressedStrokeColor null, the pressed drawable gets a red fill and the base
            // strokeColor.
            if (pressedColor != null || pressedStrokeColor != null) {
                drawable.addState(new int[]{android.R.attr.state_pressed},
                        buildShapeDrawable(pressedColor != null ? pressedColor : solidColor, pressedStrokeColor != null ? pressedStrokeColor : strokeColor));
            }
            if (checkedColor != null || checkedStrokeColor != null) {
                drawable.addState(new int[]{android.R.attr.state_checked},
                        buildShapeDrawable(checkedColor != null ? checkedColor : solidColor, checkedStrokeColor != null ? checkedStrokeColor : strokeColor));
            }
            if (disabledColor != null || disabledStrokeColor != null) {
                // A negated state attribute matches when the view is not enabled, which is how the
                // disabled entry is selected.
                drawable.addState(new int[]{-android.R.attr.state_enabled},
                        buildShapeDrawable(disabledColor != null ? disabledColor : solidColor, disabledStrokeColor != null ? disabledStrokeColor : strokeColor));
            }
            if (focusedColor != null || focusedStrokeColor != null) {
                drawable.addState(new int[]{android.R.attr.state_focused},
                        buildShapeDrawable(focusedColor != null ? focusedColor : solidColor, focusedStrokeColor != null ? focusedStrokeColor : strokeColor));
            }
            if (selectedColor != null || selectedStrokeColor != null) {
                drawable.addState(new int[]{android.R.attr.state_selected},
                        buildShapeDrawable(selectedColor != null ? selectedColor : solidColor, selectedStrokeColor != null ? selectedStrokeColor : strokeColor));
            }
            // StateListDrawable uses the first entry whose states match, so the order above sets
            // priority: a view both pressed and checked shows the pressed drawable. The empty set
            // matches every state, so it must come last.
            drawable.addState(new int[]{}, normalDrawable);
            return drawable;
        }
        // No overrides are set, so the plain drawable, with any gradient, is the whole background.
        return normalDrawable;
    }

    /**
     * 获取阴影大小
     */
    public int getShadowSize() {
        return shadowSize;
    }

    /**
     * 设置显示顶部内边距
     */
    public ShapeViewHelper setInsetTop(int insetTop) {
        this.insetTop = insetTop;
        return this;
    }

    /**
     * 获取渐变颜色
     */
    public int[] getGradientColors() {
        // Returns the field itself, so changes to the returned array affect later drawables.
        return gradientColors;
    }

    /**
     * 设置渐变中心点Y坐标
     */
    public ShapeViewHelper setGradientCenterY(float gradientCenterY) {
        this.gradientCenterY = gradientCenterY;
        return this;
    }

    /**
     * 设置宽度
     */
    public ShapeViewHelper setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * 设置选择状态描边颜色
     */
    public ShapeViewHelper setSelectedStrokeColor(Integer selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
        return this;
    }

    /**
     * 获取阴影颜色
     */
    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * 获取高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 设置选中状态颜色
     */
    public ShapeViewHelper setCheckedColor(Integer checkedColor) {
        this.checkedColor = checkedColor;
        return this;
    }

    /**
     * 设置焦点状态颜色
     */
    public ShapeViewHelper setFocusedColor(Integer focusedColor) {
        this.focusedColor = focusedColor;
        return this;
    }

    /**
     * 获取右上角的半径大小
     */
    public float getRadiusTopRight() {
        return radiusTopRight;
    }

    /**
     * 获取按压状态描边颜色
     */
    public Integer getPressedStrokeColor() {
        return pressedStrokeColor;
    }

    /**
     * 是否有虚线间隔
     */
    public boolean hasDash() {
        // Only dashGap decides this; a dash width with a zero gap does not trigger the software
        // layer.
        return dashGap > 0;
    }

    /**
     * 设置焦点状态描边颜色
     */
    public ShapeViewHelper setFocusedStrokeColor(Integer focusedStrokeColor) {
        this.focusedStrokeColor = focusedStrokeColor;
        return this;
    }

    /**
     * 获取焦点状态描边颜色
     */
    public Integer getFocusedStrokeColor() {
        return focusedStrokeColor;
    }

    /**
     * 获取左上角的半径大小
     */
    public float getRadiusTopLeft() {
        return radiusTopLeft;
    }

    /**
     * 设置阴影偏移X
     */
    public ShapeViewHelper setShadowOffsetX(int shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
        return this;
    }

    /**
     * 设置阴影大小
     */
    public ShapeViewHelper setShadowSize(int shadowSize) {
        // This affects hasShadow, and therefore the layer type, on the next applyBackground call.
        this.shadowSize = shadowSize;
        return this;
    }

    /**
     * 是否填充 View 内容区域的背景
     */
    public boolean isFillEnabled() {
        return fillEnabled;
    }

    /**
     * 设置渐变类型
     */
    public ShapeViewHelper setGradientType(int gradientType) {
        // The gradient type is passed to every drawable built, but a gradient is only drawn on the
        // normal drawable.
        this.gradientType = gradientType;
        return this;
    }

    /**
     * 设置禁用状态描边颜色
     */
    public ShapeViewHelper setDisabledStrokeColor(Integer disabledStrokeColor) {
        this.disabledStrokeColor = disabledStrokeColor;
        return this;
    }

    /**
     * 获取海拔
     */
    public float getElevation() {
        return elevation;
    }

    /**
     * 设置渐变颜色
     */
    public ShapeViewHelper setGradientColors(int[] gradientColors) {
        // The array reference is stored as given. A null or empty array makes hasGradientColors
        // false.
        this.gradientColors = gradientColors;
        return this;
    }

    /**
     * 获取选择状态颜色
     */
    public Integer getSelectedColor() {
        return selectedColor;
    }

    /**
     * 获取纯色背景色
     */
    public int getSolidColor() {
        return solidColor;
    }

    /**
     * 获取显示右边的内边距
     */
    public int getInsetRight() {
        return insetRight;
    }

    /**
     * 获取选中状态颜色
     */
    public Integer getCheckedColor() {
        return checkedColor;
    }

    /**
     * 设置虚线间隔大小
     */
    public ShapeViewHelper setDashGap(int dashGap) {
        // Any positive gap makes hasDash true on the next applyBackground call.
        this.dashGap = dashGap;
        return this;
    }

    /**
     * 设置最大海拔
     */
    public ShapeViewHelper setMaxElevation(float maxElevation) {
        this.maxElevation = maxElevation;
        return this;
    }

    /**
     * 设置海拔
     */
    public ShapeViewHelper setElevation(float elevation) {
        this.elevation = elevation;
        return this;
    }

    /**
     * 设置选择状态颜色
     */
    public ShapeViewHelper setSelectedColor(Integer selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    /**
     * 获取渐变中心点X坐标
     */
    public float getGradientCenterX() {
        return gradientCenterX;
    }

    /**
     * 获取禁用状态描边颜色
     */
    public Integer getDisabledStrokeColor() {
        return disabledStrokeColor;
    }

    /**
     * 设置选中状态描边颜色
     */
    public ShapeViewHelper setCheckedStrokeColor(Integer checkedStrokeColor) {
        this.checkedStrokeColor = checkedStrokeColor;
        return this;
    }

    /**
     * 应用背景
     */
    public void applyBackground() {
        // When there is nothing to draw, the method returns before touching the view, so any
        // existing background and layer type stay as they are.
        Drawable drawable = createStateDrawable();
        if (drawable == null) {
            return;
        }

        // 有阴影或虚线时改用软件绘制层
        if (hasShadow() || hasDash()) {
            // This method never switches back to a hardware layer, even if the shadow or dash is
            // removed later.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 设置背景
        view.setBackground(drawable);
    }

    /**
     * 设置虚线宽度大小
     */
    public ShapeViewHelper setDashWidth(int dashWidth) {
        // The dash width alone does not change the layer type; hasDash depends only on dashGap.
        this.dashWidth = dashWidth;
        return this;
    }

    /**
     * 设置按压状态描边颜色
     */
    public ShapeViewHelper setPressedStrokeColor(Integer pressedStrokeColor) {
        this.pressedStrokeColor = pressedStrokeColor;
        return this;
    }

    /**
     * 设置渐变中心点X坐标
     */
    public ShapeViewHelper setGradientCenterX(float gradientCenterX) {
        // This is stored as a fraction, like the constructor's 0.5 default, and applies to
        // drawables built after the call.
        this.gradientCenterX = gradientCenterX;
        return this;
    }

    /**
     * 获取显示左边的内边距
     */
    public int getInsetLeft() {
        return insetLeft;
    }

    /**
     * 获取选择状态描边颜色
     */
    public Integer getSelectedStrokeColor() {
        return selectedStrokeColor;
    }

    /**
     * 获取描边大小
     */
    public int getStrokeWidth() {
        return strokeWidth;
    }
}
