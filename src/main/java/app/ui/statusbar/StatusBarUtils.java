/*
 * Colors an activity's status and navigation bars and sets whether status bar icons are dark,
 * picking a path by ROM type. The type is detected once and cached in RomVersionHelper.romType.
 * Type 1 below version 7 sets a dark-mode flag by reflection, and type 2 toggles a hidden
 * LayoutParams flag. Every path can end in StatusBarFallback.applyFallback. FEATURE_NO_TITLE is
 * requested, so the method must run before the content view is set; exceptions are printed, not
 * thrown.
 */
package app.ui.statusbar;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils {

    public static void applyStatusBar(AppCompatActivity activity, int statusBarColor, int navigationBarColor, boolean isStatusBarFontDark) {

        try {
            Window window = activity.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Clearing the translucent flags lets the colors set at the end show instead of a
            // translucent bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // A transparent status color counts as fullscreen and is passed on to each
            // applyFallback call.
            boolean fullscreen = statusBarColor == Color.TRANSPARENT;

            // 系统类型：1 为 MIUI，2 为 Flyme，3 为其他；结果缓存
            Integer cachedRomType = RomVersionHelper.romType;
            int romType;
            // Detection runs only while the cache is null; after that the stored type is reused
            // without reading the version again.
            if (cachedRomType != null) {
                romType = cachedRomType;
            } else {
                String romVersion = RomVersionHelper.readRomVersionString();
                boolean isMiui = false;
                if (!TextUtils.isEmpty(romVersion)) {
                    try {
                        // A parse failure is logged and leaves isMiui false, so detection falls
                        // through to the type 2 version check.
                        isMiui = RomVersionHelper.parseRomVersion(romVersion) >= 4;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isMiui) {
                    romType = RomVersionHelper.romType = 1;
                } else if (RomVersionHelper.getFlymeVersion() >= 4) {
                    romType = RomVersionHelper.romType = 2;
                } else {
                    romType = RomVersionHelper.romType = 3;
                }
            }

            switch (romType) {
                case 1:
                    // The version is read and parsed again because the cache holds only the type;
                    // a failure leaves 0, which takes the reflection branch.
                    String miuiVer = RomVersionHelper.readRomVersionString();
                    int miuiVersion = 0;
                    if (!TextUtils.isEmpty(miuiVer)) {
                        try {
                            miuiVersion = RomVersionHelper.parseRomVersion(miuiVer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Example: a parsed version of 9 goes straight to the fallback, while 6 resets
                    // the bar and tries the reflective flag first.
                    if (miuiVersion >= 7) {
                        StatusBarFallback.applyFallback(activity, false, false, fullscreen, isStatusBarFontDark);
                    } else {
                        StatusBarFallback.resetStatusBar(activity, false, false);
                        // miui 7 以下通过反射设置状态栏深色模式
                        Class<? extends Window> clazz = activity.getWindow().getClass();
                        try {
                            int darkModeFlag = 0;
                            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                            darkModeFlag = field.getInt(layoutParams);
                            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                            // The mask is always the dark-mode bit, so the value sets that bit for
                            // dark icons and clears it for light ones.
                            extraFlagField.invoke(activity.getWindow(), isStatusBarFontDark ? darkModeFlag : 0, darkModeFlag);
                        } catch (Exception e) {
                            // If the class, field or method is missing, the generic fallback
                            // styles the bar instead.
                            StatusBarFallback.applyFallback(activity, false, false, fullscreen, isStatusBarFontDark);
                        }
                    }
                    break;
                case 2:
                    StatusBarFallback.resetStatusBar(activity, false, false);
                    try {
                        WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
                        Field darkFlag = WindowManager.LayoutParams.class
                                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class
                                .getDeclaredField("meizuFlags");
                        darkFlag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        // The flag constant is static, so it is read with a null receiver; the
                        // per-window flags come from this window's attributes.
                        int darkFlagValue = darkFlag.getInt(null);
                        int value = meizuFlags.getInt(lp1);
                        // Example: with flags 0b0001 and dark bit 0b0100, dark icons give 0b0101
                        // and light icons give 0b0001.
                        if (isStatusBarFontDark) {
                            value |= darkFlagValue;
                        } else {
                            value &= ~darkFlagValue;
                        }
                        meizuFlags.setInt(lp1, value);
                        activity.getWindow().setAttributes(lp1);
                        // At version 7 or above, the fallback also runs after the hidden flag is
                        // written back.
                        if (RomVersionHelper.getFlymeVersion() >= 7) {
                            StatusBarFallback.applyFallback(activity, false, false, fullscreen, isStatusBarFontDark);
                        }
                    } catch (Exception e) {
                        StatusBarFallback.applyFallback(activity, false, false, fullscreen, isStatusBarFontDark);
                    }
                    break;
                case 3:
                    StatusBarFallback.applyFallback(activity, false, false, fullscreen, isStatusBarFontDark);
                    break;
            }

            // Added for every ROM type after the type-specific work, since the window draws the
            // bar colors set below only when this flag is on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationBarColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
