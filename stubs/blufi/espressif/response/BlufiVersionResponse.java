package blufi.espressif.response;

/** Stand-in for BluFi's BlufiVersionResponse (the device's firmware version): a type in BlufiCallback's hooks; this client never requests it. */
public class BlufiVersionResponse {
}
