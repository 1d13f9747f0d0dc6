/*
 * Keeps the signed-in user's id, phone, names, avatar and login flag in the private "user_session"
 * preferences file. Each factory call builds a new wrapper, but every wrapper goes through the
 * application context to that same file, so all of them share one state. saveUser writes every
 * field at once, and saveUserInfo changes only the names and avatar. The getters fall back to ""
 * or false, and logout erases the whole file.
 */
package com.cynolor.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>描述：登录用户的会话，保存在 SharedPreferences 中 </p>
 */
public class UserSession {

    private final SharedPreferences prefs;

    private UserSession(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public static UserSession getInstance(Context context) {
        return new UserSession(context);
    }

    public static UserSession from(Context context) {
        return getInstance(context);
    }

    public static UserSession get(Context context) {
        return getInstance(context);
    }

    public void saveUser(String userId, String phone, String nickName, String username, String avatar, boolean login) {
        // A null value removes its key, so that getter then returns "". apply() updates memory at
        // once and writes the file in the background.
        prefs.edit()
                .putString("userId", userId)
                .putString("phone", phone)
                .putString("nickName", nickName)
                .putString("username", username)
                .putString("avatar", avatar)
                .putBoolean("login", login)
                .apply();
    }

    /** 只更新非空的资料 */
    public void saveUserInfo(String nickName, String username, String avatar) {
        // A null or empty argument keeps the stored value, so this method can't blank a field.
        SharedPreferences.Editor editor = prefs.edit();
        if (nickName != null && !nickName.isEmpty()) {
            editor.putString("nickName", nickName);
        }
        if (username != null && !username.isEmpty()) {
            editor.putString("username", username);
        }
        if (avatar != null && !avatar.isEmpty()) {
            editor.putString("avatar", avatar);
        }
        editor.apply();
    }

    public boolean isLogin() {
        return prefs.getBoolean("login", false);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public String getNickName() {
        return prefs.getString("nickName", "");
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public String getLevel() {
        return prefs.getString("level", "");
    }

    public void logout() {
        // clear() also drops "login", so isLogin() then returns false and every string getter
        // returns "".
        prefs.edit().clear().apply();
    }
}
