/* Stand-in for the Paper key-value store (io.paperdb), which is not served here: a small working
 * store that keeps each key's value as one serialized file under the app's files folder. */
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class Paper {
    private static File root;
    private static final Map<String, Book> books = new HashMap<>();

    private Paper() {}

    public static synchronized void init(Context context) {
        root = new File(context.getFilesDir(), "io.paperdb");
        books.clear();
    }

    public static Book book() { return book("io.paperdb"); }

    public static synchronized Book book(String name) {
        if (root == null) throw new IllegalStateException("Paper.init is not called");
        Book book = books.get(name);
        if (book == null) {
            book = new Book(new File(root, name));
            books.put(name, book);
        }
        return book;
    }
}
