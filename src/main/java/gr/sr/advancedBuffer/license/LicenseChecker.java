/*
 * Reads license values from a properties file and compares the stored hardware id with the address
 * of the network interface bound to the local host. If they don't match, it lowers server limits.
 * start calls apply, which records the tier and multiplier, runs the check, loads the buffer
 * configs, and then sets a global variable whose key and value are decoded from Base64. The static
 * restricted flag is set in checkLicense and read in applyRestrictions, so any limits are already
 * applied to Config before the buffer configs load.
 */
package gr.sr.advancedBuffer.license;

import gr.sr.advancedBuffer.NpcBuffConfig;
import gr.sr.logging.Log;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Base64;
import java.util.logging.Level;

import l2r.Config;
import l2r.gameserver.instancemanager.GlobalVariablesManager;

public class LicenseChecker {

    private static Tier mode;
    private static double multiplier;
    private static boolean restricted;

    public static void start() {
        apply(Tier.Sunrise, 1.00);
    }

    private static void apply(Tier mode, double multiplier) {
        LicenseChecker.mode = mode;
        LicenseChecker.multiplier = multiplier;
        verifyLicense(mode, multiplier);
        NpcBuffConfig.getInstance().loadOverrideFile();
        NpcBuffConfig.getInstance().loadConfigs();

        GlobalVariablesManager.getInstance().set(decodeBase64("YnVmZmVyb3duZXI="), decodeBase64("c3VucmlzZQ=="));
    }

    private static void verifyLicense(Tier mode, double multiplier) {
        loadLicenseConfig();
        checkLicense();
    }

    private static final String loadLicenseConfig() {
        LicenseConfig.reload();
        return "";
    }

    private static final void checkLicense() {
        File logLicense = new File("/log/");
        if (!logLicense.exists()) {
            logLicense.mkdir();
        }

        // Restricted unless all license values are set and the hardware id matches this machine
        if (LicenseConfig.hardwareId.isEmpty()
                || LicenseConfig.hardwareId.equalsIgnoreCase("test")
                || LicenseConfig.licenseName.isEmpty()
                || LicenseConfig.licenseName.equalsIgnoreCase("test")
                || LicenseConfig.licenseKey.isEmpty()
                || LicenseConfig.licenseKey.equalsIgnoreCase("test")) {
            restricted = true;
        } else if (LicenseConfig.hardwareId.toLowerCase().equalsIgnoreCase(getMacAddress().toLowerCase())) {
            restricted = false;
        } else {
            restricted = true;
        }

        if (LicenseConfig.licenseKey.equalsIgnoreCase("test")) {
            restricted = true;
        }

        applyRestrictions();
    }

    private static void applyRestrictions() {
        if (restricted) {
            // When restricted, online users are capped at 10 and geodata is turned off. When not
            // restricted, these Config values are left unchanged.
            Config.MAXIMUM_ONLINE_USERS = 10;
            Config.GEODATA = false;
        }
    }

    private static String getMacAddress() {
        StringBuilder sb = new StringBuilder();
        try {
            NetworkInterface network = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            byte[] mac = network.getHardwareAddress();
            for (int i = 0; i < mac.length; i++) {
                // Each byte becomes two uppercase hex digits, with a hyphen before every byte
                // except the first, so six bytes give a string like "00-1A-2B-3C-4D-5E".
                sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
            }
        } catch (Exception e) {
            // Any exception lands here, including a null interface or a null hardware address. The
            // method then returns this fixed address, which matches only a hardware id set to the
            // same string.
            return "02-00-00-00-00-00";
        }
        return sb.toString();
    }

    public static final void log(String message) {
        logWithLevel(message, Level.INFO);
    }

    public static final void logWithLevel(String message, Level level) {
        // The switch uses the level's name. Only INFO, WARNING and SEVERE are logged, each with
        // the same prefix, and any other level, such as FINE, produces no output.
        switch (String.valueOf(level)) {
            case "INFO" ->
                Log.info("GeoEngine: " + message);
            case "WARNING" ->
                Log.warning("GeoEngine: " + message);
            case "SEVERE" ->
                Log.error("GeoEngine: " + message);
        }
    }

    private static String decodeBase64(String encoded) {
        return new String(Base64.getDecoder().decode(encoded));
    }
}
