/*
 * Keeps the login data and the server config map in SpUtils as Gson JSON, with the saved user
 * name, password and auto-login flag beside them. It answers login, config and feature-access
 * questions from those entries. Each read parses the stored JSON again, so every call returns a
 * new LoginVO, and changing one stores nothing until setLoginData is called. Feature access
 * combines the free-config switch with the expiry and amount limits of the user's feature entries.
 */
package com.ly.tool.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.common.vo.LoginVO;
import com.ly.tool.net.common.vo.UserFeatureVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cached login data, credentials and server configs, kept in SpUtils as JSON.
 */
public class CacheUtils {
    private static final String LOGIN_DATA = "LOGIN_DATA";
    private static final String CONFIGS = "CONFIGS";
    private static final String USER_NAME = "USER_NAME";
    private static final String PASSWORD = "PASSWORD";
    private static final String AUTO_LOGIN = "AUTO_LOGIN";
    private static final Gson gson = new Gson();

    /**
     * Logged in means a stored login whose userName is non-empty, so a stored login without a name
     * counts as logged out.
     */
    public static boolean isLogin() {
        LoginVO loginVO = getStoredLoginData();
        return loginVO != null && !TextUtils.isEmpty(loginVO.getUserName());
    }

    /**
     * Null when nothing is stored, because the fallback LoginVO has no user name.
     */
    public static String getUserName() {
        return getLoginData().getUserName();
    }

    /**
     * The stored login, or, when logged out, a LoginVO that carries only the cached configs.
     */
    public static LoginVO getLoginData() {
        LoginVO loginVO = getStoredLoginData();
        if (loginVO == null) {
            loginVO = new LoginVO();
            loginVO.setConfigs(getConfigs());
        }
        return loginVO;
    }

    /**
     * A null login is ignored.
     */
    public static void setLoginData(LoginVO loginVO) {
        if (loginVO != null) {
            // Replaces the whole stored entry, so pass the complete LoginVO, not only the changed
            // fields.
            SpUtils.put(LOGIN_DATA, gson.toJson(loginVO));
        }
    }

    public static void setConfigs(Map<String, String> configs) {
        if (configs != null) {
            SpUtils.put(CONFIGS, gson.toJson(configs));
        }
    }

    /**
     * Looks the key up in the login's configs, then in the cached configs.
     */
    public static String getConfig(String key, String def) {
        Map<String, String> loginConfigs = getLoginData().getConfigs();
        // When logged out, getLoginData already carries the cached map, so both lookups read the
        // same data. A key whose value is null in the login falls through to the cached map.
        if (loginConfigs != null && loginConfigs.get(key) != null) {
            return loginConfigs.get(key);
        }
        String value = getConfigs().get(key);
        return value != null ? value : def;
    }

    public static String getConfig(SysConfigEnum config) {
        return getConfig(config.getKeyName(), "");
    }

    /**
     * Only the text "true", in any case, counts; a missing key gives "" and so false.
     */
    public static boolean isFree() {
        return Boolean.parseBoolean(getConfig(SysConfigEnum.FREE));
    }

    /**
     * The logged-in user holds the feature, within its time limit and, when counted, with uses left.
     */
    public static boolean canUse(FeatureEnum feature) {
        if (!isLogin()) {
            return false;
        }
        List<UserFeatureVO> features = getLoginData().getUserFeatures();
        if (features == null) {
            return false;
        }
        // One timestamp is used for every entry, so all entries are judged against the same
        // moment.
        long now = System.currentTimeMillis();
        for (UserFeatureVO vo : features) {
            // Entries are matched on the enum's name. Several entries for one feature are tried in
            // turn, and any valid one is enough.
            if (vo == null || !feature.name().equals(vo.getFeature())) {
                continue;
            }
            // For example, limitExpireTime true with expireTime 1000 and now 2000 fails;
            // limitExpireTime false passes whatever expireTime holds.
            boolean inTime = !vo.getLimitExpireTime() || (vo.getExpireTime() != null && vo.getExpireTime() > now);
            // With limitAmount set, an amount of 0 or null means no uses are left.
            boolean hasAmount = !vo.getLimitAmount() || (vo.getAmount() != null && vo.getAmount() > 0);
            if (inTime && hasAmount) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        // isFree is checked first, so a free app allows every feature even when logged out.
        return isFree() || canUse(feature);
    }

    public static void setUserNamePassword(String userName, String password, boolean isAutoLogin) {
        // SpUtils.put takes a non-null value in Kotlin, so a null would throw; "" is stored in its
        // place.
        SpUtils.put(USER_NAME, userName == null ? "" : userName);
        SpUtils.put(PASSWORD, password == null ? "" : password);
        SpUtils.put(AUTO_LOGIN, isAutoLogin);
    }

    public static UserPassword getUserPassword() {
        // Missing credentials come back as empty strings, never null.
        return new UserPassword((String) SpUtils.get(USER_NAME, ""), (String) SpUtils.get(PASSWORD, ""));
    }

    /**
     * Forgets the login and the cached credentials; the configs stay.
     */
    public static void exitLogin() {
        SpUtils.remove(LOGIN_DATA);
        SpUtils.remove(USER_NAME);
        SpUtils.remove(PASSWORD);
        SpUtils.remove(AUTO_LOGIN);
    }

    private static LoginVO getStoredLoginData() {
        String json = (String) SpUtils.get(LOGIN_DATA, "");
        // An empty or missing entry means no login.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, LoginVO.class);
    }

    private static Map<String, String> getConfigs() {
        String json = (String) SpUtils.get(CONFIGS, "");
        if (TextUtils.isEmpty(json)) {
            // Returns a new empty map rather than null, so callers can call get on it directly.
            return new HashMap<>();
        }
        // The TypeToken keeps the Map<String, String> type that erasure would otherwise lose.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * An immutable pair of the saved name and password, as getUserPassword returns it.
     */
    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
