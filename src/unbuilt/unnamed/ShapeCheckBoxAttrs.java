/*
 * Maps the attribute getters of three interfaces, for shapes, text colors and checkable widgets,
 * to ShapeCheckBox attribute indexes. Each getter returns a constant from the generated
 * R.styleable class. That constant is a position in the ShapeCheckBox styleable array, not a
 * color, size or resource id. The class keeps no state, so one instance can answer any number of
 * lookups.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Every method here is an override. Adding an attribute to any of the three interfaces needs a
 * matching getter here. The attribute must also be declared in the ShapeCheckBox styleable, or its
 * constant will not exist.
 */
public final class ShapeCheckBoxAttrs implements ShapeAttrIndexes, TextColorAttrIndexes, ShapeCheckableAttrIndexes {

	@Override
	public int getTextColor() {
		// The text color getters cover plain, start, center and end colors, gradient orientation,
		// and colors for the selected, focused, pressed, disabled and checked states. Each index
		// is meaningful only against attributes read with the ShapeCheckBox array.
		return R.styleable.ShapeCheckBox_shape_textColor;
	}
	
	@Override
	public int getTextGradientOrientation() {
		return R.styleable.ShapeCheckBox_shape_textGradientOrientation;
	}
	
	@Override
	public int getTextCenterColor() {
		return R.styleable.ShapeCheckBox_shape_textCenterColor;
	}
	
	@Override
	public int getTextSelectedColor() {
		return R.styleable.ShapeCheckBox_shape_textSelectedColor;
	}
	
	@Override
	public int getTextFocusedColor() {
		return R.styleable.ShapeCheckBox_shape_textFocusedColor;
	}
	
	@Override
	public int getTextEndColor() {
		return R.styleable.ShapeCheckBox_shape_textEndColor;
	}
	
	@Override
	public int getTextPressedColor() {
		return R.styleable.ShapeCheckBox_shape_textPressedColor;
	}
	
	@Override
	public int getTextDisabledColor() {
		return R.styleable.ShapeCheckBox_shape_textDisabledColor;
	}
	
	@Override
	public int getTextCheckedColor() {
		return R.styleable.ShapeCheckBox_shape_textCheckedColor;
	}
	
	@Override
	public int getTextStartColor() {
		return R.styleable.ShapeCheckBox_shape_textStartColor;
	}
	
	@Override
	public int getShape() {
		// Shape type, width, height and useLevel come before the radius getters.
		return R.styleable.ShapeCheckBox_shape;
	}
	
	@Override
	public int getWidth() {
		return R.styleable.ShapeCheckBox_shape_width;
	}
	
	@Override
	public int getHeight() {
		return R.styleable.ShapeCheckBox_shape_height;
	}
	
	@Override
	public int getRadius() {
		// The overall radius and each of the four corner radii have separate indexes, so each
		// corner is read from its own position.
		return R.styleable.ShapeCheckBox_shape_radius;
	}
	
	@Override
	public int getTopLeftRadius() {
		return R.styleable.ShapeCheckBox_shape_topLeftRadius;
	}
	
	@Override
	public int getTopRightRadius() {
		return R.styleable.ShapeCheckBox_shape_topRightRadius;
	}
	
	@Override
	public int getBottomLeftRadius() {
		return R.styleable.ShapeCheckBox_shape_bottomLeftRadius;
	}
	
	@Override
	public int getBottomRightRadius() {
		return R.styleable.ShapeCheckBox_shape_bottomRightRadius;
	}
	
	@Override
	public int getUseLevel() {
		return R.styleable.ShapeCheckBox_shape_useLevel;
	}
	
	@Override
	public int getSolidColor() {
		// The solid fill colors have a base getter plus pressed, selected, disabled, checked and
		// focused variants, using the same state names as the text colors.
		return R.styleable.ShapeCheckBox_shape_solidColor;
	}
	
	@Override
	public int getSolidPressedColor() {
		return R.styleable.ShapeCheckBox_shape_solidPressedColor;
	}
	
	@Override
	public int getSolidSelectedColor() {
		return R.styleable.ShapeCheckBox_shape_solidSelectedColor;
	}
	
	@Override
	public int getSolidDisabledColor() {
		return R.styleable.ShapeCheckBox_shape_solidDisabledColor;
	}
	
	@Override
	public int getSolidCheckedColor() {
		return R.styleable.ShapeCheckBox_shape_solidCheckedColor;
	}
	
	@Override
	public int getSolidFocusedColor() {
		return R.styleable.ShapeCheckBox_shape_solidFocusedColor;
	}
	
