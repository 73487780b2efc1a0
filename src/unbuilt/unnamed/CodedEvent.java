/*
 * An event that carries an integer code and an optional message, both passed straight to
 * BaseEvent's matching constructors.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 有定义 code 值的事件对象
 */
public class CodedEvent extends BaseEvent {

    public static final int DEFAULT_CODE = 0;

    public CodedEvent() {
    }

    public CodedEvent(int code) {
        super(code);
    }

    public CodedEvent(int code, String msg) {
        super(code, msg);
    }

}
