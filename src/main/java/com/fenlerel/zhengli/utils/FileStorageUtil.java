package com.fenlerel.zhengli.utils;

import android.content.Context;

import com.fenlerel.zhengli.MyApp;
import com.fenlerel.zhengli.adapter.ErrorMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Writes the fault log as text under the app's external files folder (internal when there is none). */
public class FileStorageUtil {
    /** One "time  names" line a fault; returns the file's path, or null when it cannot be written. */
    public static String saveArrayListToFile(String fileName, List<ErrorMessage> list) {
        Context context = MyApp.getContext();
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getFilesDir(), fileName);
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (ErrorMessage m : list) {
                w.write(m.getTime() + "  " + m.getName() + "\n");
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
