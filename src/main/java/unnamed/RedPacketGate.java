/*
 * Stores the logged-in user's fields in SpUtils and reads them back through static methods, so the
 * singleton instance holds no state. save must run before the getters return real values. Until
 * then, the type code is whatever SpUtils returns for a missing key, and both flags read false.
 */
package unnamed;

import com.obraren.tool.network.NetworkConfig;
import com.obraren.tool.utils.SpUtils;
import com.tools.base.utils.UserTypeUtilsKt;
import com.tools.base.wechat.bean.UserInfo;

/**
 * 红包开关：登录用户的类型码与封禁、暂停状态，保存在 SpUtils 中
 */
public class RedPacketGate {
    private static final String KEY_TYPE_CODE = "red_packet_type_code";
    private static final String KEY_BLOCKED = "red_packet_blocked";
    private static final String KEY_SUSPENDED = "red_packet_suspended";
    private static final RedPacketGate INSTANCE = new RedPacketGate();

    private RedPacketGate() {
    }

    public static RedPacketGate getInstance() {
        return INSTANCE;
    }

    /** 保存后端应答的登录用户：用户 id、类型码、封禁与暂停 */
    public static void save(UserInfo user) {
        // The user id is stored under NetworkConfig's key, so getUserId reads it back through
        // NetworkConfig and not through a key of this class.
        SpUtils.putString(NetworkConfig.KEY_USER_ID, user.getUid());
        SpUtils.putString(KEY_TYPE_CODE, user.getTypeCode());
        SpUtils.putBoolean(KEY_BLOCKED, user.isBlocked());
        SpUtils.putBoolean(KEY_SUSPENDED, user.isSuspended());
    }

    public static String getTypeCode() {
        return SpUtils.getString(KEY_TYPE_CODE);
    }

    /** 红包来源：即用户类型码 */
    public static String getSource() {
        return getTypeCode();
    }

    public static String getUserId() {
        return NetworkConfig.getUserId();
    }

    public static boolean isBlocked() {
        return SpUtils.getBoolean(KEY_BLOCKED, false);
    }

    public static boolean isSuspended() {
        return SpUtils.getBoolean(KEY_SUSPENDED, false);
    }

    /** 红包可用：有用户类型码，且未封禁、未暂停 */
    public static boolean isOpen() {
        // The decision is made by UserTypeUtilsKt.isFullyEligible, which does not read the keys of
        // this class here.
        return UserTypeUtilsKt.isFullyEligible();
    }

    /**
     * Always the negation of isOpen.
     */
    public static boolean isClosed() {
        return !isOpen();
    }
}
