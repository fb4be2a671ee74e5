package blufi.espressif.response;

/** Stand-in for BluFi's BlufiStatusResponse (the device's Wi-Fi status): a type in BlufiCallback's hooks; this client never requests it. */
public class BlufiStatusResponse {
}
