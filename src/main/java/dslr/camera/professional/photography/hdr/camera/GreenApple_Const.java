/*
 * Holds two mutable static ad settings shared across the app: an on switch and the banner unit id.
 */
package dslr.camera.professional.photography.hdr.camera;

/**
 * Ad settings read by Display_Activity.
 */
public class GreenApple_Const {

    public static boolean isActive_adMob = true;

    // A placeholder ad unit id.
    public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
