/*
 * Generates one Java source file during annotation processing from the classes annotated with
 * SceneSdkDoLaunch. Their qualified names are collected, and the first class found also fixes a
 * package and scene name by walking up its superclass chain. These names are formatted into fixed
 * text fragments and written through the Filer.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneSdkLauncherProcessor extends BaseAnnotationProcessor {
    /**
     * The types, filer, elementUtils and messager fields used in process come from the base class
     * through this constructor.
     */
    public SceneSdkLauncherProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        if (elements.size() > 0) {
            List<String> elementArr = new ArrayList<>();
            // Filled only by the first class element reached, because the check below runs only
            // while the module is still empty.
            String proxySceneModule = "";
            String proxySceneName = "";
            for (Element e : elements) {
                // A non-class element, such as an interface or a method, gets an error naming the
                // annotation and is left out, while the loop goes on.
                if (e.getKind() != ElementKind.CLASS) {
                    messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.encode(""), SceneSdkDoLaunch.class.getSimpleName()));
                    continue;
                }

                TypeElement type = ((TypeElement) e);
                if (proxySceneModule == null || proxySceneModule.equals("")) {
                    // Walk up the superclass chain until the marker base class is reached
                    TypeElement tmp = type;
                    // Stops on the direct subclass of the fixed base class, or on the root of the
                    // chain if no match exists. Example: for A extends B extends the base, tmp
                    // moves from A to B and breaks, giving B's package and name.
                    while (tmp.getSuperclass().getKind() != TypeKind.NONE) {
                        TypeElement superClass = (TypeElement) types.asElement(tmp.getSuperclass());
                        if (StringCipher.encode("").equals(superClass.getQualifiedName().toString())) {
                            break;
                        }

                        tmp = superClass;
                    }

                    proxySceneModule = elementUtils.getPackageOf(tmp).toString();
                    proxySceneName = tmp.getSimpleName() + "";
                }
                elementArr.add(type.getQualifiedName().toString());

            }
            // Reached only when every annotated element was rejected as a non-class.
            if (elementArr.isEmpty()) {
                return false;
            }

            String proxyClassName = StringCipher.encode("");
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipher.encode(""));
            builder.append(StringCipher.encode(""));
            builder.append(String.format(StringCipher.encode(""), proxySceneModule, proxySceneName));
            builder.append(String.format(StringCipher.encode(""), proxyClassName));
            builder.append(String.format(StringCipher.encode(""), proxySceneName));
            builder.append(StringCipher.encode(""));
            builder.append(StringCipher.encode(""));
            builder.append(StringCipher.encode(""));
            builder.append(StringCipher.encode(""));
            // The first class gets its own fragment, followed by two fragments formatted with the
            // scene name. The loop adds one repeated block for each further class, so with three
            // classes it runs for indexes 1 and 2.
            builder.append(String.format(StringCipher.encode(""), elementArr.get(0)));
            builder.append(String.format(StringCipher.encode(""), proxySceneName));
            builder.append(String.format(StringCipher.encode(""), proxySceneName));
            for (int index = 1; index < elementArr.size(); index++) {
                builder.append(String.format(StringCipher.encode(""), elementArr.get(index)));
                builder.append(StringCipher.encode(""));
                builder.append(StringCipher.encode(""));
            }
            builder.append(StringCipher.encode(""));
            builder.append(StringCipher.encode(""));

            try {
                messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.encode(""));
                // The file name is a fixed prefix plus a fixed class name, so a later round with
                // annotated classes asks the Filer for a name it already created. The Filer
                // rejects that, and the catch below handles it.
                JavaFileObject source = filer.createSourceFile(StringCipher.encode("") + proxyClassName);
                Writer writer = source.openWriter();
                writer.write(builder.toString());
                writer.flush();
                writer.close();
                messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.encode(""));
            } catch (Exception e) {
                // Any failure while creating or writing the file becomes a compile error carrying
                // the exception message.
                messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }

                return false;
            }

            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }

            // True claims the annotations once the file is written.
            return true;
        }

        for (int i = 0; i < 10; i++) {}
        return false;
    }
}
