// Stand-in for MMKV (com.tencent.mmkv): a key-value store kept in memory and written back to a
// properties file under the directory given to initialize() on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                android.util.Log.e("MMKV", "cannot read " + file, e);
            }
        }
    }

    public static synchronized String initialize(Context context, String dir) {
        File root = new File(dir);
        root.mkdirs();
        rootDir = root.getAbsolutePath();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should call MMKV.initialize() first.");
        File file = new File(rootDir, id);
        MMKV kv = instances.get(file.getPath());
        if (kv == null) {
            kv = new MMKV(file);
            instances.put(file.getPath(), kv);
        }
        return kv;
    }

    // Each value is kept as "<type char>:<text>" so it reads back with its type.
    private synchronized boolean put(String key, char type, Object value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, type + ":" + value);
        return save();
    }

    private synchronized String get(String key, char type) {
        String raw = values.getProperty(key);
        return raw != null && raw.length() >= 2 && raw.charAt(0) == type ? raw.substring(2) : null;
    }

    /**
     * Every change rewrites the whole file to a .tmp copy and renames it over the old one, and a
     * failed write or rename makes encode return false; MMKV instead appends each change to a
     * memory-mapped file.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            android.util.Log.e("MMKV", "cannot write " + file, e);
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, String value) { return put(key, 's', value); }
    public boolean encode(String key, boolean value) { return put(key, 'b', value); }
    public boolean encode(String key, int value) { return put(key, 'i', value); }
    public boolean encode(String key, long value) { return put(key, 'l', value); }
    public boolean encode(String key, float value) { return put(key, 'f', value); }
    public boolean encode(String key, double value) { return put(key, 'd', value); }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) {
        String v = get(key, 's');
        return v != null ? v : defaultValue;
    }
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, 'b');
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) {
        String v = get(key, 'i');
        return v != null ? Integer.parseInt(v) : defaultValue;
    }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) {
        String v = get(key, 'l');
        return v != null ? Long.parseLong(v) : defaultValue;
    }
    public float decodeFloat(String key, float defaultValue) {
        String v = get(key, 'f');
        return v != null ? Float.parseFloat(v) : defaultValue;
    }
    public double decodeDouble(String key, double defaultValue) {
        String v = get(key, 'd');
        return v != null ? Double.parseDouble(v) : defaultValue;
    }

    public MMKV putString(String key, String value) { encode(key, value); return this; }
    public String getString(String key, String defaultValue) { return decodeString(key, defaultValue); }
    public MMKV putBoolean(String key, boolean value) { encode(key, value); return this; }
    public boolean getBoolean(String key, boolean defaultValue) { return decodeBool(key, defaultValue); }
    public MMKV putInt(String key, int value) { encode(key, value); return this; }
    public int getInt(String key, int defaultValue) { return decodeInt(key, defaultValue); }
    public MMKV putLong(String key, long value) { encode(key, value); return this; }
    public long getLong(String key, long defaultValue) { return decodeLong(key, defaultValue); }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }
    public synchronized String[] allKeys() { return values.stringPropertyNames().toArray(new String[0]); }
    public void removeValueForKey(String key) { put(key, 's', null); }
    public MMKV remove(String key) { removeValueForKey(key); return this; }
    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
