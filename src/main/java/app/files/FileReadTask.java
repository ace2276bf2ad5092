/*
 * Reads the whole file at a Uri's path as UTF-8 text, line by line, and returns it as one string;
 * execute(Object) just forwards to readText. I/O failures escape as undeclared checked exceptions
 * through sneakyThrow.
 */
package app.files;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class FileReadTask implements Task {
    public final Uri uri;

    public FileReadTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Object execute(Object object) {
        return this.execute((Void)object);
    }

    public String readText() {
        try {
            // A Uri without a path yields an empty string instead of an error.
            if (this.uri.getPath() == null) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = null;
            File file = new File(this.uri.getPath());
            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, Charset.forName("UTF8"));
            try {
                String line;
                bufferedReader = new BufferedReader(inputStreamReader);
                // readLine strips \n, \r or \r\n, and each line gets a single \n back, so "a\r\nb"
                // returns "a\nb\n" and an empty file returns "".
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                }
                bufferedReader.close();
                return stringBuilder.toString();
            }
            finally {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        } catch (Throwable throwable) {
            // The throw keyword only lets the compiler see that the method ends here; sneakyThrow
            // itself throws the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    public String execute(Void input) {
        return this.readText();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged,
        // whether it is checked or not.
        throw (T) throwable;
    }
}
