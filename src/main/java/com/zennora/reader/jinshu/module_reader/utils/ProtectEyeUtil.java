/*
 * Builds translucent overlay colors for an eye-protection filter: a black mask or a warm tint
 * whose alpha grows with an opacity percentage. It also provides a helper that alpha-composites
 * one color over another.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ProtectEyeUtil {

    /**
     * Example: opacity 50 gives alpha (int)(0.5 * 110) = 55, and opacity 100 gives 110.
     */
    @ColorInt
    public static int createMaskColor(int opacity) {
        // 遮罩透明度随 opacity 在 0～110 之间变化，保证内容不被完全挡住
        return Color.argb((int)((opacity / 100f) * 110f), 0, 0, 0);
    }

    @ColorInt
    public static int blendColors(int colorBase, int colorMix) {
        float A = Color.alpha(colorBase) / 255f;
        float a = Color.alpha(colorMix) / 255f;
        // This is the combined alpha of colorMix drawn over colorBase; for example, two alphas of
        // 0.5 give 0.75.
        float A_a = A + a - A * a;

        float R = Color.red(colorBase);
        float r = Color.red(colorMix);
        float R_r = R * A + r * a - R * A * a;
        // Dividing by the combined alpha turns the alpha-weighted sum back into a plain channel
        // value.
        R_r /= A_a;

        float G = Color.green(colorBase);
        float g = Color.green(colorMix);
        float G_g = G * A + g * a - G * A * a;
        G_g /= A_a;

        float B = Color.blue(colorBase);
        float b = Color.blue(colorMix);
        float B_b = B * A + b * a - B * A * a;
        B_b /= A_a;

        // Finally, A_g, R_gr, G_gr, and B_gb should be converted back to the 0..255 range and composited:
        int ALPHA_g = (int) (255f * A_a);
        // The cast truncates: opaque white under black at alpha 0.5 gives R_r 127.5, which is
        // stored as 127.
        int RED_rgb = (int) R_r;
        int GREEN_rgb = (int) G_g;
        int BLUE_rgb = (int) B_b;

        return Color.argb(ALPHA_g, RED_rgb, GREEN_rgb, BLUE_rgb);
    }

    @ColorInt
    public static int createWarmColor(int opacity) {
        // 透明度比例在 0.1～0.8 之间，最大透明度为 110，保证内容不被完全挡住
        float finalAlphaPercent = (opacity / 100f) * 0.7f + 0.1f;
        // Example: opacity 0 gives a percentage of 0.1 and alpha 11, and opacity 100 gives 0.8 and
        // alpha 88.
        int finalAlpha = (int)(finalAlphaPercent * 110f);

        // Each channel is scaled by the same percentage, so at 0.8 red becomes 200, green 146 and
        // blue 48.
        int r = (int)(250 - (1 - finalAlphaPercent) * 250);
        int g = (int)(183 - (1 - finalAlphaPercent) * 183);
        int b = (int)(60 - (1 - finalAlphaPercent) * 60);
        return Color.argb(finalAlpha, r, g, b);
    }
}
