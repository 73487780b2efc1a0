/*
 * Reads one animatable value from a Lottie JSON reader and turns its keyframes into an
 * AnimationValue bound to the composition.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class AnimatableParser {

  private AnimatableParser() {
  }

  static AnimationValue parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    // peek does not consume the token, so KeyframeParser still reads the whole value. A JSON
    // object at the cursor sets the multi-dimensional flag.
    boolean multiDimensional = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    KeyframeData k = KeyframeParser
        .parse(reader, composition, ParserFactory.create(), FloatParser.PARSER, multiDimensional);
    return new AnimationValue(composition, k);
  }
}
