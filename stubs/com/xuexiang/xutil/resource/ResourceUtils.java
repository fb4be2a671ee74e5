package com.xuexiang.xutil.resource;

import com.xuexiang.xutil.XUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for XUtil's ResourceUtils: reads an asset file as UTF-8 text. */
public final class ResourceUtils {

    /** Null when the asset cannot be read. */
    public static String readStringFromAssert(String fileName) {
        try (InputStream in = XUtil.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
