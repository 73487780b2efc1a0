/*
 * Paint subclass whose constructors can install a PorterDuff transfer mode at creation, and whose
 * text-locale setter ignores every call.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {
    public XfermodePaint() {
        super();
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode duffMode) {
        super();
        this.setXfermode(new PorterDuffXfermode(duffMode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode duffMode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(duffMode));
    }

    /**
     * The empty body drops every call, so whatever text locales the paint already has stay in
     * effect.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}
