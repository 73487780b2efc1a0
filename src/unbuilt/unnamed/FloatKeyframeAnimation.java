/*
 * Animates a Float across keyframes. The base class supplies the current keyframe and its
 * progress, and this class turns them into a number. A registered value callback can supply the
 * number; otherwise the start and end values are linearly interpolated.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeValueAnimation<Float> {

    public FloatKeyframeAnimation(List<KeyframeData<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(KeyframeData<Float> keyframeData, float keyframeProgress) {
        return getFloatValue(keyframeData, keyframeProgress);
    }

    float getFloatValue(KeyframeData<Float> keyframeData, float keyframeProgress) {
        // Both end values are required; a keyframe missing either one throws instead of
        // interpolating.
        if (keyframeData.startValue == null || keyframeData.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A value callback, if set, may supply the value instead of the interpolation.
        if (valueCallback != null) {
            Float value = valueCallback.getValueInternal(keyframeData.startFrame, keyframeData.endFrame,
                    keyframeData.startValue, keyframeData.endValue, keyframeProgress,
                    getLinearCurrentKeyframeProgress(), getProgress());
            // A null result from the callback falls through to the default interpolation below.
            if (value != null) {
                return value;
            }
        }

        // Example: start 10, end 20 and progress 0.25 give 10 + (20 - 10) * 0.25 = 12.5.
        return MathUtils.lerp(keyframeData.getStartValueFloat(), keyframeData.getEndValueFloat(), keyframeProgress);
    }

    public float getCurrentFloatValue() {
        KeyframeData<Float> currentKeyframe = getCurrentKeyframe();
        // Uses the interpolated progress, so any easing on the keyframe shapes the value, while
        // the callback also sees the linear and overall progress.
        float keyframeProgress = getInterpolatedCurrentKeyframeProgress();
        return getFloatValue(currentKeyframe, keyframeProgress);
    }

}
