package blufi.espressif.response;

/** Stand-in for BluFi's BlufiScanResult (one Wi-Fi network the device saw): a type in BlufiCallback's hooks; this client never requests it. */
public class BlufiScanResult {
}