	@Override
	public int getStrokeColor() {
		// The stroke colors repeat the state variants of the solid colors, and width, dash width
		// and dash gap follow them.
		return R.styleable.ShapeCheckBox_shape_strokeColor;
	}
	
	@Override
	public int getStrokePressedColor() {
		return R.styleable.ShapeCheckBox_shape_strokePressedColor;
	}
	
	@Override
	public int getStrokeSelectedColor() {
		return R.styleable.ShapeCheckBox_shape_strokeSelectedColor;
	}
	
	@Override
	public int getStrokeDisabledColor() {
		return R.styleable.ShapeCheckBox_shape_strokeDisabledColor;
	}
	
	@Override
	public int getStrokeCheckedColor() {
		return R.styleable.ShapeCheckBox_shape_strokeCheckedColor;
	}
	
	@Override
	public int getStrokeFocusedColor() {
		return R.styleable.ShapeCheckBox_shape_strokeFocusedColor;
	}
	
	@Override
	public int getStrokeWidth() {
		return R.styleable.ShapeCheckBox_shape_strokeWidth;
	}
	
	@Override
	public int getDashWidth() {
		return R.styleable.ShapeCheckBox_shape_dashWidth;
	}
	
	@Override
	public int getDashGap() {
		return R.styleable.ShapeCheckBox_shape_dashGap;
	}
	
	@Override
	public int getStartColor() {
		// The gradient group holds start, end and center colors, gradient radius and type, center
		// X and Y, and angle.
		return R.styleable.ShapeCheckBox_shape_startColor;
	}
	
	@Override
	public int getEndColor() {
		return R.styleable.ShapeCheckBox_shape_endColor;
	}
	
	@Override
	public int getCenterColor() {
		return R.styleable.ShapeCheckBox_shape_centerColor;
	}
	
	@Override
	public int getGradientRadius() {
		return R.styleable.ShapeCheckBox_shape_gradientRadius;
	}
	
	@Override
	public int getGradientType() {
		return R.styleable.ShapeCheckBox_shape_gradientType;
	}
	
	@Override
	public int getCenterX() {
		return R.styleable.ShapeCheckBox_shape_centerX;
	}
	
	@Override
	public int getCenterY() {
		return R.styleable.ShapeCheckBox_shape_centerY;
	}
	
	@Override
	public int getAngle() {
		return R.styleable.ShapeCheckBox_shape_angle;
	}

	@Override
	public int getButtonDrawable() {
		// The button drawable getters have a default plus checked, pressed, focused, disabled and
		// selected variants. They are the only drawable indexes in this mapping.
		return R.styleable.ShapeCheckBox_shape_buttonDrawable;
	}
	
	@Override
	public int getButtonCheckedDrawable() {
		return R.styleable.ShapeCheckBox_shape_buttonCheckedDrawable;
	}
	
	@Override
	public int getButtonPressedDrawable() {
		return R.styleable.ShapeCheckBox_shape_buttonPressedDrawable;
	}
	
	@Override
	public int getButtonFocusedDrawable() {
		return R.styleable.ShapeCheckBox_shape_buttonFocusedDrawable;
	}
	
	@Override
	public int getButtonDisabledDrawable() {
		return R.styleable.ShapeCheckBox_shape_buttonDisabledDrawable;
	}
	
	@Override
	public int getButtonSelectedDrawable() {
		return R.styleable.ShapeCheckBox_shape_buttonSelectedDrawable;
	}
	
	@Override
	public int getInnerRadius() {
		// Inner radius and thickness each have an absolute index and a separate ratio index.
		return R.styleable.ShapeCheckBox_shape_innerRadius;
	}
	
	@Override
	public int getThickness() {
		return R.styleable.ShapeCheckBox_shape_thickness;
	}
	
	@Override
	public int getThicknessRatio() {
		return R.styleable.ShapeCheckBox_shape_thicknessRatio;
	}
	
	@Override
	public int getInnerRadiusRatio() {
		return R.styleable.ShapeCheckBox_shape_innerRadiusRatio;
	}
	
	@Override
	public int getShadowSize() {
		// The shadow size, color and X and Y offsets close the mapping.
		return R.styleable.ShapeCheckBox_shape_shadowSize;
	}
	
	@Override
	public int getShadowColor() {
		return R.styleable.ShapeCheckBox_shape_shadowColor;
	}
	
	@Override
	public int getShadowOffsetX() {
		return R.styleable.ShapeCheckBox_shape_shadowOffsetX;
	}
	
	@Override
	public int getShadowOffsetY() {
		return R.styleable.ShapeCheckBox_shape_shadowOffsetY;
	}
}
