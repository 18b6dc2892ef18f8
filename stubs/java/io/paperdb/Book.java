/* Stand-in for Paper's Book (see io.paperdb.Paper): one folder of serialized values. */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Book {
    private final File dir;

    Book(File dir) { this.dir = dir; }

    private File file(String key) { return new File(dir, key + ".pt"); }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) throw new IllegalArgumentException("Paper doesn't support writing null root values");
        dir.mkdirs();
        // A value must be Serializable here, or the write fails with PaperDbException; Paper
        // itself serializes with Kryo and needs no such interface.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new PaperDbException("Couldn't write " + key, e);
        }
        return this;
    }

    public <T> T read(String key) { return read(key, null); }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File f = file(key);
        if (!f.exists()) return defaultValue;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new PaperDbException("Couldn't read " + key, e);
        }
    }

    public synchronized boolean contains(String key) { return file(key).exists(); }

    public synchronized void delete(String key) { file(key).delete(); }

    public synchronized List<String> getAllKeys() {
        List<String> keys = new ArrayList<>();
        String[] names = dir.list();
        if (names != null) for (String n : names) if (n.endsWith(".pt")) keys.add(n.substring(0, n.length() - 3));
        return keys;
    }
}
